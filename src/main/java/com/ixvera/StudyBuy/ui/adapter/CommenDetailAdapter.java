/*
 * Binds each video comment with avatar, nickname, time, content and like state, and builds its
 * replies as text rows beneath it. Delete, like and comment taps go to BaseQuickAdapter's
 * child-click listener by id. A tap on a reply row goes to the OnClickItemlistner set through
 * setOnClickItemlistner.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.CommentDetailBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 视频评论：头像、昵称、时间、内容、点赞、回复、删除，下面是它的回复，点一条回复即回复它
 */
public class CommenDetailAdapter extends BaseQuickAdapter<CommentDetailBean.RecordsBean, BaseViewHolder> {

    /**
     * Optional, and read only when a reply is tapped, so it may be set after rows are bound.
     */
    private OnClickItemlistner onClickItemlistner;

    public CommenDetailAdapter(int layoutResId, @Nullable List<CommentDetailBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public void setOnClickItemlistner(OnClickItemlistner onClickItemlistner) {
        this.onClickItemlistner = onClickItemlistner;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDetailBean.RecordsBean item) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), helper.getView(R.id.riv_header), mContext, R.mipmap.ic_default_header);
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getContent());
        ImageView ivLike = helper.getView(R.id.iv_like);
        // An isPraise of 1 means liked; any other value shows the plain icon.
        ivLike.setImageResource(item.getIsPraise() == 1 ? R.mipmap.video_like_select : R.mipmap.video_like);
        // These three ids report through the host's OnItemChildClickListener, not through
        // onClickItemlistner.
        helper.addOnClickListener(R.id.iv_delete, R.id.iv_like, R.id.tv_comment);
        // 回复列表
        LinearLayout llReply = helper.getView(R.id.ll_comment_list);
        // Rows are recycled, so the old reply views must be cleared before this comment's are
        // added, or replies pile up.
        llReply.removeAllViews();
        List<CommentDetailBean.RecordsBean.CommentListBean> replies = item.getCommentList();
        // Hidden for both null and empty lists. The early return guards only null, since an empty
        // list adds nothing.
        llReply.setVisibility(replies == null || replies.isEmpty() ? View.GONE : View.VISIBLE);
        if (replies == null) {
            return;
        }
        for (CommentDetailBean.RecordsBean.CommentListBean reply : replies) {
            TextView tvReply = (TextView) mLayoutInflater.inflate(R.layout.item_video_comment_reply, llReply, false);
            // Example: A replying to B with hi shows as "A 回复 B：hi".
            tvReply.setText(reply.getNickname() + " 回复 " + reply.getReplyNickname() + "：" + reply.getContent());
            // Each lambda captures its own reply, so the callback gets the exact row tapped.
            tvReply.setOnClickListener(v -> {
                if (onClickItemlistner != null) {
                    onClickItemlistner.replay(reply);
                }
            });
            llReply.addView(tvReply);
        }
    }

    public interface OnClickItemlistner {
        void replay(CommentDetailBean.RecordsBean.CommentListBean bean);
    }
}
