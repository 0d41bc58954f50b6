/*
 * Opens the product detail screen. onCreate places one ProductDetailFragment, built from the
 * launching intent's extras, into rootLayout. Back is passed to that fragment as an EventBus
 * message and is not handled here.
 */
package com.elvatix.shangyi.ui.activity.products;

import android.os.Bundle;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;
import com.elvatix.shangyi.ui.fragment.products.ProductDetailFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts a single ProductDetailFragment in activity_main and hands it the intent extras.
 */
public class ProductDetailActivity extends BaseFragmentActivity {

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

    /**
     * The fragment handles Back: it closes an open buy panel first and finishes otherwise.
     */
    @Override
    public void onBackPressed() {
        // Back posts a plain string on the default bus and nothing else, so it has no effect
        // unless a subscriber for String events is registered. super.onBackPressed is never
        // called, so this activity neither pops nor finishes by itself.
        EventBus.getDefault().post("PRO_DETAIL_BACK");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            ProductDetailFragment fragment =
                    ProductDetailFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getRootLayoutId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName()).commit();
        }
    }
}
