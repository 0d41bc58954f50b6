package com.elvatix.shangyi.ui.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.DealInformationItem;
import com.elvatix.shangyi.tool.StringUtils;

/**
 * 成交
 */
public class TradeListAdapter extends a_2<DealInformationItem, c_2> {

    public TradeListAdapter() {
        super(R.layout.listitem_tradelist);
    }

    /**
     * A null item leaves the row as it was last bound. Price, quantity and date all go through
     * StringUtils.toText.
     */
    @Override
    protected void a(c_2 helper, DealInformationItem item) {
        if (null == item)
            return;

        helper.a(R.id.moneyTv, StringUtils.toText(item.getPrice()));
        helper.a(R.id.numTv, StringUtils.toText(item.getQuant()));
        helper.a(R.id.timeTv, StringUtils.toText(item.getDate()));
    }
}
