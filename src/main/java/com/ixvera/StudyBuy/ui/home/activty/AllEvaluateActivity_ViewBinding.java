/*
 * Looks up the three views AllEvaluateActivity declares with @BindView and stores them in its
 * fields, using the window's decor view when no source view is given. unbind clears those fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllEvaluateActivity_ViewBinding implements Unbinder {
    private AllEvaluateActivity target;

    public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitlebarView.class);
        target.mRvEvaluteList = Utils.findRequiredViewAsType(source, R.id.rv_evalute_list, "field 'mRvEvaluteList'", RecyclerView.class);
        target.reshlayout = Utils.findRequiredViewAsType(source, R.id.reshlayout, "field 'reshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AllEvaluateActivity target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvEvaluteList = null;
        target.reshlayout = null;
    }
}
