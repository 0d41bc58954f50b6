package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.me.DepositQueryResponse;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class DepositQueryAdapter extends BaseQuickAdapter<DepositQueryResponse.Item, BaseViewHolder> {

    private MyHScrollView scrollView;

    /**
     * scrollView is the header that rows follow. Passing null turns off the syncing.
     */
    public DepositQueryAdapter(MyHScrollView scrollView) {
        super(R.layout.listitem_deposit_query);
        this.scrollView = scrollView;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositQueryResponse.Item item) {

        // A null item returns before any view is touched, so a recycled row keeps its earlier
        // text.
        if (item == null) {
            return;
        }

        //添加滑动监听事件
        MyHScrollView rowScrollView = helper.getView(R.id.horizontalScrollView1);
        if(scrollView != null && rowScrollView.getTag() == null){
            // The listener is tied to this row's own scroll view, found by id in the bound layout.
            // Rows are bound again as they scroll, so the tag marks one already following.
            rowScrollView.setTag(scrollView);
            scrollView.AddOnScrollChangedListener(new DepositScrollListener(rowScrollView));
        }

        helper.setText(R.id.tv_time, StringUtils.toText(item.getTime()));
        helper.setText(R.id.tv_recordid, StringUtils.toText(item.getRecordid()));
        helper.setText(R.id.tv_mktflowid, StringUtils.toText(item.getMktflowid()));
        helper.setText(R.id.tv_bankno, StringUtils.toText(item.getBankno()));
        helper.setText(R.id.tv_amount, StringUtils.toText(item.getAmount()));
        helper.setText(R.id.tv_state, StringUtils.toText(item.getState()));
        helper.setText(R.id.tv_comment, StringUtils.toText(item.getComment()));
    }

    // Keeps the row's scroll view in step with the header scroll view
    class DepositScrollListener implements MyHScrollView.OnScrollChangedListener {

        MyHScrollView scrollView;

        public DepositScrollListener(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        /**
         * The header's current offsets are copied, and the old offsets are ignored.
         */
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            scrollView.smoothScrollTo(l, t);
        }
    }
}
