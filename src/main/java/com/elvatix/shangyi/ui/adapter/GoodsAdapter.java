package com.elvatix.shangyi.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.GoodsItem;
import com.elvatix.shangyi.tool.GlideHelper;
import com.elvatix.shangyi.tool.StringUtils;

public class GoodsAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.listitem_products);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        if (item == null) return;
        helper.setText(R.id.nameTv, StringUtils.toText(item.getGoodname()));
        helper.setText(R.id.idTv, StringUtils.toText(item.getGoodid()));
        helper.setText(R.id.newpriceTv, StringUtils.toText(item.getNewprice()));
        helper.setText(R.id.unitTv, StringUtils.toText(item.getUnit()));
        helper.setText(R.id.sellpriceTv, StringUtils.toText(item.getSellprice()));
        helper.setText(R.id.sellquantTv, StringUtils.toText(item.getSellquant()));
        helper.setText(R.id.buypriceTv, StringUtils.toText(item.getBuyprice()));
        helper.setText(R.id.buyquantTv, StringUtils.toText(item.getBuyquant()));
        // The placeholder shows while the load runs. Glide's into() on the same ImageView replaces
        // any earlier request for that view, so a recycled row does not end up showing a previous
        // item's picture.
        GlideHelper.getRequestManager(mContext).load(item.getApppic()).placeholder(R.mipmap.ic_default).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img));
    }
}
