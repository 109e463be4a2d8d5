/*
 * Binds a list of ICMMember items to item_member rows; BaseQuickAdapter inflates the layout and
 * calls convert for each row it shows.
 */
package com.fenrorex.intercom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.intercom.R;
import com.fenrorex.intercom.entity.ICMMember;

import java.util.List;

/**
 * 成员列表: one row per member, showing its serial number.
 */
public class MemberAdapter extends BaseQuickAdapter<ICMMember, BaseViewHolder> {

    public MemberAdapter(List<ICMMember> data) {
        super(R.layout.item_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ICMMember item) {
        helper.setText(R.id.member_name, item.getSerialNumber());
    }
}
