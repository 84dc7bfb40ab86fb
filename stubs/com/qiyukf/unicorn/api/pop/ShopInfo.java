/** Stand-in for Qiyu's ShopInfo: a shop's name and avatar. */
package com.qiyukf.unicorn.api.pop;

public class ShopInfo {

    private final String name;
    private final String avatar;

    public ShopInfo(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
