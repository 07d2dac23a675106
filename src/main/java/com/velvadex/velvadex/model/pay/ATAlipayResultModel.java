/*
 * Splits the raw Alipay result string into three fields at construction and can rebuild the same
 * shape with toString; only resultStatus has a getter.
 */
package com.velvadex.velvadex.model.pay;

/**
 * Alipay's pay result, parsed from its "resultStatus={..};memo={..};result={..}" string.
 */
public class ATAlipayResultModel {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Null input leaves all three fields null. Each ';' piece is matched by its prefix, so
     * "memo={ok}" gives memo "ok".
     */
    public ATAlipayResultModel(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because a "resultStatus" piece also
            // starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private String valueOf(String part, String key) {
        String prefix = key + "={";
        // Takes the text after "key={" up to the last "}" in the piece.
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
