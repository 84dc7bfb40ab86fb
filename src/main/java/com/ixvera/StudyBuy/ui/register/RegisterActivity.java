/*
 * Registration screen with inputs for phone number, SMS code, password and an optional invite
 * code, plus a banner and an agreement toggle. onClick routes taps. The get-code button calls
 * getVerification, which checks the number, posts to SEND_MESSAGE and starts a countdown on
 * success. The submit button calls register only while isAgree is true; register validates the
 * inputs in order and posts to LOGIN_REGISTER, closing the screen on success. The agreement link
 * opens AgreementActivity with type "1". onCreate binds the annotated fields and click handlers
 * through ButterKnife.
 */
package com.ixvera.StudyBuy.ui.register;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.adapter.GlideImageLoader;
import com.ixvera.StudyBuy.utils.TimerUtil;
import com.ixvera.StudyBuy.widget.StatusBarHeightView;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.sb)
    StatusBarHeightView mSb;
    @BindView(R.id.tbv_title)
    TitlebarView mTbvTitle;
    @BindView(R.id.register_banner)
    Banner mRegisterBanner;
    @BindView(R.id.et_register_mobile)
    EditText mEtRegisterMobile;
    @BindView(R.id.view_login01)
    View mViewLogin01;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    /**
     * The get-code button; TimerUtil is handed this view after a code has been sent.
     */
    @BindView(R.id.tv_register_get_code)
    TextView mTvRegisterGetCode;
    @BindView(R.id.ll_register_getCode)
    LinearLayout mLlRegisterGetCode;
    @BindView(R.id.view_register03)
    View mViewRegister03;
    @BindView(R.id.et_register_pass)
    EditText mEtRegisterPass;
    /**
     * Checked shows the password as plain text, unchecked masks it.
     */
    @BindView(R.id.tv_eyes)
    ToggleButton mTvEyes;
    @BindView(R.id.ll_rigster_pass)
    LinearLayout mLlRigsterPass;
    @BindView(R.id.view_register02)
    View mViewRegister02;
    /**
     * Invite code input; it is optional and sent as an empty string when left blank.
     */
    @BindView(R.id.et_fenxiao_code)
    EditText mEtFenxiaoCode;
    @BindView(R.id.ll_fenxiao_pass)
    LinearLayout mLlFenxiaoPass;
    @BindView(R.id.rl_register)
    RelativeLayout mRlRegister;
    @BindView(R.id.sl_center)
    ScrollView mSlCenter;
    @BindView(R.id.tv_register_enter)
    TextView mTvRegisterEnter;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.ll_login_main)
    RelativeLayout mLlLoginMain;
    /**
     * Its image reflects isAgree, and tapping it flips isAgree.
     */
    @BindView(R.id.iv_select_agree)
    ImageView ivSelectAgree;

    /*判断用户是否同意用户协议*/
    private boolean isAgree = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Sets a white light status bar and the title bar whose back action finishes the screen,
     * starts a one-image banner, and links the eye toggle to the password field's transformation
     * method.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(mContext, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);

        mTbvTitle.setTitle("注册");
        mTbvTitle.setLeftIcon(R.mipmap.left_back_icon);
        mTbvTitle.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
        });
        /*广告栏*/
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.login_banner);
        List<String> titles = new ArrayList<>();
        // One empty title keeps the titles list the same length as the single-image list.
        titles.add("");
        mRegisterBanner.setBannerStyle(1);
        mRegisterBanner.setImageLoader(new GlideImageLoader());
        mRegisterBanner.setImages(images);
        mRegisterBanner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        mRegisterBanner.setBannerTitles(titles);
        //设置自动轮播
        mRegisterBanner.isAutoPlay(true);
        //设置轮播时间
        mRegisterBanner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        mRegisterBanner.setIndicatorGravity(6);
        mRegisterBanner.start();


        // Only the display of the password changes; the text the user typed stays the same.
        mTvEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //选中，显示密码
                    mEtRegisterPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //不选中，隐藏密码
                    mEtRegisterPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }


    /**
     * All four click ids arrive here through the binding's debouncing listeners.
     */
    @OnClick({R.id.iv_select_agree, R.id.tv_register_get_code, R.id.tv_register_enter, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips isAgree and swaps the icon so the image always matches the flag that the
            // submit branch reads.
            case R.id.iv_select_agree:
                /*同意或者不同意用户服务协议*/
                if (isAgree) {
                    isAgree = false;
                    ivSelectAgree.setImageResource(R.mipmap.ic_register_no_agree);
                } else {
                    isAgree = true;
                    ivSelectAgree.setImageResource(R.mipmap.regster_select);
                }
                break;
            case R.id.tv_register_get_code:
                /*获取验证码*/
                getVerification();
                break;
            // Submission is blocked with a toast while the agreement is not accepted; no request
            // is sent.
            case R.id.tv_register_enter:
                /*
                 *  注册
                 */
                if (isAgree) {
                    register();
                } else {
                    ToastUtils.show(mContext, "请同意用户服务协议");
                }

                break;
            case R.id.tv_agreement:
                /*跳转到用户协议*/
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                MyApplication.openActivity(mContext, AgreementActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Inputs are trimmed and checked in a fixed order, and the first failure shows a toast and
     * returns: empty phone, invalid phone, empty code, empty password, then length. Only input
     * that passes every check is posted, with event "register" and client "1".
     */
    private void register() {
        String mobile = mEtRegisterMobile.getText().toString().trim();
        String password = mEtRegisterPass.getText().toString().trim();
        String code = mEtRegisterCode.getText().toString().trim();
        String inviteCode = mEtFenxiaoCode.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        // Length is counted after trimming: "abc12" (5) and a 13-character password are rejected,
        // while 6 to 12 characters pass.
        if (password.length() < 6 || password.length() > 12) {
            ToastUtils.show(mContext, "密码为6~12位");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LOGIN_REGISTER)
                .addParam("mobile", "" + mobile)
                .addParam("password", "" + password)
                .addParam("event", "register")
                .addParam("captcha", "" + code)
                .addParam("inviterId", "" + inviteCode)
                .addParam("client", "1")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            // On success the server message is shown and the screen closes, so the user returns to
            // the previous screen.
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                finish();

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
     * Checks the phone the same way register does, then asks the server to send a code with event
     * "register", matching the event used when registering.
     */
    private void getVerification() {
        String mobile = mEtRegisterMobile.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("请输入正确的手机号!");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SEND_MESSAGE)
                .addParam("mobile", "" + mobile)
                .addParam("event", "register")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The countdown starts only after the server confirms, so after a failed send the
                // button stays usable for a retry.
                new TimerUtil(mTvRegisterGetCode).timers();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * Binding runs after the base onCreate and wires the fields and the onClick handlers declared
     * above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
