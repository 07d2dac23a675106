/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.velvadex.velvadex.activity.promotion;

class PromotionPlaceholder
{
}
