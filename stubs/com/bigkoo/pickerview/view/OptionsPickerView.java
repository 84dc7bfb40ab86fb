/**
 * Stand-in for Android-PickerView OptionsPickerView: a dialog with three linked NumberPicker
 * columns (2nd and 3rd follow the selection) and a confirm button that reports the positions.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    private final Dialog mDialog;
    private final NumberPicker[] mColumns = new NumberPicker[3];
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int textSizeSp) {
        // This stub always shows the picker in a Dialog. The library by default adds its picker
        // over the activity's content and uses a Dialog only when told to.
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(24, 24, 24, 24);
        root.addView(titleView);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            mColumns[i] = new NumberPicker(context);
            mColumns[i].setTextColor(textColorCenter);
            mColumns[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
            row.addView(mColumns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mColumns[0].setOnValueChangedListener((p, oldVal, newVal) -> fillColumn2());
        mColumns[1].setOnValueChangedListener((p, oldVal, newVal) -> fillColumn3());
        root.addView(row);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            listener.onOptionsSelect(mColumns[0].getValue(), mColumns[1].getValue(), mColumns[2].getValue(), v);
            mDialog.dismiss();
        });
        root.addView(confirm);
        mDialog.setContentView(root);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mColumns[0], options1);
        fillColumn2();
    }

    public void show() {
        mDialog.show();
    }

    private void fillColumn2() {
        fill(mColumns[1], at(mOptions2, mColumns[0].getValue()));
        fillColumn3();
    }

    private void fillColumn3() {
        fill(mColumns[2], at(at(mOptions3, mColumns[0].getValue()), mColumns[1].getValue()));
    }

    /** The list at index, or an empty one when there is none. */
    private static <E> List<? extends E> at(List<? extends List<? extends E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    /** Items show getPickerViewText() when they are IPickerViewData, else toString(). */
    private static void fill(NumberPicker column, List<?> items) {
        int size = items == null ? 0 : items.size();
        // An empty or null list still gets one blank entry, so a column with no options stays
        // visible and reports position 0 on confirm. The library instead hides a wheel whose
        // option list is null.
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(0);
    }
}
