/*
 * Gson model of a goods detail page. Besides the goods and shop fields it carries two views of the
 * variants. goodsSkuList gives each spec group and its values for a picker. skuList gives each
 * concrete SKU with its price, stock and picture, linked to spec values through attrValueItems.
 * isCollection and the ValueBean flags have setters, so a screen can update the collection state
 * and the picker's selection and availability in place, without reparsing.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 商品详情：商品、店铺、收藏状态、规格（goodsSkuList）、SKU（skuList）和评价预览
 */
public class GoodsDetailBean {

    private String id;
    private String shopId;
    private String shopName;
    private String shopLogo;
    private String goodsName;
    private String picture;
    /**
     * Both prices are doubles and read 0.0 when the server omits them, so 0 cannot distinguish a
     * missing price from a zero price.
     */
    private double price;
    private double promotionPrice;
    private int stock;
    private int sales;
    /** 0 未收藏，1 已收藏 */
    private int isCollection;
    private int evaluateCount;
    /**
     * Its element type is reused by AllEvaluateBean's records, so a field added here also appears
     * in the paged review list.
     */
    private List<EvaluateVoListBean> evaluateVoList;
    private List<SkuListBean> skuList;
    private List<GoodsSkuListBean> goodsSkuList;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public double getPrice() {
        return price;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public int getStock() {
        return stock;
    }

    public int getSales() {
        return sales;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        // Updates the 0/1 flag locally without reparsing.
        this.isCollection = isCollection;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public List<EvaluateVoListBean> getEvaluateVoList() {
        return evaluateVoList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<GoodsSkuListBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public static class EvaluateVoListBean {
        private String avatar;
        private String memberName;
        private String createTime;
        private String content;
        private String shopReply;
        private String image;
        private String coverImage;

        public String getAvatar() {
            return avatar;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getShopReply() {
            return shopReply;
        }

        public String getImage() {
            return image;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }

    /** 一个 SKU：attrValueItems 是它的规格值 id，逗号分隔 */
    public static class SkuListBean {
        private String id;
        private String skuName;
        /**
         * Raw text, for example "3,7", naming spec values 3 and 7. Matching a choice against it
         * means splitting on commas.
         */
        private String attrValueItems;
        private double price;
        /**
         * Stock for this SKU only, separate from the goods-level stock field.
         */
        private int stock;
        private String picture;

        public String getId() {
            return id;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getAttrValueItems() {
            return attrValueItems;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public String getPicture() {
            return picture;
        }
    }

    /** 一组规格（如颜色）和它的值 */
    public static class GoodsSkuListBean {
        /**
         * The underscore names match the JSON keys directly, because Gson maps fields by name
         * unless configured otherwise.
         */
        private String spec_name;
        private List<ValueBean> value;

        public String getSpec_name() {
            return spec_name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            /**
             * This is the id that appears in SkuListBean.attrValueItems.
             */
            private String spec_value_id;
            private String spec_value;
            /** 已选 */
            private boolean select;
            /** 有库存的 SKU 用得到它，可选 */
            private boolean stock;
            private boolean change;

            public String getSpec_value_id() {
                return spec_value_id;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * select and stock are ordinary fields, so Gson fills them only if the reply has those
             * keys. Otherwise every value starts unselected and unavailable until code sets them.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isStock() {
                return stock;
            }

            public void setStock(boolean stock) {
                this.stock = stock;
            }

            public void setChange(boolean change) {
                this.change = change;
            }
        }
    }
}
