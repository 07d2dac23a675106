/*
 * Runs the user-centre page. Each onResume reads sign-in state, nickname and gender from
 * AppPreferences, fills the name label and, when signed in, asks MemberDataPresenter for member
 * details; the reply comes back in showMembers, which loads the avatar and then the gender icon.
 * Entries that need an account first check sign-in and, if needed, start ATSignInActivity with a
 * request code that onActivityResult uses to open the page first asked for. The presenter is made
 * in onCreateView after the views are bound and detached in onDestroyView.
 */
package com.velvadex.velvadex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.personal_center.ATAboutUsActivity;
import com.velvadex.velvadex.activity.personal_center.ATAllOrderActivity;
import com.velvadex.velvadex.activity.personal_center.ATContactUsActivity;
import com.velvadex.velvadex.activity.personal_center.ATPersonnalDataActivity;
import com.velvadex.velvadex.activity.personal_center.ATSettingsActivity;
import com.velvadex.velvadex.activity.personal_center.ATSignInActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.ATGenderType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATMemberDetailsRequest;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.presenter.member.MemberDataPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.MemberListCallback;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 此类用于我的主界面
 */
public class ATMeFragment extends BaseFragment implements MemberListCallback {

    private boolean signedIn;
    private String gender;
    /**
     * Stored sign-in record, re-read by refreshUserInfo and openPersonalPage;
     * textViewCommonDataClick checks this field as last read.
     */
    private ATSignIn signIn;
    /**
     * First record of the last successful member reply; null until one arrives, and kept unchanged
     * when a reply fails.
     */
    private ATMemberdetails memberDetails;
    private MemberDataPresenter presenter;

