/*
 * Shows the hotel payment gateway page inside a WebView. The model arrives through the intent, and
 * if it is present the page loads the model's redirect URL with JavaScript on and custom clients
 * attached. With no network an error page is shown, and its retry loads the URL again. Back is
 * blocked with a warning. navigateToResult passes the same model on to the result page and closes
 * this one.
 */
package com.velvadex.velvadex.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.ToastUtil;

public class ATHotelPayRedirectorActivity extends ATTitleActivity {
    @Bind(R.id.hotel_pay_webview)
    WebView webView;

    @Bind(R.id.hotel_pay_parent)
    LinearLayout hotelPayLayout;

    ATHotelCommonPayModel payModel;
    ProgressBar progressBar;
    boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentData();
        initPage();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is removed from its parent before destroy, and the field is cleared so it is
        // not used afterwards.
        webView.removeAllViews();
        hotelPayLayout.removeView(webView);
        webView.destroy();
        webView = null;
    }

    private void readIntentData() {
        payModel = (ATHotelCommonPayModel) getIntent().getSerializableExtra("flag");
    }

    private void initPage() {
        // A missing model is only logged; no layout is set and no URL is loaded.
        if (payModel == null) {
            AppLog.errorWithException(getClass().getSimpleName(), new NullPointerException(
                    "============bookHotel is null ======> Book Hotel Is Null !"));
        }
        else {
            initView();
            WebSettings settings = webView.getSettings();
            // JavaScript is turned on before the clients are attached and the first load starts.
            settings.setJavaScriptEnabled(true);
            initWebViewClient();
            initWebChromeClient();
            loadPaymentUrl();
        }
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new HotelPayRedirectWebViewClient(this));
    }

    private void initWebChromeClient() {
        webView.setWebChromeClient(new HotelPayRedirectChromeClient(this));
    }

    private void initView() {
        setContentView(R.layout.activity_hotel_pay);
        ButterKnife.bind(this);
        setRefreshVisible(false);
        setTitle(getString(R.string.hotel_pay_account));
    }

    @Override
    public void initContent() {

    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        loadPaymentUrl();
    }

    // 开始加载重定向URL。。。。。
    private void loadPaymentUrl() {
        // Loading starts only with a network; otherwise the error page appears and onErrorPage
        // retries through this same method.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webView.loadUrl(payModel.paymentRedirectorUrl);
        }
        else {
            showWifiError();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back cannot leave the payment page; only a warning appears.
        ToastUtil.showShortToast(this, getString(R.string.pay_back_warn));
    }


    String trimAfterDelimiter(String url) {
        // String.split treats the delimiter resource as a regular expression; a URL without it
        // comes back whole.
        return url.split(getString(R.string.delimiter))[0];
    }

    // ================ Navigation =======================================
    final void navigateToResult() {
        // The model goes on under "flag", and this page is finished so back from the result does
        // not return to the web page.
        Intent intent = new Intent(this, ATHotelPayResultActivity.class);
        intent.putExtra("flag",payModel);
        startActivity(intent);
        finish();
    }
    // =========================================================================
}
