/*
 * Robolectric tests for the goods mall, the product detail with its bottom trading panel, the
 * purchase page, and the lists of all offers and all deals, run against the ApiServer test
 * backend. The static helpers are shared: openMall and openDetail build a screen and wait for its
 * data, next builds the activity another one started last, and row forces a tall layout so that a
 * row at any position has a view. sections, section and shown read the detail's grouped rows.
 * Trading tests log in, act through clicks and the confirm dialog, then check both the toast and
 * the server's offer record. Order matters inside a test, since each step reads the screen that
 * the previous one left.
 */
package com.elvatix.shangyi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shangyi.model.ProductDetailSetion;
import com.elvatix.shangyi.model.response.GoodsItem;
import com.elvatix.shangyi.model.response.ProductDetailSubItem;
import com.elvatix.shangyi.ui.activity.account.LoginOrRegistActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookActivity;
import com.elvatix.shangyi.ui.activity.products.AllInvitationActivity;
import com.elvatix.shangyi.ui.activity.products.ProductDetailActivity;
import com.elvatix.shangyi.ui.activity.products.ProductsActivity;
import com.elvatix.shangyi.ui.activity.products.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest extends AppTestBase {

    /** The mall as Home's 订货商城 shortcut opens it. */
    static Activity openMall() {
        // Built with no Intent extras.
        return Robolectric.buildActivity(ProductsActivity.class).setup().get();
    }

    /** Builds the activity the given one started last. */
    static Activity next(Activity from) {
        // Idles first so a posted startActivity gets recorded; getNextStartedActivity consumes the
        // Intent, so a second call returns the one after it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            // Loads the started class by name and rebuilds it with the same Intent so it gets the
            // same extras; a class that is not an Activity makes asSubclass throw
            // ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /** Lays the list out tall enough for every row; row pos's view. */
    static View row(RecyclerView list, int pos) {
        // Measures and lays out the list at 1080 by 40000 px so that rows far down get a view
        // holder. The tests call this on position 10 of a ten-row list before awaiting the next
        // page; a position that still has no holder makes the return throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Casts every adapter item to GoodsItem, so this fits the goods list only; the ids come in
     * display order.
     */
    static List<String> goodIds(Activity mall) {
        List<String> ids = new ArrayList<>();
        for (Object o : adapter(list(mall)).getData()) {
            ids.add(((GoodsItem) o).getGoodid());
        }
        return ids;
    }

    @Test
    public void goodsListPagesByTenWithLoadMoreAndPullToRefresh() {
        Activity mall = openMall();
        RecyclerView list = list(mall);
        waitUntil("first page", () -> goodIds(mall).size() == 10);
        // Rows 11..13 come by load more, appended after the first ten (13 goods in all).
        row(list, 10);
        waitUntil("second page", () -> goodIds(mall).size() == 13);
        assertEquals("600001", goodIds(mall).get(0));
        assertEquals("600013", goodIds(mall).get(12));
        // Pull to refresh starts again at page 1.
        pull(mall.findViewById(R.id.mSwipeRefreshLayout));
        // The refresh replaces the 13 goods with page 1's ten, starting again at the first id.
        waitUntil("refreshed", () -> goodIds(mall).size() == 10);
        assertEquals("600001", goodIds(mall).get(0));
    }

    @Test
    public void goodsListFiltersByBreedSearchesSortsAndOpensDetail() {
        Activity mall = openMall();
        RecyclerView menu = mall.findViewById(R.id.menuRecyclerview);
        // The breed menu holds four entries, with 葡萄酒 at position 2.
        waitUntil("breed menu and goods", () -> adapter(menu).getData().size() == 4 && goodIds(mall).size() == 10);
        View wine = row(menu, 2);
        assertEquals("葡萄酒", ((TextView) wine.findViewById(R.id.tv)).getText().toString());

        // Search by code, after load more: the search and its cancel start again at page 1.
        row(list(mall), 10);
        waitUntil("second page", () -> goodIds(mall).size() == 13);
        EditText search = mall.findViewById(R.id.edi);
        // The code 600012 matches exactly one good.
        search.setText("600012");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("search", () -> goodIds(mall).size() == 1);
        assertEquals("600012", goodIds(mall).get(0));
        assertEquals("年份白酒 收藏版", text(row(list(mall), 0), R.id.nameTv));
        // Cancel clears the search and reloads page 1, which is ten goods again.
        click(mall.findViewById(R.id.doCancel));
        waitUntil("all again", () -> goodIds(mall).size() == 10);

        // Breed 葡萄酒 only.
        click(row(menu, 2));
        // The breed holds five goods, which fit on one page.
        waitUntil("breed", () -> goodIds(mall).size() == 5);
        assertEquals("[600005, 600006, 600007, 600008, 600013]", goodIds(mall).toString());

        // Sorting by price: the first tap sends ascending, the second descending; the list keeps the answer's order.
        click(mall.findViewById(R.id.select2));
        // The expected order is taken from the reply to the matching request, looked up by a
        // fragment of its query, rather than written out, so the check follows whatever order the
        // server sorted into.
        waitUntil("price asc", () -> goodIds(mall).equals(answered("breedid=2&pageno=1&orderstr=price%20asc", "goodid")));
        click(mall.findViewById(R.id.select2));
        waitUntil("price desc", () -> goodIds(mall).equals(answered("orderstr=price%20desc", "goodid")));
        // 综合 goes back to the server's own order.
        click(mall.findViewById(R.id.select1));
        // 综合 returns the same five ids in the order seen before sorting.
        waitUntil("综合", () -> goodIds(mall).toString().equals("[600005, 600006, 600007, 600008, 600013]"));

        // The first row's goodid travels to the detail as the goodid extra.
        click(row(list(mall), 0));
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goodIds(mall).get(0), detail.getStringExtra("goodid"));
    }

    /** The detail of a good, as a goods row opens it. */
    static Activity openDetail(String goodid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("goodid", goodid);
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Both replies in: the 成交信息 section is there.
        waitUntil("detail", () -> sections(detail).size() > 12 && "成交信息".equals(sections(detail).get(12).header));
        return detail;
    }

    @SuppressWarnings("unchecked")
    static List<ProductDetailSetion> sections(Activity a) {
        // Unchecked cast: the detail's data is its section rows, with headers at 0, 6, 12 and 18
        // and five rows after each of the first three.
        return (List<ProductDetailSetion>) adapter(list(a)).getData();
    }

    /** Row i of the detail's sections (the header view is list position 0). */
    static View section(Activity a, int i) {
        // i + 1 skips the header view, so section(a, -1) returns the header view itself.
        return row(list(a), i + 1);
    }

    /** price/quantity/time of section row i, as shown. */
    static String shown(Activity a, int i) {
        View v = section(a, i);
        // Joins price, quantity and time with slashes and adds * when the star flag is visible, as
        // in 300.00/5/<time>*.
        return text(v, R.id.moneyTv) + "/" + text(v, R.id.numTv) + "/" + text(v, R.id.timeTv)
                + (v.findViewById(R.id.starFlag).getVisibility() == View.VISIBLE ? "*" : "");
    }

    /** Picks section row i in the open panel. */
    static void pick(Activity a, int i) {
        // Clicks the row's content area; the tests show that rows from the other group leave the
        // panel's price unchanged.
        click(section(a, i).findViewById(R.id.contentLin));
    }

    static void confirm() {
        // Taps the right button of the latest dialog, which is the confirm step of a trade or
        // publish.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn));
    }

    static State.Offer offer(String orderno) {
        // Reads the server's current record of an order number, so a test can check its dealt
        // quantity or whether it is still in the book.
        return ApiServer.start().state().offer(orderno);
    }

    @Test
    public void detailShowsTermsPicturesBestOffersAndLastDeals() {
        Activity detail = openDetail("600001");
        // -1 gives list position 0, the header view that holds the good's terms and picture
        // banner.
        View header = section(detail, -1);
        assertEquals("十五年窖藏白酒 500ml/600001", text(header, R.id.proNameTv));
        assertEquals("手续费：2.00瓶", text(header, R.id.feeTv));
        assertEquals("保证金标准：38.00瓶", text(header, R.id.guaTv));
        assertEquals("履约时间：2024-12-31", text(header, R.id.impdateTv));
        assertEquals("交货时间：2025-01-15", text(header, R.id.delivdateTv));
        assertEquals("交货地址：北京顺义仓", text(header, R.id.dlvaddrTv));
        assertEquals("交货标准：原厂包装，无破损，附质检报告", text(header, R.id.dlvscaleTv));
        // The header banner's first child is its pager, which holds three pictures.
        ViewPager pictures = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        waitUntil("picture", () -> ((ImageView) pictures.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        // 销售要约: five best, lowest last and starred; 求购要约: highest first and starred.
        assertEquals("销售要约", sections(detail).get(0).header);
        assertEquals("302.00/9/2024-05-20 09:14:00", shown(detail, 1));
        assertEquals("300.00/5/2024-05-20 09:10:00*", shown(detail, 5));
        assertEquals("求购要约", sections(detail).get(6).header);
        assertEquals("299.50/4/2024-05-20 10:10:00*", shown(detail, 7));
        assertEquals("297.50/8/2024-05-20 10:14:00", shown(detail, 11));
        // The last five deals, newest first.
        assertEquals("成交信息", sections(detail).get(12).header);
        // Row 13 is the newest deal and row 17 the fifth newest.
        assertEquals("299.50/5/2024-05-19 14:16:00", shown(detail, 13));
        assertEquals("301.00/5/2024-05-15 14:12:00", shown(detail, 17));
        assertEquals("商品详情", sections(detail).get(18).header);
    }

    @Test
    public void tradingNeedsLoginAndMyBookOpensFromDetail() {
        Activity detail = openDetail("600001");
        // Without login, bottom1 leads to login instead of opening the panel.
        click(detail.findViewById(R.id.bottom1));
        assertEquals(LoginOrRegistActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        login("10001", "123456");
        // Once logged in, bottom4 opens MyBookActivity.
        click(detail.findViewById(R.id.bottom4));
        assertEquals(MyBookActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void panelBuysFromSellOfferInQtymoveStepsAndBackClosesPanelFirst() {
        login("10001", "123456");
        Activity detail = openDetail("600002");   // qtymove 2
        View panel = detail.findViewById(R.id.bottomDialog);
        TextView price = panel.findViewById(R.id.moneyTv);
        TextView quant = panel.findViewById(R.id.numTv);
        click(detail.findViewById(R.id.bottom1));
        assertEquals("立即买入", text(detail.findViewById(R.id.rootLayout), R.id.doBuy));
        click(detail.findViewById(R.id.doBuy));
        // The panel starts without a price, so buying at once gives the prompt toast.
        assertEquals("请从销售要约分组选择价格", lastToast());
        pick(detail, 7);                           // a buy row: not taken while buying
        assertEquals("0.00", price.getText().toString());
        pick(detail, 5);                           // the lowest sell offer, 525.00 × 10
        assertEquals("525.00", price.getText().toString());
        // The starting quantity is one step, which is 2 for this good.
        assertEquals("2", quant.getText().toString());
        click(detail.findViewById(R.id.doAdd));
        click(detail.findViewById(R.id.doAdd));
        click(detail.findViewById(R.id.doMinus));
        // Two adds and one minus: 2 + 2 + 2 − 2 = 4.
        assertEquals("4", quant.getText().toString());
        click(detail.findViewById(R.id.doBuy));
        confirm();
        waitUntil("bought", () -> lastToast().startsWith("买入成功"));
        assertTrue(lastToast().startsWith("买入成功：4瓶，价格525.00，成交号"));
        // The server now records 4 dealt on offer 100019.
        assertEquals(4, offer("100019").dealt);
        // After the reload, the lowest sell row shows 10 − 4 = 6 left, and the newest deal is 4 at
        // 525.00.
        waitUntil("book and deals after the deal", () -> sections(detail).size() > 13
                && shown(detail, 5).equals("525.00/6/2024-05-20 11:00:00*") && shown(detail, 13).startsWith("525.00/4/"));
        // The sell panel does not take the price picked for buying.
        click(detail.findViewById(R.id.bottom2));
        assertEquals("0.00", price.getText().toString());

        // Back closes the open panel first, then leaves.
        click(detail.findViewById(R.id.bottom1));
        detail.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void purchaseTakesSellOfferAndBuyOfferFromPanel() {
        login("10002", "654321");
        Activity detail = openDetail("600001");
        click(detail.findViewById(R.id.bottom1));
        pick(detail, 5);                           // 300.00 × 5 of 王五
        pick(detail, 7);                           // a buy row: not taken while buying
        // toDetail starts PurchaseActivity for the picked sell offer. The Intent is only peeked at
        // below, so next(detail) can still take it afterwards.
        click(detail.findViewById(R.id.toDetail));
        // Confirming before the detail has arrived (the server held meanwhile) opens nothing.
        synchronized (ApiServer.start()) {
            Activity early = Robolectric.buildActivity(PurchaseActivity.class, shadowOf(detail).peekNextStartedActivity()).setup().get();
            ((EditText) section(early, -1).findViewById(R.id.edi)).setText("1");
            click(early.findViewById(R.id.doCommit));
            // No confirm button means the early commit went no further.
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn));
        }
        Activity buy = next(detail);
        View top = section(buy, -1);
        // Waits for the available quantity from the funds reply, 1250 for this account, before
        // reading the page.
        waitUntil("funds", () -> text(top, R.id.totalquantTv).equals("1250"));
        assertEquals("购买", text(buy.findViewById(R.id.rootLayout), R.id.titleTv));
        assertEquals("卖家：王五", text(top, R.id.sellerNameTv));
        assertEquals("销售价格：300.00", text(top, R.id.sellMoneyTv));
        assertEquals("50000.00", text(top, R.id.totalmoneyTv));
        click(top.findViewById(R.id.doAdd));
        click(top.findViewById(R.id.doAdd));
        click(top.findViewById(R.id.doAdd));
        // Three adds at a qtymove of 1 give 3, and 3 × 300.00 = 900.00.
        assertEquals("合计：￥900.00", text(buy.findViewById(R.id.rootLayout), R.id.bottomMoneyTv));
        click(buy.findViewById(R.id.doCommit));
        confirm();
        waitUntil("bought", () -> buy.isFinishing());
        assertTrue(lastToast().startsWith("买入成功：3瓶，价格300.00，成交号"));
        // Offer 100001 now shows 3 dealt.
        assertEquals(3, offer("100001").dealt);

        // Selling into the best buy offer; the detail reloads after the purchase page closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 5 − 3 = 2 is left on the best sell row after the reload.
        waitUntil("reloaded", () -> sections(detail).size() > 12 && shown(detail, 5).startsWith("300.00/2/"));
        click(detail.findViewById(R.id.bottom2));
        pick(detail, 7);                           // 299.50 × 4 of 张三
        click(detail.findViewById(R.id.toDetail));
        Activity sell = next(detail);
        View page = section(sell, -1);
        // 1250 − 3 = 1247 is available after the purchase.
        waitUntil("funds", () -> text(page, R.id.totalquantTv).equals("1247"));
        assertEquals("销售", text(sell.findViewById(R.id.rootLayout), R.id.titleTv));
        assertEquals("买家：张三", text(page, R.id.sellerNameTv));
        assertEquals("可售数量：", text(page, R.id.tv2));
        ((EditText) page.findViewById(R.id.edi)).setText("4");
        // 4 × 299.50 = 1198.00.
        assertEquals("合计：￥1198.00", text(sell.findViewById(R.id.rootLayout), R.id.bottomMoneyTv));
        click(sell.findViewById(R.id.doCommit));
        confirm();
        waitUntil("sold", () -> sell.isFinishing());
        assertTrue(lastToast().startsWith("卖出成功：4瓶，价格299.50，成交号"));
        // Selling all 4 of that buy offer takes it out of the book.
        assertFalse(offer("100013").inBook());
    }

    @Test
    public void purchasePublishesBuyOfferThatJoinsBookAndInvitations() {
        login("10001", "123456");
        Activity detail = openDetail("600001");
        // bottom3 shows a dialog whose duBuy button leads to the page for publishing a buy offer.
        click(detail.findViewById(R.id.bottom3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.duBuy));
        Activity publish = next(detail);
        View page = section(publish, -1);
        waitUntil("funds", () -> text(page, R.id.totalmoneyTv).equals("100000.00"));
        assertEquals("求购要约", text(publish.findViewById(R.id.rootLayout), R.id.titleTv));
        click(publish.findViewById(R.id.doCommit));
        // Committing with no price gives the prompt toast.
        assertEquals("请输入求购要约价格", lastToast());
        EditText price = page.findViewById(R.id.edi1);
        price.setText("299.345");                  // cut to two places as typed
        assertEquals("299.34", price.getText().toString());
        price.setText("299.3");
        click(page.findViewById(R.id.doAdd1));     // pricemove 0.5
        // 299.3 + 0.5 = 299.8, shown with two places as 299.80.
        assertEquals("299.80", price.getText().toString());
        click(page.findViewById(R.id.doAdd));      // qtymove 1
        click(page.findViewById(R.id.doAdd));
        // Two quantity steps of 1 give 2, and 2 × 299.80 = 599.60.
        assertEquals("合计：￥599.60", text(publish.findViewById(R.id.rootLayout), R.id.bottomMoneyTv));
        click(publish.findViewById(R.id.doCommit));
        confirm();
        waitUntil("published", () -> "求购要约发布成功，要约号100033".equals(lastToast()));
        State.Offer o = offer("100033");
        // bos 1 marks a buy offer, the same value invitationPage uses for the buy page.
        assertEquals(1, o.bos);
        assertEquals(2, o.quant);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time pass before the publish page is expected to have finished.
        assertTrue(publish.isFinishing());

        // The detail reloads: the new offer heads 求购要约; and it heads the buy offers list.
        waitUntil("book", () -> sections(detail).size() > 12 && shown(detail, 7).startsWith("299.80/2/"));
        // Section row 6 is the 求购要约 header; its more link opens the list of all offers.
        click(section(detail, 6).findViewById(R.id.moreLin));
        Activity all = next(detail);
        RecyclerView buyList = invitationList(all, 1);
        // The six seeded buy offers plus the new one make 7, with the new offer at the top and
        // starred.
        waitUntil("buy offers", () -> adapter(buyList).getData().size() == 7);
        assertEquals("张三 299.80 2*", invitation(buyList, 0));
    }

    /** One page of AllInvitation: bos 2 sell offers, 1 buy offers. */
    static View invitationPage(Activity all, int bos) {
        // The pages are children of the fragment tagged AllInvitationFragment and are told apart
        // by their bos argument; a page without arguments would make getInt throw.
        Fragment host = ((AppCompatActivity) all).getSupportFragmentManager().findFragmentByTag("AllInvitationFragment");
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("bos") == bos) {
                return f.getView();
            }
        }
        // No page with that bos fails the test.
        throw new AssertionError("no page for bos " + bos);
    }

    static RecyclerView invitationList(Activity all, int bos) {
        return invitationPage(all, bos).findViewById(R.id.mRecyclerView);
    }

    static String invitation(RecyclerView list, int pos) {
        View v = row(list, pos);
        // Reads user, price and quantity, plus * for a visible star, giving strings such as <user>
        // 300.00 5*.
        return text(v, R.id.orderuserTv) + " " + text(v, R.id.priceTv) + " " + text(v, R.id.quantTv)
                + (v.findViewById(R.id.star).getVisibility() == View.VISIBLE ? "*" : "");
    }

    /** After a rotation the pager shows the restored pages. */
    @Test
    public void allOffersShowTheirPagesAfterRotation() {
        Activity detail = openDetail("600001");
        click(section(detail, 0).findViewById(R.id.moreLin));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // pages found afterwards are the restored ones.
        Activity all = Robolectric.buildActivity(AllInvitationActivity.class, intent).setup().recreate().get();
        RecyclerView sells = invitationList(all, 2);
        waitUntil("first page", () -> adapter(sells).getData().size() == 10);
        // Laid out by the pager, not left blank.
        assertTrue(sells.getWidth() > 0);
    }

    @Test
    public void allDealsOfGoodFromDetail() {
        Activity detail = openDetail("600001");
        // Section row 12 is the 成交信息 header, and its more link opens the full deal list.
        click(section(detail, 12).findViewById(R.id.moreLin));
        Activity deals = next(detail);
        assertEquals("成交信息", text(deals.findViewById(R.id.rootLayout), R.id.titleTv));
        // Deals come ten to a page, 12 in all.
        waitUntil("first page", () -> adapter(list(deals)).getData().size() == 10);
        View first = row(list(deals), 0);
        assertEquals("299.50/5/2024-05-19 14:16:00", text(first, R.id.moneyTv) + "/" + text(first, R.id.numTv) + "/" + text(first, R.id.timeTv));
        row(list(deals), 10);                      // load more appends the last two
        waitUntil("second page", () -> adapter(list(deals)).getData().size() == 12);
        View last = row(list(deals), 11);
        assertEquals("298.00/2/2024-05-08 14:05:00", text(last, R.id.moneyTv) + "/" + text(last, R.id.numTv) + "/" + text(last, R.id.timeTv));
    }

    @Test
    public void allOffersPageByTenAndOpenPurchaseToTakeOrPublish() {
        login("10001", "123456");
        Activity detail = openDetail("600001");
        click(section(detail, 0).findViewById(R.id.moreLin));
        Activity all = next(detail);
        RecyclerView sells = invitationList(all, 2);
        waitUntil("first page", () -> adapter(sells).getData().size() == 10);
        assertEquals("卖家", text(invitationPage(all, 2), R.id.tabTv1));
        // Twelve sell offers in all, ten on the first page; the top row is the same before and
        // after the append.
        assertEquals("王五 300.00 5*", invitation(sells, 0));
        row(sells, 10);                            // load more appends the last two
        waitUntil("second page", () -> adapter(sells).getData().size() == 12);
        assertEquals("王五 300.00 5*", invitation(sells, 0));
        assertEquals("李四 305.50 16", invitation(sells, 11));

        // The last sell offer, 100012, opens PurchaseActivity with index 1, the good id and the
        // offer as serialized data.
        click(row(sells, 11));
        Intent take = shadowOf(all).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), take.getComponent().getClassName());
        assertEquals(1, take.getIntExtra("index", 0));
        assertEquals("600001", take.getStringExtra("goodid"));
        assertEquals("100012", ((ProductDetailSubItem) take.getSerializableExtra("data")).getOrderno());
        // On the sell page the title bar's right text opens index 3; on the buy page it gives 2,
        // and a buy row gives 4.
        click(all.findViewById(R.id.rootLayout).findViewById(R.id.rightTv));
        assertEquals(3, shadowOf(all).getNextStartedActivity().getIntExtra("index", 0));

        // titleTv1 switches to the buy page, whose list then loads its six offers.
        click(all.findViewById(R.id.rootLayout).findViewById(R.id.titleTv1));
        RecyclerView buys = invitationList(all, 1);
        waitUntil("buy offers", () -> adapter(buys).getData().size() == 6);
        assertEquals("买家", text(invitationPage(all, 1), R.id.tabTv1));
        assertEquals("张三 299.50 4*", invitation(buys, 0));
        click(row(buys, 0));
        assertEquals(4, shadowOf(all).getNextStartedActivity().getIntExtra("index", 0));
        click(all.findViewById(R.id.rootLayout).findViewById(R.id.rightTv));
        assertEquals(2, shadowOf(all).getNextStartedActivity().getIntExtra("index", 0));
    }
}
