/*
 * Feeds an ExpandableListView with shops (Records) as groups and cart lines (Cartvolist) as
 * children. Each row is bound straight from the shared groups list. A checkbox tap first writes
 * the new state into the bean, then tells the host through CheckInterface. Plus or minus taps pass
 * the row's count TextView to ModifyCountInterface, so the host can change the number. Cascading
 * checks, totals and count limits are not handled in this adapter.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.Cartvolist;
import com.ixvera.StudyBuy.po.Records;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 购物车列表：店铺为组，商品为子项；勾选和加减数量交给宿主
 */
public class ShopcatAdapter extends BaseExpandableListAdapter {

    /**
     * Only the reference is stored, so the host's edits to this list show after
     * notifyDataSetChanged.
     */
    private final List<Records> groups;
    private final Context mContext;
    /**
     * All three listeners use plain setters. checkInterface and modifyCountInterface are called
     * without null checks, so they must be set before the user taps a row.
     */
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private GroupEditorListener groupEditorListener;

    public ShopcatAdapter(List<Records> groups, Context context) {
        this.groups = groups;
        this.mContext = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setGroupEditorListener(GroupEditorListener groupEditorListener) {
        this.groupEditorListener = groupEditorListener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every Records must carry a non-null cart list, or this call throws.
        return groups.get(groupPosition).getCartvolist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCartvolist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions, so a child id repeats across groups. hasStableIds returns false,
        // so the list does not rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not used, so nothing from an
        // old row carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcar_group, parent, false);
        Records group = groups.get(groupPosition);
        CheckBox checkBox = view.findViewById(R.id.cb_shop);
        checkBox.setChecked(group.isChoosed());
        // The click fires after the box has toggled, so isChecked() is the new state. The bean is
        // updated before the host is told.
        checkBox.setOnClickListener(v -> {
            group.setChoosed(checkBox.isChecked());
            checkInterface.checkGroup(groupPosition, checkBox.isChecked());
        });
        ((TextView) view.findViewById(R.id.tv_shop_name)).setText(group.getShopName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcar_child, parent, false);
        Cartvolist good = groups.get(groupPosition).getCartvolist().get(childPosition);
        CheckBox checkBox = view.findViewById(R.id.cb_goods);
        // Passed to the host on plus or minus, so it can show the changed count without a full
        // rebind.
        TextView count = view.findViewById(R.id.tv_num);
        checkBox.setChecked(good.isChoosed());
        // Group and child positions are captured at bind time and stay correct only until the list
        // changes and is rebound.
        checkBox.setOnClickListener(v -> {
            good.setChoosed(checkBox.isChecked());
            checkInterface.checkChild(groupPosition, childPosition, checkBox.isChecked());
        });
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(good.getPicture()), view.findViewById(R.id.iv_goods), mContext, R.mipmap.banner_default);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(good.getGoodsName());
        ((TextView) view.findViewById(R.id.tv_goods_spec)).setText(good.getSkuName());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("¥" + good.getPrice());
        // The price here is getPrice() as it stands, without the ArithUtils.saveSecond step the
        // other adapters use.
        count.setText(String.valueOf(good.getNum()));
        // The box's current state goes along with the positions and the count view. Any total
        // update is left to the host.
        view.findViewById(R.id.tv_increase).setOnClickListener(v ->
                modifyCountInterface.doIncrease(groupPosition, childPosition, count, checkBox.isChecked()));
        view.findViewById(R.id.tv_reduce).setOnClickListener(v ->
                modifyCountInterface.doDecrease(groupPosition, childPosition, count, checkBox.isChecked()));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True, so child rows can receive list item clicks.
        return true;
    }

    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface ModifyCountInterface {
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void childDelete(int groupPosition, int childPosition);
    }

    public interface GroupEditorListener {
        void groupEditor(int groupPosition);
    }
}
