/*
 * Collects a delivery request from a form and sends it to the server. The form has one to five
 * commodity rows, a date, a warehouse chosen from a list fetched from the server, and an optional
 * client or logistics panel, of which at most one is shown. initViews adds the first row, builds
 * the date and spec pickers, starts the warehouse request and sets the date to today. The
 * warehouse picker is built only after that request succeeds. Every tap goes through OnClick, and
 * submit runs validateInput and then submitOrder, which reads rows and panels straight from the
 * views.
 */
package com.elvatix.shangyi.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvatix.shangyi.R;
import com.google.gson.Gson;
import com.elvatix.shangyi.model.SongHuoCommodity;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.model.response.me.GetWareHouseResponse;
import com.elvatix.shangyi.tool.DateUtil;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.fragment.base.BaseFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 预约送货fragment
 */
public class AddBookSongHuoFragment extends BaseFragment {
    /**
     * ButterKnife.bind in onCreateView fills these fields and wires the OnClick method, so they
     * are null before that call.
     */
    @BindView(R.id.leftIcon)
    TextView leftIcon;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.ll_commodity_list)
    LinearLayout mLlCommodityList;
    /**
     * Visible only while more than one commodity row exists: adding a row sets it VISIBLE, and
     * deleting down to one row sets it GONE.
     */
    @BindView(R.id.iv_delete_commodity)
    ImageView mIvDeleteCommodity;
    @BindView(R.id.tv_select_date)
    TextView mTvSelectDate;

    @BindView(R.id.iv_select_client)
    ImageView mIvSelectClient;
    @BindView(R.id.iv_select_logistics)
    ImageView mIvSelectLogistics;
    @BindView(R.id.ll_add_client)
    LinearLayout mLlAddClient;
    @BindView(R.id.et_client_name)
    EditText mEtClientName;
    @BindView(R.id.et_client_idcard)
    EditText mEtClientIdcard;
    @BindView(R.id.et_client_phone)
    EditText mEtClientPhone;
    @BindView(R.id.ll_add_logistics)
    LinearLayout mLlAddLogistics;
    @BindView(R.id.et_logistics_name)
    EditText mEtLogisticsName;
    @BindView(R.id.et_logistics_idcard)
    EditText mEtLogisticsIdcard;
    @BindView(R.id.et_logistics_phone)
    EditText mEtLogisticsPhone;
    @BindView(R.id.tv_warehouse)
    TextView mTvWarehouse;

    /**
     * Built by initDatePicker, and OnClick uses it without a null check.
     */
    private TimePickerView datePicker;
    /**
     * Shared by every commodity row, since each row's spec area opens this same picker.
     */
    private OptionsPickerView<String> specPicker;
    /**
     * Stays null until the warehouse list loads successfully, which is why OnClick checks it
     * before showing.
     */
    private OptionsPickerView<String> warehousePicker;
    /**
     * Position into both warehouseNames and warehouseResponse.getData(); the two line up because
     * names are appended in data order.
     */
    private int warehouseIndex;
    /**
     * Kept so that submitOrder can look up the houseid of the chosen position.
     */
    private GetWareHouseResponse warehouseResponse;
    /**
     * Backs the warehouse picker and the label. It is appended to, not replaced, so the indexes
     * only match data when it starts empty.
     */
    private ArrayList<String> warehouseNames = new ArrayList<>();
    /**
     * Gets its single entry in initSpecPicker.
     */
    private ArrayList<String> specNames = new ArrayList<>();

    public static AddBookSongHuoFragment newInstance() {
        return new AddBookSongHuoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, and binding must run on it before any bound field or
        // click handler is touched.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_book_songhuo;
    }

    @Override
    public void initViews() {
        setStatusBarPadding();
        setRightDrawableVisible(leftIcon, R.mipmap.ic_back);
        titleTv.setText("新增预约送货");

        // 默认添加一个商品
        View commodityView = View.inflate(getContext(), R.layout.layout_add_book_songhuo_commodity, null);
        // A row is a separate inflated view with no field of its own here; validateInput and
        // submitOrder later find its inputs by id through mLlCommodityList.
        RelativeLayout rlSelectSpec = commodityView.findViewById(R.id.rl_commodity_speci);
        rlSelectSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // specPicker is assigned later in initViews, by initSpecPicker. It is already set
                // by the time a user can click.
                specPicker.show();
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels: 40 left and right, 30 top. The add-row branch in OnClick
        // repeats the same values, so change both together.
        layoutParams.setMargins(40, 30, 40, 0);
        commodityView.setLayoutParams(layoutParams);
        mLlCommodityList.addView(commodityView);
        // The date and spec pickers are built synchronously, while the warehouse picker waits for
        // the network reply started by loadWarehouses.
        initDatePicker();
        initSpecPicker();
        loadWarehouses();
        // 默认为当天
        mTvSelectDate.setText(DateUtil.format(new Date(), "yyyy-MM-dd"));
    }

    @OnClick({R.id.leftIcon, R.id.bt_submit, R.id.iv_add_commodity, R.id.iv_delete_commodity, R.id
            .rl_select_date, R.id.iv_select_client, R.id.iv_select_logistics, R.id.rl_select_warehouse})
    void OnClick(View view) {
        // Each id listed in the OnClick annotation needs a case here, or its taps do nothing.
        switch (view.getId()) {
            case R.id.leftIcon: //返回
                activity.finish();
                break;
            case R.id.rl_select_date:
                datePicker.show();
                break;
            case R.id.iv_add_commodity:
                // Caps the list at five rows. With four rows a tap adds a fifth, and the next tap
                // returns without inflating anything.
                if (mLlCommodityList.getChildCount() == 5) {
                    return;
                }
                View commodityView = View.inflate(getContext(), R.layout.layout_add_book_songhuo_commodity, null);
                RelativeLayout rlSelectSpec = commodityView.findViewById(R.id.rl_commodity_speci);
                rlSelectSpec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        specPicker.show();
                    }
                });
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(40, 30, 40, 0);
                commodityView.setLayoutParams(layoutParams);
                mLlCommodityList.addView(commodityView);
                // After an add there are at least two rows, so deleting becomes possible.
                mIvDeleteCommodity.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete_commodity:
                // 删除最后一个
                mLlCommodityList.removeViewAt(mLlCommodityList.getChildCount() - 1);
                if (mLlCommodityList.getChildCount() == 1) {
                    mIvDeleteCommodity.setVisibility(View.GONE);
                }
                break;
            // The two panels exclude each other. Opening one closes the other and resets its icon,
            // and tapping the open one closes it, so zero or one panel is shown. isShown also
            // needs every ancestor to be visible.
            case R.id.iv_select_client:
                // 切换委托人信息
                if (mLlAddClient.isShown()) {
                    mIvSelectClient.setImageResource(R.mipmap.ic_circle_unselect);
                    mLlAddClient.setVisibility(View.GONE);
                } else {
                    mIvSelectClient.setImageResource(R.mipmap.ic_circle_selected);
                    mLlAddClient.setVisibility(View.VISIBLE);
                    mIvSelectLogistics.setImageResource(R.mipmap.ic_circle_unselect);
                    mLlAddLogistics.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_select_logistics:
                // 切换物流信息
                if (mLlAddLogistics.isShown()) {
                    mIvSelectLogistics.setImageResource(R.mipmap.ic_circle_unselect);
                    mLlAddLogistics.setVisibility(View.GONE);
                } else {
                    mIvSelectLogistics.setImageResource(R.mipmap.ic_circle_selected);
                    mLlAddLogistics.setVisibility(View.VISIBLE);
                    mIvSelectClient.setImageResource(R.mipmap.ic_circle_unselect);
                    mLlAddClient.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_select_warehouse:
                // A tap before the warehouse list has loaded, or after a failed load, is ignored.
                if (warehousePicker != null) {
                    warehousePicker.show();
                }
                break;
            case R.id.bt_submit:
                // validateInput shows its own toast on failure, so nothing more is needed here.
                if (validateInput()) {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * 送货日期选择器
     */
    private void initDatePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The range runs from now to 2100-01-01, so past dates cannot be chosen. If parsing fails,
        // endDate stays at now and the range shrinks to today.
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();

        try {
            endDate.setTime(DateUtil.parse("2100-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // setDecorView casts the lookup to RelativeLayout, so the view with id activity_rootview
        // must be a RelativeLayout or a ClassCastException is thrown.
        datePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same yyyy-MM-dd pattern as the default in initViews. submitOrder sends
                // this label text unchanged as dlvdate.
                mTvSelectDate.setText(DateUtil.format(date, "yyyy-MM-dd"));
            }
        }).setDecorView((RelativeLayout) rootView.findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("开始日期")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.txt_555555))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.txt_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSubCalSize(20)
                .setTextColorCenter(getResources().getColor(R.color.txt_252525))
                .setLineSpacingMultiplier(1.8f)
                .setTextColorOut(getResources().getColor(R.color.txt_999999))
                .setRangDate(startDate, endDate) // 起始终止年月日设定
                .setDate(selectedDate) // 当前选中时间
                .build();
    }

    /**
     * 规格选择器
     */
    private void initSpecPicker() {
        // 固定为瓶
        specNames.add("瓶");
        // The selection callback has an empty body.
        specPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        }).setDecorView((RelativeLayout) rootView.findViewById(R.id.activity_rootview))
                .setTitleText("选择规格")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.txt_555555))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.txt_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSubCalSize(20)
                .setTextColorCenter(getResources().getColor(R.color.txt_252525))
                .setLineSpacingMultiplier(1.8f)
                .setTextColorOut(getResources().getColor(R.color.txt_999999))
                .setSelectOptions(0)
                .build();
        // Loads the one-entry list, and setSelectOptions(0) above preselects that entry.
        specPicker.setPicker(specNames);
    }

    /**
     * 送货仓库选择器
     */
    private void initWarehousePicker() {
        // Makes the picker a one-time build per fragment instance.
        if (warehousePicker != null) {
            return;
        }
        warehousePicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Records the position so that submitOrder sends the houseid of the same entry the
                // label shows.
                warehouseIndex = options1;
                mTvWarehouse.setText(warehouseNames.get(options1));
            }
        }).setDecorView((RelativeLayout) rootView.findViewById(R.id.activity_rootview))
                .setTitleText("选择仓库")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.txt_555555))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.txt_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSubCalSize(20)
                .setTextColorCenter(getResources().getColor(R.color.txt_252525))
                .setLineSpacingMultiplier(1.8f)
                .setTextColorOut(getResources().getColor(R.color.txt_999999))
                .setSelectOptions(0)
                .build();
        warehousePicker.setPicker(warehouseNames);
    }

    /**
     * 校验输入是否填写完整
     */
    private boolean validateInput() {
        // Checking stops at the first empty field, so only one toast appears per submit. The
        // warehouse comes first, then rows top to bottom, then the client or logistics fields.
        boolean valid = true;
        // 校验仓库：列表未加载、加载失败或为空时无仓库可选
        if (warehouseNames.isEmpty()) {
            // An empty list means no warehouse loaded, so warehouseIndex would not reach any entry
            // of getData() in submitOrder.
            ToastUtils.showText(activity, "请选择仓库");
            return false;
        }
        // 校验商品信息
        for (int i = 0; i < mLlCommodityList.getChildCount(); i++) {
            // Rows are checked top to bottom, each in the order code, year, quantity. If row 2
            // lacks a year, the year toast shows and rows 3 to 5 are not checked. The spec text is
            // not checked.
            View commodity = mLlCommodityList.getChildAt(i);
            EditText etCommodityCode = commodity.findViewById(R.id.et_commodity_code);
            TextView tvCommoditySpeci = commodity.findViewById(R.id.tv_commodity_speci);
            EditText etCommodityYear = commodity.findViewById(R.id.et_commodity_year);
            EditText etCommodityNum = commodity.findViewById(R.id.et_commodity_num);
            if (StringUtils.isEmpty(etCommodityCode.getText().toString())) {
                ToastUtils.showText(activity, "请输入商品代码");
                valid =  false;
            } else if (StringUtils.isEmpty(etCommodityYear.getText().toString())) {
                ToastUtils.showText(activity, "请输入年份");
                valid =  false;
            } else if (StringUtils.isEmpty(etCommodityNum.getText().toString())) {
                ToastUtils.showText(activity, "请输入数量");
                valid =  false;
            }
            if (!valid) {
                return false;
            }
        }

        // 校验委托人信息
        if (valid && mLlAddClient.isShown()) {
            // valid is always true here, because every failure in the loop returns at once. Only
            // the open panel is checked, and with no panel open no party field is required.
            if (StringUtils.isEmpty(mEtClientName.getText().toString())) {
                ToastUtils.showText(activity, "请输入委托人姓名");
                return false;
            } else if (StringUtils.isEmpty(mEtClientIdcard.getText().toString())) {
                ToastUtils.showText(activity, "请输入委托人身份证");
                return false;
            } else if (StringUtils.isEmpty(mEtClientPhone.getText().toString())) {
                ToastUtils.showText(activity, "请输入委托人手机");
                return false;
            }

        } else if (valid && mLlAddLogistics.isShown()){
            // 校验物流方信息
            if (StringUtils.isEmpty(mEtLogisticsName.getText().toString())) {
                ToastUtils.showText(activity, "请输入物流公司名称");
                return false;
            } else if (StringUtils.isEmpty(mEtLogisticsIdcard.getText().toString())) {
                ToastUtils.showText(activity, "请输入快递单号");
                return false;
            } else if (StringUtils.isEmpty(mEtLogisticsPhone.getText().toString())) {
                ToastUtils.showText(activity, "请输入委托人手机");
                return false;
            }
        }
        // Reached only when every check has passed.
        return valid;
    }

    /**
     * 获取送货仓库
     */
    private void loadWarehouses() {
        // Both callbacks call hideLoading first, so the indicator clears on success and on error.
        showCancelableLoading();
        ApiClient.getWh(activity, GetWareHouseResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public void onError(int code, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                warehouseResponse = (GetWareHouseResponse) data;
                if (warehouseResponse != null) {
                    List<String> warehouses = new ArrayList<>();
                    // Filling names in data order keeps warehouseNames.get(i) paired with
                    // getData().get(i), which the index lookups depend on.
                    for (int i = 0; i < warehouseResponse.getData().size(); i++) {
                        warehouses.add(warehouseResponse.getData().get(i).getHousename());
                    }
                    // Appends to the field list that the picker is built on just below.
                    warehouseNames.addAll(warehouses);
                    initWarehousePicker();
                    // With an empty data list the label stays unchanged and warehouseNames stays
                    // empty, so validateInput blocks submit.
                    if (warehouseResponse.getData().size() > 0) {
                        warehouseIndex = 0;
                        mTvWarehouse.setText(warehouseNames.get(warehouseIndex));
                    }
                }
            }

            @Override
            public HttpParams configure(HttpParams params) {
                // The warehouse request adds no parameters of its own.
                return params;
            }
        });
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // Called only after validateInput passes, so warehouseIndex points into a non-empty
        // warehouse list.
        showCancelableLoading();
        ApiClient.get(activity, BaseResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public void onError(int code, String msg, Object data) {
                hideLoading();
                ToastUtils.showText(activity, msg);
                handleErrorCode(code);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                BaseResponse response = (BaseResponse) data;
                if (response != null) {
                    ToastUtils.showText(activity, response.getInfo());
                    // Subscribers receive a plain String event and must compare against this exact
                    // text.
                    EventBus.getDefault().post("REFRESH_BOOK_SONGHUO_LIST");
                    // The screen closes only when the response object is non-null.
                    activity.finish();
                }
            }

            @Override
            public HttpParams configure(HttpParams params) {
                // Credentials come from UserSession at send time, not when the form opened.
                params.put("method", "apt_query");
                params.put("userid", UserSession.getUserId());
                params.put("sessid", UserSession.getSessionId());
                // 送货日期
                params.put("dlvdate", mTvSelectDate.getText().toString());
                // 送货仓库
                params.put("houseid", warehouseResponse.getData().get(warehouseIndex).getHouseid());

                // Both panels fill the same keys pname, pidno and pmobile, so the server cannot
                // tell them apart by key. With no panel open, none of the three is sent.
                if (mLlAddClient.isShown()) {
                    // 委托人信息
                    params.put("pname", mEtClientName.getText().toString());
                    params.put("pidno", mEtClientIdcard.getText().toString());
                    params.put("pmobile", mEtClientPhone.getText().toString());

                } else if (mLlAddLogistics.isShown()) {
                    // 物流信息
                    params.put("pname", mEtLogisticsName.getText().toString());
                    params.put("pidno", mEtLogisticsIdcard.getText().toString());
                    params.put("pmobile", mEtLogisticsPhone.getText().toString());
                }

                // 商品信息
                Gson gson = new Gson();
                // Rows are read in display order and each field is sent as raw text, with no
                // trimming or number parsing. For example, two rows become a JSON array of two
                // SongHuoCommodity objects. The spec text is whatever tv_commodity_speci shows.
                List<SongHuoCommodity> goodInfo = new ArrayList<>();
                for (int i = 0; i < mLlCommodityList.getChildCount(); i++) {
                    View commodity = mLlCommodityList.getChildAt(i);
                    EditText etCommodityCode = commodity.findViewById(R.id.et_commodity_code);
                    TextView tvCommoditySpeci = commodity.findViewById(R.id.tv_commodity_speci);
                    EditText etCommodityYear = commodity.findViewById(R.id.et_commodity_year);
                    EditText etCommodityNum = commodity.findViewById(R.id.et_commodity_num);

                    SongHuoCommodity commodityInfo = new SongHuoCommodity();
                    commodityInfo.goodid = etCommodityCode.getText().toString();
                    commodityInfo.speci = tvCommoditySpeci.getText().toString();
                    commodityInfo.year = etCommodityYear.getText().toString();
                    commodityInfo.quant = etCommodityNum.getText().toString();
                    goodInfo.add(commodityInfo);
                }
                // The whole row list goes into one parameter as a JSON string rather than as
                // separate keys.
                params.put("goodinfo", gson.toJson(goodInfo));
                return params;
            }
        });
    }
}
