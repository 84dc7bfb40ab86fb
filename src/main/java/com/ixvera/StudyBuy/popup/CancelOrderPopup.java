/*
 * Builds a full-width popup that lists cancel reasons as radio buttons created at run time. When
 * the user confirms, it hands the chosen reason's code to the caller's callback. Each button's
 * view id is its position plus one, so the checked id doubles as the code string. Confirming with
 * nothing checked shows a toast and leaves the popup open.
 */
package com.ixvera.StudyBuy.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvera.StudyBuy.R;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * 取消订单：选一个原因，确定后把原因的编号交给回调
 */
public class CancelOrderPopup extends PopupWindow {

    /** 原因的编号是它在表中的位置加 1 */
    private static final String[] REASONS = {"我不想买了", "信息填写错误，重新下单", "卖家缺货", "其他原因"};

    /**
     * Receives the code as a string, for example "3" for the third reason.
     */
    public interface OnCancelReasonOnClick {
        void onCancelCallback(String code);
    }

    public CancelOrderPopup(Activity context, OnCancelReasonOnClick callback) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_cancel_order, null);
        RadioGroup group = view.findViewById(R.id.rg_cancel_reason);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton button = new RadioButton(context);
            // Ids start at 1, which keeps them clear of -1, RadioGroup's value for no selection;
            // for example index 2 gets id 3.
            button.setId(i + 1);
            button.setText(REASONS[i]);
            group.addView(button);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // No reason picked: a toast appears, the popup stays open and the callback is not
            // called.
            if (group.getCheckedRadioButtonId() == -1) {
                ToastUtils.show(context, "请选择取消原因");
                return;
            }
            // Dismissed before the callback runs, so the callback works with the popup already
            // closed.
            dismiss();
            callback.onCancelCallback(String.valueOf(group.getCheckedRadioButtonId()));
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the back key reaches the popup and the radio buttons get input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
