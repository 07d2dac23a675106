/*
 * Screen for adding or editing a traveller's names, identity document, sex, birthday, nationality
 * and contact details. Boolean launch extras select the mode (plain traveller, air, tour or
 * flight-plus-hotel, each as add or edit), and the mode decides the title, which sections are
 * shown and which fields are checked. On submit, buildRequest validates the input and assembles an
 * ATCommonTraveller. A signed-in user's traveller is sent through TravellerPresenter and the reply
 * comes back in showResult; a signed-out user's result goes straight back to the caller with
 * result code 200. Country, area-code and date choices arrive through onActivityResult and picker
 * listeners, which write the fields that the build methods read later.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.activity.ATWebViewActivity;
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
import com.velvadex.velvadex.presenter.member.TravellerPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.KeyboardUtil;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.CommonTravellerCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加常用旅客
 */
public class ATAddTravellerActivity extends ATTranslucentActivity implements CommonTravellerCallback {
    /**
     * Shows the chosen document type label; findPassportTypeIndex also matches this text against
     * passportTypeList to find where the picker starts.
     */
    @Bind(R.id.activity_add_traveller_passport_type_text)
    TextView passportTextView;
    @Bind(R.id.activity_add_traveller_chinese_name_edit)
    EditText cnNameEditText;
    @Bind(R.id.activity_add_traveller_english_edit)
    EditText enEditText;
    @Bind(R.id.activity_add_traveller_english_name_edit)
    EditText enNameEditText;
    @Bind(R.id.activity_add_traveller_passport_num_edit)
    EditText cardNumberEditText;
    @Bind(R.id.activity_add_traveller_phone_edit)
    EditText phoneEditText;
    @Bind(R.id.activity_add_traveller_email_edit)
    EditText emailEditText;
    @Bind(R.id.activity_add_traveller_male_button)
    Button maleButton;
    @Bind(R.id.activity_add_traveller_female_button)
    Button femaleButton;
    @Bind(R.id.activity_add_traveller_phone_layout)
    RelativeLayout phoneLayout;
    @Bind(R.id.activity_add_traveller_email_layout)
    LinearLayout emailLayout;
    @Bind(R.id.activity_add_traveller_contact_method_text)
    TextView contactMethodTextView;
    @Bind(R.id.add_traveller_title_content)
    TextView titleTextView;
    /**
     * Holds the document's activation date as text; buildIdInfoList requires it to be filled, and
     * showDateDialog parses it with the date_day_format string.
     */
    @Bind(R.id.activity_add_traveller_work_passport_text)
    TextView workPassportTextView;
    @Bind(R.id.activity_add_traveller_birthday_text)
    TextView birthdayTextView;
    @Bind(R.id.activity_add_traveller_passport_country_text)
    TextView passPortCountryTextView;
    @Bind(R.id.activity_add_traveller_country_text)
    TextView countryTextView;
    @Bind(R.id.activity_add_traveller_tickets_text)
    TextView ticketsTextView;
    @Bind(R.id.phone_code)
    TextView phoneCodeTextView;
    @Bind(R.id.layout_chinese_name)
    LinearLayout chinese_name_layout;
    @Bind(R.id.layout_contact_method)
    LinearLayout contact_method_layout;
    @Bind(R.id.layout_english_first_name)
    LinearLayout english_firstname_layout;
    @Bind(R.id.layout_english_last_name)
    LinearLayout english_lastname_layout;

    private TravellerPresenter travellerPresenter;

    /**
     * Nationality code and name. They start as CN and the default country name, are replaced by
     * the picker with request code 2 or by an edited traveller, and are copied into the traveller
     * by buildTraveller.
     */
    private String countryCode;
    private String countryName;
    /**
     * Issuing country of the document, set by the picker with request code 1 or from an edited id
     * entry, and copied into the id entry by buildIdInfoList.
     */
    String passportCountryCode;
    String passportCountryName;
    /**
     * Mobile area code text, shown in phoneCodeTextView and copied into the traveller together
     * with the phone number.
     */
    private String phoneAreaCode;
    /**
     * Document type: 0 until chosen, and in fillTraveller 1 for a passport and 2 otherwise.
     * buildIdInfoList turns 0 into 1, and buildTraveller sets isPassPort only for 1.
     */
    int passportType;
    private String[] passportTypes;
    /**
     * initData replaces this with the list passed under travellerList, which may be null. Edit
     * mode reads the edited traveller from it, and the result paths write the updated list back.
     */
    private List<ATCommonTraveller> travellers = new ArrayList<>();
    /**
     * The traveller being edited, or null when adding. It supplies the traveller id, the local
     * UUID and the other id entries that are kept on save.
     */
    ATCommonTraveller originalTraveller;

