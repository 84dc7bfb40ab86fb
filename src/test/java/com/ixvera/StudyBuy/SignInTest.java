/*
 * Covers registration, password login and code login, password reset, the login gate dialog, the
 * agreement pages and the third-party login buttons, all run against the in-process stub server.
 * Tests read the server's Store directly to get sent SMS codes, users and tokens. Input goes
 * through type and click, and click idles the main looper after each tap so ButterKnife's debounce
 * lets the next tap through. Server answers arrive asynchronously, so each test first waits on a
 * toast or on isFinishing and then checks the token and user id that
 * MyApplication.mPreferenceProvider holds. Each test uses its own mobile number, so users made by
 * one test never meet another's checks.
 */
package com.ixvera.StudyBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.StudyBuy.ui.login.activity.ForgetPasswordActivity;
import com.ixvera.StudyBuy.ui.login.activity.LoginActivity;
import com.ixvera.StudyBuy.ui.register.AgreementActivity;
import com.ixvera.StudyBuy.ui.register.RegisterActivity;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Starts the shared server before any screen is built, so the network layer picks up its
     * address.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void registerThenLogInWithThatPassword() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_mobile, "13800000301");
        // The Store keys sent codes by mobile plus a purpose suffix, here "register", so a code
        // sent for one flow cannot be read back under another.
        String code = sendCode(register, R.id.tv_register_get_code, "13800000301register");
        type(register, R.id.et_register_code, code);
        type(register, R.id.et_register_pass, "abc12345");
        // The invitation code typed here is checked below as the new user's inviterCode on the
        // server.
        type(register, R.id.et_fenxiao_code, "778899");
        click(register, R.id.tv_register_enter);
        // Registration closes the screen only after the server accepts it, so waiting on
        // isFinishing is waiting for that answer.
        TestSupport.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        User user = StubServer.store().userByMobile("13800000301");
        assertEquals("778899", user.inviterCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.et_login_code);
        // The eye toggle swaps the password field to a transformation that shows the typed
        // characters.
        click(login, R.id.tv_eyes);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        type(login, R.id.et_login_mobile, "13800000301");
        type(login, R.id.et_login_code, "abc12345");
        click(login, R.id.tv_login_enter);
        assertLoggedInAndMainOpened(login, user);
    }

    @Test
    public void codeLoginAfterSwitchingMode() throws Exception {
        // newUser creates the account on the server, so this login needs no registration step.
        User user = StubServer.store().newUser("13800000302", "123456", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView modeSwitch = login.findViewById(R.id.tv_titlebar_right);
        // The first tap on the title-bar switch enters code mode: its label changes, the code row
        // appears and the other row is hidden.
        modeSwitch.performClick();
        assertEquals("密码登陆", modeSwitch.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.llyt_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_getCode).getVisibility());

        type(login, R.id.et_login_mobile, "13800000302");
        String code = sendCode(login, R.id.tv_login_get_code, "13800000302login");
        // A wrong code is tried first and must be refused with an error toast before the real code
        // is typed.
        type(login, R.id.edt_code, "000000");
        click(login, R.id.tv_login_enter);
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edt_code, code);
        click(login, R.id.tv_login_enter);
        assertLoggedInAndMainOpened(login, user);
    }

    @Test
    public void refusalsOfTheScreensAndTheServer() throws Exception {
        // This number is registered beforehand, so a register attempt that passes the local checks
        // still fails on the server.
        StubServer.store().newUser("13800000303", "123456", "");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // expectToast reads the toast right after the tap, so each of these refusals is checked on
        // the device before any request; they come in order: missing mobile, malformed mobile,
        // missing code, then password length.
        expectToast(register, R.id.tv_register_enter, "请输入手机号");
        type(register, R.id.et_register_mobile, "2380000030");
        expectToast(register, R.id.tv_register_enter, "请输入正确的手机号");
        type(register, R.id.et_register_mobile, "13800000303");
        expectToast(register, R.id.tv_register_enter, "请输入验证码");
        type(register, R.id.et_register_code, "123456");
        type(register, R.id.et_register_pass, "12345");
        // Passwords of 5 and 13 characters are both refused, which brackets the accepted length of
        // 6 to 12.
        expectToast(register, R.id.tv_register_enter, "密码为6~12位");
        type(register, R.id.et_register_pass, "1234567890123");
        expectToast(register, R.id.tv_register_enter, "密码为6~12位");
        type(register, R.id.et_register_pass, "123456");
        // All local checks pass here, so the refusal now comes from the server and has to be
        // awaited.
        click(register, R.id.tv_register_enter);
        TestSupport.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the agreement box turns the agreement off, and registration is then refused
        // locally.
        click(register, R.id.iv_select_agree);
        expectToast(register, R.id.tv_register_enter, "请同意用户服务协议");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_mobile, "13800000303");
        type(login, R.id.et_login_code, "12345");
        // Login applies the same password length check before sending anything.
        expectToast(login, R.id.tv_login_enter, "密码为6~12位");
        type(login, R.id.et_login_code, "654321");
        // A wrong password of valid length reaches the server, so the screen stays open and no
        // token is saved.
        click(login, R.id.tv_login_enter);
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenLogsIn() throws Exception {
        User user = StubServer.store().newUser("13800000305", "123456", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgotten-password link's intent is taken and used to build the reset screen, so the
        // extras it carries reach that screen.
        click(login, R.id.tv_login_password);
        Intent opened = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, opened).setup().get();
        // An unregistered number is refused by the server, even with a code and a new password
        // filled in.
        type(forget, R.id.et_forget_mobile, "13800000399");
        type(forget, R.id.et_forget_code, "000000");
        type(forget, R.id.et_forget_pass, "new12345");
        click(forget, R.id.tv_forget_enter);
        TestSupport.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_forget_mobile, user.mobile);
        String code = sendCode(forget, R.id.tv_forget_get_code, user.mobile + "forget");
        // The field still holds the wrong code typed earlier, so this submit is refused for a bad
        // code.
        click(forget, R.id.tv_forget_enter);
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_forget_code, code);
        click(forget, R.id.tv_forget_enter);
        TestSupport.await(forget::isFinishing);
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());

        // The login screen from the start of the test is still alive and is reused for the login
        // with the new password.
        type(login, R.id.et_login_mobile, user.mobile);
        type(login, R.id.et_login_code, "new12345");
        click(login, R.id.tv_login_enter);
        assertLoggedInAndMainOpened(login, user);
    }

    @Test
    public void loginGateDialogOpensLogin() {
        // Nobody is logged in, so the check returns false and shows the login dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(LoginCheckUtils.checkLoginShowDialog(main));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，请先登录！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once a token is stored, the same check returns true.
        TestSupport.login("13800000304");
        assertTrue(LoginCheckUtils.checkLoginShowDialog(main));
        boolean[] loggedIn = {false};
        // The flag is read right after the call, so the test relies on the callback running before
        // checkUserIsLogin returns; the one-element array lets the lambda write to it.
        LoginCheckUtils.checkUserIsLogin(main, isLogin -> loggedIn[0] = isLogin);
        assertTrue(loggedIn[0]);
    }

    @Test
    public void agreementPagesShowTheServersText() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link opens the agreement screen with type "1", and that same intent is
        // used to build the screen.
        click(register, R.id.tv_agreement);
        Intent toAgreement = shadowOf(register).getNextStartedActivity();
        assertEquals("1", toAgreement.getStringExtra("type"));
        assertAgreement(toAgreement, "用户注册隐私协议", "<h3>用户协议");
        // Type "2" is built by hand because this screen has no link that opens it.
        assertAgreement(new Intent().putExtra("type", "2"), "隐私协议", "<h3>隐私协议");
    }

    @Test
    public void linksAndUninstalledThirdPartyLogins() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_rigster_account);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // None of the three apps is installed on Robolectric's device, so each button answers with
        // a toast and nothing is started.
        expectToast(login, R.id.iv_qq_login, "您的手机上没有安装QQ!");
        expectToast(login, R.id.iv_wexin_login, "您的手机上没有安装微信!");
        expectToast(login, R.id.iv_alipay_login, "您的手机上没有安装支付宝!");
    }

    /**
     * The web view's content arrives from the server, so the test waits until loadDataWithBaseURL
     * has been called before checking the HTML and the title.
     */
    private static void assertAgreement(Intent intent, String title, String html) throws Exception {
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.tpgressWebview);
        TestSupport.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(html));
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_titlebar_title)).getText().toString());
    }

    /** Taps "get code", waits for the server's answer and the countdown; returns the code the stand-in sent. */
    private static String sendCode(Activity activity, int button, String key) throws Exception {
        click(activity, button);
        // The toast confirms that the server answered; the button being disabled and its text
        // ending in the seconds suffix show the countdown is running.
        TestSupport.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView view = activity.findViewById(button);
        assertFalse(view.isEnabled());
        assertTrue(view.getText().toString().endsWith("秒"));
        return StubServer.store().smsCodes.get(key);
    }

    private static void assertLoggedInAndMainOpened(Activity login, User user) throws Exception {
        // A successful login closes the login screen and starts MainActivity, and the stored token
        // and user id must match what the server issued for that user.
        TestSupport.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.token, MyApplication.mPreferenceProvider.getToken());
        assertEquals(user.id, MyApplication.mPreferenceProvider.getUId());
        assertTrue(LoginCheckUtils.checkUserIsLogin(login));
    }

    private static void expectToast(Activity activity, int id, String toast) {
        // Clearing old toasts means a toast left from an earlier step cannot pass the check;
        // because the read is synchronous, only toasts shown during the click count.
        ShadowToast.reset();
        click(activity, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and lets ButterKnife's debounce re-enable before the next click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the debounce's queued re-enable, so the next click is not swallowed.
        ShadowLooper.idleMainLooper();
    }
}
