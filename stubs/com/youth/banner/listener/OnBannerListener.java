/** Stand-in for Youth Banner 1.4.x OnBannerListener. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
