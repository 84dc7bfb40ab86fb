/*
 * Looks up four views by id in the given root view and stores them in the target
 * ChatMessageFragment's fields; unbind clears those fields again. The constructor does every
 * lookup at once, so the source view must already contain each id or construction fails, and
 * unbind may run only once per binding.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

public class ChatMessageFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so it can reach the fragment's fields; null afterwards marks the binding
     * as cleared.
     */
    private ChatMessageFragment target;

    public ChatMessageFragment_ViewBinding(ChatMessageFragment target, View source) {
        this.target = target;

        target.rlvMessage = Utils.findRequiredViewAsType(source, R.id.rlv_message, "field 'rlvMessage'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvMessage = null;
        target.ivEmpty = null;
        target.tvNoData = null;
        target.llytNoData = null;
    }
}
