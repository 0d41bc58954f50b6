package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.MybookTihuoItem;
import com.elvatix.shangyi.tool.StringUtils;

public class BookPickupAdapter extends BaseQuickAdapter<MybookTihuoItem, BaseViewHolder> {

    public BookPickupAdapter() {
        super(R.layout.listitem_mybooktihuo);
    }

    @Override
    protected void convert(BaseViewHolder helper, MybookTihuoItem item) {
        if (item == null) return;
        helper.setText(R.id.tv_deliver_order_num, "提货单号：" + StringUtils.toText(item.getBillid()));
        helper.setText(R.id.statusTv, "状态：" + stateText(item.getState()));
        helper.setText(R.id.tv_commodity_name, StringUtils.toText(item.getGoodname()));
        helper.setText(R.id.tv_commodity_code, StringUtils.toText(item.getGoodid()));
        helper.setText(R.id.tv_warehouse_name, StringUtils.toText(item.getWhname()));
        helper.setText(R.id.tv_warehouse_code, StringUtils.toText(item.getWhid()));
        helper.setText(R.id.tv_tv_y_num1, StringUtils.toText(item.getDlvquant()));
        helper.setText(R.id.tv_tv_y_num2, StringUtils.toText(item.getRealquant()));
        helper.setText(R.id.tv_delivery_num3, StringUtils.toText(item.getUnit()));
        helper.setText(R.id.tv_register_date, StringUtils.toText(item.getRegdate()));
        helper.setText(R.id.tv_tv_y_date, StringUtils.toText(item.getDlvdate()));
        // Applied to btn1–btn3 before the state check.
        helper.addOnClickListener(R.id.btn1);
        helper.addOnClickListener(R.id.btn2);
        helper.addOnClickListener(R.id.btn3);

        // Each branch sets btn2's background, enabled flag and text, plus btn3's background and
        // enabled flag, so a recycled row keeps nothing of the bill it showed before.
        // State 0: both buttons are enabled and btn2 reads 在线配送.
        if ("0".equals(item.getState())) { //注册单
            helper.getView(R.id.btn2).setBackgroundResource(R.drawable.bg_corner_f5a623_6);
            helper.getView(R.id.btn2).setEnabled(true);
            helper.setText(R.id.btn2, "在线配送");
            helper.getView(R.id.btn3).setBackgroundResource(R.drawable.bg_corner_bb0c38_6);
            helper.getView(R.id.btn3).setEnabled(true);
        } else if (!"4".equals(item.getState())) {   //待自提, or an empty or unlisted code
            helper.getView(R.id.btn2).setBackgroundResource(R.drawable.bg_corner_d8d8d8_6);
            helper.getView(R.id.btn2).setEnabled(false);
            helper.setText(R.id.btn2, "在线配送");
            helper.getView(R.id.btn3).setBackgroundResource(R.drawable.bg_corner_d8d8d8_6);
            helper.getView(R.id.btn3).setEnabled(false);
        } else {   //待收货
            helper.getView(R.id.btn2).setBackgroundResource(R.drawable.bg_corner_f5a623_6);
            helper.getView(R.id.btn2).setEnabled(true);
            helper.setText(R.id.btn2, "确认配送");
            helper.getView(R.id.btn3).setBackgroundResource(R.drawable.bg_corner_d8d8d8_6);
            helper.getView(R.id.btn3).setEnabled(false);
        }
    }

    /**
     * Null and empty are caught first, so equals is never called on null, and every code other
     * than "0", "2" and "4" gets 未知状态. The button logic above treats "2" and unknown codes alike,
     * but this label tells them apart.
     */
    private String stateText(String state) {
        if (StringUtils.isEmpty(state)) return "未知状态";

        if (state.equals("0")) {//注册单
            return "注册单";
        } else if (state.equals("2")) {//待自提
            return "待自提";
        } else if (state.equals("4")) {//待收货
            return "待收货";
        } else return "未知状态";
    }
}
