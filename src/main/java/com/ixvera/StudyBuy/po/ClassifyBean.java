/*
 * Gson model of the category tree. Each first-level category carries its name, a tag and the data
 * for its right-hand page. That page holds one header image and a list of second-level categories,
 * each listing third-level categories with a name and picture. Only the right-page classes are
 * Serializable, so they can be put in a Bundle or Intent; the outer bean and the tag cannot.
 */
package com.ixvera.StudyBuy.po;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类：名称、角标和右侧页的数据（头图、二级分类及其三级分类）
 */
public class ClassifyBean {

    private String categoryName;
    /**
     * Gson leaves this null when the reply has no tagVO.
     */
    private TagVOBean tagVO;
    private RightDataBean rightData;

    public String getCategoryName() {
        return categoryName;
    }

    public TagVOBean getTagVO() {
        return tagVO;
    }

    public RightDataBean getRightData() {
        return rightData;
    }

    public static class TagVOBean {
        private String tagName;
        /**
         * The color is kept as the server's text and is not parsed here.
         */
        private String tagColor;

        public String getTagName() {
            return tagName;
        }

        public String getTagColor() {
            return tagColor;
        }
    }

    public static class RightDataBean implements Serializable {
        private BigImgBean bigImg;
        private List<ChildsBeanX> childs;

        public BigImgBean getBigImg() {
            return bigImg;
        }

        public List<ChildsBeanX> getChilds() {
            return childs;
        }

        /**
         * 头图：linkType 1 商品、2 视频、3 网页，link 为商品 id、视频 id 或网址
         */
        public static class BigImgBean implements Serializable {
            private String imgUrl;
            /**
             * Gson leaves the int default of 0 when the field is missing, which matches none of
             * the documented link types.
             */
            private int linkType;
            private String link;

            public String getImgUrl() {
                return imgUrl;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getLink() {
                return link;
            }
        }

        public static class ChildsBeanX implements Serializable {
            private String categoryName;
            private List<ChildsBean> childs;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ChildsBean> getChilds() {
                return childs;
            }

            public static class ChildsBean implements Serializable {
                private String categoryName;
                private String categoryPic;

                public String getCategoryName() {
                    return categoryName;
                }

                public String getCategoryPic() {
                    return categoryPic;
                }
            }
        }
    }
}
