package com.elvatix.shangyi.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.ProductDetailSetion;
import com.elvatix.shangyi.model.response.ProductDetailSubItem;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.ScreenUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.ui.activity.products.AllInvitationActivity;
import com.elvatix.shangyi.ui.activity.products.TradeListActivity;

import java.util.List;

public class ProductDetailAdapter extends BaseSectionQuickAdapter {

    /**
     * This value is read at click time, so setGoodId may be called after binding. If it is never
     * set, null is passed along as goodid.
     */
    private String goodId;

    public ProductDetailAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindSection(helper, (ProductDetailSetion) item);
    }

    protected void bindSection(BaseViewHolder helper, ProductDetailSetion item) {
        helper.setText(R.id.sessionTv, item.header);
        // Only the 商品详情 header hides moreLin and subLin; every other header shows both. The header
        // text must be non-null, since equals is called on it.
        boolean isShowMore = !item.header.equals("商品详情");
        helper.setGone(R.id.moreLin, isShowMore);
        helper.setGone(R.id.subLin, isShowMore);
        // Worked cases: 销售要约 opens AllInvitationActivity with bos 2, 求购要约 opens it with bos 1, and
        // 成交信息 opens TradeListActivity with only goodid.
        if (item.header.equals("销售要约")) {
            helper.getView(R.id.moreLin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bos", 2);
                    bundle.putString("goodid", goodId);
                    ActivityUtils.startActivityWithBundle(mContext, AllInvitationActivity.class, bundle);
                }
            });
        } else if (item.header.equals("求购要约")) {
            helper.getView(R.id.moreLin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bos", 1);
                    bundle.putString("goodid", goodId);
                    ActivityUtils.startActivityWithBundle(mContext, AllInvitationActivity.class, bundle);
                }
            });
        } else if (item.header.equals("成交信息")) {
            helper.getView(R.id.moreLin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodid", goodId);
                    ActivityUtils.startActivityWithBundle(mContext, TradeListActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSubItem(helper, (ProductDetailSetion) item);
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    protected void bindSubItem(BaseViewHolder helper, ProductDetailSetion item) {
        final ProductDetailSubItem detailSubItem = item.t;
        // Without a private picture, the row shows the text line and hides img. With a picture,
        // the text line is hidden and only the image shows.
        if (StringUtils.isEmpty(detailSubItem.getPic_private())) {
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.contentLin, true);
            // The star and colorPrimary text apply only when isShowStar is true and the price is
            // present and not "-". For example, a price of "-" with the star flag set still gives
            // grey 9b9b9b text and no star.
            if (detailSubItem.isShowStar()
                    && !StringUtils.isEmpty(detailSubItem.getPrice())
                    && !detailSubItem.getPrice().equals("-")) {
                helper.setGone(R.id.starFlag, true);
                helper.setTextColor(R.id.moneyTv, mContext.getResources().getColor(R.color.colorPrimary));
                helper.setTextColor(R.id.numTv, mContext.getResources().getColor(R.color.colorPrimary));
                helper.setTextColor(R.id.timeTv, mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setGone(R.id.starFlag, false);
                helper.setTextColor(R.id.moneyTv, mContext.getResources().getColor(R.color.txt_9b9b9b));
                helper.setTextColor(R.id.numTv, mContext.getResources().getColor(R.color.txt_9b9b9b));
                helper.setTextColor(R.id.timeTv, mContext.getResources().getColor(R.color.txt_9b9b9b));
            }
            helper.setText(R.id.moneyTv, StringUtils.toText(detailSubItem.getPrice()));
            helper.setText(R.id.numTv, StringUtils.toText(detailSubItem.getQuant()));
            helper.setText(R.id.timeTv, StringUtils.toText(detailSubItem.getTime()));
            // contentLin clicks go to the adapter's item-child click listener along with the
            // position. Picture rows register no child click.
            helper.addOnClickListener(R.id.contentLin);
        } else {
            helper.setGone(R.id.contentLin, false);
            if (StringUtils.isEmpty(detailSubItem.getPic_private())) {
                helper.setGone(R.id.img, false);
            } else {
                helper.setGone(R.id.img, true);
                ScreenUtils.loadImage(mContext, detailSubItem.getPic_private(), R.mipmap.ic_login_logo, helper.getView(R.id.img));
            }
        }


    }
}
