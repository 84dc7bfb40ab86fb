/*
 * Lists all video subjects in a vertical list, fetched once from the subject list endpoint when
 * the screen starts. The loading dialog covers that single request, and every callback closes it.
 * A successful response replaces the list, while an error or a network failure only shows a toast.
 */
package com.ixvera.StudyBuy.ui.video;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.video.adapter.VideoCharacteristicAdapter;
import com.ixvera.StudyBuy.ui.video.bean.CharacterristicDetailBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 专题列表，点一个专题打开它的详情（CharacteristicDetaiActivity "subjectId"）
 */
public class VideoCharacteristicActivity extends BaseActivity {

    /**
     * Shared with the adapter, which renders this exact list, so it is refilled in place and
     * followed by notifyDataSetChanged.
     */
    private final List<CharacterristicDetailBean.SubjectBean> subjects = new ArrayList<>();
    private VideoCharacteristicAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_characteristic;
    }

    @Override
    protected void initData() {
        initTitle("专题");
        RecyclerView rvCharacteristic = findViewById(R.id.rv_characteristic);
        rvCharacteristic.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new VideoCharacteristicAdapter(R.layout.item_video_characteristic, subjects);
        rvCharacteristic.setAdapter(adapter);
        // position comes from the adapter over subjects, so it indexes the same row that was
        // tapped.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("subjectId", subjects.get(position).getId());
            // Only the subject's id travels in the bundle.
            MyApplication.openActivity(mContext, CharacteristicDetaiActivity.class, bundle);
        });
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_SUBJECT_LIST)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        subjects.clear();
                        // The response data is parsed as an array of subject rows of the same
                        // SubjectBean type that a subject detail carries.
                        subjects.addAll(JSONUtils.jsonString2Beans(data, CharacterristicDetailBean.SubjectBean.class));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A network failure shows the generic service error string rather than the
                        // exception text.
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }
}
