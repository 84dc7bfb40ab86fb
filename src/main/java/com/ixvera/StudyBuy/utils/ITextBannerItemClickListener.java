/*
 * Callback for a tap on a text banner item, passing the item's title and position.
 */
package com.ixvera.StudyBuy.utils;

public interface ITextBannerItemClickListener {
    void onItemClick(String title, int position);
}
