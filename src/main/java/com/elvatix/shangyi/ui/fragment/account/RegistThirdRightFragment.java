/*
 * Collects a company's registration details from a form, lets the user pick a settlement bank from
 * a server list, and submits everything in one request. The bank list is fetched on the first tap
 * of the bank row: loadBanks fills bankItems, then showBankDialog builds bankNames from it and
 * records the chosen index and bank id. On the commit tap, validateInputs copies each trimmed
 * field into the matching String field and stops at the first empty one. submitRegistration reads
 * those fields, so it must run only after validateInputs returns true. On success the result goes
 * to the success screen, an EventBus string is posted, and the host activity is finished.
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
import com.elvatix.shangyi.model.response.me.BankItem;
import com.elvatix.shangyi.model.response.me.BankResponse;
import com.elvatix.shangyi.tool.ActivityUtils;
import com.elvatix.shangyi.tool.KeyboardUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.account.RegistSuccessActivity;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 企业注册-基本信息
 */
public class RegistThirdRightFragment extends BaseFragment {
    /**
     * validateInputs fills these from the edit texts, except brokerId, which initViews takes from
     * the arguments; submitRegistration sends all of them as request parameters.
     */
    private String companyName, address, tradeNo, taxRegNo, orgNo, legalPersonName,
            idNo, bankAccount, mobile, email, code, agentName, pidNo, brokerId;
    /**
     * Set only when a bank is picked in the dialog; validateInputs rejects the form while it is
     * empty.
     */
    private String bankId;

    @BindView(R.id.companyNameEdi)
    EditText companyNameEdi;
    @BindView(R.id.addressEdi)
    EditText addressEdi;
    @BindView(R.id.tradenoEdi)
    EditText tradenoEdi;
    @BindView(R.id.taxregnoEdi)
    EditText taxregnoEdi;
    @BindView(R.id.orgnoEdi)
    EditText orgnoEdi;
    @BindView(R.id.nameEdi)
    EditText nameEdi;
    @BindView(R.id.idnoEdi)
    EditText idnoEdi;
    // 结算银行
    @BindView(R.id.bankNameTv)
    TextView bankNameTv;
    @BindView(R.id.accountEdi)
    EditText accountEdi;
    @BindView(R.id.mobileEdi)
    EditText mobileEdi;
    @BindView(R.id.emailEdi)
    EditText emailEdi;
    @BindView(R.id.codeEdi)
    EditText codeEdi;
    @BindView(R.id.doCommit)
    Button doCommit;
    // 未处理
    @BindView(R.id.natureEdi)
    EditText natureEdi;
    @BindView(R.id.scopeEdi)
    EditText scopeEdi;
    @BindView(R.id.moneyEdi)
    EditText moneyEdi;
    @BindView(R.id.pnameEdi)
    EditText pnameEdi;
    @BindView(R.id.pidnoEdi)
    EditText pidnoEdi;
    @BindView(R.id.brokeridTv)
    TextView brokeridTv;
    // 结算银行
    @BindView(R.id.selectBankRe)
    RelativeLayout selectBankRe;

    /**
     * Bank items in server order; index i here matches index i in bankNames and in the dialog,
     * which is how the click handler maps a chosen row to a bank id.
     */
    private ArrayList<BankItem> bankItems = new ArrayList<>();
    /**
     * Display names built from bankItems; an empty list is what tells OnClick to fetch from the
     * server first.
     */
    private ArrayList<String> bankNames = new ArrayList<>();
    /**
     * -1 means no bank picked yet; afterwards it holds the last chosen row so the reopened dialog
     * can mark it.
     */
    private int selectedBankIndex = -1;

    /**
     * Attaches the bundle as arguments; initViews later reads the "brokerid" string from it.
     */
    public static RegistThirdRightFragment newInstance(Bundle bundle) {
        RegistThirdRightFragment fragment = new RegistThirdRightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_registthird_right;
    }

