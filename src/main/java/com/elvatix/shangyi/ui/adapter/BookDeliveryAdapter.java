/*
 * Binds MybookSonghuoItem records into rows of listitem_mybooksonghuo. Each row shows the
 * appointment number and the creation time behind fixed labels, and a null item leaves the
 * recycled row's text as it was.
 */
package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.MybookSonghuoItem;
import com.elvatix.shangyi.tool.StringUtils;

public class BookDeliveryAdapter extends BaseQuickAdapter<MybookSonghuoItem, BaseViewHolder> {

    public BookDeliveryAdapter() {
        super(R.layout.listitem_mybooksonghuo);
    }

    @Override
    protected void convert(BaseViewHolder helper, MybookSonghuoItem item) {
        if (item == null) return;
        helper.setText(R.id.numTv, "预约号：" + StringUtils.toText(item.getAptno()));
        helper.setText(R.id.timeTv, "预约时间：" + StringUtils.toText(item.getCreatetime()));
    }
}