    /**
     * Index of the edited traveller in travellers. It stays 0 when adding, so updateTravellerList
     * then inserts the new entry at the front.
     */
    int editPosition;
    boolean editTraveller;
    private boolean addTraveller;
    private boolean isInternationalFlight;
    private boolean isAddToutTraveller;
    private boolean isAddFlightHotelTraveller;
    private boolean addAirTraveller;
    private boolean isFromTraveller;
    /**
     * The traveller most recently assembled by buildRequest; completeInsert, showResult and
     * updateTravellerList all use this same instance.
     */
    private ATCommonTraveller traveller;
    /**
     * Owner id stored on the traveller and part of the preferences key; it falls back to
     * ATApplication.sAppTag when nobody is signed in.
     */
    private String memberId;
    private boolean editAirTraveller;
    /**
     * Labels from the passport_types array. updateContactLayout may remove the second label, and
     * fillTraveller treats a size of 2 as both document types being offered.
     */
    List<String> passportTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    /**
     * setContentView and ButterKnife.bind must come before initData, because initData sets text
     * and visibility on the bound views; the presenter receives this activity as its view before
     * any request can be sent.
     */
    private void initViews() {
        setContentView(R.layout.activity_add_traveller);
        ButterKnife.bind(this);

        travellerPresenter = new TravellerPresenter();
        travellerPresenter.setView(this);

        initData();
    }

    @OnClick(R.id.activity_add_traveller_introduction)
    void introductionsClick(View view) {
        Intent intent = new Intent(this, ATWebViewActivity.class);
        intent.putExtra("key_title", getString(R.string.title_web_view_name_notes));
        // Air add or edit shows the passenger naming notes and every other mode shows the
        // traveller notes; both are local asset pages.
        if (addAirTraveller||editAirTraveller){
            intent.putExtra("key_url", "file:///android_asset/passenger_name_edit_notes.html");
        }else{
            intent.putExtra("key_url", "file:///android_asset/traveller_name_edit_notes.html");
        }
        intent.putExtra("key_flag", 0);
        startActivity(intent);
    }

    @OnClick(R.id.activity_add_traveller_tickets_text)
    void childBuyTicketsIntroduction(View view) {
        Intent intent = new Intent(this, ATWebViewActivity.class);
        intent.putExtra("key_title", getString(R.string.intro_v_child_only_buy_ticks_instructions_title));
        intent.putExtra("key_url", "file:///android_asset/child_buy_ticket_notes.html");
        intent.putExtra("key_flag", 0);
        startActivity(intent);
    }

    void updateNameLayouts() {
        // International mode uses English names only. Domestic mode shows the Chinese name and
        // hides the English fields unless addTraveller is set, in which case their visibility is
        // left as the layout declares it.
        if (isInternationalFlight) {
            chinese_name_layout.setVisibility(View.GONE);
            english_firstname_layout.setVisibility(View.VISIBLE);
            english_lastname_layout.setVisibility(View.VISIBLE);
        } else {
            chinese_name_layout.setVisibility(View.VISIBLE);
            if (!addTraveller) {
                english_firstname_layout.setVisibility(View.GONE);
                english_lastname_layout.setVisibility(View.GONE);
            }
        }
    }

