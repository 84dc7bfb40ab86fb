/*
 * Shows a form for adding or editing one shipping address, then posts it to the server or deletes
 * the edited address. initData fills the form from the intent bean in editor mode and posts
 * MSG_LOAD_DATA, which makes mHandler start one worker thread. That thread runs initJsonData to
 * read province.json from assets and build three index-aligned lists, then posts MSG_LOAD_SUCCESS
 * so the main thread sets isLoaded. Only after that does a tap on the area row open the
 * three-level picker, whose choice fills mProvince, mCity and mArea. The label taps and the
 * default switch keep mLabel and mDefaultFlag, which submit() reads together with the text fields
 * to build the add or update request.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.ShippingAddressBean;
import com.ixvera.StudyBuy.ui.mine.bean.JsonBean;
import com.ixvera.StudyBuy.utils.GetJsonDataUtil;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * The click handlers, the picker callback and submit() share state through the fields below; the
 * view fields and the click handler are bound by ButterKnife in onCreate.
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.st_open)
    Switch stOpen;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.edt_label)
    EditText edtLabel;

    /**
     * Replaced as a whole by initJsonData on the worker thread; index i here matches index i in
     * mOptions2Items and mOptions3Items.
     */
    private List<JsonBean> mOptions1Items = new ArrayList<>();//省列表
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();//城市列表
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();//区县列表
    /**
     * Selected province, city and district, sent as areap, areac and areax; they stay empty until
     * the picker or the edited bean fills them.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Message codes for mHandler: DATA starts the parse thread, SUCCESS marks the lists ready and
     * FAILED reports a parse error.
     */
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;
    /**
     * Written only on the main thread by mHandler, and read by onViewClicked to decide whether the
     * picker may open.
     */
    private boolean isLoaded = false;
    /**
     * Sent as defaultFlag: "1" when the switch is on and "0" when it is off. A new address starts
     * at "1" until the switch is toggled.
     */
    private String mDefaultFlag = "1";

    /**
     * Set only in editor mode, from the "bean" extra; submit() and delete() read its id.
     */
    private ShippingAddressBean mAddressBean;
    /**
     * Holds either a preset code ("1", "2" or "3") or free text for a custom label; when empty, no
     * label parameter is sent.
     */
    private String mLabel = "";
    /**
     * Read from the "editor" extra; false means a new address is being added.
     */
    private boolean isEditor = false;

    @Override
    protected void initData() {
        // The mode is read first because it decides the title, the submit text and whether the
        // bean is read at all.
        isEditor = getIntent().getBooleanExtra("editor", false);
        StatusBarUtils.setStatusBarColor(mContext, R.color.white);//状态栏颜色
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);//设置状态栏文字颜色

        if (isEditor) {
            tvSubmit.setText("保存");
            initTitle("修改收货地址");
            mAddressBean = (ShippingAddressBean) getIntent().getSerializableExtra("bean");

            // In editor mode the right title shows a delete icon; a click on it opens the delete
            // confirmation in onViewClicked.
            Drawable drawable = getResources().getDrawable(R.mipmap.video_delete_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTitle.setCompoundDrawables(drawable, null, null, null);


            // Without a bean the form stays blank, even though the screen is still in editor mode.
            if (mAddressBean != null) {
                edtName.setText(mAddressBean.getReciverName() + "");
                edtPhone.setText(mAddressBean.getReciverTelephone() + "");
                edtAddress.setText(mAddressBean.getDetailedAddress() + "");
                // Restoring the stored area means that saving without reopening the picker keeps
                // the old province, city and district.
                mProvince = mAddressBean.getAreap();
                mCity = mAddressBean.getAreac();
                mArea = mAddressBean.getAreax();
                tvArea.setText(mProvince + " " + mCity + " " + mArea);

                // Any value other than "1", null included, unchecks the switch; mDefaultFlag keeps
                // that raw value until the user toggles it.
                mDefaultFlag = mAddressBean.getDefaultFlag();
                if ("1".equals(mDefaultFlag)) {
                    stOpen.setChecked(true);
                } else {
                    stOpen.setChecked(false);
                }

                // A stored label may come back as display text ("家") or as its code ("1"), so both
                // forms select the same preset, and mLabel takes the preset's code that submit()
                // sends. Anything else, a missing label too, falls through to the custom label,
                // which is highlighted only when definitionLabel is non-empty.
                switch (mAddressBean.getLabel() + "") {
                    case "家":
                    case "1":
                        mLabel = "1";
                        tvHome.setText("家");
                        tvHome.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                        tvHome.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "公司":
                    case "2":
                        mLabel = "2";
                        tvCompany.setText("公司");
                        tvCompany.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                        tvCompany.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "学校":
                    case "3":
                        mLabel = "3";
                        tvSchool.setText("学校");
                        tvSchool.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                        tvSchool.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        if (!StringUtils.isEmpty(mAddressBean.getDefinitionLabel())) {
                            mLabel = mAddressBean.getDefinitionLabel();
                            tvOther.setText(mAddressBean.getDefinitionLabel() + "");
                            tvOther.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                            tvOther.setTextColor(getResources().getColor(R.color.white));
                        }
                        break;
                }
            }
        } else {
            initTitle("新增收货地址");

        }

        // Loading goes through the handler, so the worker thread is created on the main thread and
        // only once.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // The listener is attached after the editor branch, so the setChecked calls above do not
        // overwrite the flag read from the bean.
        stOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mDefaultFlag = "1";
                } else {
                    mDefaultFlag = "0";
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * Handles clicks on the bound views. A preset label selects itself, clears the custom text
     * field and resets the other three labels to the white border style; the custom label is set
     * through an input dialog instead.
     */
    @OnClick({R.id.right_title, R.id.tv_submit, R.id.tv_area, R.id.tv_home, R.id.tv_company, R.id.tv_school, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // Deletion happens only after the user confirms; cancel leaves everything as it
                // is.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定删除吗？", "确定", "取消")
                        .setOnOkButtonClickListener((dialog, v) -> {
                            delete();
                            return false;
                        })
                        .show();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_area:
                // The picker opens only once the worker thread has built all three lists.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.tv_home:
                // Preset codes are the values submit() treats as presets. The custom label keeps
                // its text here but loses its highlight.
                mLabel = "1";
                edtLabel.setText("");
                tvHome.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                tvHome.setTextColor(getResources().getColor(R.color.white));

                tvCompany.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvCompany.setTextColor(getResources().getColor(R.color.color_666666));

                tvSchool.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvSchool.setTextColor(getResources().getColor(R.color.color_666666));

                tvOther.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvOther.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.tv_company:
                mLabel = "2";
                edtLabel.setText("");
                tvCompany.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                tvCompany.setTextColor(getResources().getColor(R.color.white));

                tvHome.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvHome.setTextColor(getResources().getColor(R.color.color_666666));

                tvSchool.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvSchool.setTextColor(getResources().getColor(R.color.color_666666));

                tvOther.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvOther.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.tv_school:
                mLabel = "3";
                edtLabel.setText("");
                tvSchool.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                tvSchool.setTextColor(getResources().getColor(R.color.white));

                tvHome.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvHome.setTextColor(getResources().getColor(R.color.color_666666));

                tvCompany.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvCompany.setTextColor(getResources().getColor(R.color.color_666666));

                tvOther.setBackgroundResource(R.drawable.shape_border_4radius_white);
                tvOther.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.tv_other:
                // The typed text becomes mLabel unchanged, so submit() sends it as definitionLabel
                // unless it is exactly "1", "2" or "3". Input is capped at 6 characters.
                InputDialog.show((AppCompatActivity) mContext, "提示", "请输入类型", "确定", "取消")
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View view, String input) {
                                tvOther.setBackgroundResource(R.drawable.shape_4radiu_f10100);
                                tvOther.setTextColor(getResources().getColor(R.color.white));
                                tvOther.setText(input + "");
                                mLabel = input + "";

                                tvCompany.setBackgroundResource(R.drawable.shape_border_4radius_white);
                                tvCompany.setTextColor(getResources().getColor(R.color.color_666666));

                                tvSchool.setBackgroundResource(R.drawable.shape_border_4radius_white);
                                tvSchool.setTextColor(getResources().getColor(R.color.color_666666));

                                tvHome.setBackgroundResource(R.drawable.shape_border_4radius_white);
                                tvHome.setTextColor(getResources().getColor(R.color.color_666666));

                                return false;
                            }
                        }).setInputInfo(new InputInfo().setMAX_LENGTH(6));
                break;
        }
    }

    /**
     * Checks the name, whether a phone is given, the phone format and the detailed address, in
     * that order, and stops with a toast at the first failure. It then sends one POST: to the
     * update URL with the bean's id in editor mode, or to the add URL otherwise.
     */
    private void submit() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {//验证手机号码
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.show(mContext, "请输入详细地址");
            return;
        }

        // The loading dialog stays up until one of the three callbacks dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (isEditor) {
            builder.url(NetUrlUtils.MINE_UPDATE_ADDRESS).addParam("id", mAddressBean.getId() + "");
        } else {
            builder.url(NetUrlUtils.MINE_ADD_ADDRESS);
        }
        // A preset code is sent twice, as addressLabel and as label; a custom label is sent only
        // as definitionLabel. For example, mLabel "2" adds addressLabel=2 and label=2, while
        // mLabel "Gym" adds definitionLabel=Gym.
        if (!StringUtils.isEmpty(mLabel)) {
            if ("1".equals(mLabel) || "2".equals(mLabel) || "3".equals(mLabel)) {
                builder.addParam("addressLabel", mLabel + "");
                builder.addParam("label", mLabel + "");
            } else {
                builder.addParam("definitionLabel", mLabel + "");
            }
        }

        // The area values are sent as they are; in add mode with no picker selection they are
        // empty strings.
        builder.addParam("detailedAddress", address + "")
                .addParam("reciverName", name + "")
                .addParam("reciverTelephone", phone + "")
                .addParam("areap", mProvince + "")
                .addParam("areac", mCity + "")
                .addParam("areax", mArea + "")
                .addParam("defaultFlag", mDefaultFlag + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    // RESULT_OK tells the opening screen that the request succeeded, and then this
                    // screen closes.
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    // On a server-side rejection the form stays open and shows the server's
                    // message, so the user can change it and retry.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    // A network or I/O failure shows a generic service error string instead of a
                    // server message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                    }
                });

    }

    /**
     * 我的地址列表 删除收货地址
     */
    private void delete() {
        // Sends the edited address's id to the delete URL. It relies on mAddressBean, which only
        // the editor path sets. On success the screen closes with RESULT_OK, as it does after a
        // save.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_DELETE_ADDRESS)
                .addParam("id", mAddressBean.getId() + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 打开地址选择器
     */
    private void showPickerView() {//弹出选择器
        // The three indices point into the parallel lists built by initJsonData(). Each level
        // falls back to "" when its list is empty, so a picker opened after a failed parse does
        // not index into empty lists. For example, if Guangdong, Shenzhen and Nanshan are
        // selected, tvArea shows "Guangdong Shenzhen Nanshan".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                if (mOptions1Items.size() > 0) {
                    province = mOptions1Items.get(options1).getPickerViewText();
                }
                String city = "";
                if (mOptions2Items.size() > 0 && mOptions2Items.get(options1).size() > 0) {
                    city = mOptions2Items.get(options1).get(options2);
                }
                String area = "";
                if (mOptions2Items.size() > 0 && mOptions3Items.get(options1).size() > 0 && mOptions3Items.get(options1).get(options2).size() > 0) {
                    area = mOptions3Items.get(options1).get(options2).get(options3);
                }
                String areaText = province + " " + city + " " + area;
                // These fields change only inside this callback, so closing the picker without
                // choosing keeps the previous area.
                mProvince = province;
                mCity = city;
                mArea = area;
                tvArea.setText(areaText);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists are passed together so the picker can show, for the chosen province
        // index, that province's cities and then the chosen city's districts.
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 解析数据
     **/
    private void initJsonData() {//解析数据

        // Runs on the worker thread started by mHandler, so it reports back only through messages
        // and does not touch views.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // If parsing fails, this returns only the entries read before the error, possibly none,
        // and parseData has already posted MSG_LOAD_FAILED.
        ArrayList<JsonBean> provinces = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        mOptions1Items = provinces;

        // Builds one city list and one district list per province, in the same order as provinces.
        // For a province with 2 cities, its entry in mOptions2Items has 2 names and its entry in
        // mOptions3Items has 2 district lists.
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            // The lists here are only appended to, so they stay aligned with provinces only if
            // this runs once; the mThread check in mHandler makes sure it does.
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < provinces.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                cityList.add(provinces.get(i).getCityList().get(c).getName());//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The districts are copied into a new list, so the picker data does not share the
                // bean's own list.
                city_AreaList.addAll(provinces.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            mOptions2Items.add(cityList);

            /**
             * 添加地区数据
             */
            mOptions3Items.add(province_AreaList);
        }

        // This is posted even after a parse failure, so isLoaded becomes true then too, and the
        // picker opens on whatever lists were built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array one element at a time: each object is turned back into text and mapped
     * to JsonBean with Gson. Any exception, such as malformed text or an element that is not an
     * object, ends the loop, posts MSG_LOAD_FAILED and returns what was collected so far. For
     * example, if the third element fails, the result holds the first two.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private Thread mThread;
    /**
     * The Handler is built without a Looper argument while the activity is being created on the
     * main thread, so its messages run there; this is how the worker thread's results reach the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (mThread == null) {//如果已创建就不再重新创建子线程了

                        // mThread is read and written only here, on the main thread, so two DATA
                        // messages cannot start two threads.
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作，解析省市区数据
                                initJsonData();
                            }
                        });
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Set on the main thread once initJsonData() has filled the lists, so the
                    // picker never reads them half-built.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // This only reports the failure; isLoaded is still set by the SUCCESS message
                    // that initJsonData posts afterwards.
                    Toast.makeText(mContext, "解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
