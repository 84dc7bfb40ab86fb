/*
 * Finds ClassifyActivity's views by id and stores them in its fields. Fourteen of them also get a
 * debouncing click listener that forwards the clicked view to the activity's single onClick
 * handler. Those fourteen views are kept in the fields of this class so that unbind can detach
 * their listeners later. Construction must happen after the activity's layout is set, because
 * every lookup is required and fails if its id is absent. unbind is allowed once: it nulls every
 * bound field on the activity, then removes each listener and drops the view reference.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, which both marks the bindings as cleared and releases the
     * activity.
     */
    private ClassifyActivity target;

    /**
     * Each of these fields holds a view that received a click listener, so unbind can remove that
     * listener. Views bound without a listener are not kept here.
     */
    private View mRvClassifyView;
    private View mLlShaixuanView;
    private View mLlClassifyZongheView;
    private View mLlCalssifyXiaoliangView;
    private View mIvClassifyRankView;
    private View mLlClassifyRankView;
    private View mTvResetView;
    private View mTvSureView;
    private View mIvView;
    private View mLlLocationSearchView;
    private View mTbClassifyView;
    private View mIvChangeView;
    private View mIvBackView;
    private View mIvDeleteView;

    /**
     * With no explicit source, lookups search the whole window content through the decor view.
     */
    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous click listener below captures it and calls
     * target.onClick.
     */
    public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
        this.target = target;

        // A view that is only stored is found and cast to its type in one required lookup. The
        // quoted text names the field in the error raised when the id is missing or has the wrong
        // type.
        target.rv_right_classify = Utils.findRequiredViewAsType(source, R.id.rv_right_classify, "field 'rv_right_classify'", RecyclerView.class);
        // A view that is also clickable is first found untyped. That one lookup then serves for
        // the cast into the field, for the saved reference, and for the listener.
        View view = Utils.findRequiredView(source, R.id.rv_classify, "field 'mRvClassify' and method 'onClick'");
        target.mRvClassify = Utils.castView(view, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
        mRvClassifyView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards the clicked view itself, so the activity's onClick
                // tells the sources apart by that view.
                target.onClick(p0);
            }
        });
        // Same pattern: required lookup, cast into the field, reference kept, then a forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'mLlShaixuan' and method 'onClick'");
        target.mLlShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'mLlShaixuan'", LinearLayout.class);
        mLlShaixuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The drawer and its content are stored without click handling.
        target.mDrawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'mDrawerContent'", RelativeLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mTvClassifyZonghe = Utils.findRequiredViewAsType(source, R.id.tv_classify_zonghe, "field 'mTvClassifyZonghe'", TextView.class);
        // Found without a cast, so the field is a plain View.
        target.mViewClassifyZonghe = Utils.findRequiredView(source, R.id.view_classify_zonghe, "field 'mViewClassifyZonghe'");
        // Clicking this row reaches the same onClick as every other listener in this class.
        view = Utils.findRequiredView(source, R.id.ll_classify_zonghe, "field 'mLlClassifyZonghe' and method 'onClick'");
        target.mLlClassifyZonghe = Utils.castView(view, R.id.ll_classify_zonghe, "field 'mLlClassifyZonghe'", LinearLayout.class);
        mLlClassifyZongheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text and the plain View for this row are bound without listeners; only the enclosing
        // LinearLayout below is clickable.
        target.mTvCalssifyXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_calssify_xiaoliang, "field 'mTvCalssifyXiaoliang'", TextView.class);
        target.mViewCalssifyXiaoliang = Utils.findRequiredView(source, R.id.view_calssify_xiaoliang, "field 'mViewCalssifyXiaoliang'");
        view = Utils.findRequiredView(source, R.id.ll_calssify_xiaoliang, "field 'mLlCalssifyXiaoliang' and method 'onClick'");
        target.mLlCalssifyXiaoliang = Utils.castView(view, R.id.ll_calssify_xiaoliang, "field 'mLlCalssifyXiaoliang'", LinearLayout.class);
        mLlCalssifyXiaoliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text view is bound without a listener, while the ImageView and the LinearLayout
        // after it each get their own listener.
        target.mTvClassifyRank = Utils.findRequiredViewAsType(source, R.id.tv_classify_rank, "field 'mTvClassifyRank'", TextView.class);
        // The ImageView inside the row has a listener separate from the row itself.
        view = Utils.findRequiredView(source, R.id.iv_classify_rank, "field 'mIvClassifyRank' and method 'onClick'");
        target.mIvClassifyRank = Utils.castView(view, R.id.iv_classify_rank, "field 'mIvClassifyRank'", ImageView.class);
        mIvClassifyRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicking the enclosing row also reaches onClick.
        view = Utils.findRequiredView(source, R.id.ll_classify_rank, "field 'mLlClassifyRank' and method 'onClick'");
        target.mLlClassifyRank = Utils.castView(view, R.id.ll_classify_rank, "field 'mLlClassifyRank'", LinearLayout.class);
        mLlClassifyRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both EditTexts are stored only; no listener of any kind is attached to them here.
        target.mEtClasssifyMinimum = Utils.findRequiredViewAsType(source, R.id.et_classsify_minimum, "field 'mEtClasssifyMinimum'", EditText.class);
        target.mEtClasssifyTop = Utils.findRequiredViewAsType(source, R.id.et_classsify_top, "field 'mEtClasssifyTop'", EditText.class);
        // tv_reset and tv_sure each forward to onClick like the other clickable views.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
        target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        mTvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clickable like tv_reset.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        mTvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are bound for the activity to use and get no listeners.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        // The view with id iv is bound as an ImageView and also forwards clicks.
        view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
        target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
        mIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a RelativeLayout, unlike the LinearLayout rows above, and also clickable.
        view = Utils.findRequiredView(source, R.id.ll_location_search, "field 'mLlLocationSearch' and method 'onClick'");
        target.mLlLocationSearch = Utils.castView(view, R.id.ll_location_search, "field 'mLlLocationSearch'", RelativeLayout.class);
        mLlLocationSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The click listener is set on the TabLayout view itself, and it also forwards to onClick.
        view = Utils.findRequiredView(source, R.id.tb_classify, "field 'mTbClassify' and method 'onClick'");
        target.mTbClassify = Utils.castView(view, R.id.tb_classify, "field 'mTbClassify'", TabLayout.class);
        mTbClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here the description string uses the field name iv_change as declared, with no m prefix.
        view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onClick'");
        target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
        mIvChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back is clickable in the same way.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        mIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are stored only and get no listeners here.
        target.iv_classfy_zezhao = Utils.findRequiredViewAsType(source, R.id.iv_classfy_zezhao, "field 'iv_classfy_zezhao'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.et_classify_search = Utils.findRequiredViewAsType(source, R.id.et_classify_search, "field 'et_classify_search'", EditText.class);
        target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
        // iv_delete is the last view that gets a forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        mIvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before this.target is cleared, so the fields below can
        // still be nulled.
        ClassifyActivity target = this.target;
        // A second unbind call fails here instead of calling setOnClickListener on references that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding any of its views through these
        // fields after unbind.
        target.rv_right_classify = null;
        target.mRvClassify = null;
        target.mLlShaixuan = null;
        target.mDrawerContent = null;
        target.mDrawerLayout = null;
        target.mTvClassifyZonghe = null;
        target.mViewClassifyZonghe = null;
        target.mLlClassifyZonghe = null;
        target.mTvCalssifyXiaoliang = null;
        target.mViewCalssifyXiaoliang = null;
        target.mLlCalssifyXiaoliang = null;
        target.mTvClassifyRank = null;
        target.mIvClassifyRank = null;
        target.mLlClassifyRank = null;
        target.mEtClasssifyMinimum = null;
        target.mEtClasssifyTop = null;
        target.mTvReset = null;
        target.mTvSure = null;
        target.ivEmpty = null;
        target.tvNoData = null;
        target.llytNoData = null;
        target.mIv = null;
        target.mLlLocationSearch = null;
        target.mTbClassify = null;
        target.iv_change = null;
        target.iv_back = null;
        target.iv_classfy_zezhao = null;
        target.tv_title = null;
        target.labels = null;
        target.et_classify_search = null;
        target.srl_layout = null;
        target.iv_delete = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would keep
        // a listener that still captures the activity.
        mRvClassifyView.setOnClickListener(null);
        mRvClassifyView = null;
        mLlShaixuanView.setOnClickListener(null);
        mLlShaixuanView = null;
        mLlClassifyZongheView.setOnClickListener(null);
        mLlClassifyZongheView = null;
        mLlCalssifyXiaoliangView.setOnClickListener(null);
        mLlCalssifyXiaoliangView = null;
        mIvClassifyRankView.setOnClickListener(null);
        mIvClassifyRankView = null;
        mLlClassifyRankView.setOnClickListener(null);
        mLlClassifyRankView = null;
        mTvResetView.setOnClickListener(null);
        mTvResetView = null;
        mTvSureView.setOnClickListener(null);
        mTvSureView = null;
        mIvView.setOnClickListener(null);
        mIvView = null;
        mLlLocationSearchView.setOnClickListener(null);
        mLlLocationSearchView = null;
        mTbClassifyView.setOnClickListener(null);
        mTbClassifyView = null;
        mIvChangeView.setOnClickListener(null);
        mIvChangeView = null;
        mIvBackView.setOnClickListener(null);
        mIvBackView = null;
        // iv_delete's listener is the last one removed, which matches the order in which the
        // listeners were attached.
        mIvDeleteView.setOnClickListener(null);
        mIvDeleteView = null;
    }
}
