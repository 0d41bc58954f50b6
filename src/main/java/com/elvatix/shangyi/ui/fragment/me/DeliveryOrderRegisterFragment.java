/*
 * Lets a user register a delivery order by picking a held commodity, one of its warehouses, a
 * piece count and a delivery date, then sending them to the server. Tapping the commodity row
 * fetches the user's holdings and offers only commodities with warehouse stock. Choosing one loads
 * that commodity's warehouses and quantity ratio and resets every later choice. The count field's
 * watcher derives the real quantity as count times ratio. The register button validates the
 * collected fields before submitting, and on success it posts a refresh event through EventBus and
 * closes the activity.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.UserHoldData;
import com.elvatix.shangyi.model.response.UserHoldResponse;
import com.elvatix.shangyi.model.response.WhItem;
import com.elvatix.shangyi.tool.DateUtil;
import com.elvatix.shangyi.tool.KeyboardUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:提货单注册
 */
public class DeliveryOrderRegisterFragment extends BaseFragment {

    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.tv_commodity_code)
    TextView mTvCommodityCode;
    @BindView(R.id.et_commodity_num1)
    EditText mEtCommodityNum1;
    @BindView(R.id.et_commodity_name)
    TextView mEtCommodityName;
    @BindView(R.id.et_commodity_num2)
    TextView mEtCommodityNum2;
    @BindView(R.id.tv_warehouse)
    TextView mTvWarehouse;
    @BindView(R.id.tv_select_date)
    TextView mTvSelectDate;

    /**
     * These strings are the values submitRegister sends; each stays null until its selection or
     * input happens, and checkInput requires commodityId, warehouseId, deliveryQuantity and
     * deliveryDate to be non-empty.
     */
    private String warehouseId;                 //所选仓库
    private String commodityId;                 // 商品ID
    private String commodityName;               // 商品名称
    private String deliveryQuantity;            //交割件数
    private String realQuantity;          //实际数量
    private String deliveryDate;                 //预约日期

    private TimePickerView datePicker;
    /**
     * userHoldList and commodityIdList are built in the same order so one dialog index picks
     * matching entries in both; warehouseNameList mirrors warehouseList the same way.
     */
    private ArrayList<UserHoldData> userHoldList = new ArrayList<>();
    private ArrayList<String> commodityIdList = new ArrayList<>();
    private ArrayList<String> warehouseNameList = new ArrayList<>();
    private ArrayList<WhItem> warehouseList = new ArrayList<>();
    private String registrableQuantity = "";        // 仓库可注册数量
    private int selectedCommodityIndex = -1;        // 已选择的商品
    private int selectedWarehouseIndex = -1;        // 已选择得仓库索引
    /**
     * Zero until a commodity is chosen, so a count typed before that yields a real quantity of
     * "0".
     */
    private int quantityRatio;                      // 实际数量与件数的比率

    public static DeliveryOrderRegisterFragment newInstance() {
        return new DeliveryOrderRegisterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_order_register;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("提货单注册");
        initDatePicker();

        // 监听商品件数的文本变化事件
        mEtCommodityNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refreshes deliveryQuantity, including the programmatic clear when the
                // commodity changes.
                deliveryQuantity = mEtCommodityNum1.getText().toString();
                // A non-empty count replaces the second field with the computed real quantity; an
                // empty one shows the registrable quantity instead, if a warehouse has supplied
                // one.
                if (!StringUtils.isEmpty(deliveryQuantity)) {
                    // A count or product too large for an int gives no real quantity, which the
                    // server refuses.
                    try {
                        // Widening to long before multiplying keeps the product exact: count 12
                        // with ratio 50 gives "600", while count 100000 with ratio 50000 gives
                        // 5000000000, above Integer.MAX_VALUE, so realQuantity becomes empty.
                        long quantity = (long) Integer.parseInt(deliveryQuantity) * quantityRatio;
                        realQuantity = quantity > Integer.MAX_VALUE ? "" : "" + quantity;
                    } catch (NumberFormatException e) {
                        realQuantity = "";
                    }
                    mEtCommodityNum2.setText(realQuantity);
                } else {
                    if (!StringUtils.isEmpty(registrableQuantity)) {
                        mEtCommodityNum2.setText("可注册数量为：" + registrableQuantity);
                    } else {
                        mEtCommodityNum2.setText("");
                    }
                }
            }
        });
    }

    /**
     * Builds the picker once, offering year, month and day only, with today preselected and dates
     * from now through 2100-01-01; it is attached to the activity_rootview RelativeLayout inside
     * rootView, so that view must exist when this runs.
     */
    private void initDatePicker() {
        // 获取当前日期
        Calendar selectedDate = Calendar.getInstance();

        // 起始日期 - 终止日期
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // 设置结束日期
        try {
            // If parsing fails, endDate keeps the current time, so the range ends at the moment
            // the picker was built.
            endDate.setTime(DateUtil.parse("2100-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        //时间选择器
        datePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stored as yyyy-MM-dd text, the form later sent as dlv_date.
                deliveryDate = DateUtil.format(date, "yyyy-MM-dd");
                mTvSelectDate.setText(deliveryDate);
                // Same txt_555555 colour that the commodity and warehouse rows switch to once a
                // choice is made.
                mTvSelectDate.setTextColor(activity.getResources().getColor(R.color.txt_555555));
            }
        }).setDecorView((RelativeLayout) rootView.findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("预约送货日期") // 表头标题
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.txt_555555))
                .setCancelText("取消") // 设置取消文字
                .setCancelColor(getResources().getColor(R.color.txt_999999))
                .setSubmitText("确定") // 确定文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSubCalSize(20)
                .setTextColorCenter(getResources().getColor(R.color.txt_252525))
                .setLineSpacingMultiplier(1.8f)
                .setTextColorOut(getResources().getColor(R.color.txt_999999))
                .setRangDate(startDate, endDate) // 设置起始日期 - 终止日期
                .setDate(selectedDate) // 设置当前选中日期
                .build();

    }

    @OnClick({R.id.leftIcon, R.id.rl_commodity_code, R.id.rl_warehouse, R.id.rl_select_date, R.id.bt_register})
    void OnClick(View view) {
        // All five ids listed in the annotation reach this one method.
        switch (view.getId()) {
            case R.id.leftIcon:
                activity.finish();
                break;
            case R.id.rl_commodity_code:
                // Commodity choices are fetched from the server again on every tap rather than
                // cached.
                loadUserHold();
                break;
            case R.id.rl_warehouse:
                // Names are rebuilt from warehouseList each time so dialog positions line up with
                // warehouseList entries; with no commodity chosen the list is empty and the dialog
                // has no items.
                warehouseNameList.clear();
                for (WhItem whItem : warehouseList) {
                    warehouseNameList.add(whItem.getWh_name());
                }
                new QMUIDialog.CheckableDialogBuilder(activity)
                        .setCheckedIndex(selectedWarehouseIndex)
                        .addItems(warehouseNameList.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Kept so that reopening the dialog shows this warehouse checked.
                                selectedWarehouseIndex = which;
                                mTvWarehouse.setText(warehouseNameList.get(which));
                                mTvWarehouse.setTextColor(activity.getResources().getColor(R.color.txt_555555));
                                warehouseId = warehouseList.get(which).getWh_id();
                                // Remembered so the count watcher can show it again when the count
                                // field is emptied.
                                registrableQuantity = warehouseList.get(which).getUser_hold();
                                // This replaces any real quantity shown in the field, while
                                // realQuantity keeps its value until the count is edited again.
                                mEtCommodityNum2.setText("可注册数量为：" + warehouseList.get(which).getUser_hold());
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();
                break;
            case R.id.rl_select_date: // 点击选择交割日期
                KeyboardUtils.hideKeyboard(mEtCommodityNum1, activity);
                datePicker.show();
                break;
            case R.id.bt_register: // 提交注册
                // submitRegister runs only when checkInput passes; checkInput shows its own toast
                // when it fails.
                if (checkInput()) {
                    submitRegister();
                }
                break;

        }
    }

    /**
     * 提交注册情况
     */
    private void submitRegister() {
        // The loading indicator is hidden in both onError and onSuccess.
        showCancelableLoading();
        ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_regform");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId3());
                params.put("goodid", commodityId); // 商品代码
                params.put("goodname", commodityName); //商品名称
                params.put("wh_id", warehouseId); //仓库号
                params.put("dlv_quant", deliveryQuantity); //交割件数
                params.put("real_quant", realQuantity); //实际数量
                params.put("dlv_date", deliveryDate); //交割日期
                return params;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object response) {
                hideLoading();
                BaseResponse baseResponse = (BaseResponse) response;
                // A null response still counts as success: the refresh event is posted and the
                // activity closed, just without a message.
                if (baseResponse != null) {
                    ToastUtils.showText(activity, baseResponse.getInfo());
                }
                // Posted to the default EventBus before the activity finishes.
                EventBus.getDefault().post("REFRESH_TIHUOLIST");
                activity.finish();
            }
        });
    }

    /**
     * 检查输入的有效性
     */
    private boolean checkInput() {
        // Checks run in screen order and stop at the first failure, so one tap produces one toast.
        if (StringUtils.isEmpty(commodityId)) {
            ToastUtils.showText(activity, "请选择商品代码");
            return false;
        }
        if (StringUtils.isEmpty(warehouseId)) {
            ToastUtils.showText(activity, "请选择仓库");
            return false;
        }
        // The count is the only typed field, so only it gets focus and the keyboard when it is
        // missing.
        if (StringUtils.isEmpty(deliveryQuantity)) {
            ToastUtils.showText(activity, "请输入交割件数");
            mEtCommodityNum1.requestFocus();
            KeyboardUtils.showKeyboard(mEtCommodityNum1, activity);
            return false;
        }
        if (StringUtils.isEmpty(deliveryDate)) {
            ToastUtils.showText(activity, "请选择日期");
            return false;
        }

        return true;
    }

    /**
     * 获取客户存货
     */
    private void loadUserHold() {
        showCancelableLoading();
        ApiClient.get(activity, UserHoldResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_getuserhold");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId3());
                return params;
            }

            @Override
            public void onError(int code, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object result) {
                hideLoading();
                UserHoldResponse userHoldResponse = (UserHoldResponse) result;
                // A null or empty reply returns silently, leaving the previous holdings and
                // selections untouched.
                if (userHoldResponse != null && userHoldResponse.getData() != null && userHoldResponse.getData().size() > 0) {
                    userHoldList.clear();
                    for (UserHoldData data : userHoldResponse.getData()) {
                        // Commodities without any warehouse entries are dropped, since a
                        // registration needs a warehouse.
                        if (data.getWh() != null && data.getWh().size() > 0) { // 获取有仓库存货的商品
                            userHoldList.add(data);
                        }
                    }
                } else {
                    return;
                }

                if (userHoldList.size() > 0) {
                    commodityIdList.clear();
                    for (UserHoldData data : userHoldList) {
                        // This repeats the filter already applied, so every entry passes and
                        // commodityIdList stays index-aligned with userHoldList, which the click
                        // handler relies on.
                        if (data.getWh() != null && data.getWh().size() > 0) {
                            commodityIdList.add(data.getGoodid());
                        }
                    }

                    new QMUIDialog.CheckableDialogBuilder(activity)
                            .setCheckedIndex(selectedCommodityIndex)
                            .addItems(commodityIdList.toArray(new String[0]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectedCommodityIndex = which;
                                    // Picking a commodity invalidates the previous warehouse, so
                                    // the warehouse index, id, list and registrable quantity are
                                    // all reset.
                                    selectedWarehouseIndex = -1;
                                    mTvWarehouse.setText("请选择仓库");
                                    mTvCommodityCode.setText(commodityIdList.get(which));
                                    mTvCommodityCode.setTextColor(activity.getResources().getColor(R.color.txt_555555));
                                    commodityId = commodityIdList.get(which);
                                    commodityName = StringUtils.safeString(userHoldList.get(which).getGoodname());
                                    mEtCommodityName.setText(commodityName);
                                    warehouseList.clear();
                                    warehouseList.addAll(userHoldList.get(which).getWh());

                                    // 根据所选的商品重置数据
                                    warehouseId = "";
                                    mEtCommodityNum1.setHint("单位：" + userHoldList.get(which).getUnit());
                                    // Clearing the count runs the watcher while
                                    // registrableQuantity still holds the old warehouse's value,
                                    // so the two resets that follow must stay after this call to
                                    // wipe what it shows.
                                    mEtCommodityNum1.setText("");
                                    registrableQuantity = "";
                                    mEtCommodityNum2.setText("");
                                    // plusquant becomes the multiplier the watcher applies to the
                                    // count; an empty value means one to one, and "50" turns 3
                                    // pieces into 150.
                                    String plusQuantity = userHoldList.get(which).getPlusquant();
                                    if (StringUtils.isEmpty(plusQuantity)) {
                                        quantityRatio = 1;
                                    } else {
                                        quantityRatio = Integer.parseInt(plusQuantity);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .create(R.style.QMUI_Dialog)
                            .show();
                } else {
                    // Shown when holdings came back but none has warehouse stock.
                    ToastUtils.showText(activity, "暂无可用库存商品");
                }
            }
        });
    }


}
