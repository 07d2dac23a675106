/*
 * Lets the user enter or edit one travel document's country, date and number, then returns it to
 * the caller. onCreate reads the extras and binds views in readExtras, then initView fills the
 * items from the passed ATTravellerIdInfo or from defaults. The country row opens
 * ATCountryNewActivity with request code 1, and onActivityResult writes back the chosen name; the
 * date row opens a date picker. actionDone checks that a number was entered and returns a newly
 * built ATTravellerIdInfo with result code 200.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.citylist.ATCountryNewActivity;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.util.ATUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DateCallback;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATAddTravellerItem;

import java.util.Date;

public class ATAddCardActivity extends ATTitleActivity {
    @Bind(R.id.ll_card_date_layout)
    ATAddTravellerItem atAddTravellerCardDate;
    @Bind(R.id.ll_card_of_country)
    ATAddTravellerItem atAddTravellerCardOfCountry;
    @Bind(R.id.ll_card_number_layout)
    ATAddTravellerItem atAddTravellerCardNumber;
    boolean showTime = false;
    /**
     * Document type index: it starts from "card_index", is replaced by the passed card's own type
     * when a card is given, and is sent back unchanged.
     */
    private int idType;
    private ATTravellerIdInfo cardInfo;
    private String cardTitle;

    /**
     * Read from "card_edit" and sent back under the same key unchanged.
     */
    private boolean cardEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // readExtras must run first because it performs the view binding that initView writes
        // into.
        readExtras();
        initView();
    }

    private void readExtras() {
        Bundle extras = this.getIntent().getExtras();
        // Binding happens only in the branch where extras exist.
        if (extras == null) {
            finish();
        } else {
            cardTitle = extras.getString("card_list");
            cardInfo = (ATTravellerIdInfo) extras.getSerializable("card_info");
            cardEdit = extras.getBoolean("card_edit");
            idType = extras.getInt("card_index");
            ButterKnife.bind(this);
        }
    }

    private void initView() {
        String date = DateUtils.getToday();
        String number = "";
        String country = ResourceHelper.getString2(R.string.china);
        if (cardInfo != null) {
            // For an existing card the title comes from its type rather than from the "card_list"
            // extra.
            cardTitle = ATUtils.getCertificateName(cardInfo.getIdType());
            date = cardInfo.getIdActivatedDate();
            if (!StringUtils.isEmpty(date)) {
                // A timestamp of the form yyyy-MM-ddThh:mm:ss keeps only the part before "T"; a
                // value containing "0001" is then replaced by today's date.
                if (date.contains("T")) {
                    date = date.substring(0, date.indexOf("T"));
                }
                if (date.contains("0001")) {
                    date = DateUtils.getToday();
                }
            }
            number = cardInfo.getIdNumber();
            idType = cardInfo.getIdType();
            country = cardInfo.getIdCountryName();
        }
        setTitle(cardTitle);
        // This default is overwritten by the country set at the end of the method.
        atAddTravellerCardOfCountry.setTextViewValue(ResourceHelper.getString2(R.string.china));
        atAddTravellerCardDate.setTextViewValue(date);
        atAddTravellerCardNumber.setEditTextValue(number);
        atAddTravellerCardOfCountry.setTextViewValue(country);
    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.complete_button)
    void actionDone() {
        // Only a non-empty number is required; the country and date are returned as shown, even if
        // the date was cleared.
        if (checkCardNumber()) {
            Intent intent = new Intent();
            intent.putExtra("card_info", buildCardInfo());
            intent.putExtra("card_index", idType);
            intent.putExtra("card_edit", cardEdit);
            setResult(200, intent);
            finish();
        }
    }

    private ATTravellerIdInfo buildCardInfo() {
        // A new object is built each time and replaces the received cardInfo, so only the fields
        // set here are returned; both country fields take the displayed country name.
        cardInfo = new ATTravellerIdInfo();
        cardInfo.setIdType(idType);
        cardInfo.setIdCountry(atAddTravellerCardOfCountry.getTextViewValue());
        cardInfo.setIdActivatedDate(atAddTravellerCardDate.getTextViewValue());
        cardInfo.setIdNumber(atAddTravellerCardNumber.getEditTextValue());
        cardInfo.setIdCountryName(atAddTravellerCardOfCountry.getTextViewValue());
        return cardInfo;
    }

    @OnClick(R.id.ll_card_of_country)
    void chooseCountry(View view) {
        Intent intent = new Intent(this, ATCountryNewActivity.class);
        // Request code 1 is what onActivityResult matches to route the picked country to this row.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.ll_card_date_layout)
    void showPassportDataView(View view) {
        showDatePicker();
    }

    private boolean checkCardNumber() {
        if (StringUtils.isEmpty(atAddTravellerCardNumber.getEditTextValue())) {
            ToastUtil.showShortToast(this, ResourceHelper.getString2(R.string.please_write_card_num));
            return false;
        }
        return true;
    }

    private void showDatePicker() {
        Date now = new Date();
        // Empty date text opens the picker on the current date; otherwise it opens on the parsed
        // shown date.
        Date date = StringUtils.isEmpty(atAddTravellerCardDate.getTextViewValue()) ? now : DateUtils.parseDate(atAddTravellerCardDate.getTextViewValue());
        DialogUtils.showDatePicker(this, date, new DateCallback() {
            @Override
            public void onDateSelected(Date selectedDate) {
                // A null selection clears the date text.
                if (selectedDate == null) {
                    atAddTravellerCardDate.setTextViewValue("");
                } else {
                    atAddTravellerCardDate.setTextViewValue(DateUtils.formatDate((Object) selectedDate));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled. The country comes back as an ATCountry under the
        // "phoneCode" key, and a missing bundle or country leaves the row unchanged.
        switch (resultCode) {
            case 200:
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                ATCountry country = (ATCountry) bundle.getSerializable("phoneCode");
                if (country == null) {
                    return;
                }
                switch (requestCode) {
                    case 1:
                        atAddTravellerCardOfCountry.setTextViewValue(country.getCountryName());
                        break;
                }
                break;
        }
    }
}
