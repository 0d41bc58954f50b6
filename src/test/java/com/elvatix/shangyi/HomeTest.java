/*
 * Robolectric tests that drive the Home tab of MainActivity against the ApiServer test backend:
 * the banner, the two news lists, refresh, the search box and the shortcuts, plus the Me tab
 * entries and pressing back twice to exit. Most tests build the main screen through home(). It
 * idles the main looper, finds HomeFragment among MainFragment's children and waits until both the
 * list and the banner hold data. After a click, nextStarted() idles the looper again and takes the
 * next Intent recorded on main, so home() must have set main first. Some tests edit the server
 * state from ApiServer.start().state() before or after loading to steer what the screen shows.
 */
package com.elvatix.shangyi;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shangyi.model.HomeSetion;
import com.elvatix.shangyi.ui.activity.CommunityCellarActivity;
import com.elvatix.shangyi.ui.activity.MainActivity;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.activity.account.LoginOrRegistActivity;
import com.elvatix.shangyi.ui.activity.me.MyBalanceActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookOrdereActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookSonghuoListActivity;
import com.elvatix.shangyi.ui.activity.me.MyBookTihuoListActivity;
import com.elvatix.shangyi.ui.activity.me.MySpotOrderActivity;
import com.elvatix.shangyi.ui.activity.me.MyStockActivity;
import com.elvatix.shangyi.ui.activity.products.ProductsActivity;
import com.elvatix.shangyi.ui.activity.spot.SpotPlatformActivity;
import com.elvatix.shangyi.ui.fragment.HomeFragment;
import com.elvatix.shangyi.ui.fragment.MainFragment;
import com.elvatix.shangyi.ui.fragment.information.InformationFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import apiserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab (主页): banner, the two news lists, refresh, search box and shortcuts. */
@RunWith(RobolectricTestRunner.class)
// Tall enough that every Home row is laid out.
@Config(qualifiers = "h2000dp")
public class HomeTest extends AppTestBase {

    /**
     * Set by home() and read by nextStarted() and the tests; a test that calls nextStarted()
     * without calling home() first reads null here.
     */
    private MainActivity main;

