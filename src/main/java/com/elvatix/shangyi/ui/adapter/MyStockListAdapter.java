/*
 * Shows a list of stock items as ListView rows inflated from listitem_mystock. A new row gets a
 * ViewHolder kept in its view tag, and a ScrollSyncListener that makes the row's horizontal
 * scroller follow the shared header scroller. A recycled row reuses both. Every getView call then
 * copies the item's goods name, labelled goods id and its other string values into the holder's
 * text views.
 */
package com.elvatix.shangyi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.me.MyStockListResponse;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.List;

public class MyStockListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Read directly by getCount and getItem. Unlike the other two adapters, this one offers no
     * getter for it.
     */
    private List<MyStockListResponse.Item> items;

    /**
     * The header scroller the rows follow. When it is null, no listener is attached and rows
     * scroll on their own.
     */
    private MyHScrollView scrollView;

    public MyStockListAdapter(Context context, List<MyStockListResponse.Item> items, MyHScrollView scrollView) {
        this.context = context;
        this.items = items;
        this.scrollView = scrollView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list contents change order or size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_mystock, null);
            viewHolder = new ViewHolder(convertView);
            // HorizontalScrollView滑动监听
            if (scrollView != null) {
                scrollView
                        .AddOnScrollChangedListener(new ScrollSyncListener(viewHolder.mHorizontalScrollView1));
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The cast holds because items is typed as MyStockListResponse.Item.
        MyStockListResponse.Item item = (MyStockListResponse.Item) getItem(position);

        viewHolder.mTvProductName.setText(item.getGoodname());
        viewHolder.mTvProductCode.setText("商品代码：" + item.getGoodid());
        viewHolder.mTvTotalquant.setText(item.getTotalquant());
        viewHolder.mTvAvg.setText(item.getAvg());
        viewHolder.mTvGoodfee.setText(item.getGoodfee());
        viewHolder.mTvActquant.setText(item.getActquant());
        viewHolder.mTvValuemove.setText(item.getValuemove());
        viewHolder.mTvTotalquant.setText(item.getTotalquant());
        viewHolder.mTvMovepercent.setText(item.getMovepercent());
        viewHolder.mTvGoodvalue.setText(item.getGoodvalue());
        return convertView;
    }

    /**
     * Each instance follows the header for one row. A header scroll to (l, t) becomes a smooth
     * scroll of that row to (l, t).
     */
    class ScrollSyncListener
            implements MyHScrollView.OnScrollChangedListener {

        MyHScrollView scrollView;

        public ScrollSyncListener(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            scrollView.smoothScrollTo(l, t);
        }

    }

    static class ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_product_code)
        TextView mTvProductCode;
        @BindView(R.id.tv_totalquant)
        TextView mTvTotalquant;
        @BindView(R.id.tv_avg)
        TextView mTvAvg;
        @BindView(R.id.tv_goodfee)
        TextView mTvGoodfee;
        @BindView(R.id.tv_actquant)
        TextView mTvActquant;
        @BindView(R.id.tv_valuemove)
        TextView mTvValuemove;
        @BindView(R.id.tv_movepercent)
        TextView mTvMovepercent;
        @BindView(R.id.tv_goodvalue)
        TextView mTvGoodvalue;
        @BindView(R.id.horizontalScrollView1)
        MyHScrollView mHorizontalScrollView1;

        ViewHolder(View view) {
            // Fills the fields via MyStockListAdapter$ViewHolder_ViewBinding, which throws if the
            // row lacks one of the ids. The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
