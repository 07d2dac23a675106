/*
 * Connects ATMeFragment's view fields and click handlers to its inflated layout. bind looks up
 * each required view by numeric id, stores three of them in the fragment's fields and gives seven
 * views a debounced listener that calls one fragment method; unbind clears the three fields.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * ATMeFragment编译时解析类
 */
public class ATMeFragment$$ViewBinder<T extends ATMeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView looks the view up under source, and castView casts it to the field
        // type; the quoted text names the field or method in ButterKnife's error message when the
        // view is absent or of the wrong type.
        target.userName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624666, "field 'userName'"), 2131624666, "field 'userName'");
        target.imageUserGender = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624667, "field 'imageUserGender'"), 2131624667, "field 'imageUserGender'");
        // The avatar view is looked up once and serves both the userAvatar field and its click
        // listener.
        View view = (View) finder.findRequiredView(source, 2131624664, "field 'userAvatar' and method 'userAvatarClick'");
        target.userAvatar = (ImageView) finder.castView(view, 2131624664, "field 'userAvatar'");
        // Each listener gets this binder and the target fragment, and its doClick calls the
        // fragment method named in the lookup text.
        view.setOnClickListener(new AvatarClickListener(this, target));
        ((View) finder.findRequiredView(source, 2131624665, "method 'userLogin'")).setOnClickListener(new LoginClickListener(this, target));
        ((View) finder.findRequiredView(source, 2131624684, "method 'aboutVelvaDex'")).setOnClickListener(new AboutClickListener(this, target));
        ((View) finder.findRequiredView(source, 2131624680, "method 'textViewAllOrderClick'")).setOnClickListener(new AllOrderClickListener(this, target));
        ((View) finder.findRequiredView(source, 2131624681, "method 'textViewCommonDataClick'")).setOnClickListener(new CommonDataClickListener(this, target));
        ((View) finder.findRequiredView(source, 2131624682, "method 'linearLayoutSettingsClick'")).setOnClickListener(new SettingsClickListener(this, target));
        ((View) finder.findRequiredView(source, 2131624683, "method 'linearLayoutContactUsClick'")).setOnClickListener(new ContactUsClickListener(this, target));
    }

    /**
     * Clears only the three field references; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.userName = null;
        target.imageUserGender = null;
        target.userAvatar = null;
    }
}
