/*
 * Holds the server base address and every API endpoint as string constants, each built by
 * appending a relative path to that base. The base is read once, when the class is first loaded,
 * so every constant is fixed from then on. createPhotoUrl resolves image paths from server replies
 * against the same base. The endpoints are grouped by screen area, but several constant names do
 * not match the path they point to.
 */
package com.ixvera.StudyBuy.api;

/**
 * 接口地址。服务器地址取自系统属性 studybuy.server，默认是本机 8080 端口的服务器
 */
public class NetUrlUtils {

    /**
     * Setting the property after this class has loaded changes nothing. The value must end with a
     * slash because paths are appended directly: a base ending in port 8080 with no slash would
     * give "8080api/sms/send".
     */
    public static final String BASE_URL = System.getProperty("studybuy.server", "http://127.0.0.1:8080/");

    /**
     * 图片地址：相对路径补上服务器地址，完整地址原样返回
     */
    public static String createPhotoUrl(String path) {
        // Callers get null back for a null path and must handle it themselves.
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // One leading slash is removed so it does not double the base's trailing slash. For
        // example, "/img/a.png" and "img/a.png" both become base + "img/a.png", while "//img"
        // keeps one slash.
        return BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    //登录注册
    public static final String SEND_MESSAGE = BASE_URL + "api/sms/send";
    /**
     * These constants are evaluated in declaration order. BASE_URL is not a compile-time constant,
     * so a URL declared above it would read null and become "nullapi/..."; new entries must stay
     * below BASE_URL.
     */
    public static final String LOGIN_REGISTER = BASE_URL + "api/user/register";
    public static final String LOGIN_PWD = BASE_URL + "api/user/loginByPassword";
    public static final String LOGIN_CODE = BASE_URL + "api/user/loginByCode";
    public static final String LOGIN_THIRD = BASE_URL + "api/user/loginByThird";
    public static final String LOGIN_ALIPAY = BASE_URL + "api/user/loginByAlipay";
    public static final String LOGIN_FORGET_PASSWORD = BASE_URL + "api/user/resetPassword";
    /**
     * Lives under api/config rather than api/user like the rest of this group.
     */
    public static final String XIEYILEI = BASE_URL + "api/config/agreement";

    //首页
    public static final String HOME_TOP_DATA = BASE_URL + "api/home/top";
    public static final String HOME_RECOMMEND_LIST = BASE_URL + "api/home/recommendList";
    public static final String HOME_VIDEO_RECOMMENTS = BASE_URL + "api/home/videoRecommends";
    public static final String HOME_REDPACKET = BASE_URL + "api/home/redPacket";
    public static final String HOME_GETNEWMYSTICAL = BASE_URL + "api/home/getNewMystical";
    public static final String HOME_GETREDPACKET = BASE_URL + "api/home/getRedPacket";
    /**
     * Despite the HOME_ prefix, this entry and the search, goods and collect entries below use
     * paths outside api/home. Go by the path, not the name.
     */
    public static final String HOME_UNREADCOUNT = BASE_URL + "api/message/unreadCount";
    public static final String HOME_SEARCH = BASE_URL + "api/search";
    public static final String HOME_SEARCHSHOPBYALLNAME = BASE_URL + "api/search/shopByName";
    public static final String HOME_HOME_SHOPPING_LIST = BASE_URL + "api/mall/goodsList";
    public static final String HOME_QUERYEVALUATELIST = BASE_URL + "api/goods/evaluateList";
    public static final String HOME_GOODSDETAIL = BASE_URL + "api/goods/detail";
    public static final String HOME_ADDORCANCEL = BASE_URL + "api/collect/addOrCancel";
    public static final String QUERYCATEGORYTABDATA = BASE_URL + "api/category/tree";

    //购物车
    public static final String HOME_CARLIST = BASE_URL + "api/cart/list";
    /**
     * Named HOME_, but all four of these address api/cart endpoints.
     */
    public static final String HOME_ADDSHOPCAR = BASE_URL + "api/cart/add";
    public static final String HOME_EDIT = BASE_URL + "api/cart/edit";
    public static final String HOME_CAREDELETEBATCH = BASE_URL + "api/cart/deleteBatch";

    //店铺
    public static final String SHOP_DETAIL = BASE_URL + "api/shop/detail";
    public static final String SHOP_GOODSLIST = BASE_URL + "api/shop/goodsList";
    /**
     * Uses the same api/shop area as MINE_SHOP_APPLY and MINE_SHOP_APPLY_INFO.
     */
    public static final String SHOP_SHOPCATEGORY = BASE_URL + "api/shop/category";

    //订单
    public static final String ORDER_LIST = BASE_URL + "api/order/list";
    public static final String ORDER_QUERYBYORDERID = BASE_URL + "api/order/detail";
    public static final String ORDER_DELETE = BASE_URL + "api/order/delete";
    public static final String ORDER_AFFIRM = BASE_URL + "api/order/affirm";
    public static final String ORDER_BUYAGAIN = BASE_URL + "api/order/buyAgain";
    public static final String ORDER_CANCEL = BASE_URL + "api/order/cancel";
    public static final String ORDER_PAY = BASE_URL + "api/order/pay";
    public static final String ORDER_BALANCEPAY = BASE_URL + "api/order/balancePay";
    public static final String ORDER_REFUNDRECORD = BASE_URL + "api/order/refundRecord";
    public static final String ORDER_CANCELREFUNDAPPLY = BASE_URL + "api/order/cancelRefundApply";
    /**
     * ORDER_CONFIRM, ORDER_AFFIRM and ORDER_SUBMIT are three separate endpoints. The names alone
     * do not show which step each serves, so check their use before swapping one for another.
     */
    public static final String ORDER_CONFIRM = BASE_URL + "api/order/confirm";
    public static final String ORDER_SUBMIT = BASE_URL + "api/order/submit";
    public static final String ORDER_REFUNDDETAIL = BASE_URL + "api/order/refundDetail";
    public static final String ORDER_APPLYREFUND = BASE_URL + "api/order/applyRefund";
    public static final String ORDER_LOGISTICS = BASE_URL + "api/order/logistics";
    public static final String ORDER_COMPLAINT = BASE_URL + "api/order/complaint";
    public static final String ORDER_EVALUATE = BASE_URL + "api/order/evaluate";

    //我的
    public static final String MINE_PERSON_DATA = BASE_URL + "api/user/info";
    public static final String MINE_ADD_ADDRESS = BASE_URL + "api/address/add";
    public static final String MINE_UPDATE_ADDRESS = BASE_URL + "api/address/update";
    public static final String MINE_DELETE_ADDRESS = BASE_URL + "api/address/delete";
    /**
     * The MESSAGE_ entries share the api/message area with HOME_UNREADCOUNT.
     */
    public static final String MESSAGE_LIST = BASE_URL + "api/message/list";
    public static final String MESSAGE_NOTICE_LIST = BASE_URL + "api/message/noticeList";
    public static final String MINE_WALLET_LIST = BASE_URL + "api/wallet/records";
    public static final String MINE_HISTORY_LIST = BASE_URL + "api/user/playRecords";
    /**
     * Same api/collect area as HOME_ADDORCANCEL.
     */
    public static final String MINE_COLLECT_GOODS = BASE_URL + "api/collect/goodsList";
    public static final String MINE_INVITE_FRIENDS = BASE_URL + "api/user/inviteFriends";
    public static final String MINE_EXCHANGE_COUPON_LIST = BASE_URL + "api/coupon/exchangeList";
    public static final String MINE_EXCHANGE_COUPON = BASE_URL + "api/coupon/exchange";
    public static final String MINE_SET_PAY_PASSWORD = BASE_URL + "api/user/setPayPassword";
    public static final String MINE_COUPON_LIST = BASE_URL + "api/coupon/list";
    public static final String MINE_HELP_LIST = BASE_URL + "api/help/list";
    public static final String MINE_FEEDBACK = BASE_URL + "api/feedback/add";
    public static final String MINE_IP_COMPLAINT = BASE_URL + "api/complaint/intellectualProperty";
    public static final String MINE_SHOP_APPLY = BASE_URL + "api/shop/apply";
    public static final String MINE_SHOP_APPLY_INFO = BASE_URL + "api/shop/applyInfo";

    //视频
    public static final String VIDEO_INDEX = BASE_URL + "api/video/index";
    public static final String VIDEO_RECOMMENTLIST = BASE_URL + "api/video/recommendList";
    public static final String VIDEO_DETAIL = BASE_URL + "api/video/detail";
    public static final String VIDEO_SUBJECT_DETAILT = BASE_URL + "api/video/subjectDetail";
    public static final String VIDEO_SUBJECT_LIST = BASE_URL + "api/video/subjectList";
    public static final String VIDEO_ENDPLAY = BASE_URL + "api/video/endPlay";
    /**
     * Comment endpoints sit one level deeper, under api/video/comment.
     */
    public static final String VIDEO_VIDEOCOMMENT_LIST = BASE_URL + "api/video/comment/list";
    public static final String VIDEO_VIDEOCOMMENT_ADD = BASE_URL + "api/video/comment/add";
    public static final String VIDEO_VIDEOCOMMENT_DELETE = BASE_URL + "api/video/comment/delete";
    public static final String VIDEO_VIDEOCOMMENT_PRAISE = BASE_URL + "api/video/comment/praise";
    public static final String VIDEO_LIST = BASE_URL + "api/video/list";
    /**
     * New endpoints follow the same pattern: BASE_URL plus a relative path with no leading slash.
     */
    public static final String VIDEO_GOODS_LIST = BASE_URL + "api/video/goodsList";
}