    void updateContactLayout(){
        // Air, tour and flight-hotel modes hide the contact section. For international flights in
        // those modes the second document type is also removed, which leaves only the first.
        if (addAirTraveller||isAddToutTraveller||isAddFlightHotelTraveller){
            if (isInternationalFlight){
                passportTypeList.remove(1);
            }
            contact_method_layout.setVisibility(View.GONE);
        }else{
            contact_method_layout.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {

        // Defaults that stay in use when no traveller is edited and no picker choice is made.
        countryCode = "CN";
        countryName = getString(R.string.default_country_name);
        passportCountryCode = "CN";
        passportCountryName = getString(R.string.default_country_name);
        phoneAreaCode = getString(R.string.default_phone_area_code);
        passportTypes = getResources().getStringArray(R.array.passport_types);
        // The labels are copied into a list so that updateContactLayout can remove one later.
        for (int i = 0; i < passportTypes.length; i++) {
            passportTypeList.add(passportTypes[i]);
        }
        // getExtras is assumed non-null; any mode flag missing from it reads as false.
        Bundle bundle = getIntent().getExtras();
        addTraveller = bundle.getBoolean("addTraveller");
        editTraveller = bundle.getBoolean("editTraveller");        //是否编辑模式
        isInternationalFlight = bundle.getBoolean("isInternationalFlight");
        isAddToutTraveller = bundle.getBoolean("isAddToutTraveller");
        isAddFlightHotelTraveller = bundle.getBoolean("isAddFlightHotelTraveller");
        addAirTraveller = bundle.getBoolean("addAirTraveller");
        editAirTraveller = bundle.getBoolean("editAirTraveller");
        isFromTraveller = bundle.getBoolean("isfromtraveller");
        // Unchecked cast. Edit mode needs this list to be present, because initByMode reads the
        // edited traveller from it.
        travellers = (List<ATCommonTraveller>) bundle.getSerializable("travellerList");
        if (AppPreferences.getInstance().getSignIn() != null) {
            memberId = AppPreferences.getInstance().getSignIn().getMemberID();
        } else {
            memberId = ATApplication.sAppTag;
        }
        // Layout visibility is set before initByMode so that mode setup and filling can hide
        // further views afterwards.
        updateNameLayouts();
        updateContactLayout();
        initByMode(bundle);
    }

    /***
     * 根据不同的编辑模式，初始化界面
     */
    void initByMode(Bundle bundle) {
        // Both branches apply the same mode precedence: addAirTraveller first, then tour or
        // flight-hotel, then plain traveller. Only edit mode also loads the original traveller and
        // fills it in after the mode setup.
        if (editTraveller) {
            //获得被编辑的旅客信息
            editPosition = bundle.getInt("editPosition");
            // Precondition: editPosition must be a valid index into travellers.
            originalTraveller = travellers.get(editPosition);

            //机票、旅游、酒店
            if (addAirTraveller) {
                setupAirMode();
            } else {
                if (isAddFlightHotelTraveller || isAddToutTraveller) {
                    setupTicketMode();
                } else {
                    setupTravellerMode();
                }
            }

            if (originalTraveller != null) {
                // Filling runs after mode setup, so a stored sex overrides the male default that
                // the setup methods select.
                fillTraveller(originalTraveller);
            }
        } else {
            if (addAirTraveller) {
                setupAirMode();
            } else {
                // The non-short-circuit | gives the same result as || here, because both operands
                // are plain booleans.
                if (isAddToutTraveller | isAddFlightHotelTraveller) {
                    setupTicketMode();
                } else {
                    setupTravellerMode();
                }
            }
        }
    }

    /***
     * 将编辑的旅客信息重新填充到界面上
     */
    private void fillTraveller(ATCommonTraveller orgTraveller) {
        // Empty placeholders let fillIdInfo be called even when the traveller has no entry of the
        // chosen type; they carry no id number or date, so nothing gets filled from them.
        ATTravellerIdInfo passportidInfo = new ATTravellerIdInfo();
        ATTravellerIdInfo cardidInfo = new ATTravellerIdInfo();

        ATTraveller traveller = orgTraveller.getTraveller();

        // When several entries share a type, the last one in the list wins.
        if (!ListUtils.isEmpty(orgTraveller.getListTravellerIdInfo())) {
            for (ATTravellerIdInfo idInfo : orgTraveller.getListTravellerIdInfo()) {
                if (idInfo.getIdType() == ATTravellerIdType.ID_CARD.getValue()) {
                    cardidInfo = idInfo;
                } else if (idInfo.getIdType() == ATTravellerIdType.PASSPORT.getValue()) {
                    passportidInfo = idInfo;
                }
            }
            // A size of 2 means both document types are offered, so the traveller's isPassPort
            // flag picks which entry to show; otherwise only the first type exists and the
            // passport entry is shown. Example: isPassPort false gives passportType 2, label index
            // 1 and the ID card entry.
            if (passportTypeList.size() == 2) {
                passportType = cardidInfo.getIdType() == ATTravellerIdType.ID_CARD.getValue() ? (cardidInfo.getIdType()) : (ATTravellerIdType.PASSPORT.getValue());
                if (traveller.isPassPort()) {
                    passportType = 1;
                    passportTextView.setText(passportTypeList.get(0));
                    fillIdInfo(passportidInfo);
                } else {
                    passportType = 2;
                    passportTextView.setText(passportTypeList.get(passportType - 1));
                    fillIdInfo(cardidInfo);
                }
            } else {
                passportTextView.setText(passportTypeList.get(0));
                fillIdInfo(passportidInfo);
            }
        }
        if (!StringUtils.isEmpty(traveller.getIdName())) {
            cnNameEditText.setText(traveller.getIdName());
        }
        if (!StringUtils.isEmpty(traveller.getLastName())) {
            enEditText.setText(traveller.getLastName());
        }
        if (!StringUtils.isEmpty(traveller.getFirstName())) {
            enNameEditText.setText(traveller.getFirstName());
        }

        if (!StringUtils.isEmpty(traveller.getSexCode())) {
            // Any sex code other than the male code selects female.
            if (traveller.getSexCode().equals(ATSexEnum.MALE_CODE.toString())) {
                checkMale();
            } else {
                checkFemale();
            }
        }

        if (!StringUtils.isEmpty(traveller.getDateOfBirth())) {
            String birthDay = DateUtils.formatDate((Object) DateUtils.parseDate(traveller.getDateOfBirth()));
            birthdayTextView.setText(birthDay);
        }

        if (!StringUtils.isEmpty(traveller.getMobilePhone())) {
            phoneEditText.setText(traveller.getMobilePhone());
        }

        if (!StringUtils.isEmpty(traveller.getEmail())) {
            emailEditText.setText(traveller.getEmail());
        }

        //国籍
        countryName = StringUtils.isEmpty(traveller.getCountryName())?getString(R.string.default_country_name):traveller.getCountryName();
        // The code is taken from the traveller only when its country name is non-empty; otherwise
        // the current code, CN by default, stays.
        countryCode = StringUtils.isEmpty(traveller.getCountryName())?countryCode:traveller.getCountryCode();
        countryTextView.setText(countryName);

        //电话区号
        phoneAreaCode = StringUtils.isEmpty(traveller.getMobilePhoneAreaCode())?getString(R.string.default_phone_area_code):traveller.getMobilePhoneAreaCode();
        phoneCodeTextView.setText(phoneAreaCode);
    }

    /***
     *  根据证件类型，填证件信息
     */
    void fillIdInfo(ATTravellerIdInfo idInfo) {
        // The issuing country is read only when the entry has an id number. A blank country name
        // displays the default country name, while passportCountryCode takes whatever value the
        // entry holds.
        if (!StringUtils.isEmpty(idInfo.getIdNumber())) {    //证件号码
            cardNumberEditText.setText(idInfo.getIdNumber());

            //签发国
            passportCountryName = idInfo.getIdCountryName();
            passportCountryCode = idInfo.getIdCountry();
            passPortCountryTextView.setText(StringUtils.isEmpty(passportCountryName) ? getString(R.string.default_country_name) : passportCountryName);
        }


        if (!StringUtils.isEmpty(idInfo.getIdActivatedDate())) {
            String idActiveDate = DateUtils.formatDate((Object) DateUtils.parseDate(idInfo.getIdActivatedDate()));
            workPassportTextView.setText(idActiveDate);
        }
    }

    @OnClick(R.id.activity_add_traveller_male_button)
    void checkMale() {
        // Male and female are kept mutually exclusive through the buttons' selected state, which
        // validateInput and buildTraveller read in place of a separate field.
        maleButton.setSelected(true);
        femaleButton.setSelected(false);
    }

    @OnClick(R.id.activity_add_traveller_female_button)
    void checkFemale() {
        maleButton.setSelected(false);
        femaleButton.setSelected(true);
    }

    /***
     * 配置旅客模式
     */
    private void setupTravellerMode() {
        if (editTraveller) {
            titleTextView.setText(getString(R.string.modify_traveler));
        } else {
            titleTextView.setText(getString(R.string.add_traveler));
        }
        // Male is preselected here and in ticket mode; air mode leaves both buttons unselected
        // until the user or fillTraveller picks one.
        maleButton.setSelected(true);
        cardNumberEditText.setHint(R.string.id_or_passport_num_hint);
    }


    /***
     * 配置旅游、机票酒店模式
     */
    private void setupTicketMode() {
        if (editTraveller) {
            titleTextView.setText(getString(R.string.modify_passenger));
        } else {
            titleTextView.setText(getString(R.string.add_passenger));
        }
        ticketsTextView.setVisibility(View.GONE);
        maleButton.setSelected(true);
        cardNumberEditText.setHint(R.string.id_or_passport_num_hint);
    }

    /***
     * 配置机票模式
     */
    private void setupAirMode() {
        if (editTraveller) {
            titleTextView.setText(getString(R.string.modify_add_passenger));
        } else {
            titleTextView.setText(getString(R.string.add_air_passenger));
        }
        // Air mode hides contact method, phone, email and the child ticket note; in add mode
        // completeTraveller then copies those fields without checking them.
        contactMethodTextView.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.GONE);
        ticketsTextView.setVisibility(View.GONE);
    }

    @OnClick(R.id.activity_add_traveller_complete_insert)
    void completeInsert(View view) {
        // Signed-in users save through the server, and the reply arrives in showResult. Signed-out
        // users keep travellers only on the caller's side. buildRequest returns null after showing
        // a toast when input is invalid, and then nothing further happens.
        if (AppPreferences.getInstance().getSignIn() != null) {
            if (buildRequest() != null) {
                travellerPresenter.requestObject(buildRequest());
            }
        } else {
            if (null != buildRequest()) {
                // Tour mode, or a call from the traveller list, returns only the single traveller
                // under atcommontraveller. Other signed-out callers get the whole updated list
                // with child flags recomputed.
                if (isAddToutTraveller || isFromTraveller) {
                    Intent intent = new Intent();
                    intent.putExtra("atcommontraveller", traveller);
                    intent.putExtra("editAirTraveller", editAirTraveller);
                    setResult(200, intent);
                    finish();
                } else {
                    updateTravellerList();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectAirTravellerList", (Serializable) updateChildFlags(travellers));
                    intent.putExtras(bundle);
                    setResult(200, intent);
                    finish();
                }
            }
        }
    }


    /***
     * 显示护照类型选择器
     */
    @OnClick(R.id.activity_add_traveller_passport_type_text)
    void showPassportView(View view) {
        // The keyboard is hidden first, and the picker starts at the entry that matches the
        // current label.
        KeyboardUtil.hideKeyboard(this, passportTextView);
        DialogUtils.showOptionsPicker(this, passportTypeList, findPassportTypeIndex(), new AddTravellerPassportTypeListener(this));
    }

    @OnClick(R.id.phone_code)
    void toPhoneCodeActivity(){
        // Request code 100 marks an area-code result in onActivityResult; the extra asks the
        // country list to show country codes.
        Intent intent = new Intent(this,ATCountryActivity.class);
        intent.putExtra("is_show_country_code",true);     //显示国家代码
        startActivityForResult(intent,100);
    }



    /***
     * 返回护照类型选择器中，初始选中项
     */
    private int findPassportTypeIndex() {
        // Falls back to index 0 when the label matches no entry, for example before anything has
        // been chosen.
        int result = 0;
        for (int i = 0; i < passportTypeList.size(); i++) {
            if (passportTextView.getText().toString().equals(passportTypeList.get(i))) {
                result = i;
                break;
            }
        }
        return result;
    }

    @OnClick(R.id.activity_add_traveller_card_layout)
    void showDataView() {
        // Both this layout and the date text open the same activation date picker.
        KeyboardUtil.hideKeyboard(this, passportTextView);
        showDateDialog(workPassportTextView);
    }

    @OnClick(R.id.activity_add_traveller_work_passport_text)
    void showPassportDataView(View view) {
        KeyboardUtil.hideKeyboard(this, passportTextView);
        showDateDialog(workPassportTextView);
    }

    @OnClick(R.id.activity_add_traveller_birthday_text)
    void showBirthDayView(View view) {
        KeyboardUtil.hideKeyboard(this, passportTextView);
        showDateDialog(birthdayTextView);
    }

    /***
     * 选择护照国家
     */
    @OnClick(R.id.activity_add_traveller_passport_country_text)
    void chooseCountry(View view){
        // Request code 1 routes the chosen country to the document's issuing country.
        startActivityForResult(new Intent(this, ATCountryActivity.class),1);
    }

    /***
     * 选择国家
     */
    @OnClick(R.id.activity_add_traveller_country_text)
    void toChooseCountry(View view) {
        // Request code 2 routes the chosen country to the nationality.
        startActivityForResult(new Intent(this, ATCountryActivity.class),2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with a non-null ATCountry under phoneCode is handled; any other
        // result leaves the fields unchanged. data is assumed non-null in that case.
        if (resultCode==200){
            Bundle bundle = data.getExtras();
            ATCountry country = (ATCountry) bundle.getSerializable("phoneCode");
            if (country == null){
                return;
            }
            if (requestCode==1){
                // The issuing country code and name are taken exactly as the chosen country gives
                // them.
                passportCountryCode = country.getCountryAbbreviation();
                passportCountryName = country.getCountryName();
                passPortCountryTextView.setText(passportCountryName);
            }else if(requestCode==2){
                countryName = country.getCountryName();
                // The nationality keeps its previous code when the chosen country has no
                // abbreviation.
                if (!StringUtils.isEmpty(country.getCountryAbbreviation())) {
                    countryCode = country.getCountryAbbreviation();
                }
                countryTextView.setText(countryName);
            }else if(requestCode==100){
                // A blank phone code falls back to the default area code; otherwise the add string
                // is joined in front of the code.
                phoneAreaCode = StringUtils.isEmpty(country.getPhoneCode())?getString(R.string.default_phone_area_code):StringUtils.join(getString(R.string.add),country.getPhoneCode());
                phoneCodeTextView.setText(phoneAreaCode);
            }
        }
    }

    /***
     * 调出日期对话框
     */
    private void showDateDialog(TextView textView) {
        Date defDate = new Date();
        // An empty field opens at today's date; otherwise its text is parsed with the
        // date_day_format pattern, so any text written into the field must follow that pattern.
        // The listener is given the target view.
        DialogUtils.showDatePicker(this,
                !StringUtils.isEmpty(textView.getText().toString()) ? DateUtils.parseDateWithFormat(textView.getText().toString(), getString(R.string.date_day_format)) : defDate,
                new AddTravellerDateListener(this, textView));
    }

    /***
     * 构建信息提交请求
     */
    private ATAPIRequest buildRequest() {
        ATAPIRequest request = null;

        // Both builders validate and return null on failure, and either null makes the whole
        // request null; buildTraveller runs validateInput, which shows the toast for the first
        // failing field.
        if (null != buildTraveller() && null != buildIdInfoList()) {
            traveller = new ATCommonTraveller();
            List<ATTravellerIdInfo> idInfos = buildIdInfoList();
            traveller.setListTravellerIdInfo(idInfos);
            traveller.setTraveller(buildTraveller());
            // Carrying over the original local UUID lets updateTravellerList find and replace the
            // signed-out copy that is being edited.
            if (originalTraveller != null) {
                traveller.getTraveller().setLocalTravellerUUID(originalTraveller.getTraveller().getLocalTravellerUUID());
            }
            request = new ATAPIRequest();
            request.setRequestObject(traveller);
            // Edit mode sends the update code, and every other mode sends the insert code.
            request.setCode(editTraveller ? ATAPICode.UPDATE_TRAVELLER_CODE.toString() : ATAPICode.INSERT_TRAVELLER_CODE.toString());
            request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        }
        return request;
    }

    /***
     * 从界面上组装证件信息列表
     */
    private List<ATTravellerIdInfo> buildIdInfoList() {
        List<ATTravellerIdInfo> idInfos = new ArrayList<>();
        //证件信息(1个)
        ATTravellerIdInfo idInfo = new ATTravellerIdInfo();
        // The id number and the activation date are both required; if either is blank, the method
        // returns null.
        if (!StringUtils.isEmpty(cardNumberEditText.getText().toString()) && !StringUtils.isEmpty(workPassportTextView.getText().toString())) {
            // A type that was never picked defaults to 1, the passport value used in
            // fillTraveller.
            if (passportType == 0) {
                passportType = 1;
            }
            idInfo.setIdType(passportType);
            idInfo.setIdNumber(cardNumberEditText.getText().toString().trim());
            idInfo.setIdCountry(passportCountryCode);
            idInfo.setIdCountryName(passportCountryName);
            idInfo.setIdActivatedDate(workPassportTextView.getText().toString());
            // When editing, the entry stays tied to the existing traveller id.
            if (editTraveller && originalTraveller.getTraveller() != null) {
                idInfo.setTravellerId(originalTraveller.getTraveller().getTravellerId());
            }
            idInfos.add(idInfo);
            // Example: the original has an ID card and a passport, and the user saves a passport
            // entry. addOtherIdInfo appends the original ID card, so the list holds the new
            // passport followed by the old card.
            if (originalTraveller != null) {
                addOtherIdInfo(idInfos, idInfo);
            }
        } else {
            idInfos = null;
        }
        return idInfos;
    }

    /***
     * 增加第二个证件信息
     */
    private void addOtherIdInfo(List<ATTravellerIdInfo> idInfos, ATTravellerIdInfo idInfo) {
        List<ATTravellerIdInfo> listOrgIdInfo = originalTraveller.getListTravellerIdInfo();
        // Entries are carried over only in edit mode. Each original entry whose type differs from
        // the new one is appended unchanged, so an entry of the same type is replaced by the new
        // one.
        if (editTraveller && !ListUtils.isEmpty(listOrgIdInfo)) {
            for (int i = 0; i < listOrgIdInfo.size(); i++) {
                if (listOrgIdInfo.get(i).getIdType() != idInfo.getIdType()) {
                    idInfos.add(listOrgIdInfo.get(i));
                }
            }
        }
    }

    /***
     * 数据合法性检查
     */
    private boolean validateInput() {
        boolean result = false;

        // Checks run in order and stop at the first failure, which shows one toast. The Chinese
        // name is required for domestic trips and format-checked for domestic or addTraveller. The
        // English last and first names are required and format-checked for international or
        // addTraveller. The id number, activation date, sex and birthday are then checked in every
        // mode.
        if (StringUtils.isEmpty(cnNameEditText.getText().toString().trim()) && isInternationalFlight == false) {
            ToastUtil.showShortMessage(this, getString(R.string.enter_chinese_name));
        } else if (!StringUtils.isChineseName(cnNameEditText.getText().toString().trim()) && isInternationalFlight == false || !StringUtils.isChineseName(cnNameEditText.getText().toString().trim()) && addTraveller == true) {
            ToastUtil.showShortMessage(this, getString(R.string.check_chinese_name));
        } else if (StringUtils.isEmpty(enEditText.getText().toString().trim()) && isInternationalFlight == true || StringUtils.isEmpty(enEditText.getText().toString().trim()) && addTraveller == true) {
            ToastUtil.showShortMessage(this, getString(R.string.enter_english_lastname));
        } else if (!StringUtils.isEnglishName(enEditText.getText().toString().trim()) && isInternationalFlight == true || !StringUtils.isEnglishName(enEditText.getText().toString().trim()) && addTraveller == true) {
            ToastUtil.showShortMessage(this, getString(R.string.check_english_name));
        } else if (StringUtils.isEmpty(enNameEditText.getText().toString().trim()) && isInternationalFlight == true || StringUtils.isEmpty(enNameEditText.getText().toString().trim()) && addTraveller == true) {
            ToastUtil.showShortMessage(this, getString(R.string.enter_english_firstname));
        } else if (!StringUtils.isEnglishName(enNameEditText.getText().toString().trim()) && isInternationalFlight == true || !StringUtils.isEnglishName(enNameEditText.getText().toString().trim()) && addTraveller == true) {
            ToastUtil.showShortMessage(this, getString(R.string.check_english_name));
        } else if (StringUtils.isEmpty(cardNumberEditText.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.enter_passport_num));
        } else if (StringUtils.isEmpty(workPassportTextView.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.enter_passport_date));
        } else if (!maleButton.isSelected() && !femaleButton.isSelected()) {
            ToastUtil.showShortMessage(this, getString(R.string.enter_sex));
        } else if (StringUtils.isEmpty(birthdayTextView.getText().toString().trim())) {
            ToastUtil.showShortMessage(this, getString(R.string.input_birthday));
        } else {
            result = true;
        }
        return result;
    }

