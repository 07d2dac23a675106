/*
 * Holds the three query values parsed from a promotion URL, plus the owning activity.
 */
package com.velvadex.velvadex.activity.promotion;

public class PromotionLink
{
    String packageId;
    String productPrice;

    String productType;

    final ATPromotionActivity activity;

    public PromotionLink(ATPromotionActivity atPromotionActivity)
    {
        activity = atPromotionActivity;
    }
}
