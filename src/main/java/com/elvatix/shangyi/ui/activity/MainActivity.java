/*
 * Home screen that hosts MainFragment in rootLayout and replaces the back key with a
 * press-twice-to-exit rule that tears down the whole app.
 */
package com.elvatix.shangyi.ui.activity;

import android.os.Bundle;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.AppManager;
import com.elvatix.shangyi.tool.ExitUtils;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;
import com.elvatix.shangyi.ui.fragment.MainFragment;

public class MainActivity extends BaseFragmentActivity {
    public long backPressTime;
    public long lastBackPressTime;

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
        backPressTime = System.currentTimeMillis();
        // Exits only if the previous press came under 2000 ms ago. The first press always gets the
        // toast because lastBackPressTime starts at 0. Presses at 10000 and 11500 ms exit; presses
        // at 10000 and 12500 ms do not.
        if (backPressTime - lastBackPressTime < 2000) {
            // Finishes the activities tracked by AppManager, calls ExitUtils.onExit, then kills
            // the process.
            AppManager.getInstance().finishAllActivities();
            ExitUtils.onExit(this);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            com.elvatix.shangyi.tool.toast.ToastUtils.showText(this,"再按一次退出程序");
            lastBackPressTime = backPressTime;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            MainFragment fragment = new MainFragment();
            // The back key never pops this back-stack entry, because onBackPressed does not call
            // super.
            getSupportFragmentManager().beginTransaction().add(getRootLayoutId(), fragment, fragment.getClass().getSimpleName()).addToBackStack(fragment.getClass().getSimpleName()).commit();
        }
    }
}
