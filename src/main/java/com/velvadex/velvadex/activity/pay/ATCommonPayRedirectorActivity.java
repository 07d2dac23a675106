/*
 * Shows the payment gateway page in a JavaScript-enabled WebView loaded from the model's
 * paymentURL. The web view client and chrome client both receive this activity. parsePgtid keeps
 * the latest non-empty pgtid found in a URL. checkPaymentResult folds that pgtid into the model,
 * starts the result intent the presenter builds and finishes this screen. Back presses only show a
 * toast.
 */
package com.velvadex.velvadex.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.callback.flighthotel.ContextProvider;
import com.velvadex.velvadex.presenter.flight_hotel.PayResultPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;

public class ATCommonPayRedirectorActivity extends ATTitleActivity implements ContextProvider {

    @Bind(R.id.apr_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.apr_web_view)
    WebView mWebView;
    @Bind(R.id.common_pay_layout)
    LinearLayout commonPayLayout;

    ATCommonPayModel payModel;
    private PayResultPresenter presenter;
    private String pgtid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initPresenter();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is detached from its layout before destroy, and the reference is nulled so
        // nothing touches the destroyed view.
        mWebView.removeAllViews();
        commonPayLayout.removeView(mWebView);
        mWebView.destroy();
        mWebView = null;
        payModel = null;
        presenter.detachView();
    }

    @Override
    public void initContent() {

    }

    @Override
    public void onErrorPage(ATErrorPage atErrorPage) {
        // Retrying reloads the payment page, including the network check.
        loadPayUrl();
    }

    @Override
    public void onBackPressed() {
        ToastUtil.showShortToast(this, getString(R.string.common_pay_back_pressed_message));
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initTitle() {
        hideLeftButton();
        setTitle(R.string.comm_pay);
    }

    private void initPresenter() {
        presenter = new PayResultPresenter();
        presenter.setView(this);
        payModel = (ATCommonPayModel) getIntent().getSerializableExtra("flag");
    }

    private void initViews() {
        setContentView(R.layout.activity_redirector);
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);

        setWebViewClient();
        setWebChromeClient();
        loadPayUrl();
    }

    private void loadPayUrl() {
        if (payModel == null) {
            AppLog.errorWithException(getClass().getSimpleName(), new NullPointerException("PayModel is null"));
        }

        // Without a network connection the error page is shown and no load is attempted.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showWifiError();
        } else {
            mWebView.loadUrl(payModel.paymentURL);
        }
    }

    private void setWebViewClient() {
        mWebView.setWebViewClient(new PayRedirectWebViewClient(this));
    }

    private void setWebChromeClient() {
        mWebView.setWebChromeClient(new PayRedirectChromeClient(this));
    }

    void parsePgtid(String url) {
        String newpgtid = sanitizeUrl(url);
        // Empty results are ignored, so a later URL without a pgtid doesn't erase one already
        // found.
        if (!StringUtils.isEmpty(newpgtid)) {
            pgtid = newpgtid;
        }
    }

    private void updatePgtid(String pgtid) {
        if (!StringUtils.isEmpty(pgtid)) {
            // The builder gets paymentURL and returnURL again from the current model, along with
            // the new pgtid.
            payModel = payModel.build
                    .paymentURL(payModel.paymentURL)
                    .returnURL(payModel.returnURL)
                    .pgtid(pgtid).build();
        }
    }

    final void checkPaymentResult() {
        updatePgtid(pgtid);
        Intent intent = presenter.createResultIntent();
        // When the presenter returns no intent, the screen stays open on the payment page.
        if (intent != null) {
            finishWithResult(intent);
        }
    }

    private void finishWithResult(Intent intent) {
        intent.putExtra("flag", payModel);
        AppLog.debug(payModel.toString());
        startActivity(intent);
        finish();
    }

    final String trimAfterSeparator(String value) {
        if (StringUtils.isEmpty(value))
            return "";

        // Keeps the text before the first occurrence of R.string.string_separator, which
        // String.split treats as a regular expression. Empty input returns an empty string without
        // splitting.
        return value.split(getString(R.string.string_separator))[0];
    }

    private String sanitizeUrl(String url) {
        return StringUtils.sanitize(url);
    }

}
