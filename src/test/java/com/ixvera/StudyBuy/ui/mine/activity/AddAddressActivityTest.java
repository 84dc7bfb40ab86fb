/*
 * Exercises the add and edit address screen under Robolectric against the stub server. The tests
 * add an address with an area, a label and the default flag, edit one with a custom label, delete
 * it, and run the form's checks. Addresses are seeded straight into the logged-in User's list by
 * address and read back from that list after the screen finishes. Every screen is opened through
 * open, which waits for the screen's area-data thread before any tap. settle waits for outstanding
 * calls so that one test's answers cannot reach the next test.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.po.ShippingAddressBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Leaves no answer in flight for the next test. */
    @After
    public void settle() throws Exception {
        TestSupport.awaitCalls();
    }

    private AddAddressActivity activity;

    /** Opens the screen and waits for its area data (parsed on its own thread). */
    private void open(Intent intent) throws Exception {
        // The caller's intent may be empty, because only its extras matter; the target class is
        // set here.
        intent.setClass(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // The area data is read on the thread held in the private mThread field. Joining that
        // thread and then idling the main looper means the area picker has its data when tapped.
        // If that field is renamed, every test here breaks.
        Field thread = AddAddressActivity.class.getDeclaredField("mThread");
        thread.setAccessible(true);
        ((Thread) thread.get(activity)).join();
        ShadowLooper.idleMainLooper();
    }

    private void edit(JsonObject address) throws Exception {
        // Edit mode takes the flag "editor" and the address as a ShippingAddressBean, converted
        // from the seeded JSON by Gson.
        open(new Intent().putExtra("editor", true).putExtra("bean", new Gson().fromJson(address, ShippingAddressBean.class)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tap(int id) {
        tap(activity.findViewById(id));
    }

    /** The first view of that class under root, or null. */
    private static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first and checks a parent before its children, so the first match in
        // layout order wins, and root itself counts as a match.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject address(User user, String label, String definitionLabel, String defaultFlag) {
        JsonObject address = new JsonObject();
        // Each seeded address takes a fresh id from the store and is appended to user.addresses,
        // so tests read server-side changes from the same object.
        address.addProperty("id", StubServer.store().nextId());
        address.addProperty("reciverName", "赵六");
        address.addProperty("reciverTelephone", "13900000009");
        address.addProperty("areap", "北京市");
        address.addProperty("areac", "北京市");
        address.addProperty("areax", "海淀区");
        address.addProperty("detailedAddress", "学院路2号");
        address.addProperty("defaultFlag", defaultFlag);
        address.addProperty("label", label);
        address.addProperty("definitionLabel", definitionLabel);
        user.addresses.add(address);
        return address;
    }

    @Test
    public void addsAnAddressWithAreaLabelAndDefault() throws Exception {
        User user = TestSupport.login("13800000821");
        // The old address is the default ("1"), so saving a new default is expected to clear it.
        JsonObject old = address(user, "1", "", "1");
        open(new Intent());
        assertEquals("新增收货地址", text(R.id.center_title));
        type(R.id.edt_name, "李四");
        type(R.id.edt_phone, "13912345678");
        type(R.id.edt_address, "东直门1号");
        tap(R.id.tv_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first Button in the picker's window confirms its preselected area, which the test
        // expects to read 北京市 北京市 东城区.
        tap(find(picker.getWindow().getDecorView(), Button.class));
        assertEquals("北京市 北京市 东城区", text(R.id.tv_area));
        // Tapping tv_company is expected to store label "2".
        tap(R.id.tv_company);
        tap(R.id.tv_submit);
        TestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new address is appended after the seeded one, so it sits at index 1.
        JsonObject added = user.addresses.get(1);
        assertEquals("李四|13912345678|北京市|北京市|东城区|东直门1号|2|1",
                String.join("|", added.get("reciverName").getAsString(), added.get("reciverTelephone").getAsString(),
                        added.get("areap").getAsString(), added.get("areac").getAsString(), added.get("areax").getAsString(),
                        added.get("detailedAddress").getAsString(), added.get("label").getAsString(), added.get("defaultFlag").getAsString()));
        assertEquals("0", old.get("defaultFlag").getAsString());
    }

    @Test
    public void editsAnAddressWithItsOwnLabelThenDeletesIt() throws Exception {
        User user = TestSupport.login("13800000822");
        // An empty label with a definitionLabel stands for a custom label, which is shown in
        // tv_other.
        JsonObject address = address(user, "", "宿舍", "0");
        edit(address);
        assertEquals("修改收货地址|保存|赵六|北京市 北京市 海淀区|宿舍", text(R.id.center_title) + "|" + text(R.id.tv_submit)
                + "|" + text(R.id.edt_name) + "|" + text(R.id.tv_area) + "|" + text(R.id.tv_other));
        // Because defaultFlag is "0", the switch loads off; tapping it later saves defaultFlag
        // "1".
        assertFalse(((Switch) activity.findViewById(R.id.st_open)).isChecked());
        tap(R.id.tv_other);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        find(input.getWindow().getDecorView(), EditText.class).setText("图书馆");
        tap(input.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("图书馆", text(R.id.tv_other));
        tap(R.id.st_open);
        tap(R.id.tv_submit);
        TestSupport.await(activity::isFinishing);
        // Saving a custom label keeps label empty and stores the typed text in definitionLabel.
        assertEquals("|图书馆|1", address.get("label").getAsString() + "|" + address.get("definitionLabel").getAsString()
                + "|" + address.get("defaultFlag").getAsString());

        edit(address);
        tap(R.id.right_title);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除吗？", shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.await(activity::isFinishing);
        assertTrue(user.addresses.isEmpty());
    }

    @Test
    public void editsAnAddressStoredWithoutALabel() throws Exception {
        // Gson's addProperty with a null String stores JsonNull, so the bean arrives with a null
        // label, and the screen must still show the custom label.
        edit(address(TestSupport.login("13800000824"), null, "宿舍", "0"));
        assertEquals("宿舍", text(R.id.tv_other));
    }

    @Test
    public void eachCheckOfTheFormShowsItsToast() throws Exception {
        User user = TestSupport.login("13800000823");
        open(new Intent());
        // Each row holds a name, a phone, an address and the expected toast. Each row satisfies
        // the check that failed in the row before it, so the next check fails. A 7-digit phone
        // fails the format check, and a single space counts as no address.
        String[][] steps = {{"", "", "", "请输入姓名"}, {"李四", "", "", "请输入手机号"},
                {"李四", "1391234", "", "请输入正确的手机号"}, {"李四", "13912345678", " ", "请输入详细地址"}};
        for (String[] step : steps) {
            type(R.id.edt_name, step[0]);
            type(R.id.edt_phone, step[1]);
            type(R.id.edt_address, step[2]);
            tap(R.id.tv_submit);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // No step may submit the form, so the screen stays open and nothing is stored.
        assertFalse(activity.isFinishing());
        assertTrue(user.addresses.isEmpty());
    }
}
