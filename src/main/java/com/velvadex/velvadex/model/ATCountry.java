/*
 * Holds one country entry in the shape of the JSON keys listed below: a first letter, a display
 * name, a two-letter abbreviation and a dialling code. All four fields are Strings, set and read
 * through plain accessors with no derivation or checks.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

public class ATCountry implements Serializable {
//    "countryFirstCharacter" : "A",
//            "phoneCode" : "93",
//            "countryAbbreviation" : "AF",
//            "countryName" : "阿富汗"

    private String countryFirstCharacter;
    private String countryName;
    private String countryAbbreviation;
    /**
     * Kept as a String of digits without a plus sign, as in the sample "93".
     */
    private String phoneCode;


    public String getCountryAbbreviation() {
        return countryAbbreviation;
    }

    public void setCountryAbbreviation(String countryAbbreviation) {
        this.countryAbbreviation = countryAbbreviation;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getCountryFirstCharacter() {
        return countryFirstCharacter;
    }

    public void setCountryFirstCharacter(String countryFirstCharacter) {
        this.countryFirstCharacter = countryFirstCharacter;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
