/*
 * Binds trade rows: each item's price, quantity and time pass through StringUtils.toText into
 * moneyTv, numTv and timeTv of listitem_tradelist. Null items are skipped, leaving the recycled
 * row's previous text.
 */
package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.DealInformationItem;
import com.elvatix.shangyi.tool.StringUtils;

/**
 * 成交
 */
public class TradeListAdapter extends BaseQuickAdapter<DealInformationItem, BaseViewHolder> {

    public TradeListAdapter() {
        super(R.layout.listitem_tradelist);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealInformationItem item) {
        if (null == item)
            return;

        helper.setText(R.id.moneyTv, StringUtils.toText(item.getPrice()));
        helper.setText(R.id.numTv, StringUtils.toText(item.getQuant()));
        helper.setText(R.id.timeTv, StringUtils.toText(item.getDate()));
    }
}
