/*
 * Shows test_item rows whose only bound text is the row's layout position, so the content of each
 * TestModel is never read and every row differs only by where it sits in the list.
 */
package com.elvatix.shangyi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.TestModel;

public class TestAdapter extends BaseQuickAdapter<TestModel, BaseViewHolder> {

    public TestAdapter() {
        super(R.layout.test_item);
    }

    /**
     * Null items are skipped. Otherwise bssid shows "position: " followed by helper.getLayoutPosition().
     */
    @Override
    protected void convert(BaseViewHolder helper, TestModel item) {
        if (null == item)
            return;

        helper.setText(R.id.bssid, "position: " + helper.getLayoutPosition());
    }
}
