/*
 * Hosts one fragment that is built from the launching intent's extras, and closes itself when an
 * EventBus string event reports a finished login or registration. It registers for events in
 * initData, which the base onCreate calls, and unregisters in onDestroy. If there are no extras,
 * it shows a toast and finishes instead of adding the fragment.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.os.Bundle;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;
import com.elvatix.shangyi.ui.fragment.account.RegistSecondFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistSecondActivity extends BaseFragmentActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // initData runs inside super.onCreate, so the activity is subscribed before the fragment
        // is added further down in onCreate.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getRootLayoutId() {
        // This is the container that the fragment is added into.
        return R.id.rootLayout;
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity instead of popping the back stack, so the container is
        // never left empty after the single fragment is popped.
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            RegistSecondFragment fragment;
            if (bundle != null) {
                fragment = RegistSecondFragment.newInstance(bundle);
                // The fragment's simple class name is used both as its tag and as its back-stack
                // entry name.
                getSupportFragmentManager().beginTransaction()
                        .add(getRootLayoutId(), fragment, fragment.getClass().getSimpleName())
                        .addToBackStack(fragment.getClass().getSimpleName()).commit();
            } else {
                // Without extras the fragment cannot be built, so the user sees an error toast and
                // the screen closes.
                ToastUtils.showText(activity, "数据异常");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish can be called directly. Any other string, or an
     * empty one, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if (!StringUtils.isEmpty(message)) {
            if (message.equals("REGIST_SUCCESS") || message.equals("LOGIN_SUCCESS")) {
                finish();
            }
        }
    }
}
