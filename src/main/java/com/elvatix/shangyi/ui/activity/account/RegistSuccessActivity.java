/*
 * Shows the account id and the initial password taken from a serialized response under the "data"
 * extra, on a white title bar. The confirm button and the system back key both open the login
 * screen and close this one. The left title icon only closes it.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.RegistResData;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;

/**
 * 注册成功
 */
public class RegistSuccessActivity extends BaseFragmentActivity {

    @BindView(R.id.doCommit)
    TextView doCommit;

    @BindView(R.id.pwdTv)
    TextView pwdTv;

    @BindView(R.id.accountTv)
    TextView accountTv;

    /**
     * Both ids share one handler. The switch tells them apart: leftIcon only finishes, while
     * doCommit first starts the login screen.
     */
    @OnClick({R.id.leftIcon, R.id.doCommit})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doCommit:
                ActivityUtils.startActivity(activity, LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registsuccess;
    }

    @Override
    protected void initData() {
        // The title bar is restyled with a white background and dark title text.
        setLeftIconRes(R.mipmap.ic_back_black);
        setTitleText("注册成功");
        titleWrapperLin.setBackgroundColor(getResources().getColor(R.color.white));
        titleTv.setTextColor(getResources().getColor(R.color.txt_555555));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the bundle or the "data" entry is missing, the two labels keep whatever text the
            // layout gives them.
            RegistResData registData = (RegistResData) bundle.getSerializable("data");
            if (registData != null) {
                // nullToEmpty keeps a missing id or password from being shown as the word "null"
                // after the label.
                accountTv.setText("您的账号：" + StringUtils.nullToEmpty(registData.getUserid()));
                pwdTv.setText("初始密码：" + StringUtils.nullToEmpty(registData.getPasswd()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.startActivity(activity, LoginActivity.class);
        activity.finish();
    }
}
