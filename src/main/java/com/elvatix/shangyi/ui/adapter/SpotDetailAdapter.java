/*
 * Binds the sections of a spot-goods detail screen: headers show their title, and each content row
 * either loads an image or, by dataType, shows a minute chart with a five-level order book, a
 * K-line chart with period tabs, or a deal chart. Chart data comes from ApiClient, with
 * a_dailycharts for minute and deal points and a_klinecharts for candles, both keyed by goodId.
 * The callbacks write into chart views that bindContent captured from the rows on their first
 * bind. setActivity and setGoodId must be called before any chart section binds, because every
 * request and updateKLine use them. needMinuteLoad and needKLoad gate the automatic loads during
 * binding, and setNeedMinuteLoad and setNeedKLoad re-arm them and also trigger a reload.
 */
package com.elvatix.shangyi.ui.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.github.tifezh.kchartlib.chart.BaseKChartAdapter;
import com.github.tifezh.kchartlib.chart.KChartView;
import com.github.tifezh.kchartlib.chart.MinuteChartView;
import com.github.tifezh.kchartlib.chart.formatter.DateFormatter;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.SpotPlatformDetailItemModel;
import com.elvatix.shangyi.model.SpotPlatformDetailSetion;
import com.elvatix.shangyi.model.response.DealItem;
import com.elvatix.shangyi.model.response.DealItemsResponse;
import com.elvatix.shangyi.model.response.KLineItem;
import com.elvatix.shangyi.model.response.KLineResponse;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodDetailResponse;
import com.elvatix.shangyi.tool.DateUtils;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.ScreenUtils;
import com.elvatix.shangyi.tool.StringUtils;
import com.elvatix.shangyi.tool.http.ApiClient;
import com.elvatix.shangyi.tool.http.NetworkClient;
import com.elvatix.shangyi.tool.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.lzy.okgo.model.HttpParams;

/**
 * 现货列表
 */

public class SpotDetailAdapter extends BaseSectionQuickAdapter {
    /**
     * Passed to every ApiClient request and toast, and used by updateKLine to reach the UI thread;
     * it must be set through setActivity before a chart section is bound.
     */
    private AppCompatActivity activity;
    /**
     * Resolved once in the constructor, from the constructor's context, so each bind reuses the
     * colour ints; the tab methods instead read their colours through mContext.
     */
    private int primaryColor;
    private int fallColor;

    /**
     * Captured from the first dataType 2 row bound and kept from then on; until then it is null,
     * and updateKLine only stores candles without drawing them.
     */
    private KChartView kLineView;
    private KLineChartAdapter kLineAdapter;

    /**
     * Selected K-line tab: 1 daily, 2 week, 3 month, 4 season, 5 year, matching tabs lin1 to lin5
     * and the type string sent to a_klinecharts.
     */
    private int periodType = 1;
    private String[] periodLabels = {"1分", "3分", "5分", "15分", "30分", "60分", "2hr", "年K"};

    private MinuteChartView minuteChartView;
    /**
     * Copy of the last non-empty deal-chart response; dealChartView is initialised from this list
     * rather than from the response.
     */
    private ArrayList<DealItem> dealItems = new ArrayList<>();

    private String goodId;

    /**
     * One-shot flag: the first dataType 1 bind clears it before starting the minute-chart load, so
     * later rebinds while scrolling do not refetch until setNeedMinuteLoad(true) sets it again.
     */
    private boolean needMinuteLoad = true;

    /**
     * Shared by the K-line and deal sections: the K-line auto-load clears it, and a rebound deal
     * section reloads only while it is still true.
     */
    private boolean needKLoad = true;

    /**
     * Minute chart of the dataType 1 row; loadDailyCharts(1) writes into it, so bindContent
     * captures it before starting that load.
     */
    private MinuteChartView timeChartView;

    /**
     * Source of the order-book prices and quantities; it is read only inside bindContent, so a new
     * value appears only when the section is bound again.
     */
    private ActualsGoodDetailResponse.DataEntity goodDetail = null;

    private MinuteChartView dealChartView;

    /**
     * Copy of the latest non-empty candle list given to updateKLine, kept even when kLineView has
     * not been captured yet.
     */
    private ArrayList<KLineItem> klineItems = new ArrayList<>();

