/*
 * Grid cells for third-level categories, each binding a picture and a name from a ChildsBean in
 * the given list. Tapping a cell opens ClassifyActivity with type 1 and the category name as
 * keywords. ClassifyActivity reads these back in initData to run its search.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.ClassifyBean;
import com.ixvera.StudyBuy.ui.home.activty.ClassifyActivity;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 三级分类的格子：图片和名称，点击打开该分类的商品
 */
public class ClassifyRightAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyBean.RightDataBean.ChildsBeanX.ChildsBean> datas;

    public ClassifyRightAdapter(Context context, List<ClassifyBean.RightDataBean.ChildsBeanX.ChildsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows as zero cells; getItem and getView still index datas directly.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their inflated layout; only the content and the listener are rebound
        // below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_classify_right, null);
        }
        final ClassifyBean.RightDataBean.ChildsBeanX.ChildsBean bean = datas.get(position);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getCategoryPic()), convertView.findViewById(R.id.iv_classify_pic), context, R.mipmap.banner_default);
        ((TextView) convertView.findViewById(R.id.tv_classify_name)).setText(bean.getCategoryName());
        // A new listener is set on every bind, so a recycled cell opens the category it now shows,
        // not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // ClassifyActivity also defaults type to 1. keywords fills its search box and its
                // searchName parameter.
                bundle.putInt("type", 1);
                bundle.putString("keywords", bean.getCategoryName());
                MyApplication.openActivity(context, ClassifyActivity.class, bundle);
            }
        });
        return convertView;
    }
}
