package com.elvatix.shangyi.ui.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.TestModel;

public class TestAdapter extends a_2<TestModel, c_2> {

    public TestAdapter() {
        super(R.layout.test_item);
    }

    /**
     * Null items are skipped. Otherwise bssid shows "position: " followed by helper.e().
     */
    @Override
    protected void a(c_2 helper, TestModel item) {
        if (null == item)
            return;

        helper.a(R.id.bssid, "position: " + helper.e());
    }
}
