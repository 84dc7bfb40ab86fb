/*
 * Connects StoreFragment's view fields to the views found under a given root, and sends clicks on
 * five views (the three sort tabs, the collect label and the chat entry) to its onClick. The
 * constructor looks up each id and sets each field. unbind nulls every field and removes the click
 * listeners, and it works only once per binding.
 */
package com.ixvera.StudyBuy.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
    private StoreFragment target;

    /**
     * These five references are kept only so unbind can detach their click listeners.
     */
    private View llStoreSynthesisView;
    private View llStoreSalesView;
    private View llStorePriceView;
    private View tvIsCollectView;

    private View tvErnterKefuView;

    /**
     * source is the root view the fragment inflated. Each required lookup throws
     * IllegalStateException, naming the field, when the id is absent from the layout or the view
     * has the wrong type.
     */
    public StoreFragment_ViewBinding(final StoreFragment target, View source) {
        this.target = target;

        target.rv_store_list = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rv_store_list'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitlebarView.class);
        target.riv_store_header = Utils.findRequiredViewAsType(source, R.id.riv_store_header, "field 'riv_store_header'", RoundedImageView.class);
        target.tv_is_ziying = Utils.findRequiredViewAsType(source, R.id.tv_is_ziying, "field 'tv_is_ziying'", TextView.class);
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.tv_store_num = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
        target.tv_store_collect = Utils.findRequiredViewAsType(source, R.id.tv_store_collect, "field 'tv_store_collect'", TextView.class);
        target.et_searck_keywords = Utils.findRequiredViewAsType(source, R.id.et_searck_keywords, "field 'et_searck_keywords'", EditText.class);
        target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
        // This single variable is reused for each clickable view, so it is found once and then
        // cast to its field type.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_store_synthesis, "field 'll_store_synthesis' and method 'onClick'");
        target.ll_store_synthesis = Utils.castView(view, R.id.ll_store_synthesis, "field 'll_store_synthesis'", LinearLayout.class);
        llStoreSynthesisView = view;
        // Butter Knife's debouncing listener ignores further clicks until a reset posted to the
        // main thread has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_store_synthesis = Utils.findRequiredViewAsType(source, R.id.tv_store_synthesis, "field 'tv_store_synthesis'", TextView.class);
        // The underline views are stored as plain View, so they need no cast.
        target.view_store_synthesis = Utils.findRequiredView(source, R.id.view_store_synthesis, "field 'view_store_synthesis'");
        view = Utils.findRequiredView(source, R.id.ll_store_sales, "field 'll_store_sales' and method 'onClick'");
        target.ll_store_sales = Utils.castView(view, R.id.ll_store_sales, "field 'll_store_sales'", LinearLayout.class);
        llStoreSalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_store_sales = Utils.findRequiredViewAsType(source, R.id.tv_store_sales, "field 'tv_store_sales'", TextView.class);
        target.view_store_sales = Utils.findRequiredView(source, R.id.view_store_sales, "field 'view_store_sales'");
        view = Utils.findRequiredView(source, R.id.ll_store_price, "field 'll_store_price' and method 'onClick'");
        target.ll_store_price = Utils.castView(view, R.id.ll_store_price, "field 'll_store_price'", LinearLayout.class);
        llStorePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_store_price = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tv_store_price'", TextView.class);
        target.iv_store_price = Utils.findRequiredViewAsType(source, R.id.iv_store_price, "field 'iv_store_price'", ImageView.class);
        target.view_store_price = Utils.findRequiredView(source, R.id.view_store_price, "field 'view_store_price'");
        // The collect label is both a bound field and a click source, so its view is kept for
        // listener removal too.
        view = Utils.findRequiredView(source, R.id.tv_is_collect, "field 'tv_is_collect' and method 'onClick'");
        target.tv_is_collect = Utils.castView(view, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
        tvIsCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The chat entry is bound the same way; onClick itself checks login and the header data.
        view = Utils.findRequiredView(source, R.id.tv_ernter_kefu, "field 'tv_ernter_kefu' and method 'onClick'");
        target.tv_ernter_kefu = Utils.castView(view, R.id.tv_ernter_kefu, "field 'tv_ernter_kefu'", TextView.class);
        tvErnterKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and cleared first, so a second unbind finds null and
        // throws instead of running twice.
        StoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field on the fragment is set to null, so the fragment no longer points at
        // views from this root.
        target.rv_store_list = null;
        target.titleBar = null;
        target.riv_store_header = null;
        target.tv_is_ziying = null;
        target.tv_store_name = null;
        target.tv_store_num = null;
        target.tv_store_collect = null;
        target.et_searck_keywords = null;
        target.srf_layout = null;
        target.ll_store_synthesis = null;
        target.tv_store_synthesis = null;
        target.view_store_synthesis = null;
        target.ll_store_sales = null;
        target.tv_store_sales = null;
        target.view_store_sales = null;
        target.ll_store_price = null;
        target.tv_store_price = null;
        target.iv_store_price = null;
        target.view_store_price = null;
        target.tv_is_collect = null;
        target.tv_ernter_kefu = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the fragment through this binding.
        llStoreSynthesisView.setOnClickListener(null);
        llStoreSynthesisView = null;
        llStoreSalesView.setOnClickListener(null);
        llStoreSalesView = null;
        llStorePriceView.setOnClickListener(null);
        llStorePriceView = null;
        tvIsCollectView.setOnClickListener(null);
        tvIsCollectView = null;

        tvErnterKefuView.setOnClickListener(null);
        tvErnterKefuView = null;
    }
}
