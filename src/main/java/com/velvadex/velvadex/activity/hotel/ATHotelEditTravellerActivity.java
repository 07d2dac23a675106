/*
 * Lets the user type hotel guest names, pick existing guests from a list to edit, and return the
 * list to the caller. initData reads an AtHotelTravellerModel from the AT_FLAG extra, copies its
 * travellers, chooses Chinese-name or pinyin mode from the hotel type, may pre-fill the form for
 * one entry, and builds the adapter. addPerson checks the form and either appends a traveller or
 * overwrites the one at editPosition, then refreshes the list and stores it in preferences.
 * editPosition and isFormReset decide between adding and replacing, and initContent returns all
 * and selected travellers with result code 200.
 */
package com.velvadex.velvadex.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.traveller.TravellerAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.view.traveller.TravellerView;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.AtHotelTravellerModel;
import com.velvadex.velvadex.presenter.traveller.TravellerPresenter;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATAddTravellerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATHotelEditTravellerActivity extends ATTitleActivity implements TravellerView {

    /**
     * Package-private so the generated binder can assign these fields.
     */
    @Bind(R.id.last_name_view)
    ATAddTravellerItem lastNameView;
    @Bind(R.id.first_name_view)
    ATAddTravellerItem firstNameView;
    @Bind(R.id.traveller_listView)
    ListView travellerListView;

    /**
     * Starts empty rather than null so saves and the result still work when no model extra
     * arrives; initData swaps in a fresh copy when one does.
     */
    private List<ATCommonTraveller> travellers = new ArrayList<>();
    private TravellerAdapter travellerAdapter;

    /**
     * Static, so the value outlives this screen: if the model's type matches neither hotel
     * constant, or no model arrives, the last value set (or -1) stays, and anything but 0 means
     * pinyin names.
     */
    private static int hotelType = -1;
    /**
     * MAX_VALUE marks that no row is being edited; addPerson treats any value at or past the list
     * size as an add.
     */
    private int editPosition = Integer.MAX_VALUE;
    private TravellerPresenter travellerPresenter;
    private boolean isEditMode;
    /**
     * True once a save has cleared the form, which makes the next save an add; loading a row into
     * the form sets it back to false.
     */
    private boolean isFormReset;
    private AtHotelTravellerModel travellerModel;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_edit_traveller);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        travellerPresenter = new TravellerPresenter();
        // Attached before any save can reach the presenter.
        travellerPresenter.attachView(this);

        Intent intent = getIntent();
        travellerModel = (AtHotelTravellerModel) intent.getSerializableExtra("AT_FLAG");
        // Without the extra nothing is loaded and no adapter is built; addPerson creates the
        // adapter on the first save.
        if (travellerModel != null) {
            travellers = new ArrayList<>();
            List<ATCommonTraveller> tempList = travellerModel.travellers;
            if (!ListUtils.isEmpty(tempList)) {
                // Copied into a new list, so adding here leaves the model's list unchanged, though
                // the traveller objects themselves are shared.
                travellers.addAll(tempList);
            }
            if (ATUtils.Type.HOTEL_GN == travellerModel.hotelType) {
                hotelType = 0;
            } else if (ATUtils.Type.HOTEL_GY == travellerModel.hotelType) {
                hotelType = 1;
            }
            isEditMode = travellerModel.isEdit;
            // hotelType is set above, before fillForm runs, because it decides which names to
            // show; editPosition must be a valid index or get throws.
            if (isEditMode) {
                editPosition = travellerModel.editPosition;
                fillForm(editPosition);
            }
            maxCount = travellerModel.maxNum;
            initAdapter();
        }
    }

    /**
     * Loads the traveller at position into the form, with Chinese names when hotelType is 0 and
     * Latin names otherwise. It puts the cursor at the end of the last name and clears isFormReset
     * so the next save replaces this row.
     */
    private void fillForm(int position) {
        editPosition = position;
        ATCommonTraveller commonTraveller = travellers.get(position);
        ATTraveller traveller = commonTraveller.getTraveller();
        if (hotelType == 0) {
            lastNameView.editText.setText(traveller.getLastChineseName());
            firstNameView.editText.setText(traveller.getFirstChineseName());
        } else {
            lastNameView.editText.setText(traveller.getLastName());
            firstNameView.editText.setText(traveller.getFirstName());
        }
        lastNameView.editText.setSelection(lastNameView.editText.getText().toString().length());
        isFormReset = false;
    }

    private void initAdapter() {
        travellerAdapter = new TravellerAdapter(this, travellers, new TravellerAdapter.OnTravellerChangeListener() {
            // Does the same as fillForm but with the traveller the adapter passes; a null
            // traveller leaves the form and editPosition unchanged.
            @Override public void onTravellerChanged(ATTraveller traveller, int position) {
                if (traveller != null) {
                    editPosition = position;
                    if (hotelType == 0) {
                        lastNameView.editText.setText(traveller.getLastChineseName());
                        firstNameView.editText.setText(traveller.getFirstChineseName());
                    } else {
                        lastNameView.editText.setText(traveller.getLastName());
                        firstNameView.editText.setText(traveller.getFirstName());
                    }
                    lastNameView.editText.setSelection(lastNameView.editText.getText().toString().length());
                    isFormReset = false;
                }
            }
        }, hotelType, maxCount);
        travellerListView.setAdapter(travellerAdapter);
    }


    private void initTitleBar() {
        setTitle(R.string.select_hotel_person);
        setSubtitleResId(R.string.at_complete);
    }

    @OnClick(R.id.add_person_button)
    void addPerson(View view) {
        String lastName = lastNameView.editText.getText().toString().trim();
        String firstName = firstNameView.editText.getText().toString().trim();
        ATSignIn signIn = AppPreferences.getInstance().getSignIn();
        // Missing names stop the save here, before the list is touched.
        if (isNameMissing(lastName, firstName))
            return;
        //editpostion不为空证明是编辑模式，否则是新增旅客
        if (isFormReset || ListUtils.isEmpty(travellers) || editPosition >= travellers.size()) {
            ATCommonTraveller commonTraveller = new ATCommonTraveller();
            ATTraveller traveller = new ATTraveller();
            commonTraveller.setInfoComplete(true);
            if (hotelType == 0) {
                // On a bad name the toast shows, both fields are cleared and nothing is added;
                // isFormReset and editPosition keep their values.
                boolean isChineseCorrect = StringUtils.isChinese(lastName) && StringUtils.isChinese(firstName);
                if (!isChineseCorrect) {
                    ToastUtil.showShortToast((Context) ATHotelEditTravellerActivity.this, (CharSequence) getString(R.string.personnal_data_input_name_toast));
                    lastNameView.editText.setText("");
                    firstNameView.editText.setText("");
                    return;
                } else {
                    traveller.setLastChineseName(lastName);
                    traveller.setFirstChineseName(firstName);
                }
            } else {
                boolean isPinYinCorrect = StringUtils.isPinYin(lastName) && StringUtils.isPinYin(firstName);
                if (!isPinYinCorrect) {
                    ToastUtil.showShortToast((Context) ATHotelEditTravellerActivity.this, (CharSequence) getString(R.string.personnal_data_input_name_toast));
                    lastNameView.editText.setText("");
                    firstNameView.editText.setText("");
                    return;
                } else {
                    traveller.setLastName(lastName);
                    traveller.setFirstName(firstName);
                }
            }
            if (signIn != null) {
                traveller.setMemberId(signIn.getMemberID());
            }
            commonTraveller.setTraveller(traveller);
            // In this branch the presenter is called only for a signed-in user, while the edit
            // branch below calls it either way.
            if (signIn != null) {
                travellerPresenter.saveTraveller(commonTraveller, isEditMode);
            }
            // The local list grows whatever the presenter does, since its callbacks are empty.
            travellers.add(commonTraveller);
        } else {
            // The stored object is changed in place, and the set below writes the same object
            // back.
            ATCommonTraveller commonTraveller = travellers.get(editPosition);
            ATTraveller traveller = commonTraveller.getTraveller();
            commonTraveller.setInfoComplete(true);
            if (hotelType == 0) {
                boolean isChineseCorrect = StringUtils.isChinese(lastName) && StringUtils.isChinese(firstName);
                if (!isChineseCorrect) {
                    ToastUtil.showShortToast((Context) ATHotelEditTravellerActivity.this, (CharSequence) getString(R.string.personnal_data_input_name_toast));
                    lastNameView.editText.setText("");
                    firstNameView.editText.setText("");
                    return;
                } else {
                    traveller.setLastChineseName(lastName);
                    traveller.setFirstChineseName(firstName);
                }
            } else {
                boolean isPinYinCorrect = StringUtils.isPinYin(lastName) && StringUtils.isPinYin(firstName);
                if (!isPinYinCorrect) {
                    ToastUtil.showShortToast((Context) ATHotelEditTravellerActivity.this, (CharSequence) getString(R.string.personnal_data_input_name_toast));
                    lastNameView.editText.setText("");
                    firstNameView.editText.setText("");
                    return;
                } else {
                    traveller.setLastName(lastName);
                    traveller.setFirstName(firstName);
                }
            }
            if (signIn != null) {
                traveller.setMemberId(signIn.getMemberID());
            }
            commonTraveller.setTraveller(traveller);
            travellerPresenter.saveTraveller(commonTraveller, isEditMode);
            travellers.set(editPosition, commonTraveller);
        }
        // Resetting editPosition, clearing both fields and setting isFormReset together make the
        // next save an add unless a row is picked again.
        editPosition = Integer.MAX_VALUE;
        // Null only when no model extra arrived; the adapter is then built over the current list
        // with hotelType and maxCount at their current values.
        if (travellerAdapter == null) {
            initAdapter();
        }
        lastNameView.editText.setText("");
        firstNameView.editText.setText("");
        isFormReset = true;
        travellerAdapter.notifyDataSetChanged();
        // Every successful save also rewrites the stored list.
        saveTravellers();
    }

    /**
     * Checks the last name first, so at most one toast shows per attempt; input was trimmed, so
     * whitespace-only names count as empty.
     */
    private boolean isNameMissing(String lastName, String firstName) {
        if (StringUtils.isEmpty(lastName)) {
            ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.flight_order_fill_in_firstName));
            return true;
        }
        if (StringUtils.isEmpty(firstName)) {
            ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.flight_order_fill_in_lastName));
            return true;
        }
        return false;
    }

    /**
     * 存储常旅信息
     */
    public void saveTravellers() {
        // An empty list writes nothing, so any list stored earlier under the key is kept.
        if (ListUtils.isEmpty(travellers)) {
            return;
        }
        ATSignIn signIn = AppPreferences.getInstance().getSignIn();
        //	-------------------保存常用旅客信息--------------------------------
        List<ATCommonTraveller> travellerList_second = JSON.parseArray(JSON.toJSONString(travellers), ATCommonTraveller.class);
        for (int i = 0; i < travellerList_second.size(); i++) {
            travellerList_second.get(i).setSelected(false);
        }
        String travellerKey;
        // Signed-out users share one key built from the app tag, while signed-in users get a key
        // per member id.
        if (signIn == null) {
            travellerKey = StringUtils.concat(new String[]{"nologintravellerInfo", ATApplication.sAppTag});
        } else {
            travellerKey = StringUtils.concat(new String[]{"travellerInfo", signIn.getMemberID()});
        }
        String travellerValue = JSON.toJSONString(travellerList_second);
        AppPreferences.getInstance().putValue(travellerKey, travellerValue);
    }


    /**
     * The presenter callbacks are empty, so request results never change this screen.
     */
    @Override public void onRequestStart() {

    }

    @Override public void onRequestEnd() {

    }

    @Override public void onRequestError(Throwable error) {

    }

    @Override public void onRequestSuccess(ATAPIResponse response) {

    }

    @Override public void initContent() {
        // Leaving is refused while either field still has text, so typed names are not dropped
        // without a save.
        if (!StringUtils.isEmpty(lastNameView.editText.getText().toString())
                || !StringUtils.isEmpty(firstNameView.editText.getText().toString())) {
            ToastUtil.showShortToast((Context) ATHotelEditTravellerActivity.this, (CharSequence) getResources().getString(R.string.edit_not_complete));
        } else {
            Intent intent = new Intent();
            intent.putExtra("AT_FLAG", (Serializable) travellers);

            // Selected travellers are gathered before saveTravellers runs.
            List<ATCommonTraveller> selectTravellers = new ArrayList<>();
            for (int i = 0; i < travellers.size(); i++) {
                if (travellers.get(i).isSelected()) {
                    selectTravellers.add(travellers.get(i));
                }
            }
            intent.putExtra("AT_FLAG_USER_SELECTED", (Serializable) selectTravellers);
            // Result code 200 carries both the full list and the selected subset.
            setResult(200, intent);

            // Stored after the result is set and before the screen closes.
            saveTravellers();
            finish();
        }
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Loaded travellers are ignored; the list comes only from the intent extra.
     */
    @Override public void onTravellersLoaded(ATAPIResponse<List<ATCommonTraveller>> response) {

    }
}
