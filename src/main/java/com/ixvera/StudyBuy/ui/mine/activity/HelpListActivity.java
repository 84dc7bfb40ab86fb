/*
 * Shows help questions and answers through MineListActivity, using its own layout, and adds a
 * feedback box. The text typed there is posted to the feedback endpoint. An inline adapter fills
 * each row with one question and its answer.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.MineListActivity;
import com.ixvera.StudyBuy.ui.mine.MineRequest;
import com.ixvera.StudyBuy.ui.mine.bean.HelpBean;

import java.util.List;

/**
 * 反馈与帮助：常见问题和回答，下面的反馈框提交给服务器
 */
public class HelpListActivity extends MineListActivity<HelpBean> {

    public HelpListActivity() {
        super("反馈与帮助", NetUrlUtils.MINE_HELP_LIST, HelpBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_list;
    }

    @Override
    protected void initData() {
        // The base set-up runs first so the list still loads. This override only adds the feedback
        // wiring on top.
        super.initData();
        EditText feedback = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // A null result from MineRequest.fields aborts the submit. Otherwise form[0] holds the
            // text read from et_feedback.
            String[] form = MineRequest.fields(mContext, R.id.et_feedback);
            if (form == null) {
                return;
            }
            MineRequest.send(mContext, BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_FEEDBACK)
                    .addParam("content", form[0]).post(), (data, msg) -> {
                toast(msg);
                // The box is cleared in the callback so the same text is not sent again by
                // accident.
                feedback.setText("");
            });
        });
    }

    @Override
    protected BaseQuickAdapter<HelpBean, ?> createAdapter(List<HelpBean> list) {
        // An anonymous BaseQuickAdapter is enough here because each row only sets two text views.
        return new BaseQuickAdapter<HelpBean, BaseViewHolder>(R.layout.item_help, list) {
            @Override
            protected void convert(BaseViewHolder helper, HelpBean item) {
                helper.setText(R.id.tv_question, item.getQuestion()).setText(R.id.tv_answer, item.getAnswer());
            }
        };
    }
}
