package com.elvatix.shangyi.ui.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.MybookSonghuoItem;
import com.elvatix.shangyi.tool.StringUtils;

/**
 * Row binder for delivery appointments. It shows only the appointment number and its creation
 * time, and skips null items.
 */
public class BookDeliveryAdapter extends a_2<MybookSonghuoItem, c_2> {

    public BookDeliveryAdapter() {
        super(R.layout.listitem_mybooksonghuo);
    }

    @Override
    protected void a(c_2 helper, MybookSonghuoItem item) {
        if (item == null) return;
        helper.a(R.id.numTv, "预约号：" + StringUtils.toText(item.getAptno()));
        helper.a(R.id.timeTv, "预约时间：" + StringUtils.toText(item.getCreatetime()));
    }
}
