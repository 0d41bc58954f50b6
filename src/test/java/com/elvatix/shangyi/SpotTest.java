/*
 * Robolectric tests drive the spot market screens against a local ApiServer and check them against
 * the server's state: the quote board, one good's detail page with its order book and charts, the
 * limit-order panel, the hang-purchase page and the pick-order pages. Most tests log in as user
 * 10001 and open an activity with the extras its caller would send. They then poll with waitUntil
 * until the asynchronous answers reach the views. The static helpers read that state (spot,
 * lastOrder), seed it (deal) and find views, dialogs, chart rows and pager pages. Because the
 * ApiServer state is shared, orders and deals added by one step are visible to the next request
 * within the same test.
 */
package com.elvatix.shangyi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvatix.shangyi.model.response.DealItem;
import com.elvatix.shangyi.model.response.KLineItem;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderListItem;
import com.elvatix.shangyi.model.response.actuals.ActualsMarketItem;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.ui.activity.account.LoginActivity;
import com.elvatix.shangyi.ui.activity.me.MySpotHangActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformDetailActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformHangPurchaseActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformPickOrderActivity;
import com.elvatix.shangyi.ui.adapter.PickOrderAdapter;
import com.elvatix.shangyi.ui.fragment.spot.SpotPlatformPickOrderListFragment;
import com.github.tifezh.kchartlib.chart.BaseKChartAdapter;
import com.github.tifezh.kchartlib.chart.KChartView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.SpotData;
import apiserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The spot market (现货平台): board, detail, charts, limit orders, hang purchase, taking orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SpotTest extends AppTestBase {

    /**
     * Returns the server's "spot" state part, so a test can seed deals and orders or check what a
     * request left behind.
     */
    static SpotData spot() {
        return ApiServer.start().state().part("spot", SpotData.class);
    }

    /** Adds a deal to the stand-in's history, as if two users had traded. */
    static void deal(String goodid, String time, double price, int quant) {
        // The id is "t" plus the current deal count, so with 5 deals recorded the new one is "t5".
        // Ids stay distinct as long as deals are only appended.
        State.Deal x = new State.Deal();
        x.dealid = "t" + spot().deals.size();
        x.goodid = goodid;
        x.time = time;
        x.price = price;
        x.quant = quant;
        // Buyer and seller are fixed to 10002 and 10003, so the logged-in user 10001 is never a
        // party to these deals.
        x.buyer = "10002";
        x.seller = "10003";
        spot().deals.add(x);
    }

    /**
     * Resolves a colour resource to its ARGB int, which is the form getCurrentTextColor returns,
     * so the two can be compared with assertEquals.
     */
    static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /**
     * Searches the dialog's whole decor view, so the title, buttons and content of a custom dialog
     * layout can all be found.
     */
    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** A view of the hosted fragment (activity_main's own hidden title bar has titleTv, rightTv too). */
    static <T extends View> T view(Activity activity, int id) {
        // The return type is inferred from the call site, so the result is assigned to EditText,
        // ListView and so on without a cast. A wrong guess fails with ClassCastException.
        return activity.findViewById(R.id.rootLayout).findViewById(id);
    }

    /**
     * Limited to rootLayout for the same reason as view: the hidden title bar's titleTv and
     * rightTv would otherwise be found first.
     */
    static String text(Activity activity, int id) {
        return text(activity.findViewById(R.id.rootLayout), id);
    }

    /**
     * Reads the adapter rather than the visible rows, so rows scrolled off screen are counted too.
     * Every item must be an ActualsMarketItem, or the cast throws.
     */
    static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((ActualsMarketItem) list.getAdapter().getItem(i)).getGoodid());
        }
        return ids;
    }

    /**
     * setup() runs the activity through create, start and resume, so the board's first quote
     * request is already sent when this returns.
     */
    static SpotPlatformActivity openBoard() {
        // As Home's 现货平台 shortcut starts it (ActivityUtils.startActivity: no extras).
        return Robolectric.buildActivity(SpotPlatformActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpotPlatformActivity.class)).setup().get();
    }

    @Test
    public void boardShowsColouredQuotesSortsSearchesReloadsAndOpensDetail() {
        // With the session in place, the board's request is accepted. Without it, see
        // expiredSessionSendsTheUserToLogin.
        login("10001", "123456");
        SpotPlatformActivity board = openBoard();
        ListView list = view(board, R.id.listView);
        // The board fills asynchronously, so the count is polled before the order of the four
        // goods is checked.
        waitUntil("board", () -> list.getAdapter().getCount() == 4);
        assertEquals("[700001, 700002, 700003, 700004]", ids(list).toString());

        // getView builds a row from the adapter directly, so the colours and texts set in the
        // adapter can be checked without scrolling.
        View falling = list.getAdapter().getView(1, null, list);
        TextView uplow = falling.findViewById(R.id.tv_market_uplow);
        TextView range = falling.findViewById(R.id.tv_market_range);
        assertEquals("干红葡萄酒 750ml", text(falling, R.id.tv_commodity_name));
        assertEquals("167.00", text(falling, R.id.tv_market_newprice));
        // A negative change is shown in txt_4EB40C on both change fields. The newest price on this
        // falling row is expected in bg_BB0D38, as on the rising row.
        assertEquals("-0.55", uplow.getText().toString());
        assertEquals(color(R.color.txt_4EB40C), uplow.getCurrentTextColor());
        assertEquals(color(R.color.txt_4EB40C), range.getCurrentTextColor());
        assertEquals(color(R.color.bg_BB0D38), ((TextView) falling.findViewById(R.id.tv_market_newprice)).getCurrentTextColor());
        View rising = list.getAdapter().getView(2, null, list);
        assertEquals(color(R.color.bg_BB0D38), ((TextView) rising.findViewById(R.id.tv_market_uplow)).getCurrentTextColor());
        // Row 3 has no quote yet: its price is shown as "-", and the price and range fields use
        // the neutral txt_555555.
        View unquoted = list.getAdapter().getView(3, null, list);
        assertEquals("-", text(unquoted, R.id.tv_market_newprice));
        assertEquals(color(R.color.txt_555555), ((TextView) unquoted.findViewById(R.id.tv_market_newprice)).getCurrentTextColor());
        assertEquals(color(R.color.txt_555555), ((TextView) unquoted.findViewById(R.id.tv_market_range)).getCurrentTextColor());

        // A column header: the first tap sends ascending, the second descending; the list keeps the answer's order.
        click(view(board, R.id.select18));
        // The expected order is taken from the server's own answer to the ascending request ("%20"
        // is the encoded space in "donequant asc"), so the test checks that the list keeps that
        // order rather than hard-coding a ranking.
        waitUntil("sort asc", () -> ids(list).equals(answered("orderstr=donequant%20asc", "goodid")));
        click(view(board, R.id.select18));
        waitUntil("sort desc", () -> ids(list).equals(answered("orderstr=donequant%20desc", "goodid")));

        EditText search = view(board, R.id.edi);
        search.setText("700002");
        // Search starts from the keyboard's send action, not from a button, so onEditorAction
        // stands in for the user pressing send.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("search", () -> ids(list).toString().equals("[700002]"));
        // Cancelling the search reloads the full board, so all four goods return.
        click(view(board, R.id.doCancel));
        waitUntil("search cleared", () -> list.getAdapter().getCount() == 4);

        // A new deal for 700004 becomes its latest price. A pull on the swipe layout has to fetch
        // it, since the board does not poll on its own.
        deal("700004", "2024-05-20 11:00:00", 256, 2);
        pull(view(board, R.id.mSwipeRefreshLayout));
        waitUntil("pull to refresh", () -> "256.00".equals(((ActualsMarketItem) list.getAdapter().getItem(3)).getNewprice()));
        // A second deal at a different price (257 against 256) shows that the reload came from the
        // LOGIN_SUCCESS event and not from the earlier pull.
        deal("700004", "2024-05-20 11:01:00", 257, 2);
        EventBus.getDefault().post("LOGIN_SUCCESS");
        waitUntil("reload on login", () -> "257.00".equals(((ActualsMarketItem) list.getAdapter().getItem(3)).getNewprice()));

        // Position and id are both 2. The row view passed in is built fresh from the adapter, as a
        // real tap would deliver it.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent detail = shadowOf(board).getNextStartedActivity();
        assertEquals(SpotPlatformDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the tapped good plus the board's current order as a comma-joined list,
        // which its previous and next arrows step through.
        assertEquals(ids(list).get(2), detail.getStringExtra("good_id"));
        assertEquals(String.join(",", ids(list)), detail.getStringExtra("good_list"));
    }

    /**
     * Logs in, starts the detail with the two extras a board row sends, and returns only once
     * titleTv1 shows the good's id, that is, once the detail answer has been applied.
     */
    static SpotPlatformDetailActivity openDetail(String goodid, String goodList) {
        login("10001", "123456");
        // As a board row does (SpotListFragment2: good_id, good_list).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpotPlatformDetailActivity.class);
        intent.putExtra("good_id", goodid);
        intent.putExtra("good_list", goodList);
        SpotPlatformDetailActivity detail = Robolectric.buildActivity(SpotPlatformDetailActivity.class, intent).setup().get();
        waitUntil("detail " + goodid, () -> goodid.equals(text(detail, R.id.titleTv1)));
        return detail;
    }

    /** The detail list's row whose block (timeLin, kLin, dealLin, img) is shown, or null. */
    static View row(Activity activity, int block) {
        // Idling the main looper first runs pending posts and layout, so rows added by an answer
        // that just arrived are attached before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Only attached children are scanned, so a block scrolled out of the RecyclerView is
        // reported as null. The tall screen set in @Config leaves room for the detail's rows to
        // stay attached.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(block);
            // Each row holds all the block views, and a row counts only if the block is VISIBLE,
            // since the others are hidden (GONE or INVISIBLE).
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void detailShowsQuoteAndFiveLevelBookAndStepsThroughGoods() {
        // The list holds three goods, so both stepping arrows can be tested, including their
        // hiding at each end.
        SpotPlatformDetailActivity detail = openDetail("700001", "700001,700002,700003");
        assertEquals("酱香白酒 53度 500ml", text(detail, R.id.titleTv));
        assertEquals("452.00", text(detail, R.id.tv_newprice));
        assertEquals("0.50", text(detail, R.id.tv_uplow));
        assertEquals("453.50", text(detail, R.id.tv_first));
        assertEquals("457.00", text(detail, R.id.tv_high));
        assertEquals("447.50", text(detail, R.id.tv_low));
        assertEquals("449.75", text(detail, R.id.tv_ystavg));
        assertEquals("27", text(detail, R.id.tv_donequant));
        assertEquals("454.00", text(detail, R.id.tv_sellprice));
        assertEquals("450.50", text(detail, R.id.tv_buyprice));
        // Here the newest price uses colorPrimary, while for 700002 below it is txt_4EB40C, so the
        // colour follows each good's quote.
        assertEquals(color(R.color.colorPrimary), ((TextView) view(detail, R.id.tv_newprice)).getCurrentTextColor());

        // The five-level book is part of the minute (timeLin) row. Empty levels show "-", as the
        // fourth sell level does here.
        View book = row(detail, R.id.timeLin);
        assertEquals("454.00", text(book, R.id.tv_good_sprice1));
        assertEquals("20", text(book, R.id.tv_good_squant1));
        assertEquals("458.00", text(book, R.id.tv_good_sprice3));
        assertEquals("5", text(book, R.id.tv_good_squant3));
        assertEquals("-", text(book, R.id.tv_good_sprice4));
        assertEquals("450.50", text(book, R.id.tv_good_bprice1));
        assertEquals("449.00", text(book, R.id.tv_good_bprice3));
        assertEquals("10", text(book, R.id.tv_good_bquant3));
        View picture = row(detail, R.id.img);
        // The picture row is present, but its contentLin stays GONE for this good.
        assertEquals(View.GONE, picture.findViewById(R.id.contentLin).getVisibility());

        View front = view(detail, R.id.iv_to_front);
        View later = view(detail, R.id.iv_to_later);
        click(later);
        waitUntil("next good", () -> "700002".equals(text(detail, R.id.titleTv1)));
        assertEquals("干红葡萄酒 750ml", text(detail, R.id.titleTv));
        assertEquals("167.00", text(detail, R.id.tv_newprice));
        assertEquals(color(R.color.txt_4EB40C), ((TextView) view(detail, R.id.tv_newprice)).getCurrentTextColor());
        // The book arrives in a separate answer from the quote, so it is waited for on its own
        // after the title has changed.
        waitUntil("next good's book", () -> "168.00".equals(text(row(detail, R.id.timeLin), R.id.tv_good_sprice1)));
        // Measured with real fonts (robolectric.properties: native graphics), the price fits on one line.
        assertEquals(1, ((TextView) row(detail, R.id.timeLin).findViewById(R.id.tv_good_sprice1)).getLineCount());
        // Stepping to 700003, the last id in good_list, hides the next arrow. INVISIBLE rather
        // than GONE keeps the header's layout in place.
        click(later);
        waitUntil("last good", () -> "700003".equals(text(detail, R.id.titleTv1)));
        assertEquals(View.INVISIBLE, later.getVisibility());
        click(front);
        waitUntil("previous good", () -> "700002".equals(text(detail, R.id.titleTv1)));
        click(front);
        waitUntil("first good", () -> "700001".equals(text(detail, R.id.titleTv1)));
        // Back at the first good, the previous arrow is hidden and the next arrow is shown again.
        assertEquals(View.INVISIBLE, front.getVisibility());
        assertEquals(View.VISIBLE, later.getVisibility());
    }

    /** A detail refused (the session expired) leaves the taps that need it harmless. */
    @Test
    public void tapsBeforeADetailLoadedDoNotFail() {
        // Logging in and then resetting the server leaves the app holding a session the server no
        // longer accepts, so the detail request is refused.
        login("10001", "123456");
        ApiServer.start().reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpotPlatformDetailActivity.class);
        intent.putExtra("good_id", "700001");
        intent.putExtra("good_list", "700001");
        SpotPlatformDetailActivity detail = Robolectric.buildActivity(SpotPlatformDetailActivity.class, intent).setup().get();
        waitUntil("detail refused", () -> "登录已失效，请重新登录".equals(lastToast()));
        // The refusal shows the expiry toast and starts LoginActivity, but the detail stays open
        // with no data loaded.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The chart toggle (rightTv) and the pick-order button (bottom3) must work without a
        // loaded detail. bottom3 still starts the pick-order page.
        click(view(detail, R.id.rightTv));
        click(view(detail, R.id.bottom3));
        assertEquals(SpotPlatformPickOrderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The order panel, which checks prices against the detail's limits, stays closed.
        click(view(detail, R.id.bottom1));
        // The panel slide would take place within this half second, so a non-zero translationY
        // afterwards means it stayed off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The delta of 0f makes this an exact float comparison with zero.
        assertNotEquals(0f, ((View) view(detail, R.id.bottomDialog)).getTranslationY(), 0f);
    }

    /** The timestamps (minute and deal charts) or dates (K-line) of the rows a chart view keeps to itself; none while its block is hidden. */
    static List<String> charted(Activity activity, int block, int chart) throws Exception {
        // When the block is hidden, the list stays empty, which never equals a non-empty answer,
        // so callers keep polling.
        List<String> rows = new ArrayList<>();
        View row = row(activity, block);
        if (row != null) {
            View view = row.findViewById(chart);
            // getDeclaredField looks only in the view's own class, not its superclasses.
            // KChartView keeps its candles in "adapter" and the other chart views keep theirs in
            // "points".
            Field held = view.getClass().getDeclaredField(view instanceof KChartView ? "adapter" : "points");
            held.setAccessible(true);
            if (view instanceof KChartView) {
                BaseKChartAdapter candles = (BaseKChartAdapter) held.get(view);
                for (int i = 0; i < candles.getCount(); i++) {
                    rows.add(((KLineItem) candles.getItem(i)).getClearDate());
                }
            } else {
                for (Object point : (List<?>) held.get(view)) {
                    // Minute and deal points are compared by their dates' epoch milliseconds as
                    // strings, to match the "timestamp" values taken from the answer.
                    rows.add(String.valueOf(((DealItem) point).getDate().getTime()));
                }
            }
        }
        return rows;
    }

    /** Each chart holds the rows of the latest answer the app got for it. */
    @Test
    public void chartsShowMinutePricesDealsAndCandlesByPeriod() {
        SpotPlatformDetailActivity detail = openDetail("700001", "700001");
        // The minute chart is shown first. Its points must match the type=1 daily-charts answer.
        waitUntil("minute chart", () -> charted(detail, R.id.timeLin, R.id.mhChartView1).equals(answered("a_dailycharts&type=1", "timestamp")));
        click(view(detail, R.id.rightTv));
        // After one tap on rightTv, the K-line block shows daily candles by default, matched by
        // ClearDate.
        waitUntil("daily candles", () -> charted(detail, R.id.kLin, R.id.kLine).equals(answered("type=daily", "ClearDate")));
        // The deal chart is waited on after the same toggle as the candles: both blocks are shown
        // together.
        waitUntil("deal chart", () -> charted(detail, R.id.dealLin, R.id.minuteChartView).equals(answered("a_dailycharts&type=2", "timestamp")));
        // lin2 in the candle row switches the period, and the chart must then hold the weekly
        // answer's candles instead of the daily ones.
        click(row(detail, R.id.kLin).findViewById(R.id.lin2));
        waitUntil("weekly candles", () -> charted(detail, R.id.kLin, R.id.kLine).equals(answered("type=week", "ClearDate")));
        // A second toggle returns to the minute chart, which must again hold the type=1 answer.
        click(view(detail, R.id.rightTv));
        waitUntil("minute chart again", () -> charted(detail, R.id.timeLin, R.id.mhChartView1).equals(answered("a_dailycharts&type=1", "timestamp")));
    }

    /** The confirm or pick dialog on screen (the loading dialog does not count), or null. */
    static Dialog dialog(int id) {
        // getLatestDialog gives only the most recently created dialog. The extra id check rejects
        // the loading dialog, whose layout lacks the id, and a dismissed one fails isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }

    static State.Offer lastOrder() {
        // Orders are appended, so the last element is the newest. This throws if the list is
        // empty.
        return spot().orders.get(spot().orders.size() - 1);
    }

    @Test
    public void panelPlacesLimitBuyAndSellOrders() {
        SpotPlatformDetailActivity detail = openDetail("700001", "700001");
        EditText price = (EditText) view(detail, R.id.et_money);
        // bottom1 opens the panel on the buy side. The price hint shows the good's allowed range,
        // 405.00 to 494.50.
        click(view(detail, R.id.bottom1));
        assertEquals("立即挂买", text(detail, R.id.doBuy));
        assertEquals("405.00~494.50", price.getHint().toString());
        price.setText("451");
        // One tap on doAdd raises the quantity, and the placed order carries quant 2.
        click(view(detail, R.id.doAdd));
        click(view(detail, R.id.doBuy));
        Dialog confirm = dialog(R.id.rightBtn);
        assertEquals("挂买确认", text(confirm, R.id.dialogTitle));
        // The order is sent only after the confirm dialog's right button. The leftBtn path in the
        // next test places nothing.
        confirm.findViewById(R.id.rightBtn).performClick();
        // The server starts with 16 orders (see the refusal test), so a 17th means this buy
        // arrived.
        waitUntil("buy order", () -> spot().orders.size() == 17);
        waitUntil("buy answer", () -> lastToast() != null && lastToast().startsWith("挂买成功"));
        State.Offer o = lastOrder();
        // bos is 1 for a buy and 2 for a sell. The price 451 comes back as the double 451.0.
        assertEquals("10001 700001 1 451.0 2", o.userid + " " + o.goodid + " " + o.bos + " " + o.price + " " + o.quant);
        // A successful order empties the price field, so the next order needs a new price.
        assertEquals("", price.getText().toString());

        // bottom2 switches the same panel to selling. Only the button text and the bos change. The
        // quantity of 2 set before is kept.
        click(view(detail, R.id.bottom2));
        assertEquals("立即挂卖", text(detail, R.id.doBuy));
        price.setText("460.5");
        click(view(detail, R.id.doBuy));
        dialog(R.id.rightBtn).findViewById(R.id.rightBtn).performClick();
        waitUntil("sell order", () -> spot().orders.size() == 18);
        o = lastOrder();
        assertEquals("10001 700001 2 460.5 2", o.userid + " " + o.goodid + " " + o.bos + " " + o.price + " " + o.quant);
    }

    @Test
    public void panelRefusesPricesOutsideTheLimitsBoundsIncluded() {
        SpotPlatformDetailActivity detail = openDetail("700001", "700001");
        EditText price = (EditText) view(detail, R.id.et_money);
        click(view(detail, R.id.bottom1));
        // An empty field and a lone point both count as no amount. 404.5 is half a unit under the
        // 405 floor, and 495 is half a unit over the 494.5 ceiling.
        String[][] refused = {{"", "请输入金额"}, {".", "请输入金额"}, {"404.5", "输入金额低于最低金额"}, {"495", "输入金额高于最高金额"}};
        for (String[] r : refused) {
            price.setText(r[0]);
            click(view(detail, R.id.doBuy));
            assertEquals(r[1], lastToast());
            // The typed text is used as the assertion message, so a failure names the price that
            // slipped through.
            assertNull(r[0], dialog(R.id.rightBtn));
        }
        // Both bounds themselves are accepted and reach the confirm dialog, which repeats the
        // price exactly as typed.
        for (String bound : new String[] {"405", "494.5"}) {
            price.setText(bound);
            click(view(detail, R.id.doBuy));
            Dialog confirm = dialog(R.id.rightBtn);
            assertEquals("价格：" + bound, text(confirm, R.id.tv_price));
            confirm.findViewById(R.id.leftBtn).performClick();
        }
        // Each confirm was closed with leftBtn, so the count stays at the server's initial 16.
        assertEquals(16, spot().orders.size());
    }

    @Test
    public void hangPageShowsFundsBookHoldingsAndPlacesTheOrder() {
        SpotPlatformDetailActivity detail = openDetail("700001", "700001");
        click(view(detail, R.id.bottom1));
        // The panel's toDetail link starts the full hang-purchase page. Robolectric only records
        // the intent, so the test builds the activity from it.
        click(view(detail, R.id.toDetail));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SpotPlatformHangPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        SpotPlatformHangPurchaseActivity hang = Robolectric.buildActivity(SpotPlatformHangPurchaseActivity.class, intent).setup().get();
        ListView list = hang.findViewById(R.id.listView);
        // The holdings list is expected to settle at four adapter rows, written as 1 + 3. The row
        // at position 1 is the one checked below.
        waitUntil("holdings", () -> list.getAdapter().getCount() == 1 + 3);
        // Funds and book come from separate answers, so both are waited for together before the
        // page is read.
        waitUntil("funds and book", () -> "200000.00".equals(text(hang, R.id.tv_dailymoney))
                && "454.00".equals(text(hang, R.id.tv_good_sprice1)));
        assertEquals("挂买", text(hang, R.id.titleTv));
        assertEquals("酱香白酒 53度 500ml", text(hang, R.id.tv_product_name));
        assertEquals("24490.00", text(hang, R.id.tv_goodvalue));
        assertEquals("458.00", text(hang, R.id.tv_good_sprice3));
        assertEquals("450.50", text(hang, R.id.tv_good_bprice1));
        View holding = list.getAdapter().getView(1, null, list);
        assertEquals("700001", text(holding, R.id.tv_product_code).replaceAll("\\D", ""));
        assertEquals("30", text(holding, R.id.tv_totalquant));

        ((EditText) view(hang, R.id.et_buy_price)).setText("450");
        ((EditText) view(hang, R.id.et_buy_num)).setText("3");
        // The total is price times quantity: 450 × 3 = 1350.00.
        assertEquals("合计：￥1350.00", text(hang, R.id.bottomMoneyTv));
        click(view(hang, R.id.doCommit));
        // Placing the order finishes the page, so isFinishing marks the order as sent.
        waitUntil("order placed", () -> hang.isFinishing());
        assertEquals("10001 700001 1 450.0 3", lastOrder().userid + " " + lastOrder().goodid + " " + lastOrder().bos
                + " " + lastOrder().price + " " + lastOrder().quant);
        // The detail reloads half a second later: 8 + 3 bid at 450.00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The detail's book now shows the new bid added to the second buy level.
        waitUntil("detail reloaded", () -> "11".equals(text(row(detail, R.id.timeLin), R.id.tv_good_bquant2)));
    }

    /**
     * Starts the hang page directly. The wide limits of 1.00 to 9999.00 keep any test price inside
     * them, and feerate 0.01 is the source of the 1.01 factor in the buyable count.
     */
    static SpotPlatformHangPurchaseActivity openHang(int dealType, String goodid) {
        login("10001", "123456");
        // With the extras the detail's 挂买详情 / 挂卖详情 sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpotPlatformHangPurchaseActivity.class);
        intent.putExtra("dealType", dealType);
        intent.putExtra("good_id", goodid);
        intent.putExtra("low_price", "1.00");
        intent.putExtra("up_price", "9999.00");
        intent.putExtra("feerate", "0.01");
        return Robolectric.buildActivity(SpotPlatformHangPurchaseActivity.class, intent).setup().get();
    }

    @Test
    public void buyableIsFundsOverPriceWithFeeRoundedDownAndSellableIsTheFreeHolding() {
        SpotPlatformHangPurchaseActivity buy = openHang(1, "700001");
        waitUntil("funds", () -> "200000.00".equals(text(buy, R.id.tv_dailymoney)));
        // A lone point, as typing ".5" begins, is no price yet.
        ((EditText) view(buy, R.id.et_buy_price)).setText(".");
        click(view(buy, R.id.doCommit));
        // The lone point is refused with the same toast as an empty field, and nothing is sent.
        assertEquals("请输入金额", lastToast());
        // 200000 / (453.5 × 1.01) = 436.6...; without the fee it would be 441.
        ((EditText) view(buy, R.id.et_buy_price)).setText("453.5");
        assertEquals("可买数量 436", text(buy, R.id.totalquantTv));

        // 30 held, 5 of them in an open sell order.
        SpotPlatformHangPurchaseActivity sell = openHang(2, "700001");
        // The sellable label waits for the holdings answer, so it is polled.
        waitUntil("sellable", () -> "可售数量 25".equals(text(sell, R.id.totalquantTv)));
        assertEquals("挂卖", text(sell, R.id.titleTv));
        // With a price typed, reloading (after a deposit) keeps the label to the holding.
        List<String> labels = new ArrayList<>();
        ((TextView) view(sell, R.id.totalquantTv)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });
        ((EditText) view(sell, R.id.et_buy_price)).setText("453.5");
        for (SpotData.Fund f : spot().funds) {
            // Raising infund by 100 makes the reload visible: the funds read 200100.00 instead of
            // 200000.00.
            if (f.userid.equals("10001")) f.infund += 100;
        }
        pull(view(sell, R.id.mSwipeRefreshLayout));
        waitUntil("reloaded", () -> "200100.00".equals(text(sell, R.id.tv_dailymoney)) && labels.contains("可售数量 25"));
        // Exactly one recorded label shows that typing the price left it untouched and the reload
        // set it once to the free holding of 25.
        assertEquals("[可售数量 25]", labels.toString());
        SpotPlatformHangPurchaseActivity none = openHang(2, "700004");
        // 10001 holds none of 700004, so the sellable count reads "-" rather than 0.
        waitUntil("nothing to sell", () -> "可售数量 -".equals(text(none, R.id.totalquantTv)));
    }

    static SpotPlatformPickOrderListFragment page(SpotPlatformPickOrderActivity activity, int index) {
        // The pick-order pages are child fragments of the fragment tagged
        // "SpotPlatformPickOrderFragment". A page is found by its "index" argument, and null is
        // returned while the pager has not yet created that page.
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("SpotPlatformPickOrderFragment");
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("index") == index) {
                return (SpotPlatformPickOrderListFragment) f;
            }
        }
        return null;
    }

    static List<ActualsGoodOrderListItem> rows(SpotPlatformPickOrderActivity activity, int index) {
        // Reads the adapter's data list rather than the attached rows, so rows loaded but scrolled
        // away still count.
        RecyclerView list = page(activity, index).getView().findViewById(R.id.mRecyclerView);
        return ((PickOrderAdapter) list.getAdapter()).getData();
    }

    @Test
    public void pickOrderListsBothSidesPagedAndTakesAnOrder() {
        // Twelve extra sell orders from 10002 at prices 460 to 471 (one each) push the sell side
        // past one page of 10.
        for (int k = 0; k < 12; k++) {
            State.Offer o = new State.Offer();
            o.orderno = String.valueOf(980001 + k);
            o.userid = "10002";
            o.goodid = "700001";
            o.bos = 2;
            // Each price is above the existing best ask of 454.00, so these orders sort after the
            // existing sells when the best is listed first.
            o.price = 460 + k;
            o.quant = 1;
            o.time = "2024-05-20 11:00:00";
            spot().orders.add(o);
        }
        SpotPlatformDetailActivity detail = openDetail("700001", "700001");
        click(view(detail, R.id.bottom3));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SpotPlatformPickOrderActivity.class.getName(), intent.getComponent().getClassName());
        SpotPlatformPickOrderActivity pick = Robolectric.buildActivity(SpotPlatformPickOrderActivity.class, intent).setup().get();
        assertEquals("酱香白酒 53度 500ml", text(pick, R.id.titleTv));

        // Page 1: the buy orders, best first; page 2: the 15 sell orders, 10 a page.
        waitUntil("buy orders", () -> page(pick, 1) != null && rows(pick, 1).size() == 3);
        assertEquals("900004", rows(pick, 1).get(0).getOrderno());
        assertEquals("900005", rows(pick, 1).get(2).getOrderno());
        // The first sell page loads 10 rows. Scrolling to the last row asks for the next page,
        // which brings the total to 15: the 12 added plus the 3 that were already there.
        waitUntil("first page of sell orders", () -> rows(pick, 2).size() >= 10);
        RecyclerView sells = page(pick, 2).getView().findViewById(R.id.mRecyclerView);
        sells.scrollToPosition(sells.getAdapter().getItemCount() - 1);
        waitUntil("second page of sell orders", () -> rows(pick, 2).size() == 15);
        // The cheapest sell, 900001 at 454.00, is first, and the dearest added order, 980012 at
        // 471, is last.
        assertEquals("900001", rows(pick, 2).get(0).getOrderno());
        assertEquals("980012", rows(pick, 2).get(14).getOrderno());

        // The first row is scrolled back and laid out before its tv_pick button can be found
        // through the layout manager.
        sells.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        sells.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_pick).performClick();
        // The quantity dialog is recognised by its numEdi field and shows the order number being
        // taken.
        Dialog quantity = dialog(R.id.numEdi);
        assertEquals("900001", text(quantity, R.id.tv_orderno));
        ((EditText) quantity.findViewById(R.id.numEdi)).setText("3");
        quantity.findViewById(R.id.doBuy).performClick();
        // The quantity dialog leads to a second, confirming dialog. Its right button sends the
        // take.
        dialog(R.id.rightBtn).findViewById(R.id.rightBtn).performClick();
        waitUntil("deal", () -> "摘牌买入成功：3瓶，成交价 454.00".equals(lastToast()));
        State.Deal deal = spot().deals.get(spot().deals.size() - 1);
        // The deal is filled at the order's own price, 454.0, with 10001 buying from the order's
        // owner 10002.
        assertEquals("900001 10001 10002 454.0 3", deal.orderno + " " + deal.buyer + " " + deal.seller + " " + deal.price + " " + deal.quant);
        // Order 900001 offered 20 at 454.00 in the detail's book. Taking 3 leaves 20 − 3 = 17.
        assertEquals(17, spot().order("900001").left());
    }

    /** After a rotation the pager shows the restored pages. */
    @Test
    public void pickOrderShowsItsPagesAfterRotation() {
        SpotPlatformDetailActivity detail = openDetail("700001", "700001");
        click(view(detail, R.id.bottom3));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // recreate() destroys and rebuilds the activity right after setup, so the pages must come
        // back from the restored fragment state.
        SpotPlatformPickOrderActivity pick = Robolectric.buildActivity(SpotPlatformPickOrderActivity.class, intent).setup().recreate().get();
        waitUntil("buy orders", () -> page(pick, 1) != null && rows(pick, 1).size() == 3);
        // Laid out by the pager, not left blank.
        assertTrue(page(pick, 1).getView().getWidth() > 0);
    }

    @Test
    public void myOrdersOpensMySpotHang() {
        SpotPlatformDetailActivity detail = openDetail("700001", "700001");
        // bottom4 leads straight to the user's own spot orders. No detail data is passed.
        click(view(detail, R.id.bottom4));
        assertEquals(MySpotHangActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        login("10001", "123456");
        // The reset drops the session the app holds, so the board's first request is refused.
        ApiServer.start().reset();
        SpotPlatformActivity board = openBoard();
        waitUntil("session refused", () -> "登录已失效，请重新登录".equals(lastToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        // After the refusal, the app forgets its session as well as starting LoginActivity.
        assertFalse(UserSession.isLoggedIn());
    }
}
