/*
 * Exercises the news tab of MainActivity against the seeded server: four category lists filled
 * from paged news requests, rows that open MyWebViewActivity, load-more and pull-to-refresh, a
 * refused first page, and the choice of a sub-tab through a ShowInfoListEvent posted on EventBus,
 * also after the activity is recreated. info() builds MainActivity and finds the news fragment
 * among MainFragment's children, and page() then waits until a list has rows before a test reads
 * it. Rows are matched by title against the server's State to check which category each list
 * shows.
 */
package com.elvatix.shangyi;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shangyi.model.event.ShowInfoListEvent;
import com.elvatix.shangyi.model.response.info.InfoListResponse;
import com.elvatix.shangyi.ui.activity.MainActivity;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.fragment.MainFragment;
import com.elvatix.shangyi.ui.fragment.information.InformationFragment;
import com.elvatix.shangyi.ui.fragment.information.InformationListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.ApiServer;
import apiserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 资讯中心 tab: four paged lists from getinfolist, their rows, and the web page they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest extends AppTestBase {

    /**
     * Set by info(); afterRotation sets mainFragment itself from the recreated activity.
     */
    private MainActivity main;
    private MainFragment mainFragment;

    /**
     * One idle is enough to attach MainFragment's children; the first InformationFragment among
     * them is returned.
     */
    private InformationFragment info() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof InformationFragment) return (InformationFragment) f;
        }
        throw new AssertionError("no 资讯中心 page");
    }

    /** The list page with argument index (1..4), once its first page is in. */
    private static InformationListFragment page(InformationFragment info, int index) {
        // Pages are told apart by their index argument, not by their position in the fragment
        // list.
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("index") == index) {
                final InformationListFragment page = (InformationListFragment) f;
                // Waiting for rows keeps callers from reading the adapter before the first answer
                // is in.
                waitUntil("page " + index, () -> !rows(page).isEmpty());
                return page;
            }
        }
        throw new AssertionError("no list page " + index);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<InfoListResponse.DataEntity> rows(Fragment f) {
        // getData holds only news rows; getItemCount also counts the load-more footer or the empty
        // view, as the tests below show.
        return ((BaseQuickAdapter) list(f).getAdapter()).getData();
    }

    /**
     * Looks the row up by title in the server's news to learn its type; null when no news has that
     * title.
     */
    private static String typeOf(String title) {
        for (State.News n : ApiServer.start().state().news) {
            if (n.title.equals(title)) return n.type;
        }
        return null;
    }

    @Test
    public void fourTabsListTheirCategoryRowsOpenTheirPageAndTheEventSelectsATab() {
        InformationFragment info = info();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) mainFragment.getView().findViewById(R.id.pager)).getCurrentItem());
        for (int index = 1; index <= 4; index++) {
            List<InfoListResponse.DataEntity> rows = rows(page(info, index));
            assertEquals(10, rows.size());
            for (InfoListResponse.DataEntity row : rows) {
                // The page with index 2 must list only event news, the other three only sace news.
                assertEquals(index == 2 ? "event" : "sace", typeOf(row.getTitle()));
            }
        }

        // Pager items are zero-based, so the second sub-tab is item 1, the page whose index is 2.
        info.getView().findViewById(R.id.tabTv2).performClick();
        ViewPager pager = info.getView().findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        InformationListFragment events = page(info, 2);
        // A row's click starts MyWebViewActivity with that row's h5url.
        list(events).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(rows(events).get(3).getH5url(), web.getStringExtra("url"));

        // MainFragment's handler: back to Home, then the event brings 资讯中心 and its sub-tab.
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0).performClick();
        // Event 3 selects sub-pager item 3, the fourth page, whose index is 4.
        EventBus.getDefault().post(new ShowInfoListEvent(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) mainFragment.getView().findViewById(R.id.pager)).getCurrentItem());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void afterRotationTheEventStillSelectsTheSubTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate rebuilds the activity and its fragments, so MainFragment is looked up again and
        // the event must reach the new fragments.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        mainFragment = (MainFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
        EventBus.getDefault().post(new ShowInfoListEvent(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) mainFragment.getView().findViewById(R.id.pager)).getCurrentItem());
        Fragment info = null;
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof InformationFragment) info = f;
        }
        assertEquals(3, ((ViewPager) info.getView().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void loadMoreAppendsNextPageUntilTheLastAndRefreshStartsOver() {
        final InformationListFragment sace = page(info(), 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list(sace).getAdapter();
        InfoListResponse.DataEntity first = rows(sace).get(0);
        // 13 公告 in the seed: page 1 of 2, the load-more footer follows the ten rows.
        assertEquals(11, adapter.getItemCount());

        // Bringing the footer at position 10 into view triggers load-more, which appends the three
        // remaining rows: 10 + 3 = 13.
        list(sace).scrollToPosition(10);
        waitUntil("page 2", () -> rows(sace).size() == 13);
        // Appending keeps the row objects already in the list.
        assertSame(first, rows(sace).get(0));
        // 13 items and no footer once the last page is in.
        assertEquals(13, adapter.getItemCount());

        // Renaming the first row on the server tells a refreshed list from the old one.
        for (State.News n : ApiServer.start().state().news) {
            if (n.title.equals(first.getTitle())) n.title = "新标题";
        }
        // A pull starts at the top of the list.
        list(sace).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // pull drags from y 1 to y 900, far enough for the layout to start a refresh.
        pull(sace.getView().findViewById(R.id.mSwipeRefreshLayout));
        // Refresh starts over at page 1: ten rows led by the renamed title, plus the footer, 11
        // items.
        waitUntil("refresh", () -> rows(sace).size() == 10 && rows(sace).get(0).getTitle().equals("新标题"));
        assertEquals(11, adapter.getItemCount());
    }

    @Test
    public void aRefusedFirstPageShowsTheInfoAndTheEmptyView() {
        // A broken news row: the server answers each news request with status 0 and its info.
        ApiServer.start().state().news.add(null);
        // The first child is the page with index 1, as the next line asserts.
        Fragment sace = info().getChildFragmentManager().getFragments().get(0);
        assertEquals(1, sace.getArguments().getInt("index"));
        // A single item means the empty view stands in the list with no rows.
        waitUntil("refusal", () -> lastToast() != null && list(sace).getAdapter().getItemCount() == 1);
        assertTrue(lastToast().startsWith("服务器内部错误"));
        // The idle binds the view holder for position 0.
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = list(sace).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tipTv);
        assertEquals(main.getString(R.string.no_records), tip.getText().toString());
    }

    @Test
    public void webPageShowsUrlOrContentWithItsTitleAndBackCloses() {
        InformationFragment info = info();
        InformationListFragment sace = page(info, 1);
        // The row's intent is fed straight to a new MyWebViewActivity.
        list(sace).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent fromRow = shadowOf(main).getNextStartedActivity();
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, fromRow).setup().get();
        // Opened from a row, the title bar shows the default web-page title and the WebView loads
        // the row's h5url.
        assertEquals("网页", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(rows(sace).get(0).getH5url(),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.leftIcon).performClick();
        // ButterKnife's debounced clicks are enabled again on the next main-loop turn.
        shadowOf(Looper.getMainLooper()).idle();
        // The back control finishes the page once the idle has run.
        assertTrue(web.isFinishing());

        // With content and no url, the page shows the given title and loads the HTML as data
        // rather than as a URL.
        Intent content = new Intent(main, MyWebViewActivity.class)
                .putExtra("title", "说明").putExtra("content", "<p>正文</p>");
        web = Robolectric.buildActivity(MyWebViewActivity.class, content).setup().get();
        assertEquals("说明", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("<p>正文</p>",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }
}
