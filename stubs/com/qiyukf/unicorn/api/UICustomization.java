/** Stand-in for Qiyu's UICustomization: chat screen options. */
package com.qiyukf.unicorn.api;

public class UICustomization {

    public boolean titleCenter;
    public String leftAvatar;
    public String rightAvatar;
    public boolean hideKeyboardOnEnterConsult;
}
