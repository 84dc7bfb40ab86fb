/*
 * Full-screen popup for a red packet. The open text forwards to the caller's OnRedPacketlisner,
 * and the close text dismisses the popup. Width and height both match the parent, and the
 * background drawable is transparent.
 */
package com.ixvera.StudyBuy.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.StudyBuy.R;

/**
 * 新人神秘红包：点“开”交给回调，点“关闭”收起
 */
public class ReadPacketPopup extends PopupWindow {

    public interface OnRedPacketlisner {
        void openRedPacket();
    }

    public ReadPacketPopup(Activity context, OnRedPacketlisner lisner) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_read_packet, null);
        // Opening does not dismiss; the callback owner decides when to close. lisner must be
        // non-null, or the tap throws.
        view.findViewById(R.id.tv_red_packet_open).setOnClickListener(v -> lisner.openRedPacket());
        view.findViewById(R.id.tv_red_packet_close).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
