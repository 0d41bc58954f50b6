/*
 * Binds pick-order rows. convert copies each item's goods name, goods id, price with a ￥ prefix,
 * counterparty id, quantities, order number and time into listitem_spot_pickorder. The
 * counterparty label is fixed once by the constructor's orderType. Tapping tv_pick passes that
 * row's item to the OnPickListener given to setListener.
 */
package com.elvatix.shangyi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderListItem;

/**
 * 拣货单
 */
public class PickOrderAdapter extends BaseQuickAdapter<ActualsGoodOrderListItem, BaseViewHolder> {

    /**
     * Read when the tap happens, not when the row is bound, so a listener set after rows are shown
     * still receives taps; while it is null, tv_pick does nothing.
     */
    private OnPickListener listener;

    private String accountLabel;

    public PickOrderAdapter(int orderType) {
        super(R.layout.listitem_spot_pickorder);

        // orderType 1 labels the counterparty as the buyer's account; any other value, such as 2,
        // labels it as the seller's account.
        accountLabel = orderType == 1 ? "买家账号：" : "卖家账号：";

    }

    @Override
    protected void convert(BaseViewHolder helper, final ActualsGoodOrderListItem item) {
        // A null item leaves the recycled row showing whatever it held before.
        if (null == item)
            return;

        ((TextView) helper.getView(R.id.tv_product_name)).setText(item.getGoodname());
        ((TextView) helper.getView(R.id.tv_product_code)).setText(item.getGoodid());
        ((TextView) helper.getView(R.id.tv_orderprice)).setText("￥" + item.getOrderprice());
        ((TextView) helper.getView(R.id.tv_account_tips)).setText(accountLabel);
        ((TextView) helper.getView(R.id.tv_oppuserid)).setText(item.getOppuserid());
        ((TextView) helper.getView(R.id.tv_actquant)).setText(item.getActquant());
        ((TextView) helper.getView(R.id.tv_orderno)).setText(item.getOrderno());
        ((TextView) helper.getView(R.id.tv_orderquant)).setText(item.getOrderquant());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getTime());

        helper.getView(R.id.tv_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPick(item);
                }
            }
        });
    }

    public void setListener(OnPickListener listener) {
        this.listener = listener;
    }

    public interface OnPickListener {
        void onPick(ActualsGoodOrderListItem data);
    }
}
