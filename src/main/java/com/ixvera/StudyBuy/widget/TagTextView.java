/*
 * Builds text in which each tag is drawn as white text on the main colour, with tags separated by
 * one space and followed by the content.
 */
package com.ixvera.StudyBuy.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixvera.StudyBuy.R;

import java.util.List;

/**
 * 文字前带标签（如“自营店”）的 TextView
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * tags must not be null, while a null content is shown as nothing. For tags ["A"] and content
     * "B" the text is " A  B", and only " A " is coloured.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String tag : tags) {
            int start = text.length();
            text.append(" ").append(tag).append(" ");
            // Exclusive-exclusive spans do not grow over text appended later, so the separator and
            // the content stay uncoloured.
            text.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.WHITE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(" ");
        }
        text.append(content == null ? "" : content);
        setText(text);
    }
}
