/*
 * Phone-number login screen that switches between password and SMS-code modes and also starts QQ,
 * WeChat and Alipay sign-in. A flag that the title bar's right button flips picks which form is
 * shown and which request the login button sends. Each request shows the shared loading dialog,
 * posts form fields through BaseOkHttpClient and dismisses the dialog in whichever callback runs.
 * A parsed LoginBean is saved through LoginCheckUtils and its video permissions are cached before
 * the user moves on. QQ and WeChat results come back through umAuthListener and Alipay results
 * through openAuthCallback, and both third-party routes end in a server login that may ask the
 * user to bind a phone.
 */
package com.ixvera.StudyBuy.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.popup.BindPhonePopup;
import com.ixvera.StudyBuy.ui.adapter.GlideImageLoader;
import com.ixvera.StudyBuy.ui.login.bean.LoginBean;
import com.ixvera.StudyBuy.ui.register.RegisterActivity;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.StudyBuy.utils.TimerUtil;
import com.ixvera.StudyBuy.widget.StatusBarHeightView;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PlatformUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录（密码登录 / 验证码登录）
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.sb)
    StatusBarHeightView mSb;
    @BindView(R.id.tbv_title)
    TitlebarView mTbvTitle;
    @BindView(R.id.login_banner)
    Banner mLoginBanner;
    @BindView(R.id.et_login_mobile)
    EditText mEtLoginMobile;
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.tv_eyes)
    ToggleButton mTvEyes;
    @BindView(R.id.view_login01)
    View mViewLogin01;

    @BindView(R.id.tv_login_get_code)
    TextView mTvLoginGetCode;
    @BindView(R.id.view_login02)
    View mViewLogin02;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.tv_login_enter)
    TextView mTvLoginEnter;

    @BindView(R.id.tv_rigster_account)
    TextView mTvRigsterAccount;
    @BindView(R.id.tv_login_password)
    TextView mTvLoginPassword;
    @BindView(R.id.ll_all_login)
    LinearLayout mLlAllLogin;
    @BindView(R.id.iv_qq_login)
    ImageView mIvQqLogin;
    @BindView(R.id.iv_wexin_login)
    ImageView mIvWexinLogin;
    @BindView(R.id.iv_ios_login)
    ImageView mIvIosLogin;
    @BindView(R.id.ll_login_main)
    RelativeLayout mLlLoginMain;

    @BindView(R.id.iv_alipay_login)
    ImageView mIvAlipayLogin;

    @BindView(R.id.sl_center)
    ScrollView mSlCenter;

    @BindView(R.id.ll_login_getCode)
    LinearLayout mLlLoginGetCode;  //获取验证码的线性布局
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.llyt_code)
    LinearLayout llytCode;
    @BindView(R.id.rl_login)
    RelativeLayout mRlLogin;
    @BindView(R.id.view_login03)
    View viewLogin03;

    /**
     * Umeng handle taken in initData after the config has been applied to the shared instance;
     * onClick uses it for QQ and WeChat authorization, so it is null until initData has run.
     */
    private UMShareAPI mShareAPI;
    /**
     * Read by onClick to choose pwdLogin or codeLogin. Only the title bar's right click flips it,
     * and it starts in password mode to match the initial right label.
     */
    private boolean isPasswordLogin = true; //true为密码登陆

    /**
     * Created afresh on each third-party success whose user has no mobile, replacing any earlier
     * reference.
     */
    private BindPhonePopup mBindPhonePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // The config is set on the shared instance before mShareAPI is fetched, so the QQ and
        // WeChat getPlatformInfo calls run with authorization enabled when fetching user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mContext).setShareConfig(config);
        mShareAPI = UMShareAPI.get(mContext);
        StatusBarUtils.setStatusBarColor(mContext, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        //设置标题
        mTbvTitle.setTitle("手机号登录");
        mTbvTitle.setRightValue("验证码登陆");
        // Each right click swaps the two forms. Code mode shows llytCode and viewLogin03 and hides
        // mLlLoginGetCode and mViewLogin02; password mode does the reverse. The label always names
        // the mode the next click switches to.
        mTbvTitle.setOnViewRightClick(new TitlebarView.onViewRightClick() {
            @Override
            public void RightClick() {
                if (isPasswordLogin) {
                    isPasswordLogin = false;
                    llytCode.setVisibility(View.VISIBLE);
                    mLlLoginGetCode.setVisibility(View.GONE);
                    mTbvTitle.setRightValue("密码登陆");
                    viewLogin03.setVisibility(View.VISIBLE);
                    mViewLogin02.setVisibility(View.GONE);
                } else {
                    isPasswordLogin = true;
                    mTbvTitle.setRightValue("验证码登陆");
                    llytCode.setVisibility(View.GONE);
                    mLlLoginGetCode.setVisibility(View.VISIBLE);
                    viewLogin03.setVisibility(View.GONE);
                    mViewLogin02.setVisibility(View.VISIBLE);
                }
            }
        });
        //设置欢迎页
        List<Integer> list_path = new ArrayList<>();
        // The banner holds one local image, paired with a single empty title so no caption text is
        // shown.
        list_path.add(R.mipmap.login_banner);
        List<String> list_title = new ArrayList<>();
        list_title.add("");
        mLoginBanner.setBannerStyle(1);
        mLoginBanner.setImageLoader(new GlideImageLoader());
        mLoginBanner.setImages(list_path);
        mLoginBanner.setBannerAnimation(Transformer.DepthPage);
        mLoginBanner.setBannerTitles(list_title);
        mLoginBanner.isAutoPlay(true);
        mLoginBanner.setDelayTime(1500);
        mLoginBanner.setIndicatorGravity(6);
        // start() comes after every setter so the banner is built with the image, loader,
        // animation and timing set above.
        mLoginBanner.start();

        //密码显示隐藏
        mTvEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the password field mEtLoginCode is affected: checked shows its text in
                // plain form, unchecked masks it again. The SMS code field edtCode is never
                // masked.
                if (isChecked) {
                    //显示密码
                    mEtLoginCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    mEtLoginCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @OnClick({2131297391, 2131297502, 2131297028, 2131296568, 2131298001, 2131296567, R.id.tv_login_get_code, 2131296933,
            2131298002, R.id.tv_login_password, 2131297277, 2131297434, R.id.tv_login_enter, R.id.tv_rigster_account,
            R.id.iv_qq_login, R.id.iv_wexin_login, R.id.iv_alipay_login, 2131296754, 2131296888, 2131296932, 2131296934})
    public void onClick(View view) {
        // Clicks whose id matches none of the cases below fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_login_enter:  //登陆
                // The login button sends whichever request matches the form currently shown, so
                // the flag and the visible fields stay in step.
                if (isPasswordLogin) {
                    pwdLogin();
                } else {
                    codeLogin();
                }
                break;
            case R.id.tv_rigster_account:   //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_password:   //忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.iv_qq_login:   //qq
                // Each third-party branch first checks that the client app is installed and
                // returns early with a toast, so no authorization starts without it.
                if (!PlatformUtils.isQQClientAvailable(mContext)) {
                    toast("您的手机上没有安装QQ!");
                    return;
                }
                // The result arrives later in umAuthListener.onComplete, which maps the returned
                // fields and calls thirdLogin.
                mShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_wexin_login:   //微信
                if (!PlatformUtils.isWeixinAvilible(mContext)) {
                    toast("您的手机上没有安装微信!");
                    return;
                }
                mShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_alipay_login:   //支付宝
                if (!PlatformUtils.isAliPayInstalled(mContext)) {
                    toast("您的手机上没有安装支付宝!");
                    return;
                }
                // Alipay does not go through Umeng here: openAuthScheme starts Alipay's
                // OpenAuthTask, and the result comes back in openAuthCallback.
                openAuthScheme();
                break;
            case R.id.tv_login_get_code:  //获取验证码
                getVerification();
                break;
        }
    }

    /**
     * 验证码登录
     */
    private void codeLogin() {
        // Validation runs in order: phone empty, phone format, then code empty. The first failure
        // shows its toast and returns before any loading dialog appears.
        String phone = mEtLoginMobile.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入验证码");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        // Sends the SMS code with event login, the same event value getVerification used when
        // requesting it, plus client 1 as in every login request in this class.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LOGIN_CODE)
                .addParam("mobile", "" + phone)
                .addParam("captcha", "" + code)
                .addParam("event", "login")
                .addParam("client", "1")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The loading dialog is dismissed first in each callback so it closes whichever
                // outcome the request has.
                StyledDialogUtils.getInstance().dismissLoading();
                LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                // A null bean leaves the user on this screen with no message. Otherwise login info
                // is saved, video permissions are cached under the videopermissions key, a string
                // event is posted on the default EventBus, MainActivity is opened and this
                // activity finishes.
                if (loginBean != null) {
                    LoginCheckUtils.saveLoginInfo(loginBean);
                    ACache.get(mContext).put("videopermissions", loginBean.getUser().getVideoPermissions());
                    EventBus.getDefault().post("1000000");
                    MyApplication.openActivity(mContext, MainActivity.class);
                    LoginActivity.this.finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError shows the server's own message; onFailure, a transport IOException,
                // shows the generic service-error string instead.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 密码登录
     */
    private void pwdLogin() {
        String phone = mEtLoginMobile.getText().toString().trim();
        // The password is read from mEtLoginCode, the field the eye toggle masks; code mode reads
        // edtCode instead.
        String pwd = mEtLoginCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        // Length is checked after trim and is inclusive at both ends. A 5-character password is
        // rejected with the 6~12 toast, passwords of 6 or 12 characters are sent, and a
        // 13-character one is rejected.
        if (pwd.length() >= 6 && pwd.length() <= 12) {
            StyledDialogUtils.getInstance().loading(mContext);
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.LOGIN_PWD)
                    .addParam("mobile", "" + phone)
                    .addParam("password", "" + pwd)
                    .addParam("client", "1")
                    .post().build().enqueue(mContext, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                    // Same success path as codeLogin: save, cache permissions, post the event,
                    // open MainActivity, finish.
                    if (loginBean != null) {
                        LoginCheckUtils.saveLoginInfo(loginBean);
                        ACache.get(mContext).put("videopermissions", loginBean.getUser().getVideoPermissions());
                        EventBus.getDefault().post("1000000");
                        MyApplication.openActivity(mContext, MainActivity.class);
                        LoginActivity.this.finish();
                    }

                }

                @Override
                public void onError(int code, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(mContext, msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                }
            });
        } else {
            ToastUtils.show(mContext, "密码为6~12位");
        }
    }

    /**
     * 获取验证码
     */
    private void getVerification() {
        // Only a valid phone is needed to request a code; the code field is not read.
        String phone = mEtLoginMobile.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号!");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        // No client parameter is sent here, unlike the login requests; event login ties the code
        // to the code-login request.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SEND_MESSAGE)
                .addParam("mobile", "" + phone)
                .addParam("event", "login")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The timer on the get-code text starts only after the server accepts the send, so
                // a failed request leaves that view untouched.
                new TimerUtil(mTvLoginGetCode).timers();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, LoginActivity.this.getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * Posts the third-party identity to LOGIN_THIRD. opentype is 0 for QQ, 1 for WeChat and 2 for
     * Alipay, as umAuthListener passes it. Each value is prefixed with an empty string, so a null
     * argument is sent as the text null.
     */
    private void thirdLogin(String openId, String nickname, String avatar, String opentype) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LOGIN_THIRD)
                .addParam("openId", "" + openId)
                .addParam("nickname", "" + nickname)
                .addParam("avatar", "" + avatar)
                .addParam("openType", "" + opentype)
                .addParam("client", "1")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                if (loginBean != null) {
                    LoginCheckUtils.saveLoginInfo(loginBean);
                    ACache.get(mContext).put("videopermissions", loginBean.getUser().getVideoPermissions());
                    // An account without a mobile stays on this screen behind BindPhonePopup,
                    // centred using mEtLoginCode as the anchor view. With a mobile it goes
                    // straight to MainActivity. Unlike the phone logins, this path posts no
                    // EventBus event.
                    if (StringUtils.isEmpty(loginBean.getUser().getMobile())) {
                        mBindPhonePopup = new BindPhonePopup(mContext);
                        mBindPhonePopup.showAtLocation(mEtLoginCode, Gravity.CENTER, 0, 0);
                    } else {
                        MyApplication.openActivity(mContext, MainActivity.class);
                        mContext.finish();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("TAG", "onStart=" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Logs only the key set, not the values, and null when no map came back.
            LogUtils.e("TAG", "data=" + (map == null ? null : map.keySet()));
            // Each platform reports its identity under different keys, so the branch picks which
            // keys become the id, nickname and avatar.
            if (share_media == SHARE_MEDIA.QQ) {
                String openid = map.get("openid");
                String avatar = map.get("iconurl");
                String nickname = map.get("name");
                thirdLogin(openid, nickname, avatar, "0");
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                // WeChat uses unionid rather than openid as the id sent to the server.
                String openid = map.get("unionid");
                String avatar = map.get("iconurl");
                String nickname = map.get("name");
                thirdLogin(openid, nickname, avatar, "1");
            } else if (share_media == SHARE_MEDIA.ALIPAY) {
                // For Alipay only the id is taken; nickname and avatar are sent as empty strings.
                String openid = map.get("openid");
                thirdLogin(openid, "", "", "2");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancellations are only logged. The user sees no toast, and the screen
            // stays as it was.
            Log.e("TAG", "onError=" + i);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("TAG", "onCancel=");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the Umeng SDK receives the result so the QQ or WeChat
        // authorization can report back to umAuthListener.
        super.onActivityResult(requestCode, resultCode, data);
        //把授权结果交给友盟SDK处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 支付宝授权登录
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String resultContent, Bundle resultMsg) {
            // On OpenAuthTask.OK, the auth_code from the result bundle is passed to getAlipayAuth
            // for the server to exchange. Any other code is logged and its result content is shown
            // as a toast.
            switch (resultCode) {
                case OpenAuthTask.OK:
                    String authCode = resultMsg.getString("auth_code");
                    getAlipayAuth(authCode);
                    break;
                default:
                    LogUtils.e("TAG", "业务失败，结果码:" + resultCode);
                    ToastUtils.show(mContext, "" + resultContent);
                    break;
            }
        }
    };

    private void getAlipayAuth(String authCode) {
        StyledDialogUtils.getInstance().loading(mContext);
        // Sends the authCode from openAuthCallback for the server to resolve into an account.
        // Success follows the same bind-phone-or-main rule as thirdLogin, and likewise posts no
        // EventBus event.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LOGIN_ALIPAY)
                .addParam("authCode", "" + authCode)
                .addParam("client", "1")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                if (loginBean != null) {
                    LoginCheckUtils.saveLoginInfo(loginBean);
                    ACache.get(mContext).put("videopermissions", loginBean.getUser().getVideoPermissions());
                    if (StringUtils.isEmpty(loginBean.getUser().getMobile())) {
                        mBindPhonePopup = new BindPhonePopup(mContext);
                        mBindPhonePopup.showAtLocation(mEtLoginCode, Gravity.CENTER, 0, 0);
                    } else {
                        MyApplication.openActivity(mContext, MainActivity.class);
                        mContext.finish();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * Builds a params map with a single url entry holding the Alipay auth request. It then runs
     * OpenAuthTask as an AccountAuth request, with openAuthCallback receiving the result.
     */
    public void openAuthScheme() {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        new OpenAuthTask(this)
                .execute(
                        "youxuegou", OpenAuthTask.BizType.AccountAuth,
                        bizParams, openAuthCallback, true);
    }

    /**
     * Formats each bundle entry as key=>value on its own line. A null bundle gives the text null
     * and an empty bundle gives an empty string. A bundle holding only auth_code mapped to x
     * returns auth_code=>x followed by a newline.
     */
    private static String bundleToString(Bundle bundle) {
        if (null == bundle) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }
}
