/*
 * Wires a HomeFragment to its layout. The constructor finds each required view in the source view
 * and stores it in a fragment field. For thirteen views it also attaches a click listener that
 * forwards to the fragment's single onClick method. Those thirteen views are kept in this object's
 * own fields so unbind can detach their listeners later. The constructor must run against a fully
 * inflated layout, because any missing id or wrong view type aborts it with an exception; unbind
 * nulls every field and listener and may be called only once.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.MyTextView;
import com.ixvera.StudyBuy.widget.TextBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private HomeFragment target;

    /**
     * Each of these thirteen View fields keeps one view that received a click listener in the
     * constructor. This includes the four views that have no matching fragment field, so unbind
     * can still reach them to remove the listener.
     */
    private View view7f0901ea;

    private View view7f090211;

    private View view7f090538;

    private View view7f090539;

    private View view7f090299;

    private View view7f090296;

    private View view7f090295;

    private View view7f090298;

    private View view7f09053a;

    private View view7f0901c7;

    private View view7f0905d3;

    private View view7f09058d;

    private View view7f0901e9;

    /**
     * target is final because every anonymous listener below captures it and calls target.onClick;
     * the listeners therefore keep the fragment reachable for as long as the views hold them,
     * until unbind removes them.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is first found as a plain View, then cast and stored
        // in the fragment, then saved and given a listener, so the field, the saved reference and
        // the listener all share one instance.
        View view;
        // findRequiredViewAsType throws instead of returning null when the id is absent or the
        // view has another type; the quoted text names the field in that error message.
        target.ivMengban = Utils.findRequiredViewAsType(source, R.id.iv_mengban, "field 'ivMengban'", ImageView.class);
        // Bound with findRequiredView and no cast, so viewStatus is assigned a plain View.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tb_home_search_banner = Utils.findRequiredViewAsType(source, R.id.tb_home_search_banner, "field 'tb_home_search_banner'", TextBannerView.class);
        target.iv_home_sprint = Utils.findRequiredViewAsType(source, R.id.iv_home_sprint, "field 'iv_home_sprint'", ImageView.class);
        target.iv_home_mathematics = Utils.findRequiredViewAsType(source, R.id.iv_home_mathematics, "field 'iv_home_mathematics'", ImageView.class);
        target.iv_home_english = Utils.findRequiredViewAsType(source, R.id.iv_home_english, "field 'iv_home_english'", ImageView.class);
        target.iv_home_simulation = Utils.findRequiredViewAsType(source, R.id.iv_home_simulation, "field 'iv_home_simulation'", ImageView.class);
        // The description names both the field and onClick, so an error for a missing view names
        // everything that depended on it. castView then checks the type separately, so a view that
        // exists but is not an ImageView fails on the next line.
        view = Utils.findRequiredView(source, R.id.iv_home_shopping_center, "field 'iv_home_shopping_center' and method 'onClick'");
        target.iv_home_shopping_center = Utils.castView(view, R.id.iv_home_shopping_center, "field 'iv_home_shopping_center'", ImageView.class);
        // Saved only for unbind: the fragment field holds the same view but is nulled before the
        // listeners are cleared, so this copy is what unbind uses.
        view7f0901ea = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending release, so a quick double tap reaches onClick once; doClick receives the
        // forwarded call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so the one onClick method serves every clickable
                // view here and learns which one was tapped.
                target.onClick(v);
            }
        });
        target.tv_home_past = Utils.findRequiredViewAsType(source, R.id.tv_home_past, "field 'tv_home_past'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_open_redpacket, "field 'iv_open_redpacket' and method 'onClick'");
        target.iv_open_redpacket = Utils.castView(view, R.id.iv_open_redpacket, "field 'iv_open_redpacket'", ImageView.class);
        view7f090211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // MyTextView is a widget from the app's own widget package; the lookup only checks that
        // the view is of that class.
        target.mtv_num = Utils.findRequiredViewAsType(source, R.id.mtv_num, "field 'mtv_num'", MyTextView.class);
        target.rl_redpacket01 = Utils.findRequiredViewAsType(source, R.id.rl_redpacket01, "field 'rl_redpacket01'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.tv_title01 = Utils.findRequiredViewAsType(source, R.id.tv_title01, "field 'tv_title01'", TextView.class);
        target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_chakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tv_chakan'", TextView.class);
        target.rl_redpacket_foure = Utils.findRequiredViewAsType(source, R.id.rl_redpacket_foure, "field 'rl_redpacket_foure'", RelativeLayout.class);
        target.ll_title_foure = Utils.findRequiredViewAsType(source, R.id.ll_title_foure, "field 'll_title_foure'", LinearLayout.class);
        target.tv_title_foure = Utils.findRequiredViewAsType(source, R.id.tv_title_foure, "field 'tv_title_foure'", TextView.class);
        target.tv_content_foure = Utils.findRequiredViewAsType(source, R.id.tv_content_foure, "field 'tv_content_foure'", TextView.class);
        // Same pattern as the shopping center image: look up with an onClick description, cast to
        // TextView, save for unbind, and attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_chakan_foure, "field 'tv_chakan_foure' and method 'onClick'");
        target.tv_chakan_foure = Utils.castView(view, R.id.tv_chakan_foure, "field 'tv_chakan_foure'", TextView.class);
        view7f090538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_redpacket = Utils.findRequiredViewAsType(source, R.id.rl_redpacket, "field 'rl_redpacket'", RelativeLayout.class);
        target.ll_title_three = Utils.findRequiredViewAsType(source, R.id.ll_title_three, "field 'll_title_three'", LinearLayout.class);
        target.tv_title_three = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tv_title_three'", TextView.class);
        target.tv_content_three = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tv_content_three'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chakan_three, "field 'tv_chakan_three' and method 'onClick'");
        target.tv_chakan_three = Utils.castView(view, R.id.tv_chakan_three, "field 'tv_chakan_three'", TextView.class);
        view7f090539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four subject rows are bound as LinearLayout fields and are also clickable, unlike
        // the four subject images above, which only get fields.
        view = Utils.findRequiredView(source, R.id.ll_home_sprint, "field 'll_home_sprint' and method 'onClick'");
        target.ll_home_sprint = Utils.castView(view, R.id.ll_home_sprint, "field 'll_home_sprint'", LinearLayout.class);
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_mathematics, "field 'll_home_mathematics' and method 'onClick'");
        target.ll_home_mathematics = Utils.castView(view, R.id.ll_home_mathematics, "field 'll_home_mathematics'", LinearLayout.class);
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_english, "field 'll_home_english' and method 'onClick'");
        target.ll_home_english = Utils.castView(view, R.id.ll_home_english, "field 'll_home_english'", LinearLayout.class);
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_simulate, "field 'll_home_simulate' and method 'onClick'");
        target.ll_home_simulate = Utils.castView(view, R.id.ll_home_simulate, "field 'll_home_simulate'", LinearLayout.class);
        view7f090298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
        // SmartRefreshLayout comes from the smartrefresh library; only the reference is stored
        // here and no refresh callback is attached.
        target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_chakan_two, "field 'tv_chakan_two' and method 'onClick'");
        target.tv_chakan_two = Utils.castView(view, R.id.tv_chakan_two, "field 'tv_chakan_two'", TextView.class);
        view7f09053a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_red_title = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'tv_red_title'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.rlytBanner = Utils.findRequiredViewAsType(source, R.id.rlyt_banner, "field 'rlytBanner'", RelativeLayout.class);
        // From here on the views have no fragment field, only a listener. The description
        // therefore names just the method, and the saved View field is the only reference this
        // class keeps.
        view = Utils.findRequiredView(source, R.id.iv_classify, "method 'onClick'");
        view7f0901c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        view7f0905d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_shopping_around, "method 'onClick'");
        view7f09058d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_messge, "method 'onClick'");
        view7f0901e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: it releases every fragment field, then detaches and forgets the
     * thirteen listeners. After it returns, the fragment's view fields are null until a new
     * binding is made.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later step throws, a repeat call still reports
        // the binding as cleared instead of running again.
        this.target = null;

        // Nulling these drops the fragment's references to the layout's views. The four click-only
        // views have no field here and are reached below through the saved View fields.
        target.ivMengban = null;
        target.viewStatus = null;
        target.banner = null;
        target.tb_home_search_banner = null;
        target.iv_home_sprint = null;
        target.iv_home_mathematics = null;
        target.iv_home_english = null;
        target.iv_home_simulation = null;
        target.iv_home_shopping_center = null;
        target.tv_home_past = null;
        target.iv_open_redpacket = null;
        target.mtv_num = null;
        target.rl_redpacket01 = null;
        target.tv_title = null;
        target.ll_title = null;
        target.tv_title01 = null;
        target.tv_bottom = null;
        target.tv_content = null;
        target.tv_chakan = null;
        target.rl_redpacket_foure = null;
        target.ll_title_foure = null;
        target.tv_title_foure = null;
        target.tv_content_foure = null;
        target.tv_chakan_foure = null;
        target.rl_redpacket = null;
        target.ll_title_three = null;
        target.tv_title_three = null;
        target.tv_content_three = null;
        target.tv_chakan_three = null;
        target.ll_home_sprint = null;
        target.ll_home_mathematics = null;
        target.ll_home_english = null;
        target.ll_home_simulate = null;
        target.rv_video = null;
        target.srf_layout = null;
        target.tv_chakan_two = null;
        target.tv_red_title = null;
        target.tv_day = null;
        target.rlytBanner = null;

        // Removing each listener breaks the link from the view back to the fragment captured by
        // the anonymous class, and each saved field is nulled right after so this object holds no
        // views either. All thirteen are non-null here, because the constructor sets each of them
        // before it can return.
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f090211.setOnClickListener(null);
        view7f090211 = null;
        view7f090538.setOnClickListener(null);
        view7f090538 = null;
        view7f090539.setOnClickListener(null);
        view7f090539 = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f090298.setOnClickListener(null);
        view7f090298 = null;
        view7f09053a.setOnClickListener(null);
        view7f09053a = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
        view7f0905d3.setOnClickListener(null);
        view7f0905d3 = null;
        view7f09058d.setOnClickListener(null);
        view7f09058d = null;
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
    }
}
