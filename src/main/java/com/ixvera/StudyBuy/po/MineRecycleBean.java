/*
 * One entry of the Mine feature list, made of an int icon and a name; both fields have setters, so
 * the list can be built in code.
 */
package com.ixvera.StudyBuy.po;

/**
 * “我的”功能列表的一项：图标、名称
 */
public class MineRecycleBean {

    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