    /***
     * 从界面上组装旅客基本信息
     */
    private ATTraveller buildTraveller() {
        ATTraveller travellerInfo = new ATTraveller();

        // Returns null when validateInput or completeTraveller rejects the input.
        if (validateInput()) {
            travellerInfo.setIdName(cnNameEditText.getText().toString().trim());
            travellerInfo.setLastName(enEditText.getText().toString().trim());
            travellerInfo.setFirstName(enNameEditText.getText().toString().trim());
            travellerInfo.setCountryName(countryName);
            travellerInfo.setCountryCode(countryCode);
            //当前证件类型
            if (passportType == 1) {
                travellerInfo.setPassPort(true);
            } else {
                travellerInfo.setPassPort(false);
            }

            //用户是否登录
            if (AppPreferences.getInstance().getSignIn() == null && !editTraveller) {
                travellerInfo.setLocalTravellerUUID(AppUtils.generateUuid().replaceAll("-", "").toLowerCase().toString());
            }
            //出生年月
            travellerInfo.setDateOfBirth(birthdayTextView.getText().toString().trim());
            travellerInfo.setMemberId(memberId);

            //性别
            if (maleButton.isSelected()) {
                travellerInfo.setSexCode(ATSexEnum.MALE_CODE.toString());
                travellerInfo.setSexName(ATSexEnum.MALE_NAME.toString());
            } else {
                travellerInfo.setSexCode(ATSexEnum.FEMALE_CODE.toString());
                travellerInfo.setSexName(ATSexEnum.FEMALE_NAME.toString());
            }

            //联系方式
            travellerInfo = completeTraveller(travellerInfo);
        } else {
            travellerInfo = null;
        }
        return travellerInfo;
    }

