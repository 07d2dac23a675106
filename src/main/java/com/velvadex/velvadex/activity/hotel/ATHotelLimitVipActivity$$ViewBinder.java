/*
 * Copies the activity's bound views into its fields and clears them again. bind looks up each
 * required view by ID in source and casts it to the field's widget type, and unbind sets the same
 * 16 fields back to null. ButterKnife calls it for the annotated fields of
 * ATHotelLimitVipActivity. The views are bound in the same order as the fields are listed.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATHotelLimitVipActivity$$ViewBinder<T extends ATHotelLimitVipActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text names the target field, so a missing view or a failed cast produces an
        // error that points at that field. Every lookup is required, so the layout must contain
        // all 16 IDs. The bind fails if any one is absent.
        target.imgHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.alreadyBuy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.already_buy, "field 'alreadyBuy'"), R.id.already_buy, "field 'alreadyBuy'");
        target.headName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_name, "field 'headName'"), R.id.head_name, "field 'headName'");
        target.limitNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.limit_num, "field 'limitNum'"), R.id.limit_num, "field 'limitNum'");
        target.headPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_price, "field 'headPrice'"), R.id.head_price, "field 'headPrice'");
        target.gridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
        target.bottomList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomList, "field 'bottomList'"), R.id.bottomList, "field 'bottomList'");
        target.now_buy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.now_buy, "field 'now_buy'"), R.id.now_buy, "field 'now_buy'");
        target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.dayNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dayNum, "field 'dayNum'"), R.id.dayNum, "field 'dayNum'");
        target.day_unit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.day_unit, "field 'day_unit'"), R.id.day_unit, "field 'day_unit'");
        target.hour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'");
        target.minute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.minute, "field 'minute'"), R.id.minute, "field 'minute'");
        target.second = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.second, "field 'second'"), R.id.second, "field 'second'");
        target.headProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.headProgress, "field 'headProgress'"), R.id.headProgress, "field 'headProgress'");
        // timeLayout is declared as a plain View, so the found view is assigned directly with no
        // cast.
        target.timeLayout = (View) finder.findRequiredView(source, R.id.timeLayout, "field 'timeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding releases every view reference set in bind, so the activity no longer holds
        // views after its layout is torn down.
        target.imgHead = null;
        target.alreadyBuy = null;
        target.headName = null;
        target.limitNum = null;
        target.headPrice = null;
        target.gridView = null;
        target.bottomList = null;
        target.now_buy = null;
        target.scrollView = null;
        target.dayNum = null;
        target.day_unit = null;
        target.hour = null;
        target.minute = null;
        target.second = null;
        target.headProgress = null;
        target.timeLayout = null;
    }
}
