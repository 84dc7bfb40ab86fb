/*
 * Shows either the user agreement or the privacy agreement, chosen by the "type" string extra ("1"
 * or "2"), as HTML fetched from the server. initData sets the title bar, shows a loading dialog
 * and sends a GET to NetUrlUtils.XIEYILEI with a configName parameter. Every callback closes the
 * dialog. Only a successful, non-null body reaches initWebviewText, which wraps it with
 * getHtmlData and loads it into the web view; for any other type value no request is sent and the
 * title is left unset.
 */
package com.ixvera.StudyBuy.ui.register;

import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.widget.NoScrollWebView;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 平台协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tbv_title)
    TitlebarView mTbvTitle;
    /**
     * The web view that renders the agreement; initWebviewText hides it when the server returns an
     * empty body.
     */
    @BindView(R.id.tpgressWebview)
    NoScrollWebView wv_detail;
    /**
     * Holds the "type" extra read in initData; it decides both the title and which configName is
     * requested.
     */
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");

        mTbvTitle.setLeftIcon(R.mipmap.left_back_icon);
        // Type "1" is the value RegisterActivity sends from its agreement link.
        if (type.equals("1")) {
            mTbvTitle.setTitle("用户协议");
        } else if (type.equals("2")) {
            mTbvTitle.setTitle("隐私协议");
        }
        mTbvTitle.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
        });
        if (type.equals("1")) {
            // For type "1" this call replaces the title set above, so this is the title the screen
            // shows.
            mTbvTitle.setTitle("用户注册隐私协议");
            StyledDialogUtils.getInstance().loading(mContext);
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.XIEYILEI)
                    .addParam("configName", "userAgreement")
                    .get().build().enqueue(mContext, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String html, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    // A null body leaves the web view as laid out; an empty string is hidden
                    // inside initWebviewText.
                    if (html != null) {
                        initWebviewText(html);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(mContext, msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    // Network or IO failures show a generic string resource instead of a server
                    // message, because no server message exists.
                    ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                }
            });
        } else if (type.equals("2")) {
            mTbvTitle.setTitle("隐私协议");
            StyledDialogUtils.getInstance().loading(mContext);
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.XIEYILEI)
                    .addParam("configName", "privacyAgreement")
                    .get().build().enqueue(mContext, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String html, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    if (html != null) {
                        initWebviewText(html);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(mContext, msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                }
            });
        }
    }

    /**
     * An empty body hides the web view. Otherwise it wraps the fragment into a full page, enables
     * overview mode, single-column layout, zoom and viewport support, and loads it as UTF-8
     * text/html with a null base URL.
     */
    private void initWebviewText(String html) {
        if (StringUtils.isEmpty(html)) {
            wv_detail.setVisibility(View.GONE);
        } else {
            wv_detail.setVisibility(View.VISIBLE);
            String newData = getHtmlData("" + html);
            WebSettings setting = wv_detail.getSettings();
            //设置WebView是否使用预览模式加载界面。
            setting.setLoadWithOverviewMode(true);
            //SINGLE_COLUMN 将页面的所有内容（内容块、栏目）排到一列中显示。
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //设置WebView是否支持缩放
            setting.setSupportZoom(true);
            //设置WebView是否使用其内置的变焦机制
            setting.setBuiltInZoomControls(true);
            //设置WebView是否支持viewport
            setting.setUseWideViewPort(true);
            setting.setJavaScriptEnabled(true);
            wv_detail.loadDataWithBaseURL(null, "" + newData, "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps a body fragment in a full HTML page whose viewport meta fits the device width and
     * whose style caps images at 100% width; for example "<p>hi</p>" becomes the head string
     * followed by "<body><p>hi</p></body></html>".
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

}
