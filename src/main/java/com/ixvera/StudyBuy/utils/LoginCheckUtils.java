/*
 * Keeps the app's login state in MyApplication.mPreferenceProvider and gates screens on it. A user
 * counts as logged in only when both the stored user id and the token are non-empty. When either
 * is missing, the checks show a dialog whose OK button opens LoginActivity. After login,
 * saveLoginInfo and updateUserInfo copy LoginBean fields into preferences through string
 * concatenation, so a null field is stored as the text "null" rather than as empty. clearUserInfo
 * blanks those fields and then logs out of Unicorn, and private helpers log in to Hyphenate's
 * ChatClient with the stored credentials.
 */
package com.ixvera.StudyBuy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.ui.login.activity.LoginActivity;
import com.ixvera.StudyBuy.ui.login.bean.LoginBean;
import com.ixvera.commoncore.utils.StringUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.kongzue.dialog.v3.MessageDialog;
import com.qiyukf.unicorn.api.Unicorn;

public class LoginCheckUtils {

    private static final String TAG = "LoginCheckUtils";

    /**
     * 判断是否登录的方法
     *
     * @param context 上下文
     * @return 返回bool类型
     */
    public static boolean checkUserIsLogin(Context context) {
        String uId = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();
        // The context argument is never read. For example, uid "123" with token "" gives false.
        return !(StringUtils.isEmpty(uId) || StringUtils.isEmpty(token));
    }

    /**
     * 判断是否登录
     *
     * @param activity
     * @param back
     */
    public static void checkUserIsLogin(Activity activity, CheckCallBack back) {
        String uId = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();
        if (StringUtils.isEmpty(uId) || StringUtils.isEmpty(token)) {
            // Clearing first turns a half-filled state, such as a uid left without a token, into a
            // fully logged-out one. The caller gets false synchronously, before the dialog is
            // shown.
            clearUserInfo(activity);
            back.onCheckResult(false);
            showLoginDialog(activity, false);
        } else {
            back.onCheckResult(true);
        }
    }

    /**
     * 弹出登录对话框
     */
    public static void showLoginDialog(Activity activity, boolean clearUserInfoFirst) {
        // The cast needs an AppCompatActivity; any other Activity throws ClassCastException, which
        // is caught below, so no dialog appears.
        try {
            MessageDialog.show(((AppCompatActivity) activity), "温馨提示", "您还没有登录，" +
                            "请先登录！", "确定", "取消")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        // When this is true, stored user data and the Unicorn session are cleared
                        // only after the user presses OK, not merely when the dialog is shown.
                        if (clearUserInfoFirst) {
                            clearUserInfo(activity);
                        }
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return false;
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否登录的方法
     *
     * @param activity 上下文
     * @return 返回bool类型
     */
    public static boolean checkLoginShowDialog(Activity activity) {
        // Unlike the callback overload, this leaves stored user data untouched when the user is
        // logged out.
        if (!checkUserIsLogin(activity)) {
            showLoginDialog(activity, false);
            return false;
        }
        return true;
    }

    /**
     * Implemented by callers of checkUserIsLogin(Activity, CheckCallBack). It is invoked exactly
     * once per check, on the calling thread, and before any login dialog.
     */
    public interface CheckCallBack {
        /**
         * 判断结果
         *
         * @param isLogin
         */
        void onCheckResult(boolean isLogin);
    }


    /**
     * 登录获取数据后，更新用户信息
     *
     * @param loginBean
     */
    public static void updateUserInfo(LoginBean loginBean) {
        //缓存token信息
        MyApplication.mPreferenceProvider.setToken(loginBean.getToken() + "");
        //缓存手机号
        MyApplication.mPreferenceProvider.setMobile(loginBean.getUser().getMobile() + "");
        //缓存uid
        MyApplication.mPreferenceProvider.setUId(loginBean.getUser().getId() + "");
        //缓存头像
        MyApplication.mPreferenceProvider.setPhoto(loginBean.getUser().getAvatar() + "");
        //缓存昵称
        MyApplication.mPreferenceProvider.setUserName(loginBean.getUser().getNickname() + "");
    }

    /**
     * 登录获取数据后，保存用户信息
     *
     * @param loginBean
     */
    public static void saveLoginInfo(LoginBean loginBean) {
        //缓存token信息
        MyApplication.mPreferenceProvider.setToken(loginBean.getToken() + "");
        //缓存手机号
        MyApplication.mPreferenceProvider.setMobile(loginBean.getUser().getMobile() + "");
        //缓存uid
        MyApplication.mPreferenceProvider.setUId(loginBean.getUser().getId() + "");
        //缓存头像
        MyApplication.mPreferenceProvider.setPhoto(loginBean.getUser().getAvatar() + "");
        //缓存昵称
        MyApplication.mPreferenceProvider.setUserName(loginBean.getUser().getNickname() + "");
        //缓存环信id
        MyApplication.mPreferenceProvider.setHxName(loginBean.getUser().getHxId() + "");
        //缓存环信密码
        MyApplication.mPreferenceProvider.setHxPwd(loginBean.getUser().getHxPassword() + "");
    }

    /**
     * 清除本地APP缓存
     *
     * @param activity
     */
    public static void clearUserInfo(Activity activity) {
        //清除token
        MyApplication.mPreferenceProvider.setToken("");

        //清除用户id
        MyApplication.mPreferenceProvider.setUId("");

        //清除用户名
        MyApplication.mPreferenceProvider.setUserName("");

        //清除用户类型
        MyApplication.mPreferenceProvider.setUserType("");

        //清除手机号
        MyApplication.mPreferenceProvider.setMobile("");

        //清除头像
        MyApplication.mPreferenceProvider.setPhoto("");

        //清除店铺shopId
        MyApplication.mPreferenceProvider.setShopId("");

        //清除身份证号
        MyApplication.mPreferenceProvider.setIdNumber("");

        //清除真实姓名
        MyApplication.mPreferenceProvider.setRealName("");

        //清除环信UserName
        MyApplication.mPreferenceProvider.setIMUserName("");

        //清除七鱼登录
        clearAuthLogin(activity);
    }

    /**
     * Logs in with the Hyphenate name and password that saveLoginInfo stored. Outcomes are only
     * logged, apart from the error path.
     */
    private static void login() {
        // Prefixing with "" turns a null password into the text "null" rather than passing null.
        ChatClient.getInstance().login(MyApplication.mPreferenceProvider.getHxName(), "" + MyApplication.mPreferenceProvider.getHxPwd(), new Callback() {
            @Override
            public void onSuccess() {
                Log.e("TAG", "onSuccess");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("TAG", "onError=" + s);
                // Every error code, whatever its value, leads to a registration attempt.
                register();
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("TAG", "onProgress=" + s);
            }
        });
    }

    private static void register() {
        // Only a successful registration calls login again; registration errors and progress are
        // ignored.
        ChatClient.getInstance().register(MyApplication.mPreferenceProvider.getHxName() + "", MyApplication.mPreferenceProvider.getHxPwd() + "", new Callback() {
            @Override
            public void onSuccess() {
                login();
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private static void clearAuthLogin(Activity activity) {
        // A failing SDK logout is printed and swallowed, so it never escapes clearUserInfo. By the
        // time this runs, the preference fields have already been blanked.
        try {
            //退出七鱼
            Unicorn.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