    /***
     * 更新机票选择儿童的数据
     */
    public List<ATCommonTraveller> updateChildFlags(List<ATCommonTraveller> travellers) {
        //判断是否为儿童
        try {
            // Age is measured by comparing calendar fields against today's date.
            Calendar calendar = Calendar.getInstance();
            int CurrentYear = calendar.get(Calendar.YEAR);
            int CurrentMonth = calendar.get(Calendar.MONTH) + 1;
            int CurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
            Calendar birthdayCalendar = Calendar.getInstance();
            //遍历旅客信息
            if (!ListUtils.isEmpty(travellers)) {
                for (ATCommonTraveller ctraveller : travellers) {
                    ATTraveller travellerInfo = ctraveller.getTraveller();
                    // Unless the screen was opened from the traveller list, every traveller is
                    // marked as selected.
                    if (isFromTraveller!=true){
                        travellerInfo.setSelect(true);
                    }
                    // Any exception while handling a traveller ends the loop; the catch logs it
                    // and the list is returned with later travellers unchanged.
                    birthdayCalendar.setTime(DateUtils.parseDate(travellerInfo.getDateOfBirth()));
                    int birthYear = birthdayCalendar.get(Calendar.YEAR);
                    int birthMonth = birthdayCalendar.get(Calendar.MONTH) + 1;
                    int birthDay = birthdayCalendar.get(Calendar.DAY_OF_MONTH);

                    //儿童标志
                    if (CurrentYear - birthYear < 12) {
                        travellerInfo.setIsChild(true);
                    } else if (CurrentYear - birthYear == 12) {
                        if (CurrentMonth < birthMonth) {

                            travellerInfo.setIsChild(true);
                        } else if (CurrentMonth == birthMonth) {

                            if (CurrentDay < birthDay) {
                                travellerInfo.setIsChild(true);

                            } else {
                                travellerInfo.setIsChild(false);
                            }
                        } else {
                            travellerInfo.setIsChild(false);
                        }
                    } else {
                        travellerInfo.setIsChild(false);

                    }
                }

            }
        } catch (Exception e) {
            AppLog.errorWithException(e.getLocalizedMessage(), e);
        }

        return travellers;
    }

