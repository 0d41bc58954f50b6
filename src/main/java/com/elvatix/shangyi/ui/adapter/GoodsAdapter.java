package com.elvatix.shangyi.ui.adapter;

import android.widget.ImageView;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.GoodsItem;
import com.elvatix.shangyi.tool.GlideHelper;
import com.elvatix.shangyi.tool.StringUtils;

/**
 * Product list row: name, id, latest price, unit, and the best sell and buy price with quantity.
 */
public class GoodsAdapter extends a_2<GoodsItem, c_2> {

    public GoodsAdapter() {
        super(R.layout.listitem_products);
    }

    @Override
    protected void a(c_2 helper, GoodsItem item) {
        if (item == null) return;
        helper.a(R.id.nameTv, StringUtils.toText(item.getGoodname()));
        helper.a(R.id.idTv, StringUtils.toText(item.getGoodid()));
        helper.a(R.id.newpriceTv, StringUtils.toText(item.getNewprice()));
        helper.a(R.id.unitTv, StringUtils.toText(item.getUnit()));
        helper.a(R.id.sellpriceTv, StringUtils.toText(item.getSellprice()));
        helper.a(R.id.sellquantTv, StringUtils.toText(item.getSellquant()));
        helper.a(R.id.buypriceTv, StringUtils.toText(item.getBuyprice()));
        helper.a(R.id.buyquantTv, StringUtils.toText(item.getBuyquant()));
        // Loads apppic into img with ic_default as the placeholder.
        GlideHelper.getRequestManager(b).load(item.getApppic()).placeholder(R.mipmap.ic_default).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.d(R.id.img));
    }
}
