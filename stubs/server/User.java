package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A user of the stand-in and everything the server keeps for them. */
public class User {

    public String id;
    public String mobile;
    public String password;
    public String nickname;
    public String avatar = "";
    public String token;
    public String hxId;
    public String hxPassword;
    /** This user's own invite code, and the code of whoever invited them ("" when none). */
    public String inviteCode;
    public String inviterCode = "";
    /** Third-party account this user signed in with, "openType:openId" ("" when none). */
    public String openId = "";
    /** A new user has no pay password (AccountSecurityActivity sets one) and a balance of 0 (only a test's own call sets it). */
    public String payPassword = "";
    public double balance;
    /** 1 when the distribution (分销) program is on for this user. */
    public int distribution;
    /** Shop application: "" none, "1" under review, "-1" refused, "2" approved (only a test refuses or approves it). */
    public String applyShopStatus = "";
    /** When this user registered (millis): the new-user red packets last data.json redPacket.newUserDays from then. */
    public long registerTime = System.currentTimeMillis();
    /** Money of the opened new-user mystery red packet ("" until opened; it opens once). */
    public String mysticalMoney = "";

    /** Cart lines {id, goodsId, skuId, shopId, num, createTime}, oldest first. */
    public final List<JsonObject> cart = new ArrayList<>();
    /** Orders as {@link Store#newOrder} makes them, oldest first. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Delivery addresses. */
    public final List<JsonObject> addresses = new ArrayList<>();
    /** Coupons (type 1-3) and red packets (type 4) {id, type, couponName, endTime, money, tag}; used ones go. */
    public final List<JsonObject> coupons = new ArrayList<>();
    /** Balance changes {title, createTime, changeMoney, sign "+"/"-"}, oldest first. */
    public final List<JsonObject> walletRecords = new ArrayList<>();
    /** Videos watched {videoId, position, createTime}, oldest first. */
    public final List<JsonObject> playRecords = new ArrayList<>();
    /** Ids of the goods and of the shops this user collected, in the order collected. */
    public final Set<String> collectGoods = new LinkedHashSet<>();
    public final Set<String> collectShops = new LinkedHashSet<>();
    /** Ids of the welfare-centre coupons (data.json "exchangeCoupons") this user exchanged. */
    public final Set<String> exchangeCoupons = new LinkedHashSet<>();
    /** Order notices (type 2) {id, imgeUrl, messageTitle, messageContent, messageTime}, oldest first. */
    public final List<JsonObject> orderNotices = new ArrayList<>();
    /** Ids of the notices (system and order) this user has seen. */
    public final Set<String> readNotices = new LinkedHashSet<>();
    /** Feedback texts (反馈与帮助) and intellectual-property complaints {goodsName, content, mobile}, oldest first. */
    public final List<String> feedbacks = new ArrayList<>();
    public final List<JsonObject> ipComplaints = new ArrayList<>();
    /** The shop application {shopName, contactName, mobile} (null until applied) and the reason it was refused. */
    public JsonObject shopApply;
    public String applyShopReason = "";

    /** "1" once one of this user's mall orders was received (status 4/5), else "0": the videoPermissions of the login and profile answers. */
    public String videoPermissions() {
        return orders.stream().anyMatch(o -> o.get("orderStatus").getAsInt() == 4 || o.get("orderStatus").getAsInt() == 5) ? "1" : "0";
    }
}