    /***
     * 组装按不同模式组装不同的联系方式
     */
    ATTraveller completeTraveller(ATTraveller travellerInfo) {
        // Modes that hide the contact section take phone, email and area code as typed, even when
        // they are empty; plain traveller mode requires them through validateContact and returns
        // null on failure. Edit mode tests editAirTraveller, whereas add mode tests
        // addAirTraveller.
        if (editTraveller) {                //编辑模式
            //设置现有旅客ID
            if (originalTraveller.getTraveller() != null) {
                travellerInfo.setTravellerId(originalTraveller.getTraveller().getTravellerId());
            }
            if (editAirTraveller || isAddToutTraveller || isAddFlightHotelTraveller) {            //编辑模式下，旅游和机票不校验联系方式

                travellerInfo.setEmail(emailEditText.getText().toString().trim());
                travellerInfo.setMobilePhone(phoneEditText.getText().toString().trim());
                travellerInfo.setMobilePhoneAreaCode(phoneAreaCode);
            } else {
                if (validateContact(travellerInfo) != null) {
                    travellerInfo = validateContact(travellerInfo);
                } else {
                    travellerInfo = null;
                }
            }
        } else {            //新增模式
            if (addAirTraveller || isAddToutTraveller || isAddFlightHotelTraveller) {
                travellerInfo.setEmail(emailEditText.getText().toString().trim());
                travellerInfo.setMobilePhone(phoneEditText.getText().toString().trim());
                travellerInfo.setMobilePhoneAreaCode(phoneAreaCode);
            } else {
                if (validateContact(travellerInfo) != null) {
                    travellerInfo = validateContact(travellerInfo);
                } else {
                    travellerInfo = null;
                }

            }
        }

        return travellerInfo;
    }

