/*
 * Lets a signed-in user change their password. Three input fields are bound from the layout, and a
 * row toggles whether all three show plain text. The commit button runs checkInput and then sends
 * one request. That request uses the user id and session id held in UserSession, plus the old and
 * new passwords that checkInput stores in fields, so checkInput must run before the request is
 * built. On success the server's info text is shown and the screen closes; on error the message is
 * shown as a toast and the screen stays open.
 */
package com.elvatix.shangyi.ui.activity.account;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;

public class ChangePwdActivity extends BaseFragmentActivity {
    @BindView(R.id.doCommit)
    Button doCommit;
    @BindView(R.id.oldPwdEdi)
    EditText oldPwdEdi;
    @BindView(R.id.newPwdEdi)
    EditText newPwdEdi;
    @BindView(R.id.newPwdEdi1)
    EditText newPwdEdi1;
    @BindView(R.id.selectImg)
    ImageView selectImg;
    @BindView(R.id.showPwd)
    LinearLayout showPwd;
    /**
     * Filled only by checkInput, from trimmed field text; the request in changePwd reads oldPwd
     * and newPwd from here, while confirmPwd is only compared locally and is never sent.
     */
    private String oldPwd, newPwd, confirmPwd;
    /**
     * Starts false, matching the masked fields; each tap on the showPwd row flips it after the
     * icon and all three input types have been switched.
     */
    private boolean pwdVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected void initData() {
        setTitleText("修改密码");
        setLeftIconRes(R.mipmap.ic_back);
    }

    /**
     * One handler for the back icon, the visibility row and the commit button, dispatched by view
     * id; the binding class routes clicks on all three views here.
     */
    @OnClick({R.id.leftIcon, R.id.doCommit, R.id.showPwd})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.showPwd:
                // The branch follows the state before the tap: visible fields go back to masked
                // with the unselected icon, and masked fields become plain text with the selected
                // icon.
                if (pwdVisible) {
                    selectImg.setImageResource(R.mipmap.ic_circle_unselect);
                    oldPwdEdi.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPwdEdi.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPwdEdi1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    selectImg.setImageResource(R.mipmap.ic_circle_selected);
                    oldPwdEdi.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPwdEdi.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPwdEdi1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                pwdVisible = !pwdVisible;
                // Keep the cursor at the end after changing the input type
                String pwdContent = oldPwdEdi.getText().toString();
                if (!StringUtils.isEmpty(pwdContent))
                    oldPwdEdi.setSelection(pwdContent.length());
                pwdContent = newPwdEdi.getText().toString();
                if (!StringUtils.isEmpty(pwdContent))
                    newPwdEdi.setSelection(pwdContent.length());
                pwdContent = newPwdEdi1.getText().toString();
                if (!StringUtils.isEmpty(pwdContent))
                    newPwdEdi1.setSelection(pwdContent.length());
                break;
            case R.id.doCommit:
                changePwd();
                break;
        }
    }

    // Sends the password change request after the inputs pass validation
    private void changePwd() {
        // A failed check returns before the loading dialog appears, so nothing needs dismissing on
        // that path.
        if (!checkInput()) return;
        showLoadingDialog();
        ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams httpParams) {
                httpParams.put("method", "changepwd_query");
                httpParams.put("userid", UserSession.getUserId());
                httpParams.put("oldpwd", oldPwd);
                httpParams.put("newpwd", newPwd);
                httpParams.put("sessid", UserSession.getSessionId());
                return httpParams;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                dismissLoadingDialog();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                // The dialog is dismissed before the null check, so it closes even when the
                // response is unusable; a null response leaves the screen open with no message.
                dismissLoadingDialog();
                BaseResponse mResult = (BaseResponse) response;
                if (mResult != null) {
                    ToastUtils.showText(activity, mResult.getInfo());
                    finish();
                }
            }
        });
    }

    // Reads and validates the old, new and repeated passwords
    private boolean checkInput() {
        // Each value is trimmed first, so input made only of spaces counts as empty; the field is
        // then cleared and focused so the user starts over in that field.
        oldPwd = oldPwdEdi.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtils.showText(activity, "请输入旧密码");
            oldPwdEdi.requestFocus();
            oldPwdEdi.setText("");
            return false;
        }
        newPwd = newPwdEdi.getText().toString().trim();
        if (StringUtils.isEmpty(newPwd)) {
            ToastUtils.showText(activity, "请输入新密码");
            newPwdEdi.requestFocus();
            newPwdEdi.setText("");
            return false;
        }
        confirmPwd = newPwdEdi1.getText().toString().trim();
        if (StringUtils.isEmpty(confirmPwd)) {
            ToastUtils.showText(activity, "请再次输入新密码");
            newPwdEdi1.requestFocus();
            newPwdEdi1.setText("");
            return false;
        }
        // Reached only when all three values are non-empty. The trimmed texts are compared, so
        // "abc " and "abc" match; on a mismatch the repeat field keeps its text and gets focus.
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            ToastUtils.showText(activity, "两次输入密码不一致");
            newPwdEdi1.requestFocus();
            return false;
        }
        return true;
    }
}
