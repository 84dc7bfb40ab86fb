/*
 * Two helpers that the form and profile screens share. send wraps a request in a loading dialog
 * and maps its three outcomes to a callback or a toast. form wires tv_submit: on each tap it
 * checks the inputs through fields, builds a POST that pairs names with texts by index, and hands
 * it to send. send's success callback then shows the server message and closes the screen.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.app.Activity;
import android.widget.EditText;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 表单和资料页共用：取表单输入框的内容；发请求（显示加载框，成功交给 OnSuccess，被拒提示 msg，
 * 连不上提示服务异常）
 */
public class MineRequest {

    /**
     * Called only on a successful response. Rejections and connection failures are handled inside
     * send and never reach it.
     */
    public interface OnSuccess {
        void onSuccess(String data, String msg);
    }

    public static void send(Activity activity, BaseOkHttpClient.Builder request, OnSuccess success) {
        // The dialog is shown before enqueue, and each of the three callbacks dismisses it first.
        // A new callback path must do the same, or the dialog stays on screen.
        StyledDialogUtils.getInstance().loading(activity);
        request.build().enqueue(activity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                success.onSuccess(data, msg);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // On a server rejection, the server's msg is shown as it is.
                ToastUtils.show(activity, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // On a connection failure there is no server message, so the fixed service-error
                // string is shown instead.
                ToastUtils.show(activity, activity.getString(R.string.toast_service_error));
            }
        });
    }

    /** 这些输入框的内容（去掉首尾空格）；有空的就提示它的 hint，返回 null */
    public static String[] fields(Activity activity, int... ids) {
        // One entry per id, in the order the ids are given.
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            EditText field = activity.findViewById(ids[i]);
            texts[i] = field.getText().toString().trim();
            // Stops at the first empty field. Example: with ids for name then phone and a name of
            // "  ", trimming gives "", so name's hint is toasted and null is returned without the
            // phone field being checked.
            if (texts[i].isEmpty()) {
                ToastUtils.show(activity, field.getHint().toString());
                return null;
            }
        }
        return texts;
    }

    /** tv_submit 提交这些输入框（都要填），参数名依次是 names；成功提示 msg 并关闭页面 */
    public static void form(Activity activity, String url, String[] names, int... ids) {
        // Replaces any click listener already set on tv_submit. The activity's layout must contain
        // tv_submit, and each id must be an EditText.
        activity.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String[] texts = fields(activity, ids);
            if (texts == null) {
                return;
            }
            // The builder is created inside the tap handler, so parameters from an earlier tap
            // never carry over.
            BaseOkHttpClient.Builder request = BaseOkHttpClient.newBuilder().url(url).post();
            // The loop runs over names and reads texts by the same index, so names must not be
            // longer than ids. Any extra ids are checked for emptiness but not sent.
            for (int i = 0; i < names.length; i++) {
                request.addParam(names[i], texts[i]);
            }
            send(activity, request, (data, msg) -> {
                ToastUtils.show(activity, msg);
                activity.finish();
            });
        });
    }
}