    private ATTraveller validateContact(ATTraveller travellerInfo) {
        // Returns the filled traveller only when the phone is filled, the email is filled and
        // StringUtils.isEmail accepts it; otherwise it returns null with a toast for the first
        // failing field. In tour mode it returns null with no toast.
        if (!isAddToutTraveller) {
            if (StringUtils.isEmpty(phoneEditText.getText().toString().trim())) {
                ToastUtil.showShortMessage(this, getString(R.string.enter_mobile));
            } else if (StringUtils.isEmpty(emailEditText.getText().toString().trim())) {
                ToastUtil.showShortMessage(this, getString(R.string.enter_email));
            } else if (!StringUtils.isEmail(emailEditText.getText().toString().trim())) {
                ToastUtil.showShortMessage(this, getString(R.string.check_email));
            } else {
                travellerInfo.setEmail(emailEditText.getText().toString().trim());
                travellerInfo.setMobilePhone(phoneEditText.getText().toString().trim());
                travellerInfo.setMobilePhoneAreaCode(phoneAreaCode);
                return travellerInfo;
            }
        }
        return null;
    }


    @OnClick(R.id.activity_add_traveller_finish)
    void finish(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pickers are dismissed so they do not outlive the activity, and the presenter drops
        // its reference to this view.
        DialogUtils.dismissDatePicker();
        DialogUtils.dismissOptionsPicker();
        travellerPresenter.detachView();
    }

