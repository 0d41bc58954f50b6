/*
 * ListView adapter for spot-market rows, backed by a list of ActualsMarketItem passed in by the
 * caller. getView inflates listitem_spotplatform only for new rows and binds a ViewHolder kept in
 * the view's tag. For each new row it registers a listener so the row's horizontal scroll view
 * follows the shared header scrollView. Each bind writes 18 text fields and colors the new price,
 * up/low and range by their sign.
 */
package com.elvatix.shangyi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.actuals.ActualsMarketItem;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.math.BigDecimal;
import java.util.List;

public class SpotPlatformListAdapter extends BaseAdapter {

    /**
     * The list is kept as passed, not copied. getCount and getView read it directly, so it must be
     * non-null and must match what the ListView last saw.
     */
    private List<ActualsMarketItem> items;
    private Context context;
    private MyHScrollView scrollView;

    public SpotPlatformListAdapter(Context context, List<ActualsMarketItem> items,
                                   MyHScrollView scrollView) {
        this.context = context;
        this.items = items;
        this.scrollView = scrollView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null view means a fresh row. Only then is the layout inflated, the holder bound and a
        // scroll listener added, so each inflated row registers exactly one listener, and recycled
        // rows reuse theirs.
        if (view == null) {

            view = View.inflate(context, R.layout.listitem_spotplatform, null);
            holder = new ViewHolder(view);
            // Without a header scroll view, rows scroll independently.
            if (scrollView != null) {
                scrollView.AddOnScrollChangedListener(new SpotScrollListener(holder.mHorizontalScrollView1));
            }

            // The holder is stored in the tag so the else branch can fetch it when the row is
            // recycled.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // position must be within items, or List.get throws IndexOutOfBoundsException.
        final ActualsMarketItem item = items.get(position);

        holder.mTvCommodityName.setText(item.getGoodname());
        // The goods id is shown after a fixed label prefix.
        holder.mTvCommodityCode.setText("商品代码：" + item.getGoodid());
        holder.mTvMarketNewprice.setText(item.getNewprice());
        holder.mTvMarketActquant.setText(item.getActquant());
        holder.mTvMarketSellprice.setText(item.getSellprice());
        holder.mTvMarketSellquant.setText(item.getSellquant());
        holder.mTvMarketBuyprice.setText(item.getBuyprice());
        holder.mTvMarketBuyquant.setText(item.getBuyquant());
        holder.mTvMarketUplow.setText(item.getUplow());
        holder.mTvMarketOrderquant.setText(item.getOrderquant());
        holder.mTvMarketAvg.setText(item.getAvg());
        holder.mTvMarketFirst.setText(item.getFirst());
        holder.mTvMarketHigh.setText(item.getHigh());
        holder.mTvMarketLow.setText(item.getLow());
        holder.mTvMarketYstavg.setText(item.getYstavg());
        holder.mTvMarketRange.setText(item.getRange());
        holder.mTvMarketDonemoney.setText(item.getDonemoney());
        holder.mTvMarketDonequant.setText(item.getDonequant());

        // "-" and zero ("0", "0.00") count as no value and are shown in txt_555555. Any other
        // text must parse as a BigDecimal, or this throws NumberFormatException. A null price
        // throws NullPointerException.
        if (!item.getNewprice().equals("-") && new BigDecimal(item.getNewprice()).signum() != 0) {
            // Positive values are bg_BB0D38 and negative values txt_4EB40C. For example "12.50"
            // gives bg_BB0D38 and "-3" gives txt_4EB40C.
            if(new BigDecimal(item.getNewprice()).doubleValue() > 0){
                holder.mTvMarketNewprice.setTextColor(context.getResources().getColor(R.color.bg_BB0D38));
            }else if(new BigDecimal(item.getNewprice()).doubleValue() < 0){
                holder.mTvMarketNewprice.setTextColor(context.getResources().getColor(R.color.txt_4EB40C));
            }
        } else {
            holder.mTvMarketNewprice.setTextColor(context.getResources().getColor(R.color.txt_555555));
        }

        // The same rule as the new price. "-" and zero are neutral, and any other text must be a
        // valid BigDecimal.
        if (!item.getUplow().equals("-") && new BigDecimal(item.getUplow()).signum() != 0) {
            if(new BigDecimal(item.getUplow()).doubleValue() > 0){
                holder.mTvMarketUplow.setTextColor(context.getResources().getColor(R.color.bg_BB0D38));
            }else if(new BigDecimal(item.getUplow()).doubleValue() < 0){
                holder.mTvMarketUplow.setTextColor(context.getResources().getColor(R.color.txt_4EB40C));
            }
        } else {
            holder.mTvMarketUplow.setTextColor(context.getResources().getColor(R.color.txt_555555));
        }

        // Range uses the same sign rule, but it parses with Float.valueOf rather than BigDecimal.
        // "1.5" gives bg_BB0D38, "-0.8" gives txt_4EB40C, and "-" or "0.00" give txt_555555. Other
        // non-numeric text throws NumberFormatException.
        if (!item.getRange().equals("-") && Float.valueOf(item.getRange()) != 0) {
            if (Float.valueOf(item.getRange()) > 0){
                holder.mTvMarketRange.setTextColor(context.getResources().getColor(R.color.bg_BB0D38));
            }else if(Float.valueOf(item.getRange()) < 0){
                holder.mTvMarketRange.setTextColor(context.getResources().getColor(R.color.txt_4EB40C));
            }
        } else {
            holder.mTvMarketRange.setTextColor(context.getResources().getColor(R.color.txt_555555));
        }

        // Returns the recycled view or the new one, now filled for this position.
        return view;
    }

    // Keeps the row's scroll view in step with the header scroll view
    class SpotScrollListener implements MyHScrollView.OnScrollChangedListener {

        MyHScrollView scrollView;

        public SpotScrollListener(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // l and t are the header's new scroll offsets. The row scrolls smoothly to the same
            // offsets, which keeps its columns aligned with the header.
            scrollView.smoothScrollTo(l, t);
        }


    }

    /**
     * Its fields are assigned by SpotPlatformListAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs, and they stay null until then.
     */
    class ViewHolder {
        @BindView(R.id.tv_commodity_name)
        TextView mTvCommodityName;
        @BindView(R.id.tv_commodity_code)
        TextView mTvCommodityCode;
        @BindView(R.id.tv_market_newprice)
        TextView mTvMarketNewprice;
        @BindView(R.id.tv_market_actquant)
        TextView mTvMarketActquant;
        @BindView(R.id.tv_market_sellprice)
        TextView mTvMarketSellprice;
        @BindView(R.id.tv_market_sellquant)
        TextView mTvMarketSellquant;
        @BindView(R.id.tv_market_buyprice)
        TextView mTvMarketBuyprice;
        @BindView(R.id.tv_market_buyquant)
        TextView mTvMarketBuyquant;
        @BindView(R.id.tv_market_uplow)
        TextView mTvMarketUplow;
        @BindView(R.id.tv_market_orderquant)
        TextView mTvMarketOrderquant;
        @BindView(R.id.tv_market_avg)
        TextView mTvMarketAvg;
        @BindView(R.id.tv_market_first)
        TextView mTvMarketFirst;
        @BindView(R.id.tv_market_high)
        TextView mTvMarketHigh;
        @BindView(R.id.tv_market_low)
        TextView mTvMarketLow;
        @BindView(R.id.tv_market_ystavg)
        TextView mTvMarketYstavg;
        @BindView(R.id.tv_market_range)
        TextView mTvMarketRange;
        @BindView(R.id.tv_market_donemoney)
        TextView mTvMarketDonemoney;
        @BindView(R.id.tv_market_donequant)
        TextView mTvMarketDonequant;
        @BindView(R.id.horizontalScrollView1)
        MyHScrollView mHorizontalScrollView1;

        ViewHolder(View view) {
            // Looks up every @BindView id in the inflated row. A missing or mistyped view throws
            // here, before getView sets any text.
            ButterKnife.bind(this, view);
        }
    }
}
