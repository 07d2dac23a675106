package com.velvadex.velvadex.activity.citylist;

import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;

/**
 * Converts list models into the models the picker hands back.
 */
class CityGrouper {

    /**
     * The country returned to the caller: code, phone code, Chinese name and first letter.
     */
    static ATCountry toCountry(ATCountryModel model) {
        ATCountry country = new ATCountry();
        country.setCountryAbbreviation(model.getCountryCode());
        country.setPhoneCode(model.getPhoneCode());
        country.setCountryName(model.getChineseName());
        country.setCountryFirstCharacter(model.getFirstPinYin());
        return country;
    }
}
