/*
 * Holds one airline's code, display name and logo reference as three independent strings with
 * plain getters and setters; nothing validates or links them, so a caller may set any one alone or
 * leave it null.
 */
package com.velvadex.velvadex.model.flight;

public class ATAirCorpCode {
    private String airCorpCode;
    private String airCorpName;
    private String airwayLogo;

    public String getAirwayLogo() {
        return airwayLogo;
    }

    public void setAirwayLogo(String airwayLogo) {
        this.airwayLogo = airwayLogo;
    }

    public String getAirCorpCode() {
        return airCorpCode;
    }

    public void setAirCorpCode(String airCorpCode) {
        this.airCorpCode = airCorpCode;
    }

    public String getAirCorpName() {
        return airCorpName;
    }

    public void setAirCorpName(String airCorpName) {
        this.airCorpName = airCorpName;
    }
}
