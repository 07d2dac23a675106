/*
 * Screen for entering and submitting a real name. initView shows the tip text and prefills the
 * field from the name extra. A save tap trims and validates the input, saves it to preferences and
 * sends an update through MemberDataPresenter. onResponse returns the name to the caller on
 * success. The presenter is attached to this activity in onCreate and detached in onDestroy.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.presenter.member.MemberDataPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.MemberListCallback;
import com.velvadex.velvadex.widget.ATClearEditText;

import java.util.List;

/**
 * 填写真实姓名
 */
public class ATWriteNameActivity extends ATTitleActivity implements MemberListCallback {

    private MemberDataPresenter presenter;

    private UpdateMemberDetailsRequestFactory request;

    /**
     * Holds the trimmed text from the last save tap, valid or not. onResponse puts it in the
     * result intent.
     */
    private String newName;

    @Bind(R.id.edit)
    ATClearEditText name;

    @Bind(R.id.tip_text_view)
    TextView tipTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968671);
        ButterKnife.bind(this);
        presenter = new MemberDataPresenter();
        presenter.setView(this);
        // initView must come after ButterKnife.bind, because it uses tipTextView and name.
        initView();
    }

    private void initView() {
        tipTextView.setVisibility(View.VISIBLE);
        setTitle(getString(2131166184));
        String modifyName = getIntent().getStringExtra("name");
        // An extra that StringUtils.isEmpty rejects leaves the field as the layout set it.
        if (!StringUtils.isEmpty(modifyName)) {
            name.setText(modifyName);
        }
    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.save)
    void buttonSaveClick(View view) {
        // Trimmed, so " Ann " is checked and stored as "Ann". There is no separate empty check, so
        // isValidName alone decides whether empty text is accepted.
        newName = name.getText().toString().trim();
        if (!StringUtils.isValidName(newName)) {
            ToastUtil.showShortToast(this, getString(2131166167));
        } else {
            // Stored before the network check, so the preference keeps the new name even if no
            // request is sent or the server refuses it.
            AppPreferences.getInstance().putValue("name", newName);
            submitModify();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void submitModify() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            request = new UpdateMemberDetailsRequestFactory(this);
            presenter.updateMemberData(request.buildUpdateMemberDetailsRequest());
        } else {
            // When offline, nothing is sent and the screen stays open.
            ToastUtil.showShortMessage(this, getString(2131165725));
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showMembers(ATAPIResponse<List<ATMemberdetails>> response) {

    }

    @Override
    public void onResponse(ATAPIResponse<List<ATMemberdetails>> response) {
        // On success the caller gets result code 200 with the name under the name key, and this
        // screen closes. On failure the server's message is shown.
        if (response.isSuccess()) {
            ToastUtil.showShortToast(this, getString(2131166288));
            Intent intent = new Intent();
            intent.putExtra("name", newName);
            setResult(200, intent);
            this.finish();
        } else {
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    @Override
    public void showPortraits(List<ATPortraitModel> portraitModels) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes setView from onCreate. The null check covers a destroy that happens before the
        // presenter was assigned.
        if (presenter != null) presenter.detachView();
    }
}
