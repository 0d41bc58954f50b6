package com.elvatix.shangyi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.MyBookItem;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import java.util.ArrayList;

public class MyBookAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is kept by reference and getItems returns that same list, so changes a caller makes
     * appear after notifyDataSetChanged. It must not be null, because getCount calls size() on it.
     */
    private ArrayList<MyBookItem> items;

    private MyHScrollView scrollView;//头部滚动的对象

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * -1 matches no position, so no row shows the selected marker until setSelectedPosition is
     * called. That setter does not redraw rows by itself.
     */
    private int selectedPosition = -1;

    public MyBookAdapter(Context context, ArrayList<MyBookItem> items,
                         MyHScrollView scrollView) {
        this.context = context;
        this.items = items;
        this.scrollView = scrollView;
    }

    public ArrayList<MyBookItem> getItems() {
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
        // Ids are plain row indexes, so an id follows the position rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its holder built only when the ListView offers no recycled view.
        // Reused rows take the holder from the tag, so every field below is set on each call to
        // overwrite the previous entry's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_myspothang, null);
            holder = new ViewHolder();
            // 该项的横向滚动视图，用于同步滚动
            MyHScrollView item_horizontalScrollView = (MyHScrollView) convertView.findViewById(R.id.horizontalScrollView1);
            holder.flagImage = (ImageView) convertView.findViewById(R.id.flagImg);
            holder.nameText = (TextView) convertView.findViewById(R.id.tabTv1);
            holder.codeText = (TextView) convertView.findViewById(R.id.codeTv);
            holder.orderNoText = (TextView) convertView.findViewById(R.id.tabTv2);
            holder.orderTimeText = (TextView) convertView.findViewById(R.id.tabTv3);
            holder.bosTextView = (TextView) convertView.findViewById(R.id.tabTv4);
            holder.priceText = (TextView) convertView.findViewById(R.id.tabTv5);
            holder.quantText = (TextView) convertView.findViewById(R.id.tabTv6);
            holder.coQuantText = (TextView) convertView.findViewById(R.id.tabTv7);
            holder.stateText = (TextView) convertView.findViewById(R.id.tabTv8);

            // Registration happens once per inflated row, not once per getView call, so the header
            // ends up with one listener for each row view the list creates. Recycled views keep
            // following the header without registering again.
            if (scrollView != null) {
                // 头部滚动时同步滚动该项
                scrollView.AddOnScrollChangedListener(new ScrollListener(item_horizontalScrollView));
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        MyBookItem item = (MyBookItem) getItem(position);
        // The marker is recomputed on every bind, so a reused row always shows the state for its
        // current position.
        holder.flagImage.setImageResource(position == selectedPosition ? R.mipmap.ic_circle_selected : R.mipmap.ic_circle_unselect);
        holder.nameText.setText(StringUtils.toText(item.getGoodname()));
        holder.codeText.setText(StringUtils.toText(item.getGoodid()));
        holder.orderNoText.setText(StringUtils.toText(item.getOrderno()));
        holder.orderTimeText.setText(StringUtils.toText(item.getOrdertime()));
        holder.bosTextView.setText(bosText(item.getBos()));
        holder.priceText.setText(StringUtils.toText(item.getPrice()));
        holder.quantText.setText(StringUtils.toText(item.getQuant()));
        holder.coQuantText.setText(StringUtils.toText(item.getCoquant()));
        holder.stateText.setText(StringUtils.toText(item.getState()));
        return convertView;
    }

    private class ViewHolder {
        ImageView flagImage;
        TextView nameText;
        TextView codeText;
        TextView orderNoText;
        TextView orderTimeText;
        TextView bosTextView;
        TextView priceText;
        TextView quantText;
        TextView coQuantText;
        TextView stateText;
    }

    /**
     * 添加头滑动事件和子都滑动事件的监听器
     *
     */
    class ScrollListener implements MyHScrollView.OnScrollChangedListener {
        /**
         * The row's own scroll view, which is moved to match the header.
         */
        MyHScrollView scrollView;

        public ScrollListener(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Animates the row toward (l, t), the header's new offsets; the old offsets are not
            // used.
            scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * "1" maps to 买 and "2" maps to 卖; null, empty or any other code gives 未知.
     */
    private String bosText(String bs) {
        if (!StringUtils.isEmpty(bs)) {
            if (bs.equals("1")) {
                return "买";
            } else if (bs.equals("2")) {
                return "卖";
            }
        }
        return "未知";
    }
}