    @Override
    public void initViews() {
        // With no arguments brokerId stays null and the broker label keeps its layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            brokerId = bundle.getString("brokerid");
            brokeridTv.setText(StringUtils.nullToEmpty(brokerId));
        }
    }

    // 加载银行列表信息
    private void loadBanks() {
        // The uncancelable overlay blocks further taps while the request runs; both callbacks hide
        // it again.
        showUncancelableLoading();
        ApiClient.get(activity, BankResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                // The "method" parameter selects the server operation, here the bank query.
                params.put("method", "bank_query");
                return params;
            }


            @Override
            public void onError(int errorCode, String errorMsg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, errorMsg);
            }

            @Override
            public void onSuccess(Object res) {
                hideLoading();
                BankResponse resData = (BankResponse) res;
                // A missing or empty list leaves bankItems as it was and opens no dialog, so
                // bankNames stays empty and the next tap on the row fetches again.
                if (resData != null && resData.getData() != null && resData.getData().size() > 0) {
                    // Clearing before adding keeps repeated fetches from duplicating entries.
                    bankItems.clear();
                    bankItems.addAll(resData.getData());
                    showBankDialog();
                }
            }
        });
    }

    private void showBankDialog() {
        // Names are built only while the list is empty, so later openings reuse the names from the
        // first successful fetch.
        if (bankNames != null && bankNames.size() < 1) {
            if (bankItems != null && bankItems.size() > 0) {
                for (BankItem bankItem : bankItems) {
                    bankNames.add(bankItem.getBankname());
                }
            }
        }
        // The remembered index is passed in so a reopened dialog marks the previous choice.
        final QMUIDialog.CheckableDialogBuilder checkedItemDialogBuilder = new QMUIDialog.CheckableDialogBuilder(activity);
        checkedItemDialogBuilder.setCheckedIndex(selectedBankIndex)
                .addItems(bankNames.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Row i maps to bankItems.get(i) because both lists were built in the same
                        // order; picking the third row stores index 2 and takes the id of the
                        // third fetched bank.
                        selectedBankIndex = i;
                        bankNameTv.setText(bankNames.get(i));
                        // Recolors the label with the txt_333333 colour resource once a bank has
                        // been chosen.
                        bankNameTv.setTextColor(activity.getResources().getColor(R.color.txt_333333));
                        bankId = bankItems.get(i).getBankid();
                        dialogInterface.dismiss();
                    }
                }).create(R.style.QMUI_Dialog).show();
    }

    // 提交注册申请
    private void submitRegistration() {
        // As in loadBanks, the overlay stays up until one of the callbacks hides it.
        showUncancelableLoading();
        ApiClient.get(activity, RegistResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                // All validated fields go in one GET request, using the values captured by the
                // latest validateInputs call.
                params.put("method", "orgreg_query");
                params.put("corpname", companyName);
                params.put("mobile", mobile);
                params.put("idno", idNo);
                params.put("bankid", bankId);
                params.put("account", bankAccount);
                params.put("addr", address);
                params.put("code", code);
                params.put("email", email);
                params.put("brokerid", brokerId);
                params.put("tradeno", tradeNo);
                params.put("taxregno", taxRegNo);
                params.put("orgno", orgNo);
                params.put("name", legalPersonName);
                params.put("pname", agentName);
                params.put("pidno", pidNo);
                return params;
            }


            @Override
            public void onError(int errorCode, String errorMsg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, errorMsg);
            }

            @Override
            public void onSuccess(Object res) {
                hideLoading();
                RegistResponse resData = (RegistResponse) res;
                // A null response or null data hides the loading overlay and stays on this screen
                // without any message.
                if (resData != null) {
                    RegistResData data = resData.getData();
                    if (data != null) {
                        // The result object reaches the success activity as a Serializable under
                        // the key "data".
                        Bundle options = new Bundle();
                        options.putSerializable("data", data);
                        ActivityUtils.startActivityWithBundle(activity, RegistSuccessActivity.class, options);
                        // Posting this string lets EventBus subscribers for String events react to
                        // the finished registration.
                        EventBus.getDefault().post("REGIST_SUCCESS");
                        // Finishing the host activity removes the registration form from the back
                        // stack, so Back does not return to it.
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * One handler for both clickable views; the generated binding calls it with the clicked view.
     */
    @OnClick({R.id.doCommit, R.id.selectBankRe})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.selectBankRe:
                // An empty name list means the banks have not been loaded yet, or the last fetch
                // returned none, so it fetches first; loadBanks opens the dialog itself on
                // success.
                if (bankNames.size() < 1) {
                    loadBanks();
                } else {
                    showBankDialog();
                }
                break;
            case R.id.doCommit:
                // Submission happens only when every check passes; the validation also fills the
                // fields that the request reads.
                if (validateInputs()) {
                    submitRegistration();
                }
                break;

        }
    }

    /**
     * Checks the form in a fixed order and returns false at the first gap, so the user sees one
     * message at a time. For each text box it stores the trimmed text. When that text is empty it
     * clears the box, focuses it and opens the keyboard. For example, if the company name is
     * filled but the address is "  ", address becomes "", the box is cleared and focused, and the
     * address toast shows; later fields are not read.
     */
    private boolean validateInputs() {
        companyName = companyNameEdi.getText().toString().trim();
        if (StringUtils.isEmpty(companyName)) {
            companyNameEdi.setText("");
            companyNameEdi.requestFocus();
            KeyboardUtils.showKeyboard(companyNameEdi, activity);
            ToastUtils.showText(activity, "请输入企业名称");
            return false;
        }
        address = addressEdi.getText().toString().trim();
        if (StringUtils.isEmpty(address)) {
            addressEdi.setText("");
            addressEdi.requestFocus();
            KeyboardUtils.showKeyboard(addressEdi, activity);
            ToastUtils.showText(activity, "请输入详细地址");
            return false;
        }
        tradeNo = tradenoEdi.getText().toString().trim();
        if (StringUtils.isEmpty(tradeNo)) {
            tradenoEdi.setText("");
            tradenoEdi.requestFocus();
            KeyboardUtils.showKeyboard(tradenoEdi, activity);
            ToastUtils.showText(activity, "请输入营业执照代码");
            return false;
        }
        taxRegNo = taxregnoEdi.getText().toString().trim();
        if (StringUtils.isEmpty(taxRegNo)) {
            taxregnoEdi.setText("");
            taxregnoEdi.requestFocus();
            KeyboardUtils.showKeyboard(taxregnoEdi, activity);
            ToastUtils.showText(activity, "请输入税务登记号");
            return false;
        }
        orgNo = orgnoEdi.getText().toString().trim();
        if (StringUtils.isEmpty(orgNo)) {
            orgnoEdi.setText("");
            orgnoEdi.requestFocus();
            KeyboardUtils.showKeyboard(orgnoEdi, activity);
            ToastUtils.showText(activity, "请输入组织机构代码");
            return false;
        }
        legalPersonName = nameEdi.getText().toString().trim();
        if (StringUtils.isEmpty(legalPersonName)) {
            nameEdi.setText("");
            nameEdi.requestFocus();
            KeyboardUtils.showKeyboard(nameEdi, activity);
            ToastUtils.showText(activity, "请输入法定代表人");
            return false;
        }
        idNo = idnoEdi.getText().toString().trim();
        if (StringUtils.isEmpty(idNo)) {
            idnoEdi.setText("");
            idnoEdi.requestFocus();
            KeyboardUtils.showKeyboard(idnoEdi, activity);
            ToastUtils.showText(activity, "请输入法人身份证号码");
            return false;
        }
        // The bank has no text box to focus, so this check only shows a toast.
        if (StringUtils.isEmpty(bankId)) {
            ToastUtils.showText(activity, "请选择结算银行");
            return false;
        }
        bankAccount = accountEdi.getText().toString().trim();
        if (StringUtils.isEmpty(bankAccount)) {
            accountEdi.setText("");
            accountEdi.requestFocus();
            KeyboardUtils.showKeyboard(accountEdi, activity);
            ToastUtils.showText(activity, "请输入银行账户");
            return false;
        }
        agentName = pnameEdi.getText().toString().trim();
        if (StringUtils.isEmpty(agentName)) {
            pnameEdi.setText("");
            pnameEdi.requestFocus();
            KeyboardUtils.showKeyboard(pnameEdi, activity);
            ToastUtils.showText(activity, "请输入指定业务办理人");
            return false;
        }
        mobile = mobileEdi.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            mobileEdi.setText("");
            mobileEdi.requestFocus();
            KeyboardUtils.showKeyboard(mobileEdi, activity);
            ToastUtils.showText(activity, "请输入联系电话");
            return false;
        }
        pidNo = pidnoEdi.getText().toString().trim();
        if (StringUtils.isEmpty(pidNo)) {
            pidnoEdi.setText("");
            pidnoEdi.requestFocus();
            KeyboardUtils.showKeyboard(pidnoEdi, activity);
            ToastUtils.showText(activity, "请输入身份证号码");
            return false;
        }
        email = emailEdi.getText().toString().trim();
        if (StringUtils.isEmpty(email)) {
            emailEdi.setText("");
            emailEdi.requestFocus();
            KeyboardUtils.showKeyboard(emailEdi, activity);
            ToastUtils.showText(activity, "请输入电子邮箱");
            return false;
        }
        code = codeEdi.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            codeEdi.setText("");
            codeEdi.requestFocus();
            KeyboardUtils.showKeyboard(codeEdi, activity);
            // The message asks for a fax number, and the value is sent as the "code" parameter.
            ToastUtils.showText(activity, "请输入传真");
            return false;
        }
        // Reached only after all fourteen checks pass, which leaves every field that
        // submitRegistration sends set, except brokerId.
        return true;
    }
}
