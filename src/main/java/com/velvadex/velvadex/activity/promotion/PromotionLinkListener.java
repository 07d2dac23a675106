/*
 * Callback that passes a fully parsed promotion link to its handler.
 */
package com.velvadex.velvadex.activity.promotion;

public interface PromotionLinkListener
{
    void onLinkClicked(PromotionLink link);
}
