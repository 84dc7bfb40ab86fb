package com.ixvera.StudyBuy.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 接口回调（在主线程）：onSuccess 收到 data 的 JSON 文本和 msg；onError 是服务器拒绝的
 * code 和 msg；onFailure 是连不上服务器
 */
public abstract class BaseCallBack<T> {

    /**
     * data can be null when the response has no data or a JSON null. A primitive data value
     * arrives as its plain string.
     */
    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
