/*
 * Hosts one spot list fragment in the root layout, so the screen's content comes from that
 * fragment and the activity loads no data itself. onCreate adds the fragment only on a fresh
 * start, and a back press finishes the activity instead of popping the fragment.
 */
package com.elvatix.shangyi.ui.activity.spot;

import android.os.Bundle;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;
import com.elvatix.shangyi.ui.fragment.spot.SpotListFragment2;

public class SpotPlatformActivity extends BaseFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getRootLayoutId() {
        return R.id.rootLayout;
    }

    @Override
    public void onBackPressed() {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            SpotListFragment2 fragment = SpotListFragment2.newInstance();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getRootLayoutId(),
                            fragment,
                            fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName()).commit();
        }

    }

}
