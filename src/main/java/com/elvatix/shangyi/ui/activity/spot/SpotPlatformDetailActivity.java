/*
 * Shows a spot platform detail screen by wrapping SpotPlatformDetailFragment: the intent extras
 * become its arguments via newInstance, the fragment goes into rootLayout when the activity is
 * first created, and Back finishes the activity.
 */
package com.elvatix.shangyi.ui.activity.spot;

import android.os.Bundle;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;
import com.elvatix.shangyi.ui.fragment.spot.SpotPlatformDetailFragment;

/**
 * Hosts a single SpotPlatformDetailFragment in activity_main and hands it the intent extras.
 */
public class SpotPlatformDetailActivity extends BaseFragmentActivity {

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
        if (savedInstanceState == null) {
            // Extras may be null if the caller sent none; newInstance receives them as they are.
            SpotPlatformDetailFragment fragment =
                    SpotPlatformDetailFragment.newInstance(getIntent().getExtras());
            // The tag lets other code find this fragment with findFragmentByTag under its simple
            // class name.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getRootLayoutId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName()).commit();
        }
    }
}