    /**
     * Package-private so ATMeFragment$$ViewBinder, in the same package, can assign these views
     * directly.
     */
    @Bind(R.id.img_me_page_avatar)
    ImageView userAvatar;
    @Bind(R.id.tv_me_page_login)
    TextView userName;
    @Bind(R.id.img_me_page_gender)
    ImageView imageUserGender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, rootView);
        // 初始化 presenter
        initPresenter();
        return rootView;
    }

    // 初始化 presenter
    private void initPresenter() {
        // Replaces any earlier presenter; setView registers this fragment as the callback that
        // receives its replies.
        presenter = new MemberDataPresenter();
        // 设置 view
        presenter.setView(this);
    }

    /**
     * Brings the header up to date from AppPreferences; when signed in it also sends the
     * member-details request, so the avatar and gender icon are filled later by showMembers, not
     * here.
     */
    private void refreshUserInfo() {
        signIn = AppPreferences.getInstance().getSignIn();
        String nickName = (String) AppPreferences.getInstance().getValue("nickName", "");
        gender = (String) AppPreferences.getInstance().getValue("gender", "");
        signedIn = (boolean) AppPreferences.getInstance().getValue("isSignIn", false);

        if (signedIn) {
            // Example: signed in with an empty nickname shows the default nickname and hides the
            // gender icon, though updateGenderIcon can show it again after a member reply if the
            // stored gender matches.
            if (!StringUtils.isEmpty(nickName)) {
                userName.setText(nickName);
            } else {
                userName.setText(getString(R.string.default_nickname));
                imageUserGender.setVisibility(View.GONE);
            }
            // 请求个人详细信息
            presenter.loadMemberData(buildMemberRequest());
        } else {
            // Signed out: placeholder avatar and login prompt replace whatever the views showed
            // for an earlier user.
            userAvatar.setImageResource(R.drawable.ic_place_photo);
            userName.setText(getString(R.string.title_tv_user_login));
            imageUserGender.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().onPageStart("MobileUserCenter");
        // 更新用户信息
        refreshUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.getInstance().onPageEnd("MobileUserCenter");
    }

    /**
     * The stored gender must equal the String.valueOf text of an ATGenderType value; when it is
     * empty or matches neither, the icon keeps the visibility refreshUserInfo gave it.
     */
    void updateGenderIcon() {
        if (!StringUtils.isEmpty(gender)) {
            if (gender.equals(String.valueOf(ATGenderType.MALE.getValue()))) {
                imageUserGender.setVisibility(View.VISIBLE);
                imageUserGender.setBackgroundResource(R.drawable.gender_male);
            } else if (gender.equals(String.valueOf(ATGenderType.FEMALE.getValue()))) {
                imageUserGender.setVisibility(View.VISIBLE);
                imageUserGender.setBackgroundResource(R.drawable.gender_female);
            }
        }
    }

    /**
     * Called from showMembers on success and on failure, so the gender icon is refreshed after
     * every member reply.
     */
    void loadAvatar() {
        // 未取到详细信息时只显示占位图
        String avatarUrl = memberDetails != null ? memberDetails.getSmallHeadImageUrl() : null;
        // dontAnimate drops Glide's fade, and the error drawable is the same placeholder shown
        // when signed out.
        Glide.with(getContext()).load(avatarUrl).dontAnimate().error(R.drawable.ic_place_photo).into(userAvatar);
        // 更新性别图标
        updateGenderIcon();
    }

    @OnClick(2131624665)
    void userLogin() {
        openPersonalPage(ATPersonnalDataActivity.class, 1);
    }

    @OnClick(R.id.img_me_page_avatar)
    void userAvatarClick(View view) {
        openPersonalPage(ATPersonnalDataActivity.class, 1);
    }

    // 关于 Asia Travel
    @OnClick(R.id.txt_about_place)
    void aboutVelvaDex() {
        openAboutUs();
    }

    private void openAboutUs() {
        Intent intent = new Intent(getActivity(), ATAboutUsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // 解除 Glide 引用
        super.onDestroyView();
        userAvatar.setImageBitmap(null);
        // A member-details reply still on its way no longer reaches this fragment.
        presenter.detachView();
    }

    /**
     * Example: a signed-out user taps the avatar, sign-in starts with code 1; when it returns 200,
     * ATPersonnalDataActivity starts with code 4, and when that returns 200 the presenter is
     * rebuilt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 200 ends here, whatever the request code.
        if (resultCode != 200) {
            return;
        }
        switch (requestCode) {
            case 1:
                // 查看个人信息
                Intent intent = new Intent(getActivity(), ATPersonnalDataActivity.class);
                startActivityForResult(intent, 4);
                break;
            // Code 2 comes from textViewCommonDataClick's sign-in launch and continues to the
            // traveller list.
            case 2:
                openTraveller();
                break;
            case 3:
                // 查看全部订单
                Intent order = new Intent(getActivity(), ATAllOrderActivity.class);
                startActivityForResult(order, 4);
                break;
            // Code 4 is used for the pages this fragment starts once signed in; a 200 from one
            // replaces the presenter with a fresh one.
            case 4:
                initPresenter();
                break;
            default:
                break;
        }
    }

    private void openTraveller() {
        // 查看常用旅人
        Intent traveller = new Intent(getActivity(), ATTravellerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("addTraveller", true);
        traveller.putExtras(bundle);
        startActivityForResult(traveller, 4);
    }

    // 全部订单
    @OnClick(R.id.txt_me_page_all_order)
    void textViewAllOrderClick(View view) {
        AnalyticsTracker.getInstance().trackEvent("user_center_order_list", "click", "user_center_order_list_label");
        Intent intent = new Intent(getActivity(), ATAllOrderActivity.class);
        startActivity(intent);
    }

    /**
     * Counts the user as signed in only when the stored ATSignIn record is non-null and the
     * isSignIn flag is true. Otherwise sign-in opens with the caller's requestCode, which
     * onActivityResult maps back to the wanted page; when signed in, clazz opens at once with code
     * 4.
     */
    private void openPersonalPage(Class<?> clazz, int requestCode) {
        signIn = AppPreferences.getInstance().getSignIn();
        boolean isAppSignIn = (boolean) AppPreferences.getInstance().getValue("isSignIn", false);
        if (signIn == null || !isAppSignIn) {
            //已登录，直接打开这个界面，用户没有进行登录，跳转到登录界面
            Intent signInIntent = new Intent(getActivity(), ATSignInActivity.class);
            startActivityForResult(signInIntent, requestCode);
        } else {
            // 查看个人信息
            Intent intent = new Intent(getActivity(), clazz);
            startActivityForResult(intent, 4);
        }
    }

    // 常用信息
    @OnClick(R.id.txt_me_page_comm)
    void textViewCommonDataClick(View view) {
        // Same two-part check as openPersonalPage, but on the signIn field as last read; code 2
        // makes onActivityResult open the traveller list after sign-in.
        if (signIn == null || !(boolean) AppPreferences.getInstance().getValue("isSignIn", false)) {
            //已登录，直接打开这个界面，用户没有进行登录，跳转到登录界面
            Intent signInIntent = new Intent(getActivity(), ATSignInActivity.class);
            startActivityForResult(signInIntent, 2);
        } else {
            openTraveller();
        }
    }

    // 设置
    @OnClick(R.id.linear_layout_me_page_settings)
    void linearLayoutSettingsClick(View view) {
        AnalyticsTracker.getInstance().trackEvent("user_center_setting", "click", "user_center_setting_label");
        Intent intent = new Intent(getActivity(), ATSettingsActivity.class);
        startActivity(intent);
    }

    // 联系我们
    @OnClick(R.id.linear_layout_me_page_contact_us)
    void linearLayoutContactUsClick(View view) {
        AnalyticsTracker.getInstance().trackEvent("user_center_contact_us", "click", "user_center_contact_us_label");
        Intent intent = new Intent(getActivity(), ATContactUsActivity.class);
        startActivity(intent);
    }

    /**
     * The member ID comes from the "userInfo" JSON parsed into ATSignIn; when that string is empty
     * the request goes out with no member ID set.
     */
    private ATAPIRequest buildMemberRequest() {
        ATMemberDetailsRequest memberDetailsRequest = new ATMemberDetailsRequest();
        String userInfo = (String) AppPreferences.getInstance().getValue("userInfo", "");
        if (!StringUtils.isEmpty(userInfo)) {
            // This local signIn hides the field of the same name and leaves it unchanged.
            ATSignIn signIn = JSON.parseObject(userInfo, ATSignIn.class);
            memberDetailsRequest.setMemberID(signIn.getMemberID());
        }

        ATAPIRequest<ATMemberDetailsRequest> apiRequest = new ATAPIRequest();
        apiRequest.setRequestObject(memberDetailsRequest);
        apiRequest.setCode(ATAPICode.MEMBER_DETAIL.toString());
        apiRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());

        return apiRequest;
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATMemberdetails>> response) {

    }

    /**
     * On failure memberDetails keeps its earlier value, so loadAvatar reloads the earlier avatar
     * URL, or a null URL if none has arrived, and the server message is toasted.
     */
    @Override
    public void showMembers(ATAPIResponse<List<ATMemberdetails>> response) {
        if (response.isSuccess()) {
            memberDetails = response.getData().get(0);
            loadAvatar();
        } else {
            loadAvatar();
            ToastUtil.showShortMessage(getContext(), response.getMessage());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPortraits(List<ATPortraitModel> listResponse) {

    }

    @Override
    public void onError(Throwable t) {

    }

    /**
     * Returns the host activity, which Glide and ToastUtil receive here; Fragment.getActivity
     * returns null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