    private int pendingIndex = -1;


    public SpotDetailAdapter(Context context, int layoutResId, int sectionHeadResId, List<SpotPlatformDetailSetion> data) {
        super(layoutResId, sectionHeadResId, data);

        primaryColor = context.getColor(R.color.colorPrimary);
        fallColor = context.getColor(R.color.txt_4EB40C);

    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindHeader(helper, (SpotPlatformDetailSetion) item);
    }

    protected void bindHeader(BaseViewHolder helper, SpotPlatformDetailSetion setion) {
        helper.setText(R.id.sessionTv, setion.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every content item is cast to SpotPlatformDetailSetion, so the data list passed to the
        // constructor must hold only that type.
        bindContent(helper, (SpotPlatformDetailSetion) item);
    }

    public void setGoodDetail(ActualsGoodDetailResponse.DataEntity goodDetail) {
        this.goodDetail = goodDetail;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    /**
     * Replaces the candles shown by kLineView. Null or empty input is ignored and the current
     * chart stays as it is. Otherwise the list is copied into klineItems and, if the K-line
     * section has been bound, the chart adapter is emptied and refilled on the UI thread, and the
     * view then animates and ends its refresh.
     */
    public void updateKLine(ArrayList<KLineItem> items) {
        if (items == null)
            return;

        if (items.size() < 1)
            return;

        klineItems.clear();
        klineItems.addAll(items);

        // Without a bound K-line view the candles are only kept in klineItems; nothing is drawn.
        if (kLineView == null)
            return;


        // runOnUiThread lets this be called from the a_klinecharts callback; it needs activity to
        // be set.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (null != kLineAdapter.items && kLineAdapter.items.size() > 0) {
                    kLineAdapter.items.clear();
                }
                // The list was just cleared and appendItems inserts at the front, so the adapter
                // ends up holding exactly the new candles, in response order.
                kLineAdapter.appendItems(items);
                kLineView.startAnimation();
                kLineView.refreshEnd();
            }
        });
    }

    /**
     * Without a picUrl, dataType picks which block gets true: 1 timeLin (minute chart plus
     * five-level order book), 2 kLin, 3 dealLin. With a picUrl, only the image is used, with the
     * login logo as placeholder.
     */
    protected void bindContent(final BaseViewHolder helper, final SpotPlatformDetailSetion setion) {
        SpotPlatformDetailItemModel itemModel = setion.t;
        // A non-empty picUrl takes precedence over dataType: the row becomes an image, and no
        // chart or order book is touched.
        if (StringUtils.isEmpty(itemModel.getPicUrl())) {
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.contentLin, true);

            // dataType 1, 2 and 3 each show exactly one of timeLin, kLin and dealLin; any other
            // value shows contentLin without changing which of these blocks is visible.
            if (itemModel.getDataType() == 1) {
                helper.setGone(R.id.timeLin, true);
                helper.setGone(R.id.kLin, false);
                helper.setGone(R.id.dealLin, false);

                // Only the first bound view is kept; it is not re-captured if RecyclerView later
                // binds this section into a different view.
                if (null == timeChartView)
                    timeChartView = helper.getView(R.id.mhChartView1);

                if (needMinuteLoad) {
                    needMinuteLoad = false;
                    loadDailyCharts(1);
                }

                // Sell levels 5 to 1 and then buy levels 1 to 5 are copied straight into their
                // TextViews; with no goodDetail the row keeps the text from the layout or from an
                // earlier bind.
                if (goodDetail != null) {
                    ((TextView) helper.getView(R.id.tv_good_sprice5)).setText(goodDetail.getSprice5());
                    ((TextView) helper.getView(R.id.tv_good_squant5)).setText(goodDetail.getSquant5());
                    ((TextView) helper.getView(R.id.tv_good_sprice4)).setText(goodDetail.getSprice4());
                    ((TextView) helper.getView(R.id.tv_good_squant4)).setText(goodDetail.getSquant4());
                    ((TextView) helper.getView(R.id.tv_good_sprice3)).setText(goodDetail.getSprice3());
                    ((TextView) helper.getView(R.id.tv_good_squant3)).setText(goodDetail.getSquant3());
                    ((TextView) helper.getView(R.id.tv_good_sprice2)).setText(goodDetail.getSprice2());
                    ((TextView) helper.getView(R.id.tv_good_squant2)).setText(goodDetail.getSquant2());
                    ((TextView) helper.getView(R.id.tv_good_sprice1)).setText(goodDetail.getSprice1());
                    ((TextView) helper.getView(R.id.tv_good_squant1)).setText(goodDetail.getSquant1());

                    ((TextView) helper.getView(R.id.tv_good_bprice1)).setText(goodDetail.getBprice1());
                    ((TextView) helper.getView(R.id.tv_good_bquant1)).setText(goodDetail.getBquant1());
                    ((TextView) helper.getView(R.id.tv_good_bprice2)).setText(goodDetail.getBprice2());
                    ((TextView) helper.getView(R.id.tv_good_bquant2)).setText(goodDetail.getBquant2());
                    ((TextView) helper.getView(R.id.tv_good_bprice3)).setText(goodDetail.getBprice3());
                    ((TextView) helper.getView(R.id.tv_good_bquant3)).setText(goodDetail.getBquant3());
                    ((TextView) helper.getView(R.id.tv_good_bprice4)).setText(goodDetail.getBprice4());
                    ((TextView) helper.getView(R.id.tv_good_bquant4)).setText(goodDetail.getBquant4());
                    ((TextView) helper.getView(R.id.tv_good_bprice5)).setText(goodDetail.getBprice5());
                    ((TextView) helper.getView(R.id.tv_good_bquant5)).setText(goodDetail.getBquant5());

                    // An empty uplow gives all ten prices fallColor, and a non-empty one gives
                    // primaryColor. Quantities keep the layout colour.
                    if (!StringUtils.isNotEmpty(goodDetail.getUplow())) {
                        ((TextView) helper.getView(R.id.tv_good_sprice5)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice4)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice3)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice2)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice1)).setTextColor(fallColor);

                        ((TextView) helper.getView(R.id.tv_good_bprice1)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice2)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice3)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice4)).setTextColor(fallColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice5)).setTextColor(fallColor);
                    } else {
                        ((TextView) helper.getView(R.id.tv_good_sprice5)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice4)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice3)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice2)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_sprice1)).setTextColor(primaryColor);

                        ((TextView) helper.getView(R.id.tv_good_bprice1)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice2)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice3)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice4)).setTextColor(primaryColor);
                        ((TextView) helper.getView(R.id.tv_good_bprice5)).setTextColor(primaryColor);
                    }
                }
            } else if (itemModel.getDataType() == 2) {
                helper.setGone(R.id.timeLin, false);
                helper.setGone(R.id.kLin, true);
                helper.setGone(R.id.dealLin, false);

                // Created once, because a second chart adapter would drop the candles already
                // loaded; the grid is four rows by four columns, and dates go through
                // DateFormatter.
                if (null == kLineView) {
                    kLineView = helper.getView(R.id.kLine);
                    kLineAdapter = new KLineChartAdapter();
                    kLineView.setAdapter(kLineAdapter);
                    kLineView.setDateTimeFormatter(new DateFormatter());
                    kLineView.setGridRows(4);
                    kLineView.setGridColumns(4);
                }

                // Captured before the tab methods below run, because every tab method except
                // showYearTab sets its visibility.
                if (null == minuteChartView)
                    minuteChartView = helper.getView(R.id.mhChartView);


                // Auto-loading only happens when the adapter holds no candles and needKLoad is
                // still set. Each branch clears the flag first.
                if (periodType == 1) {
                    showDailyTab(helper);

                    if (kLineAdapter.getCount() < 1 && needKLoad) {
                        needKLoad = false;
                        loadKLineData("daily");
                    }
                } else if (periodType == 2) {
                    showWeekTab(helper);

                    if (kLineAdapter.getCount() < 1 && needKLoad) {
                        needKLoad = false;
                        loadKLineData("week");
                    }
                } else if (periodType == 3) {
                    showMonthTab(helper);

                    if (kLineAdapter.getCount() < 1 && needKLoad) {
                        needKLoad = false;
                        loadKLineData("month");
                    }
                } else if (periodType == 4) {

                    showSeasonTab(helper);

                    if (kLineAdapter.getCount() < 1 && needKLoad) {
                        needKLoad = false;
                        loadKLineData("season");
                    }
                } else if (periodType == 5) {
                    showYearTab(helper);

                    if (kLineAdapter.getCount() < 1 && needKLoad) {
                        needKLoad = false;
                        loadKLineData("year");
                    }
                }

                // Tab taps always refetch the chosen period, whatever needKLoad holds. They also
                // record periodType, so later binds and setNeedKLoad use that period.
                helper.getView(R.id.lin1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        periodType = 1;
                        showDailyTab(helper);
                        loadKLineData("daily");
                    }
                });
                helper.getView(R.id.lin2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        periodType = 2;
                        showWeekTab(helper);
                        loadKLineData("week");

                    }
                });
                helper.getView(R.id.lin3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        periodType = 3;
                        showMonthTab(helper);
                        loadKLineData("month");

                    }
                });
                helper.getView(R.id.lin4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        periodType = 4;
                        showSeasonTab(helper);
                        loadKLineData("season");

                    }
                });
                helper.getView(R.id.lin5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        periodType = 5;
                        showYearTab(helper);
                        loadKLineData("year");

                    }
                });
            } else if (itemModel.getDataType() == 3) {
                helper.setGone(R.id.timeLin, false);
                helper.setGone(R.id.kLin, false);
                helper.setGone(R.id.dealLin, true);

                // The first bind captures the view and always loads. Later binds return early
                // unless needKLoad is still true, so the deal data reloads only until the K-line
                // auto-load clears the flag, or after setNeedKLoad(true) sets it again.
                if (null == dealChartView)
                    dealChartView = helper.getView(R.id.minuteChartView);
                else {
                    if (!needKLoad)
                        return;
                }

                loadDailyCharts(2);
            }
        } else {
            helper.setGone(R.id.contentLin, false);
            helper.setGone(R.id.img, true);

            ScreenUtils.loadImage(mContext, itemModel.getPicUrl(), R.mipmap.ic_login_logo, helper.getView(R.id.img));
        }
    }

    /**
     * Requests candles for one period from a_klinecharts, using the type string and goodId. A null
     * response, or one with null or empty data, is dropped, so the chart keeps its previous
     * candles. On failure only the server message is shown as a toast. Results go through
     * updateKLine, which replaces the chart's candles rather than adding to them.
     */
    private void loadKLineData(final String type) {
        ApiClient.get(activity, KLineResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_klinecharts");
                params.put("type", type);
                params.put("goodid", goodId);

                return params;
            }

            @Override
            public void onError(int errorCode, String msg, Object rawData) {
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object returnValue) {
                KLineResponse response = (KLineResponse) returnValue;
                if (null == response || null == response.getData() || response.getData().size() <= 0)
                    return;
                updateKLine(response.getData());
            }

        });
    }

    /**
     * Highlights the year tab: lin5 gets a white background and tv5 colorPrimary text, the other
     * tabs get bg_eeeeee with txt_555555, the left divider turns grey and the right one white. The
     * visibility of kLineView and minuteChartView is left as it is.
     */
    private void showYearTab(BaseViewHolder helper) {
        helper.setBackgroundRes(R.id.leftDev, R.color.bg_eeeeee);
        helper.setBackgroundRes(R.id.lin5, R.color.white);
        helper.setTextColor(R.id.tv5, mContext.getResources().getColor(R.color.colorPrimary));

        helper.setBackgroundRes(R.id.lin2, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin2, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin3, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin3, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin4, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin4, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin1, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin1, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.rightDev, R.color.white);
    }

    /**
     * Shows kLineView and hides minuteChartView, then highlights lin4 and greys the other tabs and
     * both dividers. Each tab method sets all five tabs, so the result does not depend on which
     * tab was highlighted before.
     */
    private void showSeasonTab(BaseViewHolder helper) {
        kLineView.setVisibility(View.VISIBLE);
        minuteChartView.setVisibility(View.GONE);

        helper.setBackgroundRes(R.id.leftDev, R.color.bg_eeeeee);
        helper.setBackgroundRes(R.id.lin4, R.color.white);
        helper.setTextColor(R.id.lin4, mContext.getResources().getColor(R.color.colorPrimary));

        helper.setBackgroundRes(R.id.lin2, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin2, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin3, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin3, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin1, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin1, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin5, R.color.bg_eeeeee);
        helper.setTextColor(R.id.tv5, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.rightDev, R.color.bg_eeeeee);

    }

    /**
     * Shows kLineView and hides minuteChartView, then highlights lin3 and greys the other tabs and
     * both dividers.
     */
    private void showMonthTab(BaseViewHolder helper) {
        kLineView.setVisibility(View.VISIBLE);
        minuteChartView.setVisibility(View.GONE);

        helper.setBackgroundRes(R.id.leftDev, R.color.bg_eeeeee);
        helper.setBackgroundRes(R.id.lin3, R.color.white);
        helper.setTextColor(R.id.lin3, mContext.getResources().getColor(R.color.colorPrimary));

        helper.setBackgroundRes(R.id.lin2, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin2, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin1, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin1, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin4, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin4, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin5, R.color.bg_eeeeee);
        helper.setTextColor(R.id.tv5, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.rightDev, R.color.bg_eeeeee);
    }

    /**
     * Shows kLineView and hides minuteChartView, then highlights lin2 and greys the other tabs and
     * both dividers.
     */
    private void showWeekTab(BaseViewHolder helper) {
        kLineView.setVisibility(View.VISIBLE);
        minuteChartView.setVisibility(View.GONE);

        helper.setBackgroundRes(R.id.leftDev, R.color.bg_eeeeee);
        helper.setBackgroundRes(R.id.lin2, R.color.white);
        helper.setTextColor(R.id.lin2, mContext.getResources().getColor(R.color.colorPrimary));

        helper.setBackgroundRes(R.id.lin1, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin1, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin3, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin3, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin4, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin4, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin5, R.color.bg_eeeeee);
        helper.setTextColor(R.id.tv5, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.rightDev, R.color.bg_eeeeee);
    }

    /**
     * Shows kLineView and hides minuteChartView, then highlights lin1 and the left divider in
     * white and greys the other tabs and the right divider.
     */
    private void showDailyTab(BaseViewHolder helper) {
        kLineView.setVisibility(View.VISIBLE);
        minuteChartView.setVisibility(View.GONE);

        helper.setBackgroundRes(R.id.leftDev, R.color.white);
        helper.setBackgroundRes(R.id.lin1, R.color.white);
        helper.setTextColor(R.id.lin1, mContext.getResources().getColor(R.color.colorPrimary));

        helper.setBackgroundRes(R.id.lin2, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin2, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin3, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin3, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin4, R.color.bg_eeeeee);
        helper.setTextColor(R.id.lin4, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.lin5, R.color.bg_eeeeee);
        helper.setTextColor(R.id.tv5, mContext.getResources().getColor(R.color.txt_555555));

        helper.setBackgroundRes(R.id.rightDev, R.color.bg_eeeeee);
    }


    /**
     * Fetches intraday points from a_dailycharts for goodId. Type 1 fills timeChartView for the
     * minute section, and type 2 fills dealChartView for the deal section. Each point is tagged
     * with the type through setType_pri before drawing, and the chart's time range runs from the
     * first point's date to the last point's date.
     */
    private void loadDailyCharts(final int type) {

        ApiClient.get(activity, DealItemsResponse.class, new NetworkClient.ResultCallback() {
            @Override
            public HttpParams configure(HttpParams params) {
                params.put("method", "a_dailycharts");
                // The int is sent as a string, so 1 becomes "1".
                params.put("type", "" + type);
                params.put("goodid", goodId);

                return params;
            }

            @Override
            public void onError(int errorCode, String msg, Object rawData) {
                ToastUtils.showText(activity, msg);
            }

            @Override
            public void onSuccess(Object returnValue) {
                DealItemsResponse response = (DealItemsResponse) returnValue;
                // No data means neither chart changes, not even the minute-chart reset below.
                if (null == response || null == response.getData() || response.getData().size() <= 0)
                    return;

                if (1 == type) {
                    // Only a minute-chart load resets the minute chart; a deal-chart load leaves it.
                    timeChartView.initData(null, new Date(), DateUtils.formatDate(new Date()), 0.0F);

                    // A single point is not plotted; the chart stays in the empty state for today
                    // set just above. Two or more points are plotted over the range from the first
                    // date to the last.
                    if (response.getData().size() <= 1)
                        return;

                    for (DealItem item : response.getData()) {
                        item.setType_pri(type);
                    }

                    // Any exception from the chart is logged, and the minute chart keeps the empty
                    // state set above.
                    try {
                        timeChartView.initData(response.getData(), response.getData().get(0).getDate(), response.getData().get(response.getData().size() - 1).getDate(), 0.0F);
                    } catch (Exception e) {
                        LogUtils.logError("异常：" + e.getMessage());
                    }

                } else if (2 == type) {
                    for (DealItem item : response.getData()) {
                        item.setType_pri(type);
                    }

                    dealItems.clear();
                    dealItems.addAll(response.getData());

                    try {
                        // Unlike the minute chart, a single point is plotted here, with its own
                        // date as both the start and the end.
                        dealChartView.initData(dealItems, dealItems.get(0).getDate(), dealItems.get(dealItems.size() - 1).getDate(), 0.0F);
                    } catch (Exception e) {
                        LogUtils.logError("异常：" + e.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Stores the flag and, when it is true and the K-line section has created kLineAdapter,
     * refetches the current period at once. The flag stays true afterwards, so the next
     * deal-section bind also reloads, and a K-line bind reloads if the chart still has no candles.
     */
    public void setNeedKLoad(boolean needKLoad) {
        this.needKLoad = needKLoad;

        if (needKLoad && null != kLineAdapter) {
            if (periodType == 1) {
                loadKLineData("daily");
            } else if (periodType == 2) {
                loadKLineData("week");
            } else if (periodType == 3) {
                loadKLineData("month");
            } else if (periodType == 4) {
                loadKLineData("season");
            } else if (periodType == 5) {
                if (!needKLoad)
                    return;
                loadKLineData("year");
            }
        }
    }

    /**
     * Stores the flag and, when it is true, reloads the minute chart at once, but only if the
     * K-line section has already created kLineAdapter. The flag stays set, so the next dataType 1
     * bind loads again and clears it.
     */
    public void setNeedMinuteLoad(boolean needMinuteLoad) {
        this.needMinuteLoad = needMinuteLoad;

        if (this.needMinuteLoad && null != kLineAdapter)
            loadDailyCharts(1);
    }

    /**
     * Holds the candles shown by kLineView.
     */
    public class KLineChartAdapter extends BaseKChartAdapter {

        /**
         * Filled by appendItems; updateKLine in the outer class reads and clears it directly
         * before each refill.
         */
        private List<KLineItem> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * Parses the candle's clearDate as year-month-day, using the end of a "start~end" range.
         * The time of day comes from the current clock, because only the year, month and day are
         * set. Any parse failure, such as fewer than three dash-separated parts or non-numeric
         * text, prints the stack trace and returns null.
         */
        @Override
        public Date getDate(int position) {
            try {
                String clearDate = items.get(position).getClearDate();
                // A range "start~end" is dated by its end
                if (clearDate.contains("~")) {
                    String[] res = clearDate.split("~");
                    // A string ending in "~" splits into one element, because split drops trailing
                    // empty strings, so the start date is used.
                    if (res.length > 1) {
                        clearDate = res[1];
                    } else {
                        clearDate = res[0];
                    }
                }
                String[] strAry = clearDate.split("-");

                Date date = new Date();

                // From the 1st, so that setting a shorter month (or February of another year)
                // cannot roll today's day of month over into the next month.
                date.setDate(1);
                // Date counts years from 1900 and months from 0, so a year field Y becomes Y -
                // 1900 and month 3 becomes 2.
                date.setYear(Integer.parseInt(strAry[0]) - 1900);
                date.setMonth(Integer.parseInt(strAry[1]) - 1);
                date.setDate(Integer.parseInt(strAry[2]));

                return date;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Prepends the new candles, so any candles already held stay after them; null or empty
         * input changes nothing and sends no notification.
         */
        public void appendItems(List<KLineItem> news) {
            if (null == news || news.isEmpty()) {
                return;
            }

            items.addAll(0, news);
            notifyDataSetChanged();
        }

    }
}
