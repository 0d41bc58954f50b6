/*
 * Binds each BrokerItem into a listitem_brokerlist row showing its id, name and area, plus a flag
 * icon that marks at most one selected row. The selection is a single layout position kept in
 * selectedPosition. setSelectedPosition stores it and redraws the list, so the previous row loses
 * the selected icon and the new one gains it.
 */
package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BrokerItem;
import com.elvatix.shangyi.tool.StringUtils;

public class BrokerListAdapter extends BaseQuickAdapter<BrokerItem, BaseViewHolder> {


    /**
     * Starts at -1, which matches no layout position, so no row shows as selected until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public BrokerListAdapter() {
        super(R.layout.listitem_brokerlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerItem item) {

        if (item == null) {
            return;
        }
        helper.setText(R.id.tv1, StringUtils.toText(item.getBrokerid()));
        helper.setText(R.id.tv2, StringUtils.toText(item.getBrokername()));
        helper.setText(R.id.tv3, StringUtils.toText(item.getAreaname()));
        // Only the row whose helper.getLayoutPosition() equals selectedPosition gets ic_circle_selected.
        helper.setImageResource(R.id.flagImg, helper.getLayoutPosition() == selectedPosition ? R.mipmap.ic_circle_selected : R.mipmap.ic_circle_unselect);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every visible row, not just the old and new ones, so each row's flag is set
        // again by convert.
        notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }
}
