/*
 * Shows a form for adding or editing an air passenger and returns the result to the caller. The
 * screen needs an ATTravellerValue extra and closes at once without it. It switches between
 * Chinese-name fields, for an ID card, and English-name fields with nationality, birthday and
 * gender, for passport-type documents, through initViews and switchCardType. On submit,
 * initContent validates through buildRequest. A signed-in user's traveller goes to
 * presenter.saveTraveller and comes back in onTravellersLoaded; a guest's traveller is built
 * locally and returned immediately. Every return uses result code 200, and child screens use
 * request codes 1 (card type), 2 (nationality) and 3 (card-issuing country).
 */
package com.velvadex.velvadex.activity.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.citylist.ATCountryNewActivity;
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
import com.velvadex.velvadex.model.person_center.ATTravellerValue;
import com.velvadex.velvadex.presenter.traveller.PassengerPresenter;
import com.velvadex.velvadex.view.traveller.PassengerView;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DateCallback;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATAddTravellerItem;
import com.velvadex.velvadex.widget.ATClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ATFlightPassagerActivity extends ATTitleActivity implements PassengerView {

    @Bind(R.id.ll_chinese_name)
    ATAddTravellerItem atAddTravellerChinese;

    @Bind(R.id.ll_english_lastname_layout)
    ATAddTravellerItem atAddTravellerEnglishLast;

    @Bind(R.id.ll_english_firstname_layout)
    ATAddTravellerItem atAddTravellerEnglishFirst;

    @Bind(R.id.ll_birth_layout)
    ATAddTravellerItem atAddTravellerBirth;

    @Bind(R.id.ll_country_layout)
    ATAddTravellerItem atAddTravellerCountry;

    @Bind(R.id.ll_card_of_country_layout)
    ATAddTravellerItem atAddTravellerItemCardOfCountry;

    @Bind(R.id.ll_card_gender)
    ATAddTravellerItem atAddTravellerItemGender;

    @Bind(R.id.ll_card_type)
    ATAddTravellerItem atCardType;

    @Bind(R.id.ll_card_num)
    ATAddTravellerItem atCardNum;

    @Bind(R.id.ll_chinese_first_name)
    ATAddTravellerItem atAddTravellerChineseFirst;

    /**
     * Replaced by the intent extra in initTravellerValue; its flags decide add or edit mode,
     * international layout and order-driven card selection.
     */
    private ATTravellerValue travellerValue = new ATTravellerValue();
    /**
     * Passenger list taken from travellerValue; in edit mode, editPosition indexes into it.
     */
    private List<ATCommonTraveller> passengerList = new ArrayList<>();
    /**
     * resultTraveller is rebuilt by collectTravellerData and returned to the caller.
     * editingTraveller stays null unless loadEditTraveller finds a passenger to edit.
     */
    private ATCommonTraveller resultTraveller = new ATCommonTraveller(), editingTraveller;
    /**
     * Document list shared by fillTravellerFields, collectTravellerData, hasIdType and the
     * card-type screen; collectTravellerData merges the current document into it.
     */
    private List<ATTravellerIdInfo> idInfoList = new ArrayList<>();
    /**
     * One ATTraveller object reused across submissions; collectTravellerData overwrites its fields
     * each time.
     */
    private ATTraveller traveller = new ATTraveller();
    private PassengerPresenter presenter;
    /**
     * countryName and countryCode describe nationality. They default to China in initViews, and
     * request code 2 replaces them.
     */
    private String countryName, countryCode, memberId;
    /**
     * Issuing country of the document. It defaults to China, and request code 3 replaces it.
     */
    private String cardCountryName, cardCountryCode;
    /**
     * Index of the edited passenger. It stays 0 in add mode yet is still sent back in the guest
     * result.
     */
    private int editPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passager);

        // initPresenter performs the ButterKnife bind, so it must run before initTravellerValue,
        // which touches the bound views.
        initPresenter();
        initTravellerValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes any dialog still open so it is not left attached to a destroyed activity.
        DialogUtils.dismissDialog();

        // Detaching lets the presenter stop calling back into this finished view.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initTravellerValue() {
        travellerValue = (ATTravellerValue) getIntent().getSerializableExtra("at_traveller_value");

        // Without the extra there is nothing to add to or edit, so the screen closes before any
        // view setup.
        if (travellerValue == null) {
            finish();
        } else {
            passengerList = travellerValue.getPassengerList();

            // A signed-in user's member id is stored on the traveller; guests fall back to
            // ATApplication.sAppTag.
            if (AppPreferences.getInstance().getSignIn() != null) {
                memberId = AppPreferences.getInstance().getSignIn().getMemberID();
            } else {
                memberId = ATApplication.sAppTag;
            }

            // Defaults are set first so that loadEditTraveller can overwrite them with the edited
            // passenger's values.
            initViews();
            loadEditTraveller();
        }
    }

    private void loadEditTraveller() {
        // In add mode, or with no passengers, only the title is set and the form keeps its
        // defaults.
        if (!travellerValue.isEditAirTraveller() || ListUtils.isEmpty(passengerList)) {
            updateTitle();
            return;
        }

        editPosition = travellerValue.getEditPosition();
        // editPosition comes from the caller and must be a valid index into passengerList.
        editingTraveller = passengerList.get(editPosition);

        updateTitle();

        if (editingTraveller != null) {
            fillTravellerFields(editingTraveller);
        }
    }

    private void fillTravellerFields(ATCommonTraveller traveller) {
        ATTraveller travellerDetail = traveller.getTraveller();
        List<ATTravellerIdInfo> listTravellerIdInfo = traveller.getListTravellerIdInfo();

        // Later merges in collectTravellerData work on whatever list the edited traveller returns
        // here.
        idInfoList = traveller.getListTravellerIdInfo();

        atAddTravellerChinese.setEditTextValue(travellerDetail.getLastChineseName());
        atAddTravellerChineseFirst.setEditTextValue(travellerDetail.getFirstChineseName());
        atAddTravellerEnglishLast.setEditTextValue(travellerDetail.getLastName());
        atAddTravellerEnglishFirst.setEditTextValue(travellerDetail.getFirstName());

        // The male code selects male and any other non-empty code selects female. An empty code
        // leaves both buttons unselected, so validateInput will ask for a gender.
        if (!StringUtils.isEmpty(travellerDetail.getSexCode())) {
            if (travellerDetail.getSexCode().equals(ATSexEnum.MALE_CODE.toString())) {
                checkMale();
            } else {
                checkFemale();
            }
        }

        // From an order, the card type is picked from the traveller's documents; otherwise the
        // traveller's own idType decides it.
        if (travellerValue.isFromOrder()) {

            // International flights accept only passport-type documents. The first match supplies
            // both the type name and the number. For example, [ID card, passport, Hong Kong card]
            // gives firstIndex 1, so the passport and its number are shown. With no match, only
            // the passport label is set and the number field is left as it was.
            if (travellerValue.isInternationalFlight()) {
                List<String> cardTypeNames = new ArrayList<>();

                if (!ListUtils.isEmpty(listTravellerIdInfo)) {
                    int size = listTravellerIdInfo.size();
                    int firstIndex = -1;
                    for (int i = 0; i < size; i++) {
                        int idType = listTravellerIdInfo.get(i).getIdType();
                        if (ATTravellerIdType.PASSPORT.getValue() == idType
                                || ATTravellerIdType.HONG_KONG_CARD.getValue() == idType
                                || ATTravellerIdType.TAIWAN_CARD.getValue() == idType
                                || ATTravellerIdType.TAIWAN_CARD.getValue() == idType
                                || ATTravellerIdType.HOME_CARD.getValue() == idType) {
                            if (firstIndex < 0) {
                                firstIndex = i;
                            }
                            cardTypeNames.add(ATUtils.getCertificateName(idType));
                        }
                    }
                    if (!ListUtils.isEmpty(cardTypeNames)) {
                        atCardType.setTextViewValue(cardTypeNames.get(0));
                        atCardNum.setEditTextValue(listTravellerIdInfo.get(firstIndex).getIdNumber());
                    } else {
                        atCardType.setTextViewValue(ResourceHelper.getString2(R.string.certificate_of_passport));
                    }
                } else {
                    atCardType.setTextViewValue(ResourceHelper.getString2(R.string.certificate_of_passport));
                }
            } else {
                // Domestic flights accept any document, and the first one in the list is shown. An
                // empty list falls back to the ID card label with no number.
                List<String> cardTypeNames = new ArrayList<>();
                if (!ListUtils.isEmpty(listTravellerIdInfo)) {
                    int size = listTravellerIdInfo.size();
                    for (int i = 0; i < size; i++) {
                        cardTypeNames.add(ATUtils.getCertificateName(listTravellerIdInfo.get(i).getIdType()));
                    }
                    atCardType.setTextViewValue(cardTypeNames.get(0));
                    atCardNum.setEditTextValue(listTravellerIdInfo.get(0).getIdNumber());
                } else {
                    atCardType.setTextViewValue(ResourceHelper.getString2(R.string.id_card));
                }
            }

            // Re-applies field visibility for whichever card type the branches above settled on.
            if (!StringUtils.isEmpty(atCardType.getTextViewValue())) {
                switchCardType(atCardType.getTextViewValue());
            }

        } else {
            // Visibility follows the traveller's idType even if no document of that type exists.
            // Only a matching document fills the type, number and issuing country, and the loop
            // stops at the first match.
            if (!ListUtils.isEmpty(listTravellerIdInfo)) {
                switchCardType(ATUtils.getCertificateName(traveller.getTraveller().getIdType()));
                int size = listTravellerIdInfo.size();
                for (int i = 0; i < size; i++) {
                    if (listTravellerIdInfo.get(i).getIdType() == traveller.getTraveller().getIdType()) {

                        atCardType.setTextViewValue(ATUtils.getCertificateName(listTravellerIdInfo.get(i).getIdType()));
                        atCardNum.setEditTextValue(listTravellerIdInfo.get(i).getIdNumber());
                        atAddTravellerItemCardOfCountry.setTextViewValue(listTravellerIdInfo.get(i).getIdCountryName());
                        break;
                    }
                }
            }
        }

        // Birthdays before 1900 or in the future fall back to the default birthday
        Calendar calendar = Calendar.getInstance();
        // Only the year is changed, so minDate keeps today's month, day and time-of-day in 1900.
        calendar.set(Calendar.YEAR, 1900);
        Date minDate = calendar.getTime();
        Date today = new Date();

        if (DateUtils.parseDateTime(travellerDetail.getDateOfBirth()).before(minDate)
                || DateUtils.parseDateTime(travellerDetail.getDateOfBirth()).after(today)) {
            atAddTravellerBirth.setTextViewValue(ResourceHelper.getString2(R.string.default_birthday));
        } else {
            atAddTravellerBirth.setTextViewValue(
                    DateUtils.formatDate(DateUtils.parseDateTime(travellerDetail.getDateOfBirth())));
        }

        // Nationality is shown from the traveller's country name and replaces the China default
        // from initViews.
        if (travellerDetail != null) {
            atAddTravellerCountry.setTextViewValue(travellerDetail.getCountryName());
        }
    }

    private void updateTitle() {
        // The title follows isEditTraveller, while loading the edited passenger depends on
        // isEditAirTraveller.
        if (travellerValue.isEditTraveller()) {
            setTitle(ResourceHelper.getString2(R.string.edit_air_passenger));
        } else {
            setTitle(ResourceHelper.getString2(R.string.add_air_passenger));
        }
    }

    private void initPresenter() {
        // Binding happens here, before any field access; the presenter then gets this activity as
        // its PassengerView.
        ButterKnife.bind(this);
        presenter = new PassengerPresenter();
        presenter.attachView(this);
        setSubtitleResId(R.string.at_complete);
    }

    @Override
    public void initContent() {
        // When signed in, buildRequest both validates the form and collects the traveller before
        // the presenter saves it. onTravellersLoaded then finishes the screen.
        if (AppPreferences.getInstance().getSignIn() != null) {
            // If user is logged in make a server call and add the traveler
            presenter.saveTraveller(buildRequest());
        } else {
            // If user is not logged in just add the traveler to the list of the passengers and dismiss the screen
            ATAPIRequest request = buildRequest();
            // A null request means a check failed and a toast was shown, so the screen stays open.
            if (request != null) {

                // buildRequest collects data only for signed-in users, so the guest path has to
                // collect it here.
                collectTravellerData();

                if (editingTraveller != null) {
                    // In edit mode, the presenter is handed the list, the position and the rebuilt
                    // traveller.
                    presenter.updatePassenger(passengerList, editPosition, resultTraveller);
                }

                Intent data = new Intent();
                data.putExtra("editPosition", editPosition);
                data.putExtra("atcommontraveller", resultTraveller);
                data.putExtra("editAirTraveller", travellerValue.isEditAirTraveller());
                // Result code 200 is the success code; callers, like onActivityResult here, act
                // only on it.
                setResult(200, data);
                finish();
            }
        }
    }

    void initViews() {
        // Nationality and issuing country both start as China, with the matching code string.
        countryName = ResourceHelper.getString2(R.string.china);
        cardCountryName = ResourceHelper.getString2(R.string.china);
        countryCode = ResourceHelper.getString2(R.string.country_code_cn);
        cardCountryCode = ResourceHelper.getString2(R.string.country_code_cn);
        atAddTravellerItemCardOfCountry.setTextViewValue(cardCountryName);
        atAddTravellerCountry.setTextViewValue(countryName);

        // International flights start with English names and passport-style fields; other flights
        // start with Chinese names and hide birthday, gender and both country rows.
        if (travellerValue.isInternationalFlight()) {
            atAddTravellerChinese.setVisibility(View.GONE);
            atAddTravellerChineseFirst.setVisibility(View.GONE);
            atAddTravellerEnglishLast.setVisibility(View.VISIBLE);
            atAddTravellerEnglishFirst.setVisibility(View.VISIBLE);
            atAddTravellerItemCardOfCountry.setVisibility(View.VISIBLE);
            atAddTravellerCountry.setVisibility(View.VISIBLE);
            atAddTravellerItemGender.setVisibility(View.VISIBLE);
            atAddTravellerBirth.setVisibility(View.VISIBLE);
            atAddTravellerCountry.setTextViewValue(ResourceHelper.getString2(R.string.china));
            atCardType.setTextViewValue(ResourceHelper.getString2(R.string.at_flight_order_passport));
        } else {
            atAddTravellerChinese.setVisibility(View.VISIBLE);
            atAddTravellerChineseFirst.setVisibility(View.VISIBLE);
            atAddTravellerEnglishLast.setVisibility(View.GONE);
            atAddTravellerEnglishFirst.setVisibility(View.GONE);
            atAddTravellerCountry.setVisibility(View.GONE);
            atAddTravellerItemCardOfCountry.setVisibility(View.GONE);
            atAddTravellerItemGender.setVisibility(View.GONE);
            atAddTravellerBirth.setVisibility(View.GONE);
            atCardType.setTextViewValue(ResourceHelper.getString2(R.string.id_card));
        }

        // The 18-character input filter is applied only here, when the starting type is ID card.
        if (atCardNum.editText != null) {
            if (atCardType.getTextViewValue().equals(ResourceHelper.getString2(R.string.id_card))) {
                atCardNum.editText.setInputFilters(18);
            }

            // A complete 18-digit ID card number fills in birthday and gender
            atCardNum.editText.setOnEditorTextChangedListener(new ATClearEditText.OnEditorTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence str) {
                    // The ID number is parsed only while the type is ID card and the text is
                    // exactly 18 characters long. For example, if characters 6 to 13 are 19900307
                    // and character 16 is 3, the birthday gets year 1990, month 03 and day 07, and
                    // because 3 is odd, male is selected.
                    if (ResourceHelper.getString2(R.string.id_card).equals(
                            atCardType.getTextViewValue())) {
                        if (str.length() == 18) {
                            String strNum = str.toString();
                            String birthYear = strNum.substring(6, 10);
                            String birthMonth = strNum.substring(10, 12);
                            String birthDay = strNum.substring(12, 14);
                            String sexStr = strNum.substring(16, 17);

                            // The at_flight_birthday format string receives year, month and day in
                            // that order.
                            String birthTime = String.format(ResourceHelper.getString2(R.string.at_flight_birthday), birthYear, birthMonth, birthDay);
                            atAddTravellerBirth.setTextViewValue(birthTime);
                            atAddTravellerItemGender.femaleButton.setSelected(Integer.valueOf(sexStr) % 2 == 0);
                            atAddTravellerItemGender.maleButton.setSelected(Integer.valueOf(sexStr) % 2 == 0 ? false : true);
                        }
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private ATAPIRequest buildRequest() {
        // The method returns null on any failed check, and every failure shows its own toast
        // first.
        ATAPIRequest request = null;

        // An ID card number must have exactly 18 characters; otherwise the field is cleared before
        // the user retries.
        if (atCardNum.editText != null && ResourceHelper.getString2(R.string.id_card)
                .equals(atCardType.getTextViewValue())) {
            if (atCardNum.editText.getText().toString().length() != 18) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.activity_add_passenger_card_tip));
                atCardNum.editText.setText("");
                return request;
            }
        }

        if (!validateInput())
            return request;

        // Guests are collected later in initContent, after the request proves the form valid.
        if (AppPreferences.getInstance().getSignIn() != null) {
            collectTravellerData();
        }

        request = new ATAPIRequest();
        request.setRequestObject(resultTraveller);
        // isEditTraveller chooses between the update and insert codes for the same traveller
        // payload.
        request.setCode(
                travellerValue.isEditTraveller() ? ATAPICode.UPDATE_TRAVELLER_CODE.toString() : ATAPICode.INSERT_TRAVELLER_CODE.toString());
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return request;
    }

    private void collectTravellerData() {
        // idName joins the Chinese last name and first name, even when those rows are hidden.
        traveller.setIdName(StringUtils.join(
                new String[]{atAddTravellerChinese.getEditTextValue().toString(), atAddTravellerChineseFirst.getEditTextValue().toString()}));
        traveller.setLastChineseName(atAddTravellerChinese.getEditTextValue());
        traveller.setLastName(atAddTravellerEnglishLast.getEditTextValue());
        traveller.setFirstName(atAddTravellerEnglishFirst.getEditTextValue());
        traveller.setFirstChineseName(atAddTravellerChineseFirst.getEditTextValue());
        traveller.setCountryName(countryName);
        traveller.setCountryCode(countryCode);
        traveller.setDateOfBirth(atAddTravellerBirth.getTextViewValue());
        // prepareTraveller runs after names, nationality and birthday are set, and before the
        // member id and sex are written.
        presenter.prepareTraveller(traveller);
        traveller.setMemberId(memberId);

        // Any state other than male selected is saved as female. validateInput requires one button
        // to be selected in both branches.
        if (atAddTravellerItemGender.maleButton.isSelected()) {
            traveller.setSexCode(ATSexEnum.MALE_CODE.toString());
            traveller.setSexName(ATSexEnum.MALE_NAME.toString());
        } else {
            traveller.setSexCode(ATSexEnum.FEMALE_CODE.toString());
            traveller.setSexName(ATSexEnum.FEMALE_NAME.toString());
        }
        ATTravellerIdInfo idInfo = new ATTravellerIdInfo();
        idInfo.setIdType(ATUtils.getCertificateType(atCardType.getTextViewValue()));
        idInfo.setIdCountry(cardCountryCode);

        idInfo.setIdCountryName(atAddTravellerItemCardOfCountry.getTextViewValue());
        idInfo.setNationalityCode(countryCode);
        idInfo.setIdNumber(atCardNum.getEditTextValue());

        // A guest adding a new passenger gets a fresh local id, with every '-' removed and
        // lowercased.
        if (AppPreferences.getInstance().getSignIn() == null && !travellerValue.isEditTraveller()) {
            traveller.setLocalTravellerUUID(
                    ATUtils.generateUuid().replaceAll("-", "").toLowerCase().toString());
        }

        // When editing, the server id, local UUID and selection flag are copied from the original,
        // replacing any fresh UUID set above.
        if (editingTraveller != null) {
            traveller.setTravellerId(editingTraveller.getTraveller().getTravellerId());
            traveller.setLocalTravellerUUID(editingTraveller.getTraveller().getLocalTravellerUUID());
            idInfo.setTravellerId(editingTraveller.getTraveller().getTravellerId());
            traveller.setSelect(editingTraveller.getTraveller().isSelect());
        }

        if (travellerValue.isEditTraveller()) {

            // In edit mode the list is re-read from the edited traveller before merging.
            idInfoList = editingTraveller.getListTravellerIdInfo();

            // Replace the document of the same type, otherwise append it
            if (!ListUtils.isEmpty(idInfoList)) {

                // If the list already holds a document of the current type, the first such entry
                // is replaced; otherwise the new one is appended. For example, with [ID card,
                // passport], a passport edit replaces index 1, while a Hong Kong card grows the
                // list to three.
                if (hasIdType(ATUtils.getCertificateType(atCardType.getTextViewValue()))) {

                    int size = idInfoList.size();
                    for (int i = 0; i < size; i++) {
                        if (idInfoList.get(i).getIdType() == ATUtils.getCertificateType(atCardType.getTextViewValue())) {
                            idInfoList.set(i, idInfo);
                            break;
                        }
                    }
                } else {
                    idInfoList.add(idInfo);
                }

            } else {
                idInfoList.add(idInfo);
            }

        } else {
            // In add mode the current document is appended to idInfoList.
            idInfoList.add(idInfo);

        }

        traveller.setIdType(ATUtils.getCertificateType(atCardType.getTextViewValue()));
        resultTraveller.setListTravellerIdInfo(idInfoList);
        resultTraveller.setTraveller(traveller);
    }

    /**
     * Scans idInfoList for the given type and returns false for an empty list.
     */
    private boolean hasIdType(int idType) {

        if (!ListUtils.isEmpty(idInfoList)) {

            for (ATTravellerIdInfo idInfo : idInfoList) {
                if (idInfo.getIdType() == idType) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean validateInput() {
        // The five passport-type documents need English names, gender, nationality, type, number,
        // issuing country and birthday. All other types need Chinese names, type, number, gender
        // and birthday. Checks run in order, and only the first failure is toasted.
        if (atCardType.getTextViewValue().equals(ResourceHelper.getString2(R.string.certificate_of_passport))
                || atCardType.getTextViewValue().equals(ResourceHelper.getString2(R.string.honkong_macao_pass))
                || atCardType.getTextViewValue().equals(ResourceHelper.getString2(R.string.taiwan_pass))
                || atCardType.getTextViewValue().equals(ResourceHelper.getString2(R.string.mtp))
                || atCardType.getTextViewValue().equals(ResourceHelper.getString2(R.string.hvps))) {
            if (StringUtils.isEmpty(atAddTravellerEnglishLast.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.en_cannot_be_empty));
                return false;
            }
            if (!StringUtils.isEnglish(atAddTravellerEnglishLast.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_input_english_character));
                return false;
            }
            if (StringUtils.isEmpty(atAddTravellerEnglishFirst.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.en_name_cannot_be_empty));
                return false;
            }
            if (!StringUtils.isEnglish(atAddTravellerEnglishFirst.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_input_english_character));
                return false;
            }

            if (!atAddTravellerItemGender.maleButton.isSelected()
                    && !atAddTravellerItemGender.femaleButton.isSelected()) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_choose_sex));
                return false;
            }

            if (StringUtils.isEmpty(atAddTravellerCountry.getTextViewValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.nationality_not_empty));
                return false;
            }

            if (StringUtils.isEmpty(atCardType.getTextViewValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_choose_card));
                return false;
            }

            if (StringUtils.isEmpty(atCardNum.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_write_card_num));
                return false;
            }

            if (StringUtils.isEmpty(atAddTravellerItemCardOfCountry.getTextViewValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.passport_country_empty));
                return false;
            }

            if (StringUtils.isEmpty(atAddTravellerBirth.getTextViewValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_select_birthday));
                return false;
            }
        } else {
            // Chinese last and first names must each be non-empty and pass StringUtils.isChinese.
            if (StringUtils.isEmpty(atAddTravellerChinese.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.cn_name_cannot_be_empty));
                return false;
            }
            if (!StringUtils.isChinese(atAddTravellerChinese.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.at_chinese_name));
                return false;
            }

            if (StringUtils.isEmpty(atAddTravellerChineseFirst.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.cn_first_name_cannot_be_empty));
                return false;
            }
            if (!StringUtils.isChinese(atAddTravellerChineseFirst.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.at_chinese_first_name));
                return false;
            }

            if (StringUtils.isEmpty(atCardType.getTextViewValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_choose_card));
                return false;
            }

            if (StringUtils.isEmpty(atCardNum.getEditTextValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_write_card_num));
                return false;
            }

            // Gender and birthday are required here even though an ID card layout hides them; the
            // ID-number listener fills them in.
            if (!atAddTravellerItemGender.maleButton.isSelected()
                    && !atAddTravellerItemGender.femaleButton.isSelected()) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_choose_sex));
                return false;
            }

            if (StringUtils.isEmpty(atAddTravellerBirth.getTextViewValue())) {
                ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_select_birthday));
                return false;
            }

        }

        return true;
    }

    @OnClick(R.id.ll_english_lastname_layout)
    public void introductionsClick(View view) {

        // Both name rows open the same introduction and pass travellerValue to the presenter.
        presenter.showIntroduction(travellerValue);
    }

    @OnClick(R.id.ll_chinese_name)
    public void introductionsNameClick(View view) {

        presenter.showIntroduction(travellerValue);
    }

    @OnClick(R.id.ll_card_type)
    void selectCardtype() {
        Intent intent = new Intent(this, ATCardTypeActivity.class);
        Bundle bundle = new Bundle();

        // The current number and type are sent only when a number has been entered. The full
        // document list and travellerValue always go with them, and the reply arrives as request
        // code 1.
        if (!StringUtils.isEmpty(atCardNum.getEditTextValue())) {
            bundle.putString("cardNum", atCardNum.getEditTextValue());
            bundle.putString("cardName", atCardType.getTextViewValue());
        }

        bundle.putSerializable("idInfos", (Serializable) idInfoList);
        bundle.putSerializable("at_traveller_value", travellerValue);

        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.male_Button)
    void checkMale() {
        // The two buttons are kept mutually exclusive, and their selected state is the only gender
        // source that validateInput and collectTravellerData read.
        atAddTravellerItemGender.maleButton.setSelected(true);
        atAddTravellerItemGender.femaleButton.setSelected(false);
    }

    @OnClick(R.id.female_Button)
    void checkFemale() {
        atAddTravellerItemGender.maleButton.setSelected(false);
        atAddTravellerItemGender.femaleButton.setSelected(true);
    }

    @OnClick(R.id.ll_birth_layout)
    void showBirthDayView(View view) {
        showBirthDatePicker();
    }

    @OnClick(R.id.ll_country_layout)
    void toChooseCountry(View view) {
        Intent intent = new Intent(this, ATCountryNewActivity.class);
        // The chosen country comes back as request code 2 and sets nationality.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.ll_card_of_country_layout)
    void toChooseCardOfCountry() {
        Intent intent = new Intent(this, ATCountryNewActivity.class);
        // The chosen country comes back as request code 3 and sets only the document's issuing
        // country.
        startActivityForResult(intent, 3);
    }

    private void showBirthDatePicker() {
        // The picker opens on the birthday already shown, or on the default birthday string when
        // the row is empty.
        DialogUtils.showDatePicker(ATFlightPassagerActivity.this, (StringUtils.isEmpty(atAddTravellerBirth.getTextViewValue())) ? DateUtils.parseDate(ResourceHelper.getString2(R.string.default_birthday)) : DateUtils
                .parseDate(atAddTravellerBirth.getTextViewValue()), new DateCallback() {
            @Override
            public void onDateSelected(Date birthday) {
                // A null selection clears the birthday, which validateInput will then reject.
                atAddTravellerBirth.setTextViewValue((birthday == null) ? "" : DateUtils.formatDate(birthday));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than 200 is ignored, so a cancelled child screen leaves the form
        // unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case 1:
                    String cardName = data.getStringExtra("cardName");

                    String cardNum = data.getStringExtra("cardNum");

                    if (cardName != null) {
                        // switchCardType updates both the layout and the type label before the
                        // returned number is written.
                        switchCardType(cardName);
                    }
                    atCardNum.editText.setText(StringUtils.isEmpty(cardNum) ? "" : cardNum);

                    break;
                case 2:
                    if (data != null) {
                        Bundle mExtras = data.getExtras();
                        if (mExtras != null) {
                            ATCountry countries = (ATCountry) mExtras.getSerializable("phoneCode");
                            if (countries != null) {
                                countryName = countries.getCountryName();
                                // A country with an empty abbreviation changes the shown name but
                                // keeps the previous code. For example, the China default code
                                // survives such a pick.
                                if (!StringUtils.isEmpty(countries.getCountryAbbreviation()))
                                    countryCode = countries.getCountryAbbreviation();
                                atAddTravellerCountry.setTextViewValue(countryName);
                            }
                        }
                    }
                    break;
                case 3:
                    if (data != null) {
                        Bundle mExtras = data.getExtras();
                        if (mExtras != null) {
                            ATCountry countries = (ATCountry) mExtras.getSerializable("phoneCode");
                            if (countries != null) {

                                cardCountryName = countries.getCountryName();
                                // The same rule applies to the issuing country: the code changes
                                // only when an abbreviation is present.
                                if (!StringUtils.isEmpty(countries.getCountryAbbreviation()))
                                    cardCountryCode = countries.getCountryAbbreviation();
                                atAddTravellerItemCardOfCountry.setTextViewValue(cardCountryName);
                            }
                        }
                    }
                    break;
            }
        }

    }

    private void switchCardType(String cardName) {

        // The five passport-type names show English names, nationality, birthday, gender and
        // issuing country.
        if (cardName.equals(ResourceHelper.getString2(R.string.certificate_of_passport))
                || cardName.equals(ResourceHelper.getString2(R.string.honkong_macao_pass))
                || cardName.equals(ResourceHelper.getString2(R.string.taiwan_pass))
                || cardName.equals(ResourceHelper.getString2(R.string.mtp))
                || cardName.equals(ResourceHelper.getString2(R.string.hvps))) {

            atAddTravellerChinese.setVisibility(View.GONE);
            atAddTravellerChineseFirst.setVisibility(View.GONE);
            atAddTravellerEnglishLast.setVisibility(View.VISIBLE);
            atAddTravellerEnglishFirst.setVisibility(View.VISIBLE);
            atAddTravellerCountry.setVisibility(View.VISIBLE);
            atAddTravellerBirth.setVisibility(View.VISIBLE);
            atAddTravellerItemGender.setVisibility(View.VISIBLE);
            atAddTravellerItemCardOfCountry.setVisibility(View.VISIBLE);
            atCardType.setTextViewValue(cardName);

        } else {
            // An ID card hides birthday and gender because the number listener derives them.
            if (cardName.equals(ResourceHelper.getString2(R.string.id_card))) {
                atAddTravellerChinese.setVisibility(View.VISIBLE);
                atAddTravellerChineseFirst.setVisibility(View.VISIBLE);
                atAddTravellerEnglishLast.setVisibility(View.GONE);
                atAddTravellerEnglishFirst.setVisibility(View.GONE);
                atAddTravellerCountry.setVisibility(View.GONE);
                atAddTravellerBirth.setVisibility(View.GONE);
                atAddTravellerItemGender.setVisibility(View.GONE);
                atAddTravellerItemCardOfCountry.setVisibility(View.GONE);
                atCardType.setTextViewValue(cardName);
            } else {
                // Other documents keep Chinese names but show birthday and gender for manual
                // entry.
                atAddTravellerChinese.setVisibility(View.VISIBLE);
                atAddTravellerChineseFirst.setVisibility(View.VISIBLE);
                atAddTravellerEnglishLast.setVisibility(View.GONE);
                atAddTravellerEnglishFirst.setVisibility(View.GONE);
                atAddTravellerCountry.setVisibility(View.GONE);
                atAddTravellerBirth.setVisibility(View.VISIBLE);
                atAddTravellerItemGender.setVisibility(View.VISIBLE);
                atAddTravellerItemCardOfCountry.setVisibility(View.GONE);
                atCardType.setTextViewValue(cardName);
            }
        }
    }

    @Override
    public void showLoading() {
        // The progress dialog wraps the presenter's save call and is closed through hideLoading.
        DialogUtils.showProgress(this, ResourceHelper.getString2(R.string.prompt_text), ResourceHelper.getString2(R.string.save_in_progress));
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissProgress();
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATCommonTraveller>> response) {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onTravellersLoaded(ATAPIResponse<List<ATCommonTraveller>> response) {
        // On success, the first traveller in the returned list is the saved one; on failure, the
        // server message is toasted and the screen stays open.
        if (response.isSuccess() && response.getData() != null) {
            ATCommonTraveller traveller = response.getData().get(0);
            if (!travellerValue.isEditTraveller()) {
                finishWithTraveller(traveller);
            } else {
                finishEditWithTraveller(traveller);
            }
        } else {
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    private void finishWithTraveller(ATCommonTraveller clientTraveller) {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // The displayed card type is stamped onto the server's copy before it is returned. No
        // editPosition is sent in add mode.
        clientTraveller.getTraveller().setIdType(ATUtils.getCertificateType(atCardType.getTextViewValue()));
        mBundle.putSerializable("atcommontraveller", clientTraveller);
        intent.putExtras(mBundle);
        setResult(200, intent);
        finish();
    }

    private void finishEditWithTraveller(ATCommonTraveller clientTraveller) {
        Intent data = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putInt("editPosition", editPosition);

        // Edit flags and the card type are applied before the object goes into the bundle, so the
        // caller receives them.
        updateEditedTraveller(clientTraveller);

        mBundle.putBoolean("editAirTraveller", travellerValue.isEditAirTraveller());
        mBundle.putSerializable("atcommontraveller", clientTraveller);

        data.putExtras(mBundle);
        setResult(200, data);

        finish();
    }

    private void updateEditedTraveller(ATCommonTraveller clientTraveller) {
        if (editingTraveller != null) {
            // Comparing isChild on the old and new copies flags an adult-to-child or
            // child-to-adult change; if nothing changed, neither flag is set.
            if (clientTraveller.getTraveller().isChild() && !editingTraveller.getTraveller().isChild()) {
                clientTraveller.getTraveller().setChangeAdultToChild(true);
            } else if (!clientTraveller.getTraveller().isChild() && editingTraveller.getTraveller().isChild()) {
                clientTraveller.getTraveller().setChangeChildToAdult(true);
            }

            // Card type and selection state come from this screen and the original passenger, not
            // from the server reply.
            clientTraveller.getTraveller().setIdType(ATUtils.getCertificateType(atCardType.getTextViewValue()));
            clientTraveller.getTraveller().setSelect(editingTraveller.getTraveller().isSelect());
            presenter.prepareTraveller(clientTraveller.getTraveller());
        }
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context that PassengerView exposes to the presenter.
        return this;
    }
}
