/*
 * Base for screens that share a title bar. onCreate inflates the subclass layout, binds views,
 * then runs initWindow. initWindow pads the title bar by the status-bar height, sets the
 * status-bar icon mode, records screen sizes, registers with AppManager, builds the loading
 * dialog, and calls the subclass initData last. The loading dialog is shown through a handler
 * message and dismissed either directly or through a message. finish sets a flag so that a show
 * still queued does nothing. Binding must happen before initWindow because initWindow reads
 * titleWrapperLin.
 */
package com.elvatix.shangyi.ui.activity.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.AppManager;
import com.elvatix.shangyi.tool.ScreenUtils;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.ToastUtils;
import com.elvatix.shangyi.widget.StatusBarHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    // statusbar相关
    protected StatusBarHelper statusBarManager;
    /**
     * This value is static, so every activity shares it. Each activity that applies the padding
     * overwrites it, and it stays 0 on API levels below 19 or when padding is turned off.
     */
    public static int statusBarHeight = 0;

    /**
     * Looks up a vendor window flag through reflection. On devices without that class or method,
     * the exception is caught and the method returns false instead of crashing.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            final int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as the mask limits the
            // change to that one bit: the flag as the value sets it, and 0 clears it.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same idea as the MIUI method, done through fields on LayoutParams. A null activity or any
     * reflection failure returns false.
     */
    public static boolean setMeizuStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the dark-icon bit changes. For example, with bit 0b100 and value 0b011,
                // dark mode gives 0b111 and light mode gives 0b011.
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params only take effect once they are set back on the window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }


    private void initWindow() {
        if (isStatusBarPaddingEnabled()) {
            // Below API 19 the title bar is not padded and statusBarHeight is left unchanged, but
            // the status-bar mode below is still applied.
            if (Build.VERSION.SDK_INT >= 19) {
                // 初始化沉浸式状态栏
                statusBarManager = new StatusBarHelper(this);
                // 默认启用沉浸式状态栏
                statusBarManager.setEnabled(true);
                int paddingLeft = titleWrapperLin.getPaddingLeft();
                int paddingTop = titleWrapperLin.getPaddingTop();
                int paddingRight = titleWrapperLin.getPaddingRight();
                int paddingBottom = titleWrapperLin.getPaddingBottom();
                statusBarHeight = statusBarManager.getConfig().getStatusBarHeight();
                // The status-bar height is added to the existing top padding. A top padding of 8px
                // and a 24px bar give 32px. This runs once per onCreate, so the padding does not
                // build up.
                titleWrapperLin.setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom);
            }
            setDarkStatusBar();
        }
        activity = this;

        ScreenUtils.init(this, getWindowManager(), false);
        // Integer division rounds an odd width down: 1081 becomes 540.
        halfScreenWidth = ScreenUtils.getScreenWidth() / 2;
        screenHeight = ScreenUtils.getScreenHeight();
        AppManager.getInstance().addActivity(this);

        // The dialog is built before initData because showLoadingDialog dereferences loadingDialog
        // and would fail if called from initData earlier.
        initLoadingDialog();
        initData();
    }

    private void initLoadingDialog() {
        // Because showLoadingDialog makes the dialog cancelable, cancelling it routes to the
        // onLoadingCancel hook.
        loadingDialog = new QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载...").create();
        loadingDialog.setOwnerActivity(activity);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onLoadingCancel();
            }
        });
    }

    /**
     * Returns false when the owner is gone or already finishing, so a show or dismiss is skipped
     * on a dying window.
     */
    private boolean isDialogOwnerAlive() {
        Activity alivedActivity = loadingDialog.getOwnerActivity();
        if (alivedActivity == null || alivedActivity.isFinishing())
            return false;
        return true;
    }

    protected SafeHandler handler;

    private void initHandler() {
        // The callback returns false for every message, so it marks none of them as handled.
        handler = new SafeHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    /**
     * Used by onCreate in setContentView, before binding. The layout must contain every title-bar
     * view that the base binding requires.
     */
    protected abstract int getLayoutId();

    /**
     * Called at the very end of initWindow, after the views, screen sizes and loading dialog are
     * ready.
     */
    protected abstract void initData();

    @BindView(R.id.leftIcon)
    TextView leftIcon;

    @BindView(R.id.leftTv)
    TextView leftTv;

    @BindView(R.id.titleTv)
    public TextView titleTv;

    @BindView(R.id.menuNumTv)
    TextView menuNumTv;

    @BindView(R.id.rightTv)
    public TextView rightTv;

    @BindView(R.id.titleDev)
    View titleDev;

    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;

    @BindView(R.id.titleRe)
    RelativeLayout titleRe;

    @BindView(R.id.menuNumRe)
    RelativeLayout menuNumRe;

    protected AppCompatActivity activity;

    /**
     * Set by finish and checked by the queued show message.
     */
    protected boolean finishCalled = false;

    protected int halfScreenWidth = 0;

    protected int screenHeight = 0;

    /**
     * setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
     * size first. The icon goes in the right-hand slot of leftIcon.
     */
    public void setLeftIconRes(int iconRes) {
        leftIcon.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftIcon.setCompoundDrawables(null, null, drawable, null);
    }

    public void setTitleText(String title) {
        titleTv.setText(StringUtils.nullToEmpty(title));
    }

    protected void setTitleBarColor(int colorResId) {
        titleWrapperLin.setBackgroundColor(colorResId);
    }


    @Override
    public void finish() {
        // Set before super.finish so that a show message still queued finds finishCalled true and
        // does nothing. The dismiss runs before super.finish too, while the owner check still
        // passes.
        finishCalled = true;
        dismissLoadingDialog();
        super.finish();
    }

    /**
     * Returns 0 by default. Subclasses that add fragments override it with their container id.
     */
    protected int getRootLayoutId() {
        return 0;
    }

    /**
     * Null until initWindow builds it.
     */
    private QMUITipDialog loadingDialog;

    /**
     * loading框
     */
    public void dismissLoadingDialog() {
        // Dismisses at once on the calling thread, unlike showing, which waits for the handler
        // message.
        if (loadingDialog != null && loadingDialog.isShowing() && isDialogOwnerAlive()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Cancelable is set again on every call. The show itself is deferred to message 0, so a finish
     * that happens first cancels it.
     */
    public void showLoadingDialog() {
        loadingDialog.setCancelable(true);// 点击取消
        loadingHandler.sendEmptyMessage(0);
    }

    /**
     * Created as a field initializer, before onCreate runs. Message 0 shows the dialog and message
     * 1 dismisses it. Every message, including unknown codes, is reported as handled.
     */
    public SafeHandler loadingHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Repeated requests do not show the dialog twice. A show is also skipped once
                    // finish has run or the owner is no longer alive.
                    if (loadingDialog != null && !loadingDialog.isShowing() && !finishCalled) {
                        if (!isDialogOwnerAlive()) {
                            break;
                        }
                        loadingDialog.show();
                    }
                    break;
                case 1:
                    // Dismissing through the queue uses the same guards as dismissLoadingDialog.
                    if (loadingDialog != null && loadingDialog.isShowing() && isDialogOwnerAlive()) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * Empty hook that the loading dialog's cancel listener calls. Subclasses override it to react
     * to a cancel.
     */
    public void onLoadingCancel() {
    }

    /**
     * Subclasses return false to skip both the status-bar padding and the icon-mode setup in
     * initWindow.
     */
    protected boolean isStatusBarPaddingEnabled() {
        return true;
    }

    /**
     * Both vendor calls are always tried. Each one fails quietly on other devices, and on API 23
     * and above the standard light-status-bar flag is also set.
     */
    protected void setLightStatusBar() {
        // 小米
        setMiuiStatusBarDarkMode(this, true);
        // 魅族
        setMeizuStatusBarDarkMode(this, true);
        // android6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Clears the vendor flags and the light flag, but keeps LAYOUT_FULLSCREEN so content still
     * draws under the status bar.
     */
    protected void setDarkStatusBar() {
        // 小米
        setMiuiStatusBarDarkMode(this, false);
        // 魅族
        setMeizuStatusBarDarkMode(this, false);
        // android6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * This flag is passed to ToastUtils on every pause and resume.
     */
    protected boolean shouldApplyStatusBarDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout is set before binding, and binding happens before
        // initWindow reads the bound views.
        setContentView(getLayoutId());
        activity = this;
        initHandler();
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * Set true in onResume and false in onPause.
     */
    private boolean isResumed = false;

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        ToastUtils.showLongToast(this, shouldApplyStatusBarDark());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        ToastUtils.showToastWithFlag(this, shouldApplyStatusBarDark());
    }
}
