/*
 * Traveller-detail requirements that toString renders as long identifier strings.
 */
package com.velvadex.velvadex.api;

public enum ATTravelersInputEnum {
    WITHOUTDOCUMENTINFO,  //不包含证件信息
    WITHDOCUMENTINFO;     //包含证件信息

    @Override
    public String toString() {
        // The two strings differ only in "Without" versus "With", so the strings must match
        // exactly when compared.
        switch (this) {
            case WITHOUTDOCUMENTINFO:
                return "RequiredAllTravelersDetailsWithoutDocumentInfo";
            case WITHDOCUMENTINFO:
                return "RequiredAllTravelersDetailsWithDocumentInfo";
            default:
                return super.toString();
        }
    }
}
