/*
 * An AppCompatTextView with only the XML constructor; it adds no behaviour of its own.
 */
package com.ixvera.StudyBuy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读消息数角标
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
