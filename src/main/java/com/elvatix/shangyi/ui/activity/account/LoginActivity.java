/*
 * Signs a user in through three chained server calls, each started from the previous call's
 * success callback. user_login returns the first session id and whether the password must be
 * changed. a_user_login returns a second session id plus the user name and id, and a_userholdlogin
 * returns a third session id. All three calls send the account and password that the two text
 * watchers keep in fields. Only after the third step does the screen post LOGIN_SUCCESS on
 * EventBus, optionally open ChangePwdActivity, and close. The screen also closes on a
 * REGIST_SUCCESS event.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.Login2Response;
import com.elvatix.shangyi.model.response.LoginResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.KeyboardUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseFragmentActivity {
    @BindView(R.id.nameEdi)
    EditText nameEdi;
    @BindView(R.id.doClear)
    ImageView doClear;
    @BindView(R.id.pwdEdi)
    EditText pwdEdi;
    @BindView(R.id.doClear1)
    ImageView doClear1;
    @BindView(R.id.showPwd)
    ImageView showPwd;
    @BindView(R.id.doLogin)
    Button doLogin;
    @BindView(R.id.toRegist)
    TextView toRegist;
    @BindView(R.id.tv)
    QMUISpanTouchFixTextView tv;
    /**
     * userName and password are set only by the watchers in initData and hold trimmed text;
     * changePwdInfo and needChangePwd are written by the first login step and read by the third.
     */
    private String userName,
            password,
            changePwdInfo;
    /**
     * Starts false to match the masked password field; flipped only in the showPwd branch of
     * OnClick.
     */
    private boolean pwdShown = false;
    private boolean needChangePwd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        setTitleText("登录");
        setLeftIconRes(R.mipmap.ic_back_black);
        titleTv.setTextColor(getResources().getColor(R.color.txt_555555));
        setTitleBarColor(getResources().getColor(R.color.transparent));
        setLightStatusBar();
        // This registration pairs with the unregister in onDestroy; onMessageEvent can close the
        // screen only while the screen is registered.
        EventBus.getDefault().register(this);

        nameEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshed on every edit, so checkInput and the three requests always see the
                // current trimmed text; the clear icon also hides when only spaces remain.
                userName = nameEdi.getText().toString().trim();
                if (!StringUtils.isEmpty(userName))
                    doClear.setVisibility(View.VISIBLE);
                else
                    doClear.setVisibility(View.GONE);
            }
        });
        pwdEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = pwdEdi.getText().toString().trim();
                // The eye icon and the clear icon share one visibility: both show only while the
                // trimmed password is non-empty.
                int vis = StringUtils.isEmpty(password) ? View.GONE : View.VISIBLE;
                showPwd.setVisibility(vis);
                doClear1.setVisibility(vis);
            }
        });
        // Sets the view's default movement method so the clickable spans from linkifyRules respond
        // to taps; touch events are also forced on to the parent view.
        tv.setMovementMethodDefault();
        tv.setNeedForceEventToParent(true);
        tv.setText(linkifyRules(getResources().getString(R.string.login_info)));
    }

    // Turns every occurrence of the three rule titles into a link to the matching rules page
    private SpannableString linkifyRules(String text) {
        // Each title is searched from index 0, and after a match the search resumes at the match's
        // end, so matches never overlap and the loop stops when indexOf returns -1. For example,
        // the seven-character first title found at index 10 gets the span [10, 17), and the next
        // search starts at 17.
        SpannableString result = new SpannableString(text);
        int lastIndex = 0;
        while ((lastIndex = text.indexOf("《风险告知书》", lastIndex)) > -1) {
            int start = lastIndex;
            int end = start + "《风险告知书》".length();
            lastIndex = end;
            // The first two colour arguments share one colour and the last two are transparent; a
            // tap opens MyWebViewActivity with the rule page's url and its title as bundle extras.
            result.setSpan(new QMUITouchableSpan(ContextCompat.getColor(activity, R.color.bg_007AFF), ContextCompat.getColor(activity, R.color.bg_007AFF), ContextCompat.getColor(activity, R.color.transparent), ContextCompat.getColor(activity, R.color.transparent)) {
                @Override
                public void onSpanClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://api.exchange.example:18889/getrules/1");
                    bundle.putString("title", "《风险告知书》");
                    ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Reset so the next title is searched over the whole text again.
        lastIndex = 0;
        while ((lastIndex = text.indexOf("《客户须知》", lastIndex)) > -1) {
            int start = lastIndex;
            int end = start + "《客户须知》".length();
            lastIndex = end;
            result.setSpan(new QMUITouchableSpan(ContextCompat.getColor(activity, R.color.bg_007AFF), ContextCompat.getColor(activity, R.color.bg_007AFF), ContextCompat.getColor(activity, R.color.transparent), ContextCompat.getColor(activity, R.color.transparent)) {
                @Override
                public void onSpanClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://api.exchange.example:18889/getrules/2");
                    bundle.putString("title", "《客户须知》");
                    ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        lastIndex = 0;
        while ((lastIndex = text.indexOf("《经纪合同》", lastIndex)) > -1) {
            int start = lastIndex;
            int end = start + "《经纪合同》".length();
            lastIndex = end;
            result.setSpan(new QMUITouchableSpan(ContextCompat.getColor(activity, R.color.bg_007AFF), ContextCompat.getColor(activity, R.color.bg_007AFF), ContextCompat.getColor(activity, R.color.transparent), ContextCompat.getColor(activity, R.color.transparent)) {
                @Override
                public void onSpanClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://api.exchange.example:18889/getrules/3");
                    bundle.putString("title", "《经纪合同》");
                    ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * One handler for all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.leftIcon, R.id.doClear, R.id.showPwd, R.id.doLogin, R.id.toRegist, R.id.doClear1})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.doClear:
                // Clearing the field fires the name watcher, which empties userName and hides this
                // icon.
                nameEdi.setText("");
                nameEdi.requestFocus();
                break;
            case R.id.doClear1:
                pwdEdi.setText("");
                pwdEdi.requestFocus();
                break;
            case R.id.showPwd:
                // pwdShown is the state before the tap: a shown password becomes masked with the
                // open-eye icon, and a masked one becomes plain text with the closed-eye icon.
                if (pwdShown) {
                    pwdShown = false;
                    showPwd.setImageResource(R.mipmap.ic_login_eye_open);
                    pwdEdi.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwdShown = true;
                    showPwd.setImageResource(R.mipmap.ic_login_eye_closed);
                    pwdEdi.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type moves the cursor, so it is placed back after the last
                // character.
                pwdEdi.setSelection(pwdEdi.getText().toString().length());
                break;
            case R.id.doLogin:
                // userLogin runs only after checkInput passes; checkInput reads the fields kept by
                // the watchers, not the views themselves.
                if (checkInput()) userLogin();
                break;
            case R.id.toRegist:
                ActivityUtils.startActivity(activity, RegistFirstActivity.class);
                break;
        }
    }

    // Checks that account and password were entered
    private boolean checkInput() {
        // Account is checked before password, so only the first missing value is reported; its
        // field gets focus and the soft keyboard opens.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showText(activity, "请输入注册账号");
            nameEdi.requestFocus();
            KeyboardUtils.showKeyboard(nameEdi, activity);
            return false;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showText(activity, "请输入密码");
            pwdEdi.requestFocus();
            KeyboardUtils.showKeyboard(pwdEdi, activity);
            return false;
        }
        return true;
    }

    // First login step: "user_login"
    private void userLogin() {
        // The loading dialog shown here stays up through all three steps; every failure path, and
        // the final success in aUserHoldLogin, dismisses it.
        showLoadingDialog();
        ApiClient.get(activity, LoginResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams httpParams) {
                httpParams.put("method", "user_login");
                httpParams.put("userid", userName);
                httpParams.put("passwd", password);
                return httpParams;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                dismissLoadingDialog();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                LoginResponse mResult = (LoginResponse) response;
                if (mResult != null) {
                    // A response without a session id counts as a failure, and the chain stops
                    // here.
                    if (StringUtils.isEmpty(mResult.getSessionid())) {
                        ToastUtils.showResText(activity, R.string.login_fail);
                        dismissLoadingDialog();
                        return;
                    }
                    UserSession.setSessionId(mResult.getSessionid());
                    // A changepwd value of 1 only records the request and its message;
                    // ChangePwdActivity opens after the third step succeeds.
                    if (mResult.getChangepwd() == 1) {
                        needChangePwd = true;
                        changePwdInfo = mResult.getInfo();
                    }
                    // No dismiss here: the second step runs with the dialog still open.
                    aUserLogin();
                } else {
                    ToastUtils.showResText(activity, R.string.login_fail);
                    dismissLoadingDialog();
                }
            }
        });
    }

    // Second login step: "a_user_login"
    private void aUserLogin() {
        ApiClient.get(activity, Login2Response.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams httpParams) {
                httpParams.put("method", "a_user_login");
                httpParams.put("userid", userName);
                httpParams.put("passwd", password);
                return httpParams;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                // Errors from this step and from the third step call UserSession.clearUserInfo; an
                // error in the first step does not.
                UserSession.clearUserInfo();
                dismissLoadingDialog();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                Login2Response mResult = (Login2Response) response;
                if (mResult != null) {
                    // Name, id and the second session id are saved only when a session id comes
                    // back; otherwise the chain ends with a failure toast.
                    if (!StringUtils.isEmpty(mResult.getSessid())) {
                        UserSession.setSessionId2(mResult.getSessid());
                        UserSession.setUserName(mResult.getUsername());
                        UserSession.setUserId(mResult.getUserid());
                        aUserHoldLogin();
                    } else {
                        ToastUtils.showResText(activity, R.string.login_fail);
                        dismissLoadingDialog();
                    }
                } else {
                    ToastUtils.showResText(activity, R.string.login_fail);
                    dismissLoadingDialog();
                }
            }
        });
    }

    // Third login step: "a_userholdlogin"
    private void aUserHoldLogin() {
        ApiClient.get(activity, Login2Response.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams httpParams) {
                httpParams.put("method", "a_userholdlogin");
                httpParams.put("userid", userName);
                httpParams.put("passwd", password);
                return httpParams;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                UserSession.clearUserInfo();
                dismissLoadingDialog();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                // Dismissed before any check, so the failure branches below need no dismiss of
                // their own.
                dismissLoadingDialog();
                Login2Response mResult = (Login2Response) response;
                if (mResult != null) {
                    if (!StringUtils.isEmpty(mResult.getSessid())) {
                        UserSession.setSessionId3(mResult.getSessid());
                        // The change-password screen is started and the server's reason is shown
                        // before LOGIN_SUCCESS is posted and this screen closes.
                        if (needChangePwd) {
                            ActivityUtils.startActivity(activity, ChangePwdActivity.class);
                            ToastUtils.showText(activity, changePwdInfo);
                        }
                        // Subscribers receive the plain string LOGIN_SUCCESS; no other data is
                        // sent with it.
                        EventBus.getDefault().post("LOGIN_SUCCESS");
                        finish();
                    } else
                        ToastUtils.showResText(activity, R.string.login_fail);
                } else
                    ToastUtils.showResText(activity, R.string.login_fail);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Only the exact string REGIST_SUCCESS closes the screen; other strings posted on the bus
        // are ignored.
        if (StringUtils.isEmpty(message) || !message.equals("REGIST_SUCCESS")) return;
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen the same way as the back icon.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the parent's teardown, so no event is delivered to a screen that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getRootLayoutId() {
        return R.id.rootLayout;
    }
}
