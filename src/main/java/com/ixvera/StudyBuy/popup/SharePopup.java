/*
 * Bottom share sheet that sends one fixed UMMin item to WeChat, WeChat moments or QQ through the
 * UMeng ShareAction API. Each platform text calls share with its SHARE_MEDIA constant. share
 * closes the sheet first, then launches the share and reports the outcome with a toast. The
 * context and media sit in final fields, so every tap shares the same content.
 */
package com.ixvera.StudyBuy.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.commoncore.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

/**
 * 底部分享弹窗：微信、朋友圈、QQ，分享给定的内容
 */
public class SharePopup extends PopupWindow {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;

    private final Activity mContext;
    private final UMMin mMedia;

    public SharePopup(Activity context, UMMin media) {
        super(context);
        mContext = context;
        mMedia = media;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        // Fills the @BindView fields from the inflated view. This must run before the listeners
        // below touch them, or they are still null.
        ButterKnife.bind(this, view);
        ivCancel.setOnClickListener(v -> dismiss());
        tvWx.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        tvCircle.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        tvQQ.setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.take_photo_anim);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void share(SHARE_MEDIA platform) {
        // Dismissed before sharing, so the sheet is gone whether the share succeeds, fails or is
        // cancelled.
        dismiss();
        // Targets the one platform chosen and attaches mMedia. The callback maps result, error and
        // cancel to three toasts, using mContext as the toast context.
        new ShareAction(mContext).setPlatform(platform).withMedia(mMedia).setCallback(new UMShareListener() {
            // Nothing is shown when sharing starts.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show(mContext, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.show(mContext, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show(mContext, "分享取消");
            }
        }).share();
    }
}