    @Override
    public void showResult(ATAPIResponse<Object> atapiResponse) {
        // Adding appends the traveller, caches the whole list as JSON under travellerInfo plus
        // memberId, and returns 200 with no data. Editing replaces the entry in place and returns
        // the list together with editPosition.
        if (atapiResponse.isSuccess()) {
            if (travellers == null) {
                // The caller may not have passed a list, so one is created here before the
                // traveller is added.
                travellers = new ArrayList<>();
            }
            if (!editTraveller) {
                travellers.add(traveller);
                AppPreferences.getInstance().putValue(StringUtils.join("travellerInfo", memberId), JSON.toJSONString(updateChildFlags(travellers)));
                setResult(200);
            } else {
                updateTravellerList();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("editPosition", editPosition);
                bundle.putSerializable("selectAirTravellerList", (Serializable) updateChildFlags(travellers));
                intent.putExtras(bundle);
                setResult(200, intent);
            }
            finish();
        }else{
            // On failure the server's message is shown and the screen stays open for another
            // attempt.
            ToastUtil.showShortMessage(this,atapiResponse.getMessage());
        }
    }

    private void updateTravellerList() {
        // Finds the old copy by server traveller id when signed in, or by local UUID when signed
        // out, removes it, and inserts the new traveller at editPosition; if nothing matches, the
        // new traveller is simply inserted there.
        if (!ListUtils.isEmpty(travellers)) {
            for (ATCommonTraveller ctraveller : travellers) {
                if (AppPreferences.getInstance().getSignIn()!=null){
                    if (ctraveller.getTraveller().getTravellerId()==traveller.getTraveller().getTravellerId()){
                        travellers.remove(ctraveller);
                        // The break leaves the loop right after removal, before the for-each
                        // iterator would step over the changed list.
                        break;
                    }
                }else{
                    String uuid=ctraveller.getTraveller().getLocalTravellerUUID();
                    if (!StringUtils.isEmpty(uuid))
                    if (traveller.getTraveller().getLocalTravellerUUID().equals(uuid)){
                        travellers.remove(ctraveller);
                        break;
                    }
                }
            }
            travellers.add(editPosition, traveller);
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onResponse(ATAPIResponse<List<ATCommonTraveller>> listATAPIResponse) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        DialogUtils.showProgress(this, getString(R.string.progress_saving), getString(R.string.progress_save_wait));
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissProgress();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open date picker, then an open options picker, and only when
        // neither is open asks for confirmation before leaving.
        if (DialogUtils.isDatePickerShowing()) {
            DialogUtils.dismissDatePicker();
        } else if (DialogUtils.isOptionsPickerShowing()) {
            DialogUtils.dismissOptionsPicker();
        } else {
            showExitConfirm();
        }
    }

    private void showExitConfirm() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_loss_confirm, null);
        DialogUtils.showConfirmDialog(this, contentView, getString(R.string.modify_person_give_up_modified), getString(R.string.cancel),
                new AddTravellerExitDialogListener(this));
    }
}
