package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.TestModel;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

public class SpotPlatformAdapter extends BaseQuickAdapter<TestModel, BaseViewHolder> {

    /**
     * This header must be non-null, because the first bind of every row view calls
     * AddOnScrollChangedListener on it.
     */
    MyHScrollView scrollView;

    public SpotPlatformAdapter(MyHScrollView scrollView) {
        super(R.layout.listitem_spotplatform);
        this.scrollView = scrollView;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestModel item) {
        if (item == null) return;

        final MyHScrollView itemScrollView = helper.getView(R.id.horizontalScrollView1);
        // A listener is added on a row view's first bind only; the tag marks a recycled row that
        // already follows the header.
        if (itemScrollView.getTag() == null) {
            // The tag only needs to be non-null; storing the header here is what later binds test
            // for.
            itemScrollView.setTag(scrollView);
            scrollView.AddOnScrollChangedListener(new ScrollListener(itemScrollView));
        }
    }

    class ScrollListener implements MyHScrollView.OnScrollChangedListener {
        MyHScrollView scrollView;

        public ScrollListener(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Moves this row's scroll view, with animation, to the header's new offsets (l, t).
            scrollView.smoothScrollTo(l, t);
        }
    }

}
