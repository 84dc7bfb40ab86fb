/*
 * Builds, in code, a row of six masked boxes above a three-column keypad. Each key press edits one
 * shared digit buffer and redraws the dots. The six digits go to the listener the moment the
 * buffer fills.
 */
package com.ixvera.StudyBuy.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 六位支付密码：六个圆点格子和数字键盘，输满六位时交给 PasswordFullListener
 */
public class PayPasswordView extends LinearLayout {

    public interface PasswordFullListener {
        void passwordFull(String password);
    }

    /**
     * The array length sets the password length that press() uses for both the cap and the full
     * check.
     */
    private final TextView[] mBoxes = new TextView[6];
    private final StringBuilder mPassword = new StringBuilder();
    private PasswordFullListener mListener;

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 44 dp is both the side of each box and the height of each key.
        int size = DensityUtil.dip2px(context, 44);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i] = new TextView(context);
            mBoxes[i].setGravity(Gravity.CENTER);
            mBoxes[i].setBackgroundColor(Color.parseColor("#EEEEEE"));
            LayoutParams params = new LayoutParams(size, size);
            // These margins are raw pixels, not dp.
            params.setMargins(4, 4, 4, 4);
            boxes.addView(mBoxes[i], params);
        }
        addView(boxes);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // The blank label fills the bottom-left cell so that 0 sits in the middle column, and
        // press() ignores it.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (String label : labels) {
            TextView key = new TextView(context);
            key.setText(label);
            key.setTextSize(20);
            key.setGravity(Gravity.CENTER);
            key.setOnClickListener(v -> press(label));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with column weight 1 shares the grid width equally among the three columns.
            params.width = 0;
            params.height = size;
            keys.addView(key, params);
        }
        addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPasswordFullListener(PasswordFullListener listener) {
        mListener = listener;
    }

    private void press(String label) {
        boolean full = false;
        // Delete on an empty buffer does nothing.
        if ("删除".equals(label)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (!label.isEmpty() && mPassword.length() < mBoxes.length) {
            mPassword.append(label);
            full = mPassword.length() == mBoxes.length;
        }
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
        // The listener is called after the dots are redrawn, and only on the press that completes
        // the sixth digit.
        if (full && mListener != null) {
            mListener.passwordFull(mPassword.toString());
        }
    }
}
