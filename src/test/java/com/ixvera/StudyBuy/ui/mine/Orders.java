package com.ixvera.StudyBuy.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import server.User;

/** Shared steps of the order tests: orders in the stand-in, rows of a list, taps and dialogs. */
class Orders {

    /** An order of 2 x goods 101 (32.8) [+ goodsIds of 1 each] from shop 2 (freight 6), set to status. */
    static JsonObject order(User user, int status, String... moreGoods) {
        List<JsonObject> lines = new ArrayList<>();
        lines.add(line("101", "10101", 2));
        for (String goods : moreGoods) {
            // Each extra goods id gets SKU id plus "01" and quantity 1. For example, "102" becomes
            // SKU "10201".
            lines.add(line(goods, goods + "01", 1));
        }
        JsonObject address = new JsonObject();
        address.addProperty("reciverName", "张三");
        address.addProperty("reciverTelephone", "13900000000");
        address.addProperty("areap", "北京市");
        address.addProperty("areac", "北京市");
        address.addProperty("areax", "海淀区");
        address.addProperty("detailedAddress", "中关村1号");
        // The status is set after the order is created, so it replaces whatever status the store
        // gave the new order.
        JsonObject order = StubServer.store().newOrder(user, lines, address, 0);
        order.addProperty("orderStatus", status);
        return order;
    }

    private static JsonObject line(String goodsId, String skuId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", goodsId);
        line.addProperty("skuId", skuId);
        line.addProperty("num", num);
        return line;
    }

    static JsonObject goodsLine(JsonObject order, int index) {
        return order.getAsJsonArray("goodsList").get(index).getAsJsonObject();
    }

    /** The row at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // The exact 720x20000 spec lays the list out tall enough to bind many rows.
        // findViewHolderForAdapterPosition gives no holder for a row that was not laid out, so
        // reading itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A hidden view reads as "", so a test can assert an absent button as an empty segment of
        // a joined string.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        // Runs the work posted by the click handler before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view showing just that text under root. */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText also returns views whose text only contains the search text, so
            // exact equality is needed. It makes "1" skip a key labelled "10".
            if (((TextView) view).getText().toString().equals(text)) {
                tap(view);
                return;
            }
        }
        // If no view shows exactly this text, the test fails here rather than tapping the wrong
        // view.
        throw new AssertionError("no " + text);
    }

    static void okDialog() {
        // Always acts on the latest alert dialog. Call it only when the dialog to confirm was the
        // last one shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the loading dialog shown last is gone. */
    static void awaitLoading() throws InterruptedException {
        // The dialog is captured when this is called, so call it after the loading dialog has
        // appeared. Otherwise it waits on an older dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.await(() -> !loading.isShowing());
    }

    /** The screen started last, checked by class, and its extras. */
    static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns. Each call checks the next started
        // screen, and a second call cannot see the same one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen started last from activity, checked by class, from its Intent. */
    static <T extends Activity> T launch(Activity activity, Class<T> screen) {
        // Consumes the started intent through started(), so do not also call started() for the
        // same screen.
        return Robolectric.buildActivity(screen, started(activity, screen)).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Opens the pay sheet from payButton, picks the way (iv_pay_balance, iv_pay_weChat or
     * iv_pay_alipay) and confirms; returns the sheet.
     */
    static Dialog pay(View payButton, int way) {
        tap(payButton);
        // The pay sheet is whichever dialog came up last after the tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View content = sheet.getWindow().getDecorView();
        click(content, way);
        click(content, R.id.tv_order_sure);
        return sheet;
    }

    /** Pays from payButton with the balance, typing the password when the pad comes up. */
    static void payWithBalance(View payButton, String password) throws InterruptedException {
        pay(payButton, R.id.iv_pay_balance);
        // The password pad is a PopupWindow that appears asynchronously, so the digits wait for
        // it.
        TestSupport.await(() -> popup() != null && popup().isShowing());
        for (char digit : password.toCharArray()) {
            clickText(popup().getContentView(), String.valueOf(digit));
        }
        // Waits for the loading dialog of the balance payment.
        awaitLoading();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