    /** Starts the main screen and returns its Home page once both requests are answered. */
    private HomeFragment home() {
        // setup() takes the activity through create, start and resume and makes it visible. Idling
        // the main looper afterwards lets posted work, such as fragment transactions, run before
        // the fragments are looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        HomeFragment home = null;
        // Keeps the last HomeFragment found among MainFragment's children; if there is none, home
        // stays null and the next line throws.
        for (Fragment f : mf.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        final RecyclerView rv = home.getView().findViewById(R.id.mRecyclerView);
        // The Banner's first child is cast to its ViewPager; that pager adapter's count is the
        // number of banner pages bound.
        final ViewPager pager = (ViewPager) ((Banner) home.getView().findViewById(R.id.banner)).getChildAt(0);
        // The recycler count covers more than the data, so more than 2 is taken to mean news rows
        // arrived, and a non-empty pager adapter means the banner reply arrived; both are required
        // before returning.
        waitUntil("home lists", () -> rv.getAdapter().getItemCount() > 2
                && pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return home;
    }

    /**
     * The adapter data mixes section headers and news items but leaves out the header view, which
     * is why row() adds one.
     */
    private static List<HomeSetion> rows(HomeFragment home) {
        RecyclerView rv = home.getView().findViewById(R.id.mRecyclerView);
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    /** The row view of data position i (after the header row). */
    private static View row(HomeFragment home, int i) {
        RecyclerView rv = home.getView().findViewById(R.id.mRecyclerView);
        // Adapter position is the data index plus one for the header view.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which the
        // h2000dp qualifier is there to prevent.
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /**
     * Runs pending main-looper work so that a click's startActivity gets recorded, then removes
     * and returns the oldest recorded Intent, or null if there is none.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bannerShowsImagesAndOpensItsHref() {
        // Blanks the href of the second of the three seeded banners before the screen loads, so
        // clicking that banner must start nothing while the first still opens.
        ApiServer.start().state().banners.get(1).href = "";
        HomeFragment home = home();
        Banner banner = home.getView().findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        final ImageView first = (ImageView) pager.getChildAt(0);
        // Clicks are checked only after the first page's image has decoded to a bitmap.
        waitUntil("banner image", () -> first.getDrawable() instanceof BitmapDrawable);

        first.performClick();
        Intent web = nextStarted();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The banner passes its href as the url extra and a fixed 广告 title.
        assertEquals(ApiServer.BASE + "/news/1", web.getStringExtra("url"));
        assertEquals("广告", web.getStringExtra("title"));
        // The second banner has no href now: nothing opens.
        pager.getChildAt(1).performClick();
        // null means the second click recorded no Intent at all.
        assertNull(nextStarted());
    }

    @Test
    public void indexListsShowFlagDateTitleAndRowsOpenTheirPage() {
        HomeFragment home = home();
        List<HomeSetion> rows = rows(home);
        // The data is two headers, each followed by five news items: 0 is a header, 1..5 are
        // notices, 6 is a header and 7..11 are news, 12 in all.
        assertEquals("中心公告", rows.get(0).header);
        assertEquals("中心动态", rows.get(6).header);
        assertEquals(12, rows.size());
        // Seed: the 置顶 公告 comes first; its flag is ic_flag_top.
        View top = row(home, 1);
        // Looks for the seeded news of type sace with important 1; if there are several, the last
        // one wins, and if there is none the next assertion throws.
        State.News first = null;
        for (State.News n : ApiServer.start().state().news) {
            if (n.type.equals("sace") && n.important == 1) first = n;
        }
        assertEquals(first.title, ((TextView) top.findViewById(R.id.contentTv)).getText().toString());
        assertEquals(first.date, ((TextView) top.findViewById(R.id.tv_info_date)).getText().toString());
        ImageView flag = top.findViewById(R.id.flagTv);
        assertEquals(R.mipmap.ic_flag_top, shadowOf(flag.getDrawable()).getCreatedFromResId());
        // Rows 2..5 carry flags by importance: a value of 2 maps to the should-read flag and any
        // other value to the important flag.
        for (int i = 2; i < 6; i++) {
            int important = rows.get(i).t.getImportant();
            ImageView f = row(home, i).findViewById(R.id.flagTv);
            assertEquals(important == 2 ? R.mipmap.ic_flag_shouldread : R.mipmap.ic_flag_important,
                    shadowOf(f.getDrawable()).getCreatedFromResId());
        }

        // Clicking the content area of the first 中心动态 item (data 7) opens the web view with that
        // item's h5url and no title extra, unlike the banner.
        row(home, 7).findViewById(R.id.ll_info_content).performClick();
        Intent web = nextStarted();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(rows.get(7).t.getH5url(), web.getStringExtra("url"));
        assertNull(web.getStringExtra("title"));

        // A header's 更多 opens the 资讯中心 tab on that list's page: 中心动态 then 中心公告.
        MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // Looks up the information tab's own pager through its fragment view; this needs
        // InformationFragment to be added with a view already, or infoPager stays null.
        ViewPager infoPager = null;
        for (Fragment f : mf.getChildFragmentManager().getFragments()) {
            if (f instanceof InformationFragment) infoPager = f.getView().findViewById(R.id.pager);
        }
        // Data 6 is the 中心动态 header: its click moves the main pager to tab 1 and the information
        // pager to page 1.
        row(home, 6).findViewById(R.id.homeHeader).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) mf.getView().findViewById(R.id.pager)).getCurrentItem());
        assertEquals(1, infoPager.getCurrentItem());
        // Data 0, the 中心公告 header, moves the information pager back to page 0.
        row(home, 0).findViewById(R.id.homeHeader).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, infoPager.getCurrentItem());
    }

    @Test
    public void pullToRefreshReloadsBannerAndListsAndSearchBoxAnswersAsCoded() {
        HomeFragment home = home();
        State st = ApiServer.start().state();
        // After the first load, removes the third banner, retitles the first news item and marks
        // it important 1, so the refreshed screen can be told apart from the first one.
        st.banners.remove(2);
        st.news.get(0).title = "新标题";
        st.news.get(0).important = 1;
        pull(home.getView().findViewById(R.id.mSwipeRefreshLayout));
        final ViewPager pager = (ViewPager) ((Banner) home.getView().findViewById(R.id.banner)).getChildAt(0);
        // Waits for both changes: two banner pages, and the new title in data 1, the first item
        // under the first header.
        waitUntil("refresh", () -> pager.getAdapter().getCount() == 2
                && "新标题".equals(rows(home).get(1).t.getContent()));
        // The refresh replaces the list rather than appending to it: the count is still 12.
        assertEquals(12, rows(home).size());

        EditText search = home.getView().findViewById(R.id.edi);
        TextView cancel = home.getView().findViewById(R.id.doCancel);
        // The send action on an empty box shows a prompt toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("去搜索", lastToast());
        search.setText("酒");
        // Any text makes the cancel button visible.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // Enter with text shows a second toast, which is counted rather than read.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, ShadowToast.shownToastCount());
        // Cancel empties the box and hides itself again.
        cancel.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void shortcutsOpenTheirScreensAndSpotNeedsLogin() {
        HomeFragment home = home();
        View header = home.getView();
        header.findViewById(R.id.toRegist).performClick();
        assertEquals(LoginOrRegistActivity.class.getName(), nextStarted().getComponent().getClassName());
        header.findViewById(R.id.toProducts).performClick();
        assertEquals(ProductsActivity.class.getName(), nextStarted().getComponent().getClassName());
        header.findViewById(R.id.ll_community_cellar).performClick();
        assertEquals(CommunityCellarActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Before login, the spot platform shortcut leads to login, while the other three open
        // their screens without it.
        header.findViewById(R.id.toSpotPlatform).performClick();
        assertEquals(LoginOrRegistActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("10001", "123456");
        // Clears the intents recorded so far, so the next check reads only the one started after
        // login.
        shadowOf(main).clearNextStartedActivities();
        header.findViewById(R.id.toSpotPlatform).performClick();
        assertEquals(SpotPlatformActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void communityCellarBackCloses() {
        // Built directly on its own, not through the Home shortcut.
        CommunityCellarActivity cellar = Robolectric.buildActivity(CommunityCellarActivity.class).setup().get();
        cellar.findViewById(R.id.leftIcon).performClick();
        assertTrue(cellar.isFinishing());
    }

    @Test
    public void meTabEntriesOpenTheirScreens() {
        home();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The two arrays are paired by index: the entry id at i must open the screen class at i.
        int[] entries = {R.id.myBalanceTv, R.id.myStockTv, R.id.myBookOrderTv, R.id.myBookTihuoTv,
                R.id.myBookSonghuoTv, R.id.mySpotOrderTv};
        Class<?>[] screens = {MyBalanceActivity.class, MyStockActivity.class, MyBookOrdereActivity.class,
                MyBookTihuoListActivity.class, MyBookSonghuoListActivity.class, MySpotOrderActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void backOnceHintsAndTwiceWithinTwoSecondsExits() {
        home();
        // The first back press shows the hint toast and leaves the activity running.
        main.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        // The second press comes with no looper time advanced, so it falls inside the window; it
        // finishes the activity and kills the process.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
