/*
 * Binds nine fields of VideoFragment to views in the fragment's layout by id, and clears them
 * again on unbind. Each lookup requires the view to exist with the declared type, otherwise
 * construction throws. No listeners are attached here. VideoFragment sets its own click and
 * refresh listeners, and looks up its two RecyclerViews separately with findViewById.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here means the bindings are already gone, so a second unbind
     * throws.
     */
    private VideoFragment target;

    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.ll_shizhan = Utils.findRequiredViewAsType(source, R.id.ll_shizhan, "field 'll_shizhan'", LinearLayout.class);
        target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
        target.rl_zhuanti = Utils.findRequiredViewAsType(source, R.id.rl_zhuanti, "field 'rl_zhuanti'", RelativeLayout.class);
        target.iv_video_search = Utils.findRequiredViewAsType(source, R.id.iv_video_search, "field 'iv_video_search'", ImageView.class);
        target.iv_shizhan_pic = Utils.findRequiredViewAsType(source, R.id.iv_shizhan_pic, "field 'iv_shizhan_pic'", ImageView.class);
        target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
        target.iv_video_banner = Utils.findRequiredViewAsType(source, R.id.iv_video_banner, "field 'iv_video_banner'", ImageView.class);
        target.iv_teshe = Utils.findRequiredViewAsType(source, R.id.iv_teshe, "field 'iv_teshe'", ImageView.class);
        target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fragment fields are null, so VideoFragment code that uses them must
        // run while the binding is active.
        target.ll_shizhan = null;
        target.rl_online = null;
        target.rl_zhuanti = null;
        target.iv_video_search = null;
        target.iv_shizhan_pic = null;
        target.iv_online = null;
        target.iv_video_banner = null;
        target.iv_teshe = null;
        target.srf_layout = null;
    }
}
