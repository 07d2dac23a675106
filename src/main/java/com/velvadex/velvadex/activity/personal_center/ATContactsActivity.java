/*
 * Lets the user add a new contact traveller or edit an existing one, then submits it through a
 * ContactsPresenter. onCreate inflates and binds the views, attaches the presenter and reads the
 * intent: the mode flag, the traveller list and, in edit mode, the position whose values prefill
 * the fields. A tap on complete validates the input and builds a request that wraps an
 * ATCommonTraveller with its ID info, and the presenter answers through the SimpleResultCallback
 * methods. On a successful response the traveller list is updated, cached as JSON under a
 * member-specific key, and the activity finishes with result 200.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.api.ATTravellerIdType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.presenter.member.ContactsPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ATContactsActivity extends ATTranslucentActivity implements SimpleResultCallback {

    @Bind(R.id.edit_add_contacts_lastName_editText)
    EditText lastNameEditText;
    @Bind(R.id.edit_add_contacts_firstName_editText)
    EditText firstNameEditText;
    @Bind(R.id.edit_add_contacts_phone_editText)
    EditText phoneEditText;
    @Bind(R.id.edit_add_contacts_email_editText)
    EditText emailEditText;
    @Bind(R.id.edit_add_contacts_title_textView)
    TextView titleTextView;

    @Bind(R.id.edit_add_contacts_countryCode_textView)
    TextView phoneCodeTextView;

    /**
     * Created and given this view in initView, then detached in onDestroy.
     */
    private ContactsPresenter presenter;

    /**
     * List received from the launching intent, updated in place after a successful submit and then
     * cached; in add mode it may be null.
     */
    private List<ATCommonTraveller> travellers;
    /**
     * Chooses the title, the insert or update API code, and whether the defaults or the stored
     * values fill the traveller.
     */
    private boolean addMode;
    /**
     * Element of travellers being edited, set only in edit mode; onResponse finds it again with
     * indexOf, so the match goes through equals.
     */
    private ATCommonTraveller editTraveller;
    /**
     * Holds the last submitted traveller so onResponse can put it into the list, which means
     * buildRequest must run before the response arrives.
     */
    private ATCommonTraveller commonTraveller;
    private String memberId;
    /**
     * Area code that is both shown and sent: it starts as the default resource and is replaced by
     * the stored code or by the country picker.
     */
    private String phoneCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_add_contacts);
        ButterKnife.bind(this);
        presenter = new ContactsPresenter();
        presenter.setView(this);
        initData();
    }

    private void initData() {
        phoneCode = getString(R.string.country_code);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; a missing addContacts flag reads as false and selects edit
        // mode.
        addMode = bundle.getBoolean("addContacts");
        //获取会员id
        if (AppPreferences.getInstance().getSignIn() != null) {
            memberId = AppPreferences.getInstance().getSignIn().getMemberID();
        }
        travellers = (List<ATCommonTraveller>) bundle.getSerializable("travellerList");

        if (addMode) {
            titleTextView.setText(getString(R.string.aat_title_add_traveller));
        } else {
            titleTextView.setText(getString(R.string.aat_title_edit_traveller));
            // The position must index into travellers; a missing value reads as 0, the first
            // element.
            int editPosition = bundle.getInt("editPosition");
            editTraveller = travellers.get(editPosition);
            fillEditFields();
        }
    }

    private void fillEditFields() {
        ATTraveller traveller = editTraveller.getTraveller();
        if (!StringUtils.isEmpty(traveller.getLastName())) {
            lastNameEditText.setText(traveller.getLastName());
        }
        if (!StringUtils.isEmpty(traveller.getFirstName())) {
            firstNameEditText.setText(traveller.getFirstName());
        }
        if (!StringUtils.isEmpty(traveller.getMobilePhone())) {
            phoneEditText.setText(traveller.getMobilePhone());
        }
        if (!StringUtils.isEmpty(traveller.getEmail())) {
            emailEditText.setText(traveller.getEmail());
        }
        // An empty stored area code falls back to the default, so the code field always shows a
        // value in edit mode.
        phoneCode = StringUtils.isEmpty(traveller.getMobilePhoneAreaCode()) ? getString(R.string.country_code)
                : traveller.getMobilePhoneAreaCode();
        phoneCodeTextView.setText(phoneCode);
    }

    @OnClick(R.id.edit_add_contacts_complete_textView)
    void completeEdit(View view) {
        // Offline taps do nothing and show no message; a null request means validation failed and
        // has already shown a toast.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ATAPIRequest request = buildRequest();
            if (request != null) {
                presenter.loadContacts(request);
            }
        }
    }

    /**
     * Validation runs inside buildTraveller, and commonTraveller is replaced only when both parts
     * exist, so a failed attempt leaves the previous one unchanged.
     */
    private ATAPIRequest buildRequest() {
        ATAPIRequest request = null;
        ATTraveller traveller = buildTraveller();
        List<ATTravellerIdInfo> list = buildIdInfoList();
        if (traveller != null && list != null) {
            commonTraveller = new ATCommonTraveller();
            commonTraveller.setTraveller(traveller);
            commonTraveller.setListTravellerIdInfo(list);
            request = new ATAPIRequest();
            request.setRequestObject(commonTraveller);
            request.setCode(addMode ? ATAPICode.INSERT_TRAVELLER_CODE.toString() : ATAPICode.UPDATE_TRAVELLER_CODE.toString());
            request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        }
        return request;
    }

    private List<ATTravellerIdInfo> buildIdInfoList() {
        List<ATTravellerIdInfo> list = new ArrayList<>();
        ATTravellerIdInfo info = new ATTravellerIdInfo();
        // Add mode sends a single placeholder ID-card entry for China with an empty number; edit
        // mode reuses the stored ID list.
        if (addMode) {
            info.setIdType(ATTravellerIdType.ID_CARD.getValue());
            info.setIdCountry("CN");
            info.setIdCountryName(getString(R.string.china));
            info.setIdActivatedDate("2016-11-18");
            info.setIdNumber("");
            list.add(info);
        } else if (editTraveller != null) {
            list = editTraveller.getListTravellerIdInfo();
        }
        return list;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so each tap
     * shows at most one message. For example, last name "Li" with a blank first name reports the
     * first name and returns false. Phone validity is judged against the currently selected
     * phoneCode.
     */
    public boolean validateInput() {
        boolean isValid = false;
        if (StringUtils.isEmpty(lastNameEditText.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.aat_tip_input_last_name));
        } else if (StringUtils.isEmpty(firstNameEditText.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.aat_tip_input_first_name));
        } else if (StringUtils.isEmpty(phoneEditText.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.aat_tip_input_phone));
        } else if (!AppUtils.isPhoneValid(phoneCode, phoneEditText.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.aat_tip_illegal_phone_number));
        } else if (StringUtils.isEmpty(emailEditText.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.aat_tip_input_email));
        } else if (!StringUtils.isEmailValid(emailEditText.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.aat_tip_illegal_email));
        } else {
            isValid = true;
        }
        return isValid;
    }

    private ATTraveller buildTraveller() {
        ATTraveller traveller = new ATTraveller();
        if (validateInput()) {
            // Last name and first name are joined without a separator, so "Li" and "Ming" give
            // "LiMing".
            traveller.setIdName((lastNameEditText.getText().toString().trim() + firstNameEditText.getText().toString()).trim());
            traveller.setEmail(emailEditText.getText().toString().trim());
            traveller.setMobilePhone(phoneEditText.getText().toString().trim());
            if (!addMode) {
                // In edit mode the id, sex, country, birth date and first and last names come from
                // the stored record; only the ID name, email and phone take the typed values.
                ATTraveller temp = editTraveller.getTraveller();
                if (temp != null) {
                    traveller.setTravellerId(temp.getTravellerId());
                    traveller.setSexCode(temp.getSexCode());
                    traveller.setSexName(temp.getSexName());
                    traveller.setCountryCode(temp.getCountryCode());
                    traveller.setCountryName(temp.getCountryName());
                    traveller.setFirstName(temp.getFirstName());
                    traveller.setLastName(temp.getLastName());
                    traveller.setDateOfBirth(temp.getDateOfBirth());
                }
            } else {
                // A new traveller gets the default birthday, male sex and China, with names taken
                // from the fields.
                traveller.setDateOfBirth(getString(R.string.aat_date_default_birthday));
                traveller.setSexCode(ATSexEnum.MALE_CODE.toString());
                traveller.setSexName(ATSexEnum.MALE_NAME.toString());
                traveller.setCountryCode("CN");
                traveller.setCountryName(getString(R.string.china));
                traveller.setFirstName(firstNameEditText.getText().toString().trim());
                traveller.setLastName(lastNameEditText.getText().toString().trim());
            }
            // Both modes set the area code and member id, and memberId stays null when nobody is
            // signed in.
            traveller.setMobilePhoneAreaCode(phoneCode);
            traveller.setMemberId(memberId);
        } else {
            traveller = null;
        }
        return traveller;
    }

    @OnClick(R.id.edit_add_contacts_finish_textView)
    void finish(View view) {
        finish();
    }

    @OnClick(R.id.edit_add_contacts_countryCode_textView)
    void toCountryCodeActivity() {
        Intent intent = new Intent(this, ATCountryActivity.class);
        intent.putExtra("is_show_country_code", true);
        // Request code 100 is the one onActivityResult checks for the returned country.
        startActivityForResult(intent, 100);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Progress dialog with a submitting message; hideLoading dismisses it.
     */
    @Override
    public void showLoading() {
        DialogUtils.showProgress(this, getString(R.string.aat_submitting), getString(R.string.aat_text_tip));
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissProgress();
    }

    @Override
    public void onError(final Throwable e) {
    }

    @Override
    public void onResponse(final ATAPIResponse<Object> response) {
        if (response.isSuccess()) {
            // A caller in add mode may pass no list, so one is created before the new traveller is
            // appended.
            if (travellers == null) {
                travellers = new ArrayList<>();
            }
            if (addMode) {
                travellers.add(commonTraveller);
            } else {
                // If the edited traveller is no longer found, the list stays as it was but is
                // still cached.
                int index = travellers.indexOf(editTraveller);
                if (index >= 0) {
                    travellers.set(index, commonTraveller);
                }
            }
            // The key joins "travellerInfo" with the member id, and the whole list is stored as a
            // fastjson string.
            AppPreferences.getInstance().putValue(StringUtils.join(new String[]{"travellerInfo", memberId}),
                    JSON.toJSONString(travellers));
            // Result code 200 marks a successful save for the launching activity.
            setResult(200);
            finish();
        } else {
            // On failure the screen stays open and shows the server's message.
            ToastUtil.showShortMessage(this, response.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result for request 100 is handled, and in that case the returned data must
        // carry extras.
        if (resultCode == 200) {
            if (requestCode == 100) {
                Bundle bundle = data.getExtras();
                ATCountry country = (ATCountry) bundle.getSerializable("phoneCode");
                if (country != null) {
                    // A picked code is prefixed with the text_add string, while an empty code
                    // falls back to the default.
                    phoneCode = StringUtils.isEmpty(country.getPhoneCode())
                            ? getString(R.string.country_code) : StringUtils.join(new String[]{getString(R.string.text_add), country.getPhoneCode()});
                    phoneCodeTextView.setText(phoneCode);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction that happens before initView has assigned the
        // presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
