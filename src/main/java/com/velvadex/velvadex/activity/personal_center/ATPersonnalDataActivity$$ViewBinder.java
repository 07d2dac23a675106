/*
 * Connects the personal data screen's layout to ATPersonnalDataActivity. bind looks up each
 * required view in source and stores nine of them in the activity's package-visible fields. It
 * also puts debounced click listeners on eight rows and buttons, and each listener forwards to the
 * matching activity handler. unbind clears only those nine fields and leaves the listeners on the
 * views. The activity's ButterKnife.bind(this) call in onCreate runs bind, so the fields can be
 * used only after that call.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

public class ATPersonnalDataActivity$$ViewBinder<T extends ATPersonnalDataActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings such as "field 'nickName'" serve only for the error message when a
     * view is missing. findRequiredView throws instead of returning null, so each following line
     * can use view without a null check.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused for every lookup. castView casts to the target field's declared
        // type, for example LinearLayout here and Button for genderBoy, so a layout whose view has
        // a different type fails at bind time, not later.
        view = finder.findRequiredView(source, R.id.linear_layout_personnal_center, "field 'linearLayoutPersonnalCenter'");
        target.linearLayoutPersonnalCenter = finder.castView(view, R.id.linear_layout_personnal_center, "field 'linearLayoutPersonnalCenter'");
        view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'imageUserAvatar'");
        target.imageUserAvatar = finder.castView(view, R.id.image_user_avatar, "field 'imageUserAvatar'");
        view = finder.findRequiredView(source, R.id.nik_name, "field 'nickName'");
        target.nickName = finder.castView(view, R.id.nik_name, "field 'nickName'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
        target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
        view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
        target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.gender_boy, "field 'genderBoy'");
        target.genderBoy = finder.castView(view, R.id.gender_boy, "field 'genderBoy'");
        view = finder.findRequiredView(source, R.id.gender_girl, "field 'genderGirl'");
        target.genderGirl = finder.castView(view, R.id.gender_girl, "field 'genderGirl'");
        // The eight click bindings from here on look up row containers and buttons that get no
        // field. unbind therefore has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.linear_lay_avatar, "method 'linearLayOutAvaterClick'");
        // ButterKnife's DebouncingOnClickListener ignores a tap that comes right after another
        // debounced tap, across all these listeners. A quick double tap therefore runs only one
        // handler, for example opening one editor screen instead of two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // target is final so the anonymous listener can capture it. The view keeps
                        // this listener, and through it the activity, for as long as the listener
                        // stays set.
                        target.linearLayOutAvaterClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_lay_nickName, "method 'linearLayOutNickNamerClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.linearLayOutNickNamerClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_lay_name, "method 'linearLayOutNameClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.linearLayOutNameClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_lay_birthday, "method 'linearLayOutBirthdayClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.linearLayOutBirthdayClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_lay_phone, "method 'linearLayOutPhoneClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.linearLayOutPhoneClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_lay_email, "method 'linearLayOutEmailClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.linearLayOutEmailClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.linear_lay_mod_pwd, "method 'linearLayOutModifyPasswordrClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.linearLayOutModifyPasswordrClick(p0);
                    }
                });
        // The logout button uses the same debounced forwarding, so a double tap opens the
        // confirmation dialog only once.
        view = finder.findRequiredView(source, R.id.button_loginout, "method 'buttonLoginOutClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.buttonLoginOutClick(p0);
                    }
                });
    }

    /**
     * Sets the nine bound fields back to null. The click listeners set in bind stay on their
     * views. The gender button listeners that the activity sets itself in initViews are not
     * touched either.
     */
    @Override public void unbind(T target) {
        target.linearLayoutPersonnalCenter = null;
        target.imageUserAvatar = null;
        target.nickName = null;
        target.name = null;
        target.birthday = null;
        target.phoneNum = null;
        target.email = null;
        target.genderBoy = null;
        target.genderGirl = null;
    }
}
