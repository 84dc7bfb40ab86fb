/*
 * A full-screen modal popup that fetches the "settlementAgreement" configuration text from the
 * server, wraps it in an HTML page and shows it in a web view, with two buttons that report to a
 * caller-supplied callback. The constructor runs init, which binds the views, starts the
 * asynchronous request, wires the buttons and sizes the window. The response arrives later and
 * reaches the web view through initWebviewText. Neither button dismisses the popup, so the
 * callback owner has to dismiss it.
 */
package com.ixvera.StudyBuy.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.widget.NoScrollWebView;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class WornPopup extends PopupWindow {

    /**
     * May be null; both click handlers check it before calling cancel or submit.
     */
    private final OnWornCallback mOnWornCallback;
    private final Activity mContext;
    private View view;
    @BindView(R.id.wv_view)
    NoScrollWebView wv_detail;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    public interface OnWornCallback {

        void cancel();

        void submit();
    }

    public WornPopup(Activity mContext, OnWornCallback callback) {
        super(mContext);
        this.mContext = mContext;
        mOnWornCallback = callback;
        init();
    }

    private void init() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are ignored, and the window
        // width and height are set explicitly further down.
        view = mLayoutInflater.inflate(R.layout.pop_worn, null);
        // Must run before the listeners below, because tvCancel and tvSubmit stay null until this
        // binding fills them.
        ButterKnife.bind(this, view);
        // Asynchronous. Until the response comes back, the web view keeps whatever state the
        // layout gives it.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.XIEYILEI)
                .addParam("configName", "settlementAgreement")
                .get().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A null body leaves the web view untouched, while an empty one hides it
                        // in initWebviewText.
                        if (data != null) {
                            initWebviewText(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext,mContext.getString(R.string.toast_service_error));
                    }
                });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null){
                    mOnWornCallback.cancel();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null){
                    mOnWornCallback.submit();
                }
            }
        });

        this.setContentView(view);
        // Lets the window extend past the normal screen bounds, which the oversized height below
        // relies on.
        setClippingEnabled(false);

        setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds the status bar and navigation bar heights to the screen height so the window also
        // covers the bars. For example, 1920 + 72 + 144 gives 2136 px.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));

        this.setFocusable(true);
        // A transparent background drawable, so only the inflated layout's own colors are visible
        // behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int top = v.findViewById(R.id.llyt_pop).getTop();
                int bottom = v.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                event.getAction();
                // Consume all touches so the popup is not dismissed by tapping outside
                return true;
            }
        });
    }

    /**
     * Call only after construction, because the button fields are bound inside init.
     */
    public void setButton(String btnLeft, String btnRight) {
        tvCancel.setText(btnLeft);
        tvSubmit.setText(btnRight);
    }

    private void initWebviewText(String webData) {
        // An empty body collapses the web view with GONE, so it takes no space in the layout.
        if (StringUtils.isEmpty(webData)) {
            wv_detail.setVisibility(View.GONE);
        } else {
            wv_detail.setVisibility(View.VISIBLE);
            String data = "" + webData;
            //限制图片宽度以适应屏幕，避免显示不完整
            data = getHtmlData(data);

            WebSettings webSettings = wv_detail.getSettings();
            // Overview mode together with a wide viewport makes the page start fitted to the view
            // width.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true); //支持缩放
            webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptEnabled(true);
            // With a null base URL the page has no origin, so any relative links or images in the
            // body have nothing to resolve against.
            wv_detail.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps a body fragment in a minimal document. The viewport meta fixes the width to the device
     * width and blocks user scaling, and the style caps images at the container width. For
     * example, "<p>x</p>" becomes head + "<p>x</p></body></html>".
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

}
