/*
 * Adapts a list of spot order entries to ListView rows built from listitem_my_spot_order. getView
 * inflates a row and its ViewHolder only when the list offers no recycled view, and keeps the
 * holder in the view tag for reuse. Through ScrollSyncListener it also ties the row's horizontal
 * scroller to the shared header scroller. Every call then copies the entry's goods name, its
 * labelled goods id and nine further getter values into the row as given, with no formatting.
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
import com.elvatix.shangyi.model.response.actuals.ActualsMySpotOrderListResponse;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

public class MySpotOrderListAdapter extends BaseAdapter {
    private Context context;

    /**
     * getCount and getItem read this list directly and getItems exposes it, so edits to it drive
     * what the rows show once the adapter is notified.
     */
    private ArrayList<ActualsMySpotOrderListResponse.DataEntity> items;

    /**
     * Optional. When it is null, no row is tied to a header scroller.
     */
    private MyHScrollView scrollView;

    public MySpotOrderListAdapter(Context context, ArrayList<ActualsMySpotOrderListResponse.DataEntity> items, MyHScrollView scrollView) {
        this.context = context;
        this.items = items;
        this.scrollView = scrollView;
    }

    public ArrayList<ActualsMySpotOrderListResponse.DataEntity> getItems() {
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
        // Row ids equal positions and are not tied to the entries themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_my_spot_order, null);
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

        // The cast matches the element type of items, since getItem returns straight from that
        // list.
        ActualsMySpotOrderListResponse.DataEntity item = (ActualsMySpotOrderListResponse.DataEntity) getItem(position);

        viewHolder.mTvProductName.setText(item.getGoodname());
        viewHolder.mTvProductCode.setText("商品代码：" + item.getGoodid());
        viewHolder.mTvBquant.setText(item.getBquant());
        viewHolder.mTvBfee.setText(item.getBfee());
        viewHolder.mTvBavgprice.setText(item.getBavgpri());
        viewHolder.mTvSquant.setText(item.getSquant());
        viewHolder.mTvSfee.setText(item.getSfee());
        viewHolder.mTvSavgprice.setText(item.getSavgpri());
        viewHolder.mTvTotalquant.setText(item.getTotalquant());
        viewHolder.mTvTotalfee.setText(item.getTotalfee());
        viewHolder.mTvRealquant.setText(item.getRealquant());
        return convertView;
    }

    /**
     * Mirrors every header scroll onto one row. For example, a header move to (120, 0) makes the
     * row smooth-scroll to (120, 0).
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
        @BindView(R.id.tv_bquant)
        TextView mTvBquant;
        @BindView(R.id.tv_bfee)
        TextView mTvBfee;
        @BindView(R.id.tv_bavgprice)
        TextView mTvBavgprice;
        @BindView(R.id.tv_squant)
        TextView mTvSquant;
        @BindView(R.id.tv_sfee)
        TextView mTvSfee;
        @BindView(R.id.tv_savgprice)
        TextView mTvSavgprice;
        @BindView(R.id.tv_totalquant)
        TextView mTvTotalquant;
        @BindView(R.id.tv_totalfee)
        TextView mTvTotalfee;
        @BindView(R.id.tv_realquant)
        TextView mTvRealquant;
        @BindView(R.id.horizontalScrollView1)
        MyHScrollView mHorizontalScrollView1;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields via
            // MySpotOrderListAdapter$ViewHolder_ViewBinding, which throws if a listed id is absent
            // from view.
            ButterKnife.bind(this, view);
        }
    }
}
