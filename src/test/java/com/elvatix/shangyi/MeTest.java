/*
 * Robolectric tests that drive the screens reached from the 我 tab against the in-process
 * ApiServer, reading and changing its state to set up cases and check results. Each test opens a
 * screen, either by clicking through MainActivity or by building an activity from an intent. It
 * then polls with waitUntil until the server's answer is bound, and asserts on views, toasts,
 * logged requests and server records. The static helpers do the UI plumbing: finding the visible
 * fragment's view, laying out lists so their rows bind, tapping and idling the main looper, and
 * working pickers and dialogs. Several tests build an activity and destroy it inside a
 * synchronized block on the server, so its request is answered only after the screen is gone.
 */
package com.elvatix.shangyi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shangyi.ui.activity.MainActivity;
import com.elvatix.shangyi.ui.activity.me.AddBookSonghuoActivity;
import com.elvatix.shangyi.ui.activity.me.BookOrderDetailActivity;
import com.elvatix.shangyi.ui.activity.me.DepositQueryActivity;
import com.elvatix.shangyi.ui.activity.me.MyBalanceActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookSonghuoDetailActivity;
import com.elvatix.shangyi.ui.activity.products.ProductDetailActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformDetailActivity;
import com.elvatix.shangyi.ui.fragment.MainFragment;
import com.elvatix.shangyi.ui.fragment.MeFragment;
import com.elvatix.shangyi.widget.scrollview.MyHScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import apiserver.MeData;
import apiserver.SpotData;
import apiserver.State;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * login, waitUntil, text, logged, lastToast, pull, answered and the one-argument click are not
 * declared here, so they come from AppTestBase.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTestBase {

    /**
     * Runs before every test, so each test acts as user 10001 and may rely on data keyed by that
     * id in the server state.
     */
    @Before
    public void logIn() {
        login("10001", "123456");
    }

    /** Opens an entry of the 我 tab as a user does: main screen, tab 我, tap the entry. */
    static AppCompatActivity openFromMe(int entry) {
        // setup() drives create, start and resume, so MainFragment and its child pages have views
        // by the time they are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // Every child page that is a MeFragment gets the click; the click only records an intent
        // in the shadow, and next() turns that intent into a running activity.
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                f.getView().findViewById(entry).performClick();
            }
        }
        return next(main);
    }

    /** Builds the activity the given one started last. */
    static AppCompatActivity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once; the appointments test relies on this to skip a row's intent it has already used.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            // The class comes from the intent's component and the intent is passed to
            // buildActivity, so the new screen sees the same extras the app put in.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Every target screen must extend AppCompatActivity, or the cast fails.
            return (AppCompatActivity) Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The view of the screen (fragment) the host activity shows; the host's own title bar is not searched.
     * Glide adds a fragment without a view to each activity it loads an image for, so that one is passed over.
     */
    static View screen(AppCompatActivity a) {
        // Fragments are scanned from the end. For example, with [screen, glide-holder], index 1
        // has no view, so index 0 is returned.
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        int last = fragments.size() - 1;
        while (fragments.get(last).getView() == null) last--;
        return fragments.get(last).getView();
    }

    /** Taps view id; idles after, as ButterKnife's click debounce is lifted by a posted task. */
    static void click(View v, int id) {
        v.findViewById(id).performClick();
        // Idling runs the tasks posted by the click, including any that change the screen's state,
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<?> rows(View v) {
        RecyclerView list = v.findViewById(R.id.mRecyclerView);
        // The adapter's data list counts loaded items whether or not a row has been bound for
        // them.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The text of view id in row pos of the screen's list, as the adapter binds it (binding the footer asks for the next page). */
    static String rowText(View v, int pos, int id) {
        RecyclerView list = v.findViewById(R.id.mRecyclerView);
        // A tall exact size makes the RecyclerView create and bind holders for many rows at once;
        // a row below that height would get no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // An id of 0 means layout only; shownRows and row call it this way to bind rows, and the
        // footer, without reading any text.
        if (id == 0) {
            return null;
        }
        // pos must be within the rows laid out above, since only those have a view holder.
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /** Picks a date in the picker shown in the screen's activity_rootview and confirms it. */
    static void pickDate(View v, int field, int year, int month, int day) {
        click(v, field);
        ViewGroup root = v.findViewById(R.id.activity_rootview);
        DatePicker picker = find(root, DatePicker.class);
        // The month is passed one-based and DatePicker takes it zero-based, so month 4 becomes 3.
        picker.updateDate(year, month - 1, day);
        clickText(root, "确定");
    }

    /** The last dialog shown (the app's DialogHelper dialogs and the QMUI lists). */
    static Dialog dialog() {
        // The dialog stays the same object until another is shown, which is why tests compare it
        // by identity to notice a new one.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view showing exactly this text under root (a row of a QMUI list). */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // When several views match, only the first one found is tapped.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view with text " + text, !found.isEmpty());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A row view of the screen's ListView (bound by its adapter). */
    static View listRow(View v, int pos) {
        ListView list = v.findViewById(R.id.listView);
        // A null convertView makes the adapter build a fresh row on each call, so the returned
        // view is not the one shown and its text reflects the data at call time.
        return list.getAdapter().getView(pos, null, list);
    }

    static int listCount(View v) {
        // Reads the adapter's count, so no layout is needed before checking how many rows arrived.
        return ((ListView) v.findViewById(R.id.listView)).getAdapter().getCount();
    }

    static void tapListRow(View v, int pos) {
        ListView list = v.findViewById(R.id.listView);
        // Passes pos as the row id too, and fires the list's item-click listener with the freshly
        // built row view.
        list.performItemClick(listRow(v, pos), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out (binding its load-more footer asks for the next page) and counts its rows. */
    static int shownRows(View v) {
        // Binding the footer can send the next page request, so when called inside waitUntil each
        // poll lays out again until the extra rows arrive.
        rowText(v, 0, 0);
        return rows(v).size();
    }

    /** The bound row view at pos of the screen's RecyclerView. */
    static View row(View v, int pos) {
        // The layout pass creates the holder that the lookup below needs.
        rowText(v, pos, 0);
        RecyclerView list = v.findViewById(R.id.mRecyclerView);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Overload for a row view already in hand, such as one returned by row or listRow.
     */
    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first, pre-order search that returns the first view of that class, or null if none
     * is found.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    // The funds screen shows the spot account's figures; 出入金查询 opens the deposit query.
    @Test
    public void fundsShowBalanceAndOpenDepositQuery() {
        // The user leaves the funds screen before its answer arrives (the server held meanwhile).
        synchronized (ApiServer.start()) {
            // Builds and tears down a whole funds screen, so the answer to its request reaches a
            // destroyed activity before the real screen is opened.
            Robolectric.buildActivity(MyBalanceActivity.class).setup().pause().stop().destroy();
        }
        AppCompatActivity balance = openFromMe(R.id.myBalanceTv);
        View v = screen(balance);
        waitUntil("funds", () -> !text(v, R.id.tv_money_42).isEmpty());
        // The balance field must show the same string as the field it is paired with, whatever the
        // server's figure.
        assertEquals(text(v, R.id.tv_balance), text(v, R.id.tv_money_42));
        assertEquals("入金：50000.00", text(v, R.id.tv_money_in));
        assertEquals("出金：10000.00", text(v, R.id.tv_money_out));
        // rightTv is found in the screen's fragment view, not the host title bar, and its click
        // only records the next intent.
        click(v, R.id.rightTv);
        assertEquals(DepositQueryActivity.class.getName(),
                shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
    }

    // Deposit query: the first request is 查询's, with the dates picked through the pickers; 10 a page, load-more brings the rest.
    @Test
    public void depositsBetweenTwoDatesPaged() throws Exception {
        View v = screen(Robolectric.buildActivity(DepositQueryActivity.class).setup().get());
        pickDate(v, R.id.tv_select_start_date, 2024, 4, 1);
        pickDate(v, R.id.tv_select_end_date, 2024, 5, 31);
        click(v, R.id.bt_search);
        waitUntil("first page", () -> rows(v).size() == 10);
        // The first logged deposit_query request must carry the picked start and end dates and ask
        // for page 1.
        assertTrue(logged("deposit_query").get(0).contains("startdate=2024-04-01&enddate=2024-05-31&pageno=1"));
        assertEquals("2024-05-21 10:10:10", rowText(v, 0, R.id.tv_time));
        assertEquals("-2000.00", rowText(v, 0, R.id.tv_amount));
        // 10 rows then become 12 once the footer's request for page 2 is answered.
        waitUntil("second page", () -> shownRows(v) == 12);
        // A second search rebinds the same rows: each row follows the header once.
        click(v, R.id.bt_search);
        // Two searches of two pages each make 4 logged requests in total.
        waitUntil("searched again", () -> shownRows(v) == 12 && logged("deposit_query").size() == 4);
        // Reflection reads the header's private listener list; each listener's scrollView field is
        // a row's scroll view, and HashSet.add returns false on a repeat, so a row registered
        // twice fails.
        Field listeners = MyHScrollView.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        Set<Object> rowViews = new HashSet<>();
        for (Object l : (List<?>) listeners.get(v.findViewById(R.id.horizontalScrollView1))) {
            Field follower = l.getClass().getDeclaredField("scrollView");
            follower.setAccessible(true);
            assertTrue("a row follows the header twice", rowViews.add(follower.get(l)));
        }
    }

    // Spot holdings; a pull to refresh shows the server's current figures.
    @Test
    public void holdingsShowAndPullToRefresh() {
        View v = screen(openFromMe(R.id.myStockTv));
        waitUntil("holdings", () -> listCount(v) > 0);
        assertEquals("商品代码：700001", rowText(listRow(v, 0), R.id.tv_product_code));
        String before = rowText(listRow(v, 0), R.id.tv_totalquant);
        // Adds 10 to the server's quantity for this user and good, so a refresh must show, for
        // example, 25 where it showed 15.
        for (SpotData.Holding h : ApiServer.start().state().part("spot", SpotData.class).holdings) {
            if (h.userid.equals("10001") && h.goodid.equals("700001")) {
                h.quant += 10;
            }
        }
        pull(v.findViewById(R.id.mSwipeRefreshLayout));
        // Waits for any change first, then checks that the change is exactly +10.
        waitUntil("refreshed", () -> !rowText(listRow(v, 0), R.id.tv_totalquant).equals(before));
        assertEquals(Integer.parseInt(before) + 10, Integer.parseInt(rowText(listRow(v, 0), R.id.tv_totalquant)));
    }

    // My open book offers, reached from the good detail (我的订货); withdraw one, the list reloads.
    @Test
    public void offersWithdrawSelectedAndReload() {
        // bottom4 on the good detail starts the offers screen, which next() builds from the
        // recorded intent.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("goodid", "600001");
        AppCompatActivity product = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        click(screen(product), R.id.bottom4);
        View v = screen(next(product));
        waitUntil("offers", () -> listCount(v) == 8);
        String orderno = rowText(listRow(v, 0), R.id.tabTv2);
        // The withdraw button stays disabled until a row is selected, and is disabled again after
        // the reload clears the selection.
        assertFalse(v.findViewById(R.id.doCommit).isEnabled());
        tapListRow(v, 0);
        assertTrue(v.findViewById(R.id.doCommit).isEnabled());
        click(v, R.id.doCommit);
        waitUntil("reloaded", () -> listCount(v) == 7);
        assertTrue(lastToast().startsWith("撤销成功：要约" + orderno));
        assertFalse(v.findViewById(R.id.doCommit).isEnabled());
        // The withdrawn offer stays in the server's list, now marked CANCELLED.
        for (State.Offer o : ApiServer.start().state().offers) {
            if (o.orderno.equals(orderno)) {
                assertEquals(State.CANCELLED, o.state);
            }
        }
    }

    /** The view of the deals page with the given index argument (1 current, 2 history). */
    static View dealsPage(AppCompatActivity a, int index) {
        // The first fragment of the host is taken to be the container, and its child pages are
        // told apart by their "index" argument.
        Fragment orders = a.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    // Current deals paged 10 at a time, history on the second tab; a row opens its detail.
    @Test
    public void dealsCurrentPagedHistoryTabAndDetailLink() {
        AppCompatActivity a = openFromMe(R.id.myBookOrderTv);
        View current = dealsPage(a, 1);
        View history = dealsPage(a, 2);
        // Current deals arrive 10 per page: 10 at first, then 22 after more pages load.
        waitUntil("current page 1", () -> rows(current).size() == 10);
        assertEquals("成交号：500012", rowText(row(current, 0), R.id.numTv));
        waitUntil("all current pages", () -> shownRows(current) == 22);
        waitUntil("history", () -> rows(history).size() == 3);
        // Switches to the history tab before its rows are used.
        click(screen(a), R.id.tabTv2);
        View first = row(history, 0);
        assertEquals("成交号：500004", rowText(first, R.id.numTv));
        first.findViewById(R.id.toDetail).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(BookOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail intent carries the deal id and isHistory true for a history row.
        assertEquals("500004", open.getStringExtra("orderid"));
        assertTrue(open.getBooleanExtra("isHistory", false));
        // The third history row's detail is opened and built; for this deal the commit button must
        // be hidden.
        row(history, 2).findViewById(R.id.toDetail).performClick();
        View sold = screen(next(a));
        waitUntil("history sell detail", () -> text(sold, R.id.numTv).equals("成交号：500001"));
        assertEquals(View.GONE, sold.findViewById(R.id.doCommit).getVisibility());
    }

    /**
     * Returns the controller after setup, so a caller can either get() the activity or pause, stop
     * and destroy it.
     */
    static ActivityController<BookOrderDetailActivity> dealDetail(String dealid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookOrderDetailActivity.class)
                .putExtra("orderid", dealid).putExtra("isHistory", false);
        return Robolectric.buildActivity(BookOrderDetailActivity.class, intent).setup();
    }

    // A sell deal's detail; deliver from a holding: pick it, type a quantity, submit.
    @Test
    public void dealDetailThenDeliverFromHolding() {
        // The user leaves a detail before its answer arrives (the server held meanwhile).
        synchronized (ApiServer.start()) {
            dealDetail("500003").pause().stop().destroy();
        }
        // A second, fresh detail for the same deal, built after the first was destroyed.
        AppCompatActivity a = dealDetail("500003").get();
        View v = screen(a);
        waitUntil("detail", () -> text(v, R.id.numTv).equals("成交号：500003"));
        assertEquals("卖方履约数量：1", text(v, R.id.opimpquantTv));
        assertEquals(View.VISIBLE, v.findViewById(R.id.doCommit).getVisibility());
        click(v, R.id.doCommit);
        waitUntil("stock dialog", () -> dialog() != null && dialog().findViewById(R.id.selectKucun) != null);
        Dialog unpicked = dialog();
        // A quantity is typed but no stock is picked, so confirming must only show a toast and
        // keep the activity open.
        type(unpicked.getWindow().getDecorView(), R.id.edi, "3");
        click(unpicked.findViewById(R.id.rightBtn));
        assertEquals("请选择库存", lastToast());
        click(v, R.id.doCommit);
        // Waits for a dialog that is a different object from the first one and has the stock
        // picker.
        waitUntil("stock dialog again", () -> dialog() != unpicked && dialog().findViewById(R.id.selectKucun) != null);
        Dialog deliver = dialog();
        // Picking stock opens a list dialog, so dialog() now returns that list while deliver still
        // refers to the form.
        deliver.findViewById(R.id.selectKucun).performClick();
        clickText(dialog().getWindow().getDecorView(), "十五年窖藏白酒 500ml");
        type(deliver.getWindow().getDecorView(), R.id.edi, "3");
        deliver.findViewById(R.id.rightBtn).performClick();
        // Delivering finishes the detail activity.
        waitUntil("delivered", a::isFinishing);
        assertEquals("交货成功：3瓶，货款903.00，该成交已全部履约", lastToast());
        MeData me = ApiServer.start().state().part("me", MeData.class);
        // The newest delivery record on the server must be for this deal with the typed quantity.
        MeData.Delivery last = me.deliveries.get(me.deliveries.size() - 1);
        assertEquals("500003", last.dealid);
        assertEquals(3, last.quant);
    }

    /** Taps button id of row pos of the pickup list. */
    static void rowButton(View v, int pos, int id) {
        // row() lays the list out first so the holder at pos exists.
        row(v, pos).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogView() {
        // Requires a dialog to have been shown.
        return dialog().getWindow().getDecorView();
    }

    // Pickups by state; confirm a quoted delivery fee, cancel a registration.
    @Test
    public void pickupsConfirmDeliveryAndCancelRegistration() {
        View v = screen(openFromMe(R.id.myBookTihuoTv));
        waitUntil("pickups", () -> rows(v).size() == 3);
        assertEquals("提货单号：300003", rowText(row(v, 0), R.id.tv_deliver_order_num));
        assertEquals("状态：待收货", rowText(row(v, 0), R.id.statusTv));
        assertEquals("状态：待自提", rowText(row(v, 1), R.id.statusTv));
        // A pickup waiting for self-collection has its delivery button disabled.
        assertFalse(row(v, 1).findViewById(R.id.btn2).isEnabled());
        rowButton(v, 0, R.id.btn2);
        waitUntil("fee", () -> dialog() != null && dialog().findViewById(R.id.feeTv) != null);
        assertEquals("￥27.00", text(dialogView(), R.id.feeTv));
        // Confirming the quoted fee removes that pickup from the list, 3 rows becoming 2.
        dialog().findViewById(R.id.rightBtn).performClick();
        waitUntil("confirmed", () -> rows(v).size() == 2);
        assertEquals("配送已确认，已扣配送费￥27.00，货物将发往北京市朝阳区建国路1号", lastToast());
        // Rows have shifted after the confirmation, so index 1 is now the other remaining pickup;
        // its btn1 cancels the registration.
        rowButton(v, 1, R.id.btn1);
        dialog().findViewById(R.id.rightBtn).performClick();
        waitUntil("cancelled", () -> rows(v).size() == 1);
        assertEquals("提货单300001已注销，12瓶恢复为可用库存", lastToast());
    }

    // Rule: a pickup's states: 0 → ask for delivery → 4 (fee quoted) → cancel delivery → 0 → set password → 2.
    @Test
    public void pickupStateMoves() {
        View v = screen(openFromMe(R.id.myBookTihuoTv));
        waitUntil("pickups", () -> rows(v).size() == 3);
        // Row 2 is a plain registration; its btn2 opens the delivery request form filled in below.
        rowButton(v, 2, R.id.btn2);
        View d = dialogView();
        type(d, R.id.nameEdi, "李雷");
        type(d, R.id.addrEdi, "上海市浦东新区1号");
        type(d, R.id.mobileEdi, "13900000000");
        type(d, R.id.postcodeEdi, "200000");
        type(d, R.id.idcardEdi, "310101199001010011");
        d.findViewById(R.id.rightBtn).performClick();
        waitUntil("fee quoted", () -> rowText(row(v, 2), R.id.statusTv).equals("状态：待收货"));
        // Once the fee is quoted, btn2 is relabelled to confirm delivery and btn3 is disabled.
        assertEquals("确认配送", rowText(row(v, 2), R.id.btn2));
        assertFalse(row(v, 2).findViewById(R.id.btn3).isEnabled());
        rowButton(v, 2, R.id.btn2);
        waitUntil("fee", () -> dialog().findViewById(R.id.feeTv) != null);
        assertEquals("￥39.00", text(dialogView(), R.id.feeTv));
        // The left button of the fee dialog cancels the delivery request, which returns the pickup
        // to a plain registration.
        dialog().findViewById(R.id.leftBtn).performClick();
        waitUntil("delivery cancelled", () -> rowText(row(v, 2), R.id.statusTv).equals("状态：注册单"));
        rowButton(v, 2, R.id.btn3);
        // Both password fields get the same value before confirming.
        type(dialogView(), R.id.et_password, "abc12345");
        type(dialogView(), R.id.et_password_again, "abc12345");
        dialog().findViewById(R.id.rightBtn).performClick();
        waitUntil("password set", () -> rowText(row(v, 2), R.id.statusTv).equals("状态：待自提"));
        assertFalse(row(v, 2).findViewById(R.id.btn2).isEnabled());
        // The list shows the newest forms first, as the paged test's row order shows, so row 2 of
        // 3 is the server's first form.
        assertEquals("abc12345", ApiServer.start().state().part("me", MeData.class).regforms.get(0).passwd);
    }

    // Pickups are paged; a reload after an action starts again from page 1.
    @Test
    public void pickupsPagedAndReloadAfterActionStartsFromFirstPage() {
        MeData me = ApiServer.start().state().part("me", MeData.class);
        // 10 forms are added to the 3 already there, making 13: page 1 holds 10 and page 2 holds
        // 3.
        for (int i = 0; i < 10; i++) {
            MeData.RegForm f = new MeData.RegForm();
            f.billid = Integer.toString(310000 + i);
            f.userid = "10001";
            f.goodid = "600002";
            f.whid = "W02";
            f.dlvquant = 1;
            f.realquant = 1;
            f.regdate = "2024-05-21";
            f.dlvdate = "2024-06-10";
            f.state = "0";
            me.regforms.add(f);
        }
        View v = screen(openFromMe(R.id.myBookTihuoTv));
        waitUntil("page 1", () -> rows(v).size() == 10);
        waitUntil("page 2", () -> shownRows(v) == 13);
        // Row 0 is the form added last; cancelling it reloads the list from page 1.
        rowButton(v, 0, R.id.btn1);
        dialog().findViewById(R.id.rightBtn).performClick();
        waitUntil("reloaded", () -> lastToast() != null && lastToast().startsWith("提货单310009已注销"));
        // After the reload, page 1 again holds 10 rows, the next form is on top, and loading page
        // 2 brings the total to 12.
        waitUntil("first page again", () -> rows(v).size() == 10);
        assertEquals("提货单号：310008", rowText(row(v, 0), R.id.tv_deliver_order_num));
        waitUntil("page 2 again", () -> shownRows(v) == 12);
    }

    static void choose(View v, int field, String item) {
        click(v, field);
        ArrayList<View> found = new ArrayList<>();
        waitUntil("list with " + item, () -> {
            if (dialog() != null) {
                // The list dialog may show after the click, so each poll searches the latest
                // dialog; matches accumulate in found, and the first one is tapped.
                dialogView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        });
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Register a pickup from the pickup list (+); the list shows the new form.
    @Test
    public void registerPickupAndListShowsIt() {
        AppCompatActivity list = openFromMe(R.id.myBookTihuoTv);
        View lv = screen(list);
        waitUntil("pickups", () -> rows(lv).size() == 3);
        click(lv, R.id.rightTv);
        AppCompatActivity reg = next(list);
        View v = screen(reg);
        choose(v, R.id.rl_commodity_code, "600002");
        choose(v, R.id.rl_warehouse, "上海外高桥仓");
        type(v, R.id.et_commodity_num1, "2");
        // The second quantity field is filled by the screen from the first one: typing 2 makes it
        // 12.
        assertEquals("12", text(v, R.id.et_commodity_num2));
        // A date a year after the current one keeps the picked date after today whatever day the
        // test runs.
        pickDate(v, R.id.rl_select_date, Calendar.getInstance().get(Calendar.YEAR) + 1, 3, 1);
        click(v, R.id.bt_register);
        waitUntil("registered", reg::isFinishing);
        // The new form gets number 300005 and appears at the top of the reloaded list.
        assertEquals("提货单注册成功，提货单号300005", lastToast());
        waitUntil("list", () -> rows(lv).size() == 4);
        assertEquals("提货单号：300005", rowText(row(lv, 0), R.id.tv_deliver_order_num));
        assertEquals("12", rowText(row(lv, 0), R.id.tv_tv_y_num2));
    }

    // Delivery appointments, paged; a row opens its detail by aptno.
    @Test
    public void appointmentsListAndDetail() {
        List<MeData.Appointment> apts = ApiServer.start().state().part("me", MeData.class).appointments;
        // 10 appointments are added to the 2 already there, so pages of 10 give 10 rows, then 12.
        for (int i = 0; i < 10; i++) {
            MeData.Appointment a = new MeData.Appointment();
            a.aptno = Integer.toString(210000 + i);
            a.userid = "10001";
            a.createtime = "2024-01-1" + i + " 10:00:00";
            apts.add(a);
        }
        AppCompatActivity list = openFromMe(R.id.myBookSonghuoTv);
        View v = screen(list);
        waitUntil("page 1", () -> rows(v).size() == 10);
        waitUntil("page 2", () -> shownRows(v) == 12);
        assertEquals("预约号：200002", rowText(row(v, 0), R.id.numTv));
        assertEquals("预约号：210000", rowText(row(v, 11), R.id.numTv));
        // The user leaves a detail before its answer arrives (the server held meanwhile).
        row(v, 1).performClick();
        synchronized (ApiServer.start()) {
            // The intent recorded by row 1's click is built into a detail that is torn down at
            // once; it is also consumed, so next() below gets row 0's intent.
            Robolectric.buildActivity(MyBookSonghuoDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().pause().stop().destroy();
        }
        row(v, 0).performClick();
        View d = screen(next(list));
        waitUntil("detail", () -> text(d, R.id.tv_book_num).equals("200002"));
        assertEquals("顺丰速运", text(d, R.id.tv_client_name));
        assertEquals("W02", text(d, R.id.tv_warehouse));
        LinearLayout goods = d.findViewById(R.id.ll_commodity_list);
        // The detail lists exactly one good for this appointment.
        assertEquals(1, goods.getChildCount());
        assertEquals("36", text(goods.getChildAt(0), R.id.quantTv));
    }

    /** Picks option index in the options picker the field opens, and confirms it. */
    static void pickOption(View v, int field, int index) {
        click(v, field);
        ViewGroup root = v.findViewById(R.id.activity_rootview);
        // Sets the picker's value directly, and the confirm button then applies it.
        find(root, NumberPicker.class).setValue(index);
        clickText(root, "确定");
    }

    // Book a delivery into a warehouse with two goods and a client; the list shows it.
    @Test
    public void bookDeliveryAndListShowsIt() {
        AppCompatActivity list = openFromMe(R.id.myBookSonghuoTv);
        View lv = screen(list);
        waitUntil("appointments", () -> rows(lv).size() == 2);
        click(lv, R.id.rightTv);
        AppCompatActivity add = next(list);
        View v = screen(add);
        // The warehouse field starts filled with the first warehouse once the list arrives; option
        // 1 then selects the second.
        waitUntil("warehouses", () -> text(v, R.id.tv_warehouse).equals("北京顺义仓"));
        pickOption(v, R.id.rl_select_warehouse, 1);
        assertEquals("上海外高桥仓", text(v, R.id.tv_warehouse));
        LinearLayout goods = v.findViewById(R.id.ll_commodity_list);
        type(goods.getChildAt(0), R.id.et_commodity_code, "600001");
        type(goods.getChildAt(0), R.id.et_commodity_year, "2015");
        type(goods.getChildAt(0), R.id.et_commodity_num, "12");
        // Adds a second goods row; each row has its own code, year and quantity fields.
        click(v, R.id.iv_add_commodity);
        assertEquals(2, goods.getChildCount());
        type(goods.getChildAt(1), R.id.et_commodity_code, "600005");
        type(goods.getChildAt(1), R.id.et_commodity_year, "2018");
        click(v, R.id.bt_submit);
        // Submitting while a goods row has no quantity only shows a toast.
        assertEquals("请输入数量", lastToast());
        type(goods.getChildAt(1), R.id.et_commodity_num, "6");
        click(v, R.id.iv_select_client);
        type(v, R.id.et_client_name, "韩梅梅");
        type(v, R.id.et_client_idcard, "110101199202020022");
        type(v, R.id.et_client_phone, "13700000000");
        click(v, R.id.bt_submit);
        waitUntil("booked", add::isFinishing);
        assertTrue(lastToast().startsWith("预约成功，预约号200003，"));
        waitUntil("list", () -> rows(lv).size() == 3);
        assertEquals("预约号：200003", rowText(row(lv, 0), R.id.numTv));
        List<MeData.Appointment> apts = ApiServer.start().state().part("me", MeData.class).appointments;
        MeData.Appointment a = apts.get(apts.size() - 1);
        // The server's newest appointment must carry the second warehouse, the client name, and
        // both goods with the second's quantity kept as a string.
        assertEquals("W02", a.houseid);
        assertEquals("韩梅梅", a.pname);
        assertEquals(2, a.goods.size());
        assertEquals("6", a.goods.get(1).quant);
    }

    // With no warehouse to pick, submitting asks for one and sends nothing.
    @Test
    public void bookDeliveryNeedsWarehouse() {
        // Clearing the server's warehouses before the screen loads leaves it nothing to select.
        ApiServer.start().state().warehouses.clear();
        AppCompatActivity add = Robolectric.buildActivity(AddBookSonghuoActivity.class).setup().get();
        View v = screen(add);
        // Waits until the warehouse request was made, so its empty answer can arrive before
        // submitting.
        waitUntil("warehouses", () -> !logged("getWh").isEmpty());
        LinearLayout goods = v.findViewById(R.id.ll_commodity_list);
        type(goods.getChildAt(0), R.id.et_commodity_code, "600001");
        type(goods.getChildAt(0), R.id.et_commodity_year, "2015");
        type(goods.getChildAt(0), R.id.et_commodity_num, "12");
        click(v, R.id.bt_submit);
        assertEquals("请选择仓库", lastToast());
        // No booking request reached the server.
        assertTrue(logged("apt_query").isEmpty());
    }

    // Spot trade totals per good.
    @Test
    public void spotTradeTotals() {
        View v = screen(openFromMe(R.id.mySpotOrderTv));
        waitUntil("totals", () -> listCount(v) > 0);
        View r = listRow(v, 0);
        assertEquals("商品代码：700001", rowText(r, R.id.tv_product_code));
        // The row's figures must equal the first values the server answered for those fields of
        // a_mytrade.
        assertEquals(answered("a_mytrade", "totalquant").get(0), rowText(r, R.id.tv_totalquant));
        assertEquals(answered("a_mytrade", "realquant").get(0), rowText(r, R.id.tv_realquant));
    }

    // Pending spot orders, reached from the spot detail (我的挂单); cancel the selected one.
    @Test
    public void pendingSpotOrdersCancelSelected() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), SpotPlatformDetailActivity.class).putExtra("good_id", "700001");
        AppCompatActivity spot = Robolectric.buildActivity(SpotPlatformDetailActivity.class, detail).setup().get();
        click(screen(spot), R.id.bottom4);
        View v = screen(next(spot));
        waitUntil("orders", () -> listCount(v) > 0);
        // The count before cancelling, so the reload can be checked as exactly one row fewer.
        int before = listCount(v);
        String orderno = rowText(listRow(v, 0), R.id.tabTv2);
        tapListRow(v, 0);
        assertTrue(v.findViewById(R.id.doCommit).isEnabled());
        click(v, R.id.doCommit);
        waitUntil("reloaded", () -> listCount(v) == before - 1);
        assertNotNull(lastToast());
        assertFalse(v.findViewById(R.id.doCommit).isEnabled());
        // The cancelled order stays in the server's list but is no longer in the book.
        for (State.Offer o : ApiServer.start().state().part("spot", SpotData.class).orders) {
            if (o.orderno.equals(orderno)) {
                assertFalse(o.inBook());
            }
        }
    }
}
