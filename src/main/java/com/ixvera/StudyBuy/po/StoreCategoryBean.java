/*
 * One node in a store category tree. childs holds nested nodes of the same type, and checked is
 * the only field that can be changed.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 店铺分类；childs 是它下面的分类，checked 时展开
 */
public class StoreCategoryBean {

    private String categoryName;
    /**
     * False by default, so every node starts collapsed.
     */
    private boolean checked;
    /**
     * Stays null unless it is set, because nothing here creates an empty list.
     */
    private List<StoreCategoryBean> childs;

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<StoreCategoryBean> getChilds() {
        return childs;
    }
}
