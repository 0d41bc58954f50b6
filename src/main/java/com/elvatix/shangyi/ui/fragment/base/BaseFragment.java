/*
 * Base for the app's fragments. It inflates the layout a subclass names, binds its views with
 * ButterKnife, builds a loading dialog, and then calls the subclass's initViews. Showing and
 * hiding that dialog goes through messageHandler as message 0 or 1, and each branch checks that
 * the dialog exists and its activity is still running before acting. The destroyed flag is set in
 * onDestroyView and cleared in onCreateView, so subclasses can skip work that arrives after the
 * view is gone. Resume and pause report the concrete class name to PageTracker.
 */
package com.elvatix.shangyi.ui.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.PageTracker;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.ScreenUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.ui.activity.account.LoginActivity;
import com.elvatix.shangyi.widget.StatusBarHelper;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Null until onViewCreated builds it. The two show methods call setCancelable on it directly,
     * so they need that step first; hideLoading only posts a message.
     */
    private QMUITipDialog loadingDialog;
    private String loadingText = "加载中...";

    protected View rootView;
    protected int screenWidth;
    protected int screenHeight;
    protected AppCompatActivity activity;
    protected boolean destroyed = false;

    /**
     * The owner activity is recorded so isOwnerActivityAlive can check it before show or dismiss.
     * A cancel by back press or outside touch reaches onDialogCancel, which subclasses may
     * override.
     */
    private void initLoadingDialog() {
        loadingDialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        loadingDialog.setOwnerActivity(activity);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onDialogCancel();
            }
        });
    }

    /**
     * False when the dialog has no owner or the owner is finishing; show and dismiss are then
     * skipped.
     */
    private boolean isOwnerActivityAlive() {
        Activity activity = loadingDialog.getOwnerActivity();
        return !(activity == null || activity.isFinishing());
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Only code -1 has an effect: the stored user info is cleared and the login screen is opened.
     * Every other code is ignored.
     */
    public void handleErrorCode(int code) {
        if (code == -1) {
            UserSession.clearUserInfo();
            ActivityUtils.startActivity(activity, LoginActivity.class);
        }
    }

    public int statusBarHeight = 0;

    /**
     * Needs a LinearLayout with id titleWrapperLin in the layout. Each call adds the status bar
     * height to its top padding, so 16 px with a 24 px bar becomes 40 px, and a second call adds
     * 24 again. Below API 19 nothing happens and statusBarHeight stays 0.
     */
    protected void setStatusBarPadding() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout paddingView = rootView.findViewById(R.id.titleWrapperLin);
            StatusBarHelper statusBarHelper = new StatusBarHelper(activity);
            statusBarHelper.setLightMode(true);
            int paddingLeft = paddingView.getPaddingLeft();
            int paddingTop = paddingView.getPaddingTop();
            int paddingRight = paddingView.getPaddingRight();
            int paddingBottom = paddingView.getPaddingBottom();
            statusBarHeight = statusBarHelper.getConfig().getStatusBarHeight();
            paddingTop += statusBarHeight;
            paddingView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void onDialogCancel() {
    }

    public void showUncancelableLoading() {
        loadingDialog.setCancelable(false);
        messageHandler.sendEmptyMessage(0);
    }

    public void showCancelableLoading() {
        loadingDialog.setCancelable(true);
        messageHandler.sendEmptyMessage(0);
    }

    public void hideLoading() {
        messageHandler.sendEmptyMessage(1);
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws with
     * whatever bounds the drawable already has. The left, top and bottom drawables are cleared.
     */
    public void setRightDrawable(TextView view, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    public void setRightDrawableVisible(TextView view, int drawableId) {
        view.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Message 0 shows the loading dialog and message 1 dismisses it. Every check returns early
     * instead of failing, so an extra hide, or a show while already showing, does nothing.
     */
    public SafeHandler messageHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: { //show loading
                    if (loadingDialog == null || loadingDialog.isShowing() || activity.isFinishing()) {
                        return true;
                    }
                    if (!isOwnerActivityAlive()) {
                        return true;
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    break;
                }
                case 1: {  //dismiss loading
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        return true;
                    }

                    if (!isOwnerActivityAlive()) {
                        return true;
                    }

                    loadingDialog.dismiss();
                    break;
                }
                default:
                    break;
            }
            return true;

        }
    });

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenUtils.init(getActivity(), getActivity().getWindowManager(), false);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        rootView = inflater.inflate(getLayoutId(), null);
        // Fills the subclass's @BindView fields through its generated _ViewBinding class. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // A view made again (back from the back stack or a pager) is live again.
        destroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        // The dialog's window would outlive the view and leak with the host.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so later callbacks must not use them.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clearing the support Fragment's private child manager makes the next
            // getChildFragmentManager create a fresh one if this fragment is attached again. If
            // the field is absent from the library, detaching fails with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPagePause(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(this.getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built before initViews, so subclasses may show loading from inside
        // initViews.
        initLoadingDialog();
        initViews();
    }
}
