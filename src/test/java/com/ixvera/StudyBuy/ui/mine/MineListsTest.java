package com.ixvera.StudyBuy.ui.mine;

import static com.ixvera.StudyBuy.ui.mine.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.ui.mine.activity.CollectionActivity;
import com.ixvera.StudyBuy.ui.mine.activity.HistoryActivity;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.User;

/** The wallet, history, collection and welfare-centre screens of the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Opens the screen and waits for its list (rlv_list) to be loaded. */
    private static <T extends Activity> RecyclerView openList(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        awaitLoading();
        return activity.findViewById(R.id.rlv_list);
    }

    private static JsonObject record(String key, String value, String createTime) {
        JsonObject record = new JsonObject();
        record.addProperty(key, value);
        record.addProperty("createTime", createTime);
        return record;
    }

    @Test
    public void walletShowsEachBalanceChangeNewestFirst() throws Exception {
        User user = TestSupport.login("13800000911");
        JsonObject recharge = record("title", "充值", "2024-05-01 10:00:00");
        recharge.addProperty("changeMoney", 100);
        recharge.addProperty("sign", "+");
        JsonObject pay = record("title", "订单支付", "2024-05-02 10:00:00");
        pay.addProperty("changeMoney", 71.6);
        pay.addProperty("sign", "-");
        user.walletRecords.add(recharge);
        user.walletRecords.add(pay);
        RecyclerView list = openList(MyWalletActivity.class);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("订单支付", text(first, R.id.tv_title));
        assertEquals("2024-05-02 10:00:00", text(first, R.id.tv_time));
        assertEquals("-71.60", text(first, R.id.tv_price));
        assertEquals(0xFF333333, ((TextView) first.findViewById(R.id.tv_price)).getCurrentTextColor());
        assertEquals("+100.00", text(row(list, 1), R.id.tv_price));
        assertEquals(0xFFF10100, ((TextView) row(list, 1).findViewById(R.id.tv_price)).getCurrentTextColor());
    }

    @Test
    public void historyShowsTheWatchedVideosNewestFirst() throws Exception {
        User user = TestSupport.login("13800000912");
        user.playRecords.add(record("videoId", "501", "2024-05-01 10:00:00"));
        user.playRecords.add(record("videoId", "502", "2024-05-03 10:00:00"));
        RecyclerView list = openList(HistoryActivity.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(StubServer.store().find("videos", "502").get("videoName").getAsString(), text(row(list, 0), R.id.tv_title));
        assertEquals("2024-05-03 10:00:00", text(row(list, 0), R.id.tv_time));
        assertEquals("一元二次方程精讲", text(row(list, 1), R.id.tv_title));
    }

    @Test
    public void collectionShowsTheCollectedGoodsWithTagsAndEntersTheirShop() throws Exception {
        User user = TestSupport.login("13800000913");
        user.collectGoods.add("101");
        user.collectGoods.add("102");
        RecyclerView list = openList(CollectionActivity.class);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("初中英语阅读训练", text(first, R.id.tv_goods_name));
        assertEquals("书香图书专营店", text(first, R.id.tv_store_name));
        assertEquals("¥28.00", text(first, R.id.tv_now_price));
        assertEquals("210人已购买", text(first, R.id.tv_old_price));
        ViewGroup tags = first.findViewById(R.id.afl_cotent01);
        assertEquals(1, tags.getChildCount());
        assertEquals("热卖", ((TextView) tags.getChildAt(0).findViewById(R.id.withText_home_recommemt)).getText().toString());
        click(first, R.id.tv_enter_store);
        assertEquals("2", started((Activity) list.getContext(), GoodsStoreActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void welfareCentreListsInvitedFriendsAndExchangesWhatTheyEarned() throws Exception {
        User user = TestSupport.login("13800000914");
        User buyer = StubServer.store().newUser("13800000915", "123456", user.inviteCode);
        buyer.nickname = "买过的好友";
        order(buyer, 5);
        StubServer.store().newUser("13800000916", "123456", user.inviteCode);
        StubServer.store().newUser("13800000917", "123456", "");
        MineWelfareCenterActivity activity = Robolectric.buildActivity(MineWelfareCenterActivity.class).setup().get();
        RecyclerView friends = activity.findViewById(R.id.rlv_friends);
        RecyclerView coupons = activity.findViewById(R.id.rlv_coupons);
        TestSupport.await(() -> friends.getAdapter().getItemCount() == 2 && coupons.getAdapter().getItemCount() == 3);
        assertEquals("完成0单", text(row(friends, 0), R.id.tv_number));
        assertEquals("买过的好友", text(row(friends, 1), R.id.tv_name));
        assertEquals("完成1单", text(row(friends, 1), R.id.tv_number));
        assertEquals(View.GONE, row(coupons, 2).findViewById(R.id.ll_num).getVisibility());

        click(row(coupons, 1), R.id.tv_exchange);
        TestSupport.await(() -> "未满足兑换条件".equals(ShadowToast.getTextOfLatestToast()));
        click(row(coupons, 0), R.id.tv_exchange);
        TestSupport.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.exchangeCoupons.contains("e1"));
        TestSupport.await(() -> ((TextView) row(coupons, 0).findViewById(R.id.tv_subhead)).getCurrentTextColor() == 0xFF999999);
        click(row(coupons, 0), R.id.tv_exchange);
        TestSupport.await(() -> "已兑换过该券".equals(ShadowToast.getTextOfLatestToast()));
    }
}
