/*
 * Shows three choices: opening RegistFirstActivity, opening LoginActivity, or closing this screen.
 * The three buttons are bound by id, and OnClick routes each tap by its id. initData registers the
 * activity on the default EventBus, so a "REGIST_SUCCESS" or "LOGIN_SUCCESS" string posted
 * elsewhere also closes it. onDestroy unregisters it.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginOrRegistActivity extends BaseFragmentActivity{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginorregist;
    }

    @BindView(R.id.toRegist)
    Button toRegist;
    @BindView(R.id.toLogin)
    Button toLogin;
    @BindView(R.id.goOn)
    Button goOn;

    @Override
    protected void initData() {
        setTitleText("注册");
        titleTv.setTextColor(getResources().getColor(R.color.txt_555555));
        setTitleBarColor(getResources().getColor(R.color.transparent));
        setLightStatusBar();
        // Paired with the unregister in onDestroy; without that call the bus would keep
        // referencing this activity after it closes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getRootLayoutId(){
        return R.id.rootLayout;
    }

    @OnClick({R.id.toRegist,R.id.toLogin,R.id.goOn})
    void OnClick(View v){
        // Only the three ids named in the annotation are wired to this method, so the switch needs
        // no default branch.
        switch (v.getId()){
            case R.id.toRegist:
                ActivityUtils.startActivity(activity,RegistFirstActivity.class);
                break;
            case R.id.toLogin:
                ActivityUtils.startActivity(activity,LoginActivity.class);
                break;
            case R.id.goOn:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen through finish without calling the superclass handler.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // 处理消息更新
        if (!StringUtils.isEmpty(message)){
            // The match is exact; other non-empty strings are ignored, and null or empty ones are
            // skipped by the check above. Delivery is on the main thread, so finish runs on the UI
            // thread whichever thread posted.
            if(message.equals("REGIST_SUCCESS")||message.equals("LOGIN_SUCCESS")){
                finish();
            }
        }
    }

}
