/*
 * Binds each subject row: a cover image loaded from a URL built from the stored picture value, the
 * subject name, and the teacher's name after a fixed label.
 */
package com.ixvera.StudyBuy.ui.video.adapter;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.video.bean.CharacterristicDetailBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 专题列表：封面、专题名、讲解老师
 */
public class VideoCharacteristicAdapter extends BaseQuickAdapter<CharacterristicDetailBean.SubjectBean, BaseViewHolder> {
    public VideoCharacteristicAdapter(int layoutResId, @Nullable List<CharacterristicDetailBean.SubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharacterristicDetailBean.SubjectBean item) {
        // createPhotoUrl turns the stored picture value into the URL that is loaded, and
        // banner_default is the placeholder passed to the image loader.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getSubjectPic()), helper.getView(R.id.iv_img), mContext, R.mipmap.banner_default);
        helper.setText(R.id.tv_title, item.getSubjectName())
                .setText(R.id.tv_content, "讲解老师：" + item.getTeacher());
    }
}
