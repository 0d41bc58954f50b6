/*
 * Splash screen that asks the server for an optional background image while a handler counts down
 * three seconds, updating the skip label each second, then opens MainActivity and finishes itself.
 * Tapping the skip label cuts the countdown short by sending the same handler message, so both
 * paths end in one place.
 */
package com.elvatix.shangyi.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.info.LoadingImgResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.GlideHelper;
import com.elvatix.shangyi.tool.SafeHandler;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;

public class LaunchActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_launch)
    ImageView mIvLaunch;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;

    /**
     * Seconds left. Each 8001 message decrements it, and reaching 0 triggers the switch to
     * MainActivity.
     */
    private int countdown = 3;

    SafeHandler countdownHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Trace: starting at 3, the first delayed message makes it 2 and relabels "2 跳过", the
            // next makes it 1, and the third makes it 0 and launches MainActivity.
            if (msg.what == 8001) {
                countdown--;
                if (countdown == 0) {
                    // Clears any 8001 message still queued, so a pending timed message from the
                    // normal chain does not run after the switch.
                    countdownHandler.removeMessages(8001);
                    ActivityUtils.startActivity(LaunchActivity.this, MainActivity.class);
                    LaunchActivity.this.finish();

                } else {
                    mTvIgnore.setText(countdown + " 跳过");
                    countdownHandler.sendEmptyMessageDelayed(8001, 1000);
                }
            }
            return false;
        }
    });

    private void loadLaunchImage() {
        ApiClient.getLoadingImage(this, LoadingImgResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public void onError(int errorNo, String msg, Object data) {

            }

            @Override
            public void onSuccess(Object result) {
                // Returns early when finishCalled is set, leaving the image view untouched.
                if (finishCalled) return;
                LoadingImgResponse model = (LoadingImgResponse) result;
                // Loads only when the response, its data and a non-empty URL are all present;
                // otherwise the image view is left as it is.
                if (model != null && model.getData() != null && !StringUtils.isEmpty(model.getData().getUrl())) {
                    // DiskCacheStrategy.ALL lets a later launch serve the same image from the disk
                    // cache.
                    GlideHelper.getRequestManager(activity).load(model.getData().getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvLaunch);
                }
            }

            @Override
            public HttpParams configure(HttpParams params) {
                return params;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData() {
        loadLaunchImage();
        // The first tick comes after one second, which gives the three-second total.
        countdownHandler.sendEmptyMessageDelayed(8001, 1000);
    }

    @OnClick({R.id.tv_ignore})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ignore:
                // Setting countdown to 1 means the immediate message drops it to 0, so the skip
                // goes through the same handler path that launches MainActivity.
                countdown = 1;
                countdownHandler.sendEmptyMessage(8001);
                break;
        }
    }

}
