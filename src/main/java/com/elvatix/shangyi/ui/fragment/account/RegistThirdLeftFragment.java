/*
 * Collects a new user's registration details on one form, lets them pick a settlement bank from a
 * server list, and submits everything as one request. initViews shows the broker id passed in the
 * arguments and starts fetching the registration page address in the background. Tapping the bank
 * row loads the banks once and opens a single-choice dialog whose pick sets bankId. Tapping commit
 * runs validateInput, which copies trimmed field text into the string fields that submitRegist
 * then sends. On success it opens the success screen, posts "REGIST_SUCCESS" on the default
 * EventBus and finishes the hosting activity.
 */
package com.elvatix.shangyi.ui.fragment.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.RegistResData;
import com.elvatix.shangyi.model.response.RegistResponse;
import com.elvatix.shangyi.model.response.info.GetUrlResponse;
import com.elvatix.shangyi.model.response.me.BankItem;
import com.elvatix.shangyi.model.response.me.BankResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.activity.account.RegistSuccessActivity;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class RegistThirdLeftFragment extends BaseFragment {

    @BindView(R.id.brokeridTv)
    TextView brokeridTv;
    @BindView(R.id.nameEdi)
    EditText nameEdi;
    @BindView(R.id.phoneEdi)
    EditText phoneEdi;
    @BindView(R.id.idEdi)
    EditText idEdi;
    @BindView(R.id.postcodeEdi)
    EditText postcodeEdi;
    @BindView(R.id.emailEdi)
    EditText emailEdi;
    @BindView(R.id.bankAccountEdi)
    EditText bankAccountEdi;
    @BindView(R.id.addressEdi)
    EditText addressEdi;
    @BindView(R.id.doCommit)
    Button doCommit;
    @BindView(R.id.selectBankRe)
    RelativeLayout selectBankRe;
    @BindView(R.id.bankNameTv)
    TextView bankNameTv;

    //用于选择结算银行的列表
    private ArrayList<BankItem> bankItems = new ArrayList<>();
    /**
     * Display names kept in the same order as bankItems, so a dialog position which maps to both
     * bankNames.get(which) and bankItems.get(which).
     */
    private ArrayList<String> bankNames = new ArrayList<>();
    //选中的银行名称索引值
    private int selectedBankIndex = -1;

    /**
     * Form values captured by validateInput and read by submitRegist; they hold the last validated
     * input, so submitRegist must run only after validateInput returns true.
     */
    private String userName;
    private String phone;
    private String idNo;
    private String postCode;
    private String email;
    private String bankAccount;
    private String address;
    /**
     * Comes from the "brokerid" argument and is sent unchanged with the registration request.
     */
    private String brokerId;
    /**
     * Stays null until a bank is picked in the dialog, which makes validateInput reject the form.
     */
    private String bankId;

    /**
     * The args Bundle is expected to carry "brokerid"; if it is missing, brokerId stays null and
     * the label shows an empty string through nullToEmpty.
     */
    public static RegistThirdLeftFragment newInstance(Bundle args) {
        RegistThirdLeftFragment instance = new RegistThirdLeftFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registthird_left;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            brokerId = bundle.getString("brokerid");
            brokeridTv.setText(StringUtils.nullToEmpty(brokerId));
        }
        // No loading indicator is shown here; until the reply arrives, or if it fails, registUrl
        // keeps its initial value.
        loadRegistUrl();
    }

    /**
     * Sends "bank_query" behind a loading indicator that cannot be cancelled. Only a non-empty
     * list replaces bankItems and opens the dialog; null or empty data just hides the loading, and
     * since bankNames is still empty, the next tap on the bank row requests again.
     */
    private void loadBanks() {
        showUncancelableLoading();
        ApiClient.get(activity, BankResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams httpParams) {
                httpParams.put("method", "bank_query");
                return httpParams;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                hideLoading();
                BankResponse resData = (BankResponse) response;
                if (resData != null && resData.getData() != null && resData.getData().size() > 0) {
                    bankItems.clear();
                    bankItems.addAll(resData.getData());
                    showBankDialog();
                }
            }
        });
    }

    /**
     * Shows the bank picker. Names are built only while the list is empty, so repeated opens reuse
     * the first list and never add duplicates.
     */
    private void showBankDialog() {
        if (bankNames != null && bankNames.size() < 1 && bankItems != null && bankItems.size() > 0) {
            for (BankItem item : bankItems) {
                bankNames.add(item.getBankname());
            }
        }
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(activity);
        // With the initial -1 no item is checked; after a pick, the dialog reopens with that item
        // checked.
        builder.setCheckedIndex(selectedBankIndex)
                .addItems(bankNames.toArray(new String[bankNames.size()]), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped position; it indexes bankNames and bankItems alike,
                        // since the names were built from bankItems in order.
                        selectedBankIndex = which;
                        bankNameTv.setText(bankNames.get(which));
                        bankNameTv.setTextColor(activity.getResources().getColor(R.color.txt_333333));
                        bankId = bankItems.get(which).getBankid();
                        dialog.dismiss();
                        //选中第二项时打开注册页面
                        if (selectedBankIndex == 1) {
                            Bundle bundle = new Bundle();
                            // registUrl is whatever loadRegistUrl last stored, or its initial
                            // value if that request has not returned or failed.
                            bundle.putString("url", registUrl);
                            bundle.putString("title", "注册");
                            ActivityUtils.startActivityWithBundle(activity, MyWebViewActivity.class, bundle);
                        }
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    @OnClick({R.id.doCommit, R.id.selectBankRe})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.selectBankRe:
                // Banks are fetched only while no names are cached; after the first non-empty load
                // the dialog reopens from the cached lists with no network call.
                if (bankNames.size() < 1) {
                    loadBanks();
                } else {
                    showBankDialog();
                }
                break;
            case R.id.doCommit:
                // Nothing is sent unless every check passes; validateInput has already shown the
                // toast and moved focus.
                if (validateInput()) {
                    submitRegist();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends "userreg_query" with the values captured by validateInput plus bankId from the dialog
     * and brokerId from the arguments.
     */
    private void submitRegist() {
        showUncancelableLoading();
        ApiClient.get(activity, RegistResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams httpParams) {
                httpParams.put("method", "userreg_query");
                httpParams.put("name", userName);
                httpParams.put("mobile", phone);
                httpParams.put("idno", idNo);
                httpParams.put("code", postCode);
                httpParams.put("email", email);
                httpParams.put("bankid", bankId);
                httpParams.put("account", bankAccount);
                httpParams.put("addr", address);
                httpParams.put("brokerid", brokerId);
                return httpParams;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                hideLoading();
                RegistResponse resData = (RegistResponse) response;
                // If the response or its data is null, the loading is hidden but the user stays on
                // the form with no message.
                if (resData != null) {
                    RegistResData registResData = resData.getData();
                    if (registResData != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", registResData);
                        ActivityUtils.startActivityWithBundle(activity, RegistSuccessActivity.class, bundle);
                        // The plain string "REGIST_SUCCESS" goes to subscribers of the default
                        // bus; finish then closes the hosting activity, so going back from the
                        // success screen does not return to the filled form.
                        EventBus.getDefault().post("REGIST_SUCCESS");
                        activity.finish();
                    }
                }
            }
        });
    }

    //注册页面地址，服务器返回地址后替换
    private String registUrl = "https://ebank.sdb.com.cn/corporbank/perRegedit.do?MainAcctId=YOUR_MAIN_ACCT_ID";
    /**
     * Adds no parameters of its own; an error only shows a toast, and a reply with data replaces
     * registUrl, which the dialog reads when the second bank item is picked.
     */
    private void loadRegistUrl() {
        ApiClient.getPinganBind(activity, GetUrlResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams httpParams) {
                return httpParams;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                GetUrlResponse resData = (GetUrlResponse) response;
                if (resData != null && resData.getData() != null) {
                    registUrl = resData.getData().getUrl();
                }
            }
        });
    }

    /**
     * Checks in a fixed order: name, phone, ID number, postcode, email, bank choice, bank account,
     * address. It stops at the first empty value, shows its toast and focuses that field. Only
     * emptiness is tested, not format, and text is trimmed first, so input of "   " trims to ""
     * and is rejected, and the field is cleared.
     */
    private boolean validateInput() {
        userName = nameEdi.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            nameEdi.setText("");
            ToastUtils.showText(activity, "请输入姓名");
            nameEdi.requestFocus();
            return false;
        }
        phone = phoneEdi.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            phoneEdi.setText("");
            ToastUtils.showText(activity, "请输入手机号码");
            phoneEdi.requestFocus();
            return false;
        }
        idNo = idEdi.getText().toString().trim();
        if (StringUtils.isEmpty(idNo)) {
            idEdi.setText("");
            ToastUtils.showText(activity, "请输入身份证号码");
            idEdi.requestFocus();
            return false;
        }
        postCode = postcodeEdi.getText().toString().trim();
        if (StringUtils.isEmpty(postCode)) {
            postcodeEdi.setText("");
            ToastUtils.showText(activity, "请输入邮编");
            postcodeEdi.requestFocus();
            return false;
        }
        email = emailEdi.getText().toString().trim();
        if (StringUtils.isEmpty(email)) {
            emailEdi.setText("");
            ToastUtils.showText(activity, "请输入电子邮箱");
            emailEdi.requestFocus();
            return false;
        }
        // The bank choice has no text box to focus; bankId is set only by the dialog.
        if (StringUtils.isEmpty(bankId)) {
            ToastUtils.showText(activity, "请选择结算银行");
            return false;
        }
        bankAccount = bankAccountEdi.getText().toString().trim();
        if (StringUtils.isEmpty(bankAccount)) {
            bankAccountEdi.setText("");
            ToastUtils.showText(activity, "请输入银行账户");
            bankAccountEdi.requestFocus();
            return false;
        }
        address = addressEdi.getText().toString().trim();
        if (StringUtils.isEmpty(address)) {
            addressEdi.setText("");
            ToastUtils.showText(activity, "请输入详细住址");
            addressEdi.requestFocus();
            return false;
        }
        return true;
    }
}
