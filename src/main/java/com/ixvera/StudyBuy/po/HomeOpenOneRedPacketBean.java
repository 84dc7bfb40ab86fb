/*
 * Carries the amount of an opened new-user mystery red packet as a string, and is Serializable so
 * it can be passed whole.
 */
package com.ixvera.StudyBuy.po;

import java.io.Serializable;

/**
 * 开启的新人神秘红包
 */
public class HomeOpenOneRedPacketBean implements Serializable {

    private String money;

    public String getMoney() {
        return money;
    }
}
