/*
 * Feeds a ListView with pending order rows, one item per row, taken from the list passed to the
 * constructor. getView inflates a row only when no recycled view is offered and stores its
 * ViewHolder in the view tag. It also registers a ScrollSyncListener on the shared header
 * scroller, so the row's own horizontal scroller follows the header. Every call then writes the
 * item at that position into the holder's views, including a selection icon and a buy/sell label,
 * so recycled rows never keep old content.
 */
package com.elvatix.shangyi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.actuals.ActualsMyPendingOrderListResponse;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

public class MySpotHangListAdapter extends BaseAdapter {
    private Context context;

    /**
     * This is the same list the caller passed in and the one getItems returns. Changes to it show
     * only after the adapter is notified.
     */
    private ArrayList<ActualsMyPendingOrderListResponse.Item> items;

    /**
     * This is the header scroller the rows follow. It may be null, and then no row is linked to
     * it.
     */
    private MyHScrollView scrollView;

    public MySpotHangListAdapter(Context context, ArrayList<ActualsMyPendingOrderListResponse.Item> items, MyHScrollView scrollView) {
        this.context = context;
        this.items = items;
        this.scrollView = scrollView;
    }

    public ArrayList<ActualsMyPendingOrderListResponse.Item> getItems() {
        return items;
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
        // Ids are plain positions, so an item's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_myspothang, null);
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

        ActualsMyPendingOrderListResponse.Item item = (ActualsMyPendingOrderListResponse.Item) getItem(position);

        // Both branches set an icon so that a recycled row cannot show the previous item's
        // selection state.
        if (item.isSelected_pri()) {// 选中
            viewHolder.mFlagImg
                    .setImageResource(R.mipmap.ic_circle_selected);
        } else {
            viewHolder.mFlagImg
                    .setImageResource(R.mipmap.ic_circle_unselect);
        }

        viewHolder.mTabTv1.setText(item.getGoodname());
        viewHolder.mCodeTv.setText("商品代码：" + item.getGoodid());
        viewHolder.mTabTv2.setText(item.getOrderno());
        viewHolder.mTabTv3.setText(item.getOrdertime());

        // bos "1" shows 买 and "2" shows 卖. A missing or any other value clears the cell.
        if ("1".equals(item.getBos())) {
            viewHolder.mTabTv4.setText("买");
        } else if ("2".equals(item.getBos())) {
            viewHolder.mTabTv4.setText("卖");
        } else {
            viewHolder.mTabTv4.setText("");
        }

        viewHolder.mTabTv5.setText(item.getOrderprice());
        viewHolder.mTabTv6.setText(item.getOrderquant());
        viewHolder.mTabTv7.setText(item.getActquant());
        viewHolder.mTabTv8.setText(item.getState());
        return convertView;
    }

    /**
     * Copies the header's scroll offset onto one row's scroller. When the header reports (l, t),
     * the row smooth-scrolls to the same (l, t), and the old offsets are ignored.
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
        @BindView(R.id.flagImg)
        ImageView mFlagImg;
        @BindView(R.id.tabTv1)
        TextView mTabTv1;
        @BindView(R.id.codeTv)
        TextView mCodeTv;
        @BindView(R.id.tabTv2)
        TextView mTabTv2;
        @BindView(R.id.tabTv3)
        TextView mTabTv3;
        @BindView(R.id.tabTv4)
        TextView mTabTv4;
        @BindView(R.id.tabTv5)
        TextView mTabTv5;
        @BindView(R.id.tabTv6)
        TextView mTabTv6;
        @BindView(R.id.tabTv7)
        TextView mTabTv7;
        @BindView(R.id.tabTv8)
        TextView mTabTv8;
        @BindView(R.id.horizontalScrollView1)
        MyHScrollView mHorizontalScrollView1;

        ViewHolder(View view) {
            // Fills the annotated fields through MySpotHangListAdapter$ViewHolder_ViewBinding. The
            // Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
