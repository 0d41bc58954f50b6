/*
 * Drives the account screens end to end under Robolectric against the local API server that
 * AppTestBase reseeds before each test: the login-or-register chooser, login and its refusals,
 * password change, then the three registration steps (city, broker, person or company form) up to
 * the success screen. Activities are built by hand and fed the intent the previous screen started,
 * taps go through click so ButterKnife accepts the next one, and network answers are awaited by
 * idling the main looper. Each test checks the screen (toasts, texts, started intents) and also
 * the server's State or UserSession, so results depend on the seed data and on the order of steps
 * within a test.
 */
package com.elvatix.shangyi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvatix.shangyi.model.response.City;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.ui.activity.MyWebViewActivity;
import com.elvatix.shangyi.ui.activity.account.ChangePwdActivity;
import com.elvatix.shangyi.ui.activity.account.LoginActivity;
import com.elvatix.shangyi.ui.activity.account.LoginOrRegistActivity;
import com.elvatix.shangyi.ui.activity.account.RegistFirstActivity;
import com.elvatix.shangyi.ui.activity.account.RegistSecondActivity;
import com.elvatix.shangyi.ui.activity.account.RegistSuccessActivity;
import com.elvatix.shangyi.ui.activity.account.RegistThirdActivity;
import com.elvatix.shangyi.ui.fragment.account.RegistThirdFragment;
import com.elvatix.shangyi.ui.fragment.account.RegistThirdLeftFragment;
import com.elvatix.shangyi.ui.fragment.account.RegistThirdRightFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The per-test reset in AppTestBase gives every test the same seeded users, cities and brokers,
 * and clears EventBus, Glide and ButterKnife state left by earlier tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    // ---- helpers ----

    private static void idle() {
        // Moves the main looper's clock 500 ms ahead and runs everything due by then, so tasks
        // posted with a delay of up to half a second also run; a plain idle() only runs tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Each call takes one intent off Robolectric's started-activity queue, so two calls expect two
     * separate starts; it fails if nothing was started or the intent names another class.
     */
    private static Intent next(Activity a, Class<?> expected) {
        idle();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Sets the text directly, with no focus or key events; any TextWatcher on the field still
     * fires.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Searching from the decor view also reaches fields inside the activity's fragments.
     */
    private static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** The first view under root showing exactly this text. */
    private static View withText(View root, String text) {
        // Matches the whole displayed text, not a substring, so a label that merely contains the
        // text is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first in child order, so the first match in layout order wins; null when no view
        // under root matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks a row of the QMUI bank dialog opened by the form's bank row. */
    private static void pickBank(View form, String bank) {
        // The dialog may not exist yet right after the tap, so the wait holds until the latest
        // dialog is there and already lists the bank.
        click(form.findViewById(R.id.selectBankRe));
        waitUntil("bank dialog", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bank) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), bank));
        // A pick is expected to dismiss the dialog by itself.
        assertFalse(dialog.isShowing());
    }

    /**
     * The host holds RegistThirdFragment under that tag; the person and company pages are its
     * child fragments, told apart by class, and an AssertionError names the page when none
     * matches.
     */
    private static <T extends Fragment> T page(RegistThirdActivity host, Class<T> cls) {
        RegistThirdFragment third = (RegistThirdFragment) host.getSupportFragmentManager().findFragmentByTag("RegistThirdFragment");
        for (Fragment f : third.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /**
     * The broker id travels as the brokerid extra, the key step 2 sets; the idle lets the
     * fragments and their delayed setup settle before the test looks them up.
     */
    private static RegistThirdActivity openStep3(String brokerid) {
        Intent intent = new Intent().putExtra("brokerid", brokerid);
        RegistThirdActivity host = Robolectric.buildActivity(RegistThirdActivity.class, intent).setup().get();
        idle();
        return host;
    }

    /**
     * Fills every typed field of the person form; the bank is left out because only pickBank can
     * set it, and the ID number is chosen by the caller.
     */
    private static void fillPerson(View f, String idno) {
        type(f, R.id.nameEdi, "赵六");
        type(f, R.id.phoneEdi, "13900000009");
        type(f, R.id.idEdi, idno);
        type(f, R.id.postcodeEdi, "100000");
        type(f, R.id.emailEdi, "zl@example.com");
        type(f, R.id.bankAccountEdi, "6222000011112222");
        type(f, R.id.addressEdi, "北京市东城区1号");
    }

    // ---- the login-or-register chooser (closing on LOGIN_SUCCESS / REGIST_SUCCESS: the login and person registration tests) ----

    @Test
    public void loginOrRegistOffersThreeChoices() {
        // The register and login buttons each start their screen without closing the chooser; only
        // goOn finishes it.
        LoginOrRegistActivity choose = Robolectric.buildActivity(LoginOrRegistActivity.class).setup().get();
        click(choose.findViewById(R.id.toRegist));
        next(choose, RegistFirstActivity.class);
        click(choose.findViewById(R.id.toLogin));
        next(choose, LoginActivity.class);
        assertFalse(choose.isFinishing());
        click(choose.findViewById(R.id.goOn));
        assertTrue(choose.isFinishing());
    }

    // ---- login ----

    @Test
    public void loginStoresThreeSessionsAndUserThenForcesPasswordChange() {
        // The login starts from the chooser so the test can also check that a successful login
        // closes the chooser.
        LoginOrRegistActivity choose = Robolectric.buildActivity(LoginOrRegistActivity.class).setup().get();
        click(choose.findViewById(R.id.toLogin));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(choose, LoginActivity.class)).setup().get();
        type(login, R.id.nameEdi, "10003");
        type(login, R.id.pwdEdi, "888888");
        click(login.findViewById(R.id.doLogin));
        // The login screen closes only after the answer arrived and the sessions were stored.
        waitUntil("login", login::isFinishing);

        // start() is called here just to reach the server's state, which holds the sessions the
        // app created.
        State st = ApiServer.start().state();
        String[] ids = {UserSession.getSessionId(), UserSession.getSessionId2(), UserSession.getSessionId3()};
        // Kind k (1..3) must belong to the k-th stored id: getSessionId holds kind 1,
        // getSessionId2 kind 2, getSessionId3 kind 3, all for user 10003.
        for (int kind = 1; kind <= 3; kind++) {
            State.Session s = st.sessions.get(ids[kind - 1]);
            assertNotNull("session " + kind, s);
            assertEquals(kind, s.kind);
            assertEquals("10003", s.userid);
        }
        assertEquals("王五", UserSession.getUserName());
        assertEquals("10003", UserSession.getUserId());
        assertTrue("LOGIN_SUCCESS closes the chooser", choose.isFinishing());
        // For this seeded user the login goes on to the password change screen and says why in a
        // toast.
        next(login, ChangePwdActivity.class);
        assertEquals("首次登录，请修改初始密码", lastToast());
    }

    @Test
    public void loginInputChecksAndRulesLinks() {
        // Each empty field stops the login with a toast before any request; the account is checked
        // first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.doLogin));
        assertEquals("请输入注册账号", lastToast());
        // The empty-account refusal also brings up the soft keyboard.
        assertTrue("keyboard opens", shadowOf((InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // The padded account passes its check, so the refusal that follows concerns the still
        // empty password.
        type(login, R.id.nameEdi, "  10001 ");
        click(login.findViewById(R.id.doLogin));
        assertEquals("请输入密码", lastToast());
        // After the idle no session exists and the screen is still open.
        idle();
        assertTrue(UserSession.getSessionId().isEmpty());
        assertFalse(login.isFinishing());

        TextView tv = login.findViewById(R.id.tv);
        Spanned text = (Spanned) tv.getText();
        // Three clickable spans in text order; span i opens rules page i + 1 with the matching
        // title, e.g. links[0] ends in /getrules/1 with the first title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        String[] titles = {"《风险告知书》", "《客户须知》", "《经纪合同》"};
        for (int i = 0; i < 3; i++) {
            links[i].onClick(tv);
            Intent page = next(login, MyWebViewActivity.class);
            assertEquals("http://api.exchange.example:18889/getrules/" + (i + 1), page.getStringExtra("url"));
            assertEquals(titles[i], page.getStringExtra("title"));
        }
    }

    @Test
    public void wrongPasswordIsRefusedWithServerInfo() {
        // The refusal toast carries the server's info text; no session is stored and the screen
        // stays open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.nameEdi, "10001");
        type(login, R.id.pwdEdi, "999999");
        click(login.findViewById(R.id.doLogin));
        waitUntil("refusal", () -> lastToast() != null);
        assertEquals("账号或密码错误", lastToast());
        assertTrue(UserSession.getSessionId().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backDuringLoginClosesItsDialogAndTheNextScreenShowsItsOwnToasts() {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = first.get();
        // This first tap, with both fields empty, is refused locally with a toast shown from this
        // first activity.
        click(login.findViewById(R.id.doLogin));
        type(login, R.id.nameEdi, "10001");
        type(login, R.id.pwdEdi, "wrong123");
        // The server is held until the user has left.
        synchronized (ApiServer.start()) {
            click(login.findViewById(R.id.doLogin));
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // leftIcon is the back control; it must dismiss the loading dialog at once, while the
            // request is still unanswered.
            click(login.findViewById(R.id.leftIcon));
            assertFalse(loading.isShowing());
            // The activity is taken through pause, stop and destroy while its answer is still
            // pending.
            first.pause().stop().destroy();
        }
        // The refusal still reaches the closed screen, which shows its toast.
        waitUntil("refusal", () -> !logged("user_login").isEmpty());
        // Runs the answer's main-thread callback, which arrives after the screen is gone.
        idle();

        // The new screen's own empty-field toast must carry the new activity as its view context,
        // not the destroyed one.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again.findViewById(R.id.doLogin));
        assertSame(again, ShadowToast.getLatestToast().getView().getContext());
    }

    // ---- password change ----

    @Test
    public void changePasswordChecksFieldsThenServerTakesOnlyTheNewOne() {
        // login() runs the whole login flow, which for this seeded user then starts
        // ChangePwdActivity.
        LoginActivity login = login("10003", "888888");
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, next(login, ChangePwdActivity.class)).setup().get();
        View commit = change.findViewById(R.id.doCommit);
        // Checks run in order old, new, repeat, then the two new values must match; each refusal
        // stops before the server.
        click(commit);
        assertEquals("请输入旧密码", lastToast());
        type(change, R.id.oldPwdEdi, "888888");
        click(commit);
        assertEquals("请输入新密码", lastToast());
        type(change, R.id.newPwdEdi, "246810");
        click(commit);
        assertEquals("请再次输入新密码", lastToast());
        type(change, R.id.newPwdEdi1, "246811");
        click(commit);
        assertEquals("两次输入密码不一致", lastToast());
        // None of the refusals reached the server: the stored password is still the initial one.
        assertEquals("888888", ApiServer.start().state().user("10003").passwd);

        // With matching values the change is sent; the screen closes and shows the success toast.
        type(change, R.id.newPwdEdi1, "246810");
        click(commit);
        waitUntil("change", change::isFinishing);
        assertEquals("密码修改成功", lastToast());

        // A fresh login with the old password must now be refused by the server.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.nameEdi, "10003");
        type(old, R.id.pwdEdi, "888888");
        click(old.findViewById(R.id.doLogin));
        waitUntil("refusal", () -> "账号或密码错误".equals(lastToast()));
        UserSession.clearUserInfo(); // login() waits for a fresh session 3
        login("10003", "246810");
        assertEquals("10003", UserSession.getUserId());
    }

    // ---- registration step 1: the city ----

    @Test
    public void cityListIsSortedByPinyinWithLetterBarAndSearch() {
        // Step 1 loads the cities from the server and sorts them for the list.
        RegistFirstActivity first = Robolectric.buildActivity(RegistFirstActivity.class).setup().get();
        ListView cities = first.findViewById(R.id.personList);
        // The seed holds six cities; the adapter count reaches six once the answer is in.
        waitUntil("cities", () -> cities.getAdapter().getCount() == 6);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            names.add(((City) cities.getAdapter().getItem(i)).getName());
        }
        // By the first pinyin letter only; the server's order stays within a letter.
        assertEquals("[北京, 重庆, 成都, 广州, 贵阳, 上海]", names.toString());

        // The letter bar holds B C G S; touching the third letter flashes "G" in the overlay.
        View bar = first.findViewById(R.id.letterListView);
        // Layout needs an idle; the bar's height is used to aim the touch.
        idle();
        assertTrue(bar.getHeight() > 0);
        // With four letters stacked evenly, 2.5/4 of the height is the middle of the third slot:
        // for a 400-pixel bar y = 250, between 200 and 300, which is G.
        float y = bar.getHeight() * 2.5f / 4;
        // Down then up at the same point, as a tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        TextView overlay = null;
        // The overlay is a TextView added straight to the window manager, outside the activity's
        // views; the last visible one found is taken.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) overlay = (TextView) v;
        }
        assertNotNull("letter overlay", overlay);
        assertEquals("G", overlay.getText().toString());

        // Row 0 after sorting is the first B city; the item click starts step 2 with its area id
        // and name.
        cities.performItemClick(null, 0, 0);
        Intent beijing = next(first, RegistSecondActivity.class);
        assertEquals("110000", beijing.getStringExtra("areaid"));
        assertEquals("北京", beijing.getStringExtra("areaname"));

        // The search field filters as it changes: xyz matches nothing and shows the no-result
        // view, while gy leaves a single match in a separate result list.
        EditText search = first.findViewById(R.id.sh);
        search.setText("xyz");
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_noresult).getVisibility());
        search.setText("gy");
        ListView results = first.findViewById(R.id.resultList);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        Intent guiyang = next(first, RegistSecondActivity.class);
        assertEquals("520100", guiyang.getStringExtra("areaid"));
        assertEquals("贵阳", guiyang.getStringExtra("areaname"));
    }

    @Test
    public void noCitiesLeaveNoLoadingDialog() {
        // Emptying the server's city list makes the answer empty.
        ApiServer.start().state().cities.clear();
        Robolectric.buildActivity(RegistFirstActivity.class).setup();
        // The logged answer shows the request finished; the idle then runs its main-thread
        // callback, which must have closed the loading dialog.
        waitUntil("cities", () -> !logged("brokerregion_query").isEmpty());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- registration step 2: the broker ----

    @Test
    public void brokersOfTheAreaThenAgreementOpensStep3() {
        // Step 2 reads the area id and name from the intent, the extras step 1 sets.
        Intent intent = new Intent().putExtra("areaid", "110000").putExtra("areaname", "北京");
        RegistSecondActivity second = Robolectric.buildActivity(RegistSecondActivity.class, intent).setup().get();
        RecyclerView list = second.findViewById(R.id.mRecyclerView);
        // The adapter is attached only when the answer arrives, hence the null check; the seed has
        // two brokers in this area.
        waitUntil("brokers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        idle();
        View fragment = second.getSupportFragmentManager().findFragmentByTag("RegistSecondFragment").getView();
        assertEquals("北京", ((TextView) fragment.findViewById(R.id.titleTv)).getText().toString());
        assertNotNull(withText(list, "北京京华经纪有限公司"));
        assertNotNull(withText(list, "北京德胜经纪有限公司"));

        // Confirming with no broker chosen is refused with a toast.
        click(fragment.findViewById(R.id.doCommit));
        assertEquals("请选择相应的经纪会员", lastToast());

        // Selecting row 1 picks the second broker, id 8002; confirming shows the agreement dialog,
        // whose right button accepts and starts step 3 with that id.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(fragment.findViewById(R.id.doCommit));
        Dialog deal = ShadowDialog.getLatestDialog();
        assertTrue(deal.isShowing());
        click(deal.findViewById(R.id.rightBtn));
        assertFalse(deal.isShowing());
        assertEquals("8002", next(second, RegistThirdActivity.class).getStringExtra("brokerid"));
    }

    // ---- registration step 3: the person form ----

    @Test
    public void personRegistrationCreatesAccountAndOpensSuccess() {
        // The chooser is built first so the test can check that a successful registration closes
        // it.
        LoginOrRegistActivity choose = Robolectric.buildActivity(LoginOrRegistActivity.class).setup().get();
        RegistThirdActivity host = openStep3("8001");
        // The person form is the left page; it shows the broker id taken from the intent.
        View f = page(host, RegistThirdLeftFragment.class).getView();
        assertEquals("8001", ((TextView) f.findViewById(R.id.brokeridTv)).getText().toString());
        fillPerson(f, "110101199901010099");

        // The second bank also opens the bank's page from getPinganBind.
        pickBank(f, "平安银行");
        // This intent comes from the bank pick itself, before any commit.
        Intent bankPage = next(host, MyWebViewActivity.class);
        assertEquals("http://api.commodity.example:18889/page/pinganbind", bankPage.getStringExtra("url"));
        assertEquals("注册", bankPage.getStringExtra("title"));

        // The commit sends the registration; the host finishes and starts the success screen.
        click(f.findViewById(R.id.doCommit));
        waitUntil("registration", host::isFinishing);
        Intent success = next(host, RegistSuccessActivity.class);
        // With three seeded users the new account is 10004; its initial password is whatever the
        // server set, read back from its state.
        State.User u = ApiServer.start().state().user("10004");
        assertNotNull(u);
        assertEquals("赵六", u.username);
        assertEquals("8001", u.brokerid);
        // The success screen shows the account and initial password passed in its intent.
        RegistSuccessActivity done = Robolectric.buildActivity(RegistSuccessActivity.class, success).setup().get();
        assertEquals("您的账号：10004", ((TextView) done.findViewById(R.id.accountTv)).getText().toString());
        assertEquals("初始密码：" + u.passwd, ((TextView) done.findViewById(R.id.pwdTv)).getText().toString());
        assertTrue("REGIST_SUCCESS closes the chooser", choose.isFinishing());
    }

    @Test
    public void personFormStopsAtFirstEmptyFieldInOrder() {
        // fields and messages are parallel arrays in the form's check order; 0 marks the bank,
        // which is chosen in a dialog rather than typed.
        RegistThirdActivity host = openStep3("8001");
        View f = page(host, RegistThirdLeftFragment.class).getView();
        View commit = f.findViewById(R.id.doCommit);
        int[] fields = {R.id.nameEdi, R.id.phoneEdi, R.id.idEdi, R.id.postcodeEdi, R.id.emailEdi, 0,
                R.id.bankAccountEdi, R.id.addressEdi};
        String[] messages = {"请输入姓名", "请输入手机号码", "请输入身份证号码", "请输入邮编", "请输入电子邮箱",
                "请选择结算银行", "请输入银行账户", "请输入详细住址"};
        for (int i = 0; i < fields.length; i++) {
            // Spaces only: the form treats the field as empty, refuses with that field's message
            // and clears it to an empty string.
            if (fields[i] != 0) type(f, fields[i], "   ");
            click(commit);
            assertEquals(messages[i], lastToast());
            if (fields[i] != 0) {
                assertEquals("", ((EditText) f.findViewById(fields[i])).getText().toString());
                // Filling this field moves the refusal to the next one, e.g. i = 0 types x0 into
                // the name so the next commit stops at the phone.
                type(f, fields[i], "x" + i);
            } else {
                pickBank(f, "工商银行");
            }
        }
        // The loop ends right after the last field is filled, with no further commit, so nothing
        // was registered: the server still has its three seeded users.
        idle();
        assertEquals(3, ApiServer.start().state().users.size());
        assertFalse(host.isFinishing());
    }

    // ---- registration step 3: the company form; the success screen ----

    @Test
    public void companyRegistrationThenSuccessScreenLeadsToLoginWithNewAccount() {
        // Broker 8003; tabTv2 switches the step-3 pager to the company page, and the idle lets
        // that page be created.
        RegistThirdActivity host = openStep3("8003");
        click(host.findViewById(R.id.tabTv2));
        idle();
        View f = page(host, RegistThirdRightFragment.class).getView();
        // ids and values are parallel arrays covering every typed field of the company form.
        int[] ids = {R.id.companyNameEdi, R.id.addressEdi, R.id.tradenoEdi, R.id.taxregnoEdi, R.id.orgnoEdi,
                R.id.nameEdi, R.id.idnoEdi, R.id.accountEdi, R.id.pnameEdi, R.id.mobileEdi, R.id.pidnoEdi,
                R.id.emailEdi, R.id.codeEdi};
        String[] values = {"上海酒业有限公司", "上海市黄浦区2号", "91310000T1", "310000T2", "ORG3", "钱七",
                "310101197001010077", "6222000033334444", "孙八", "13900000008", "310101198001010088",
                "jy@example.com", "021-55550000"};
        for (int i = 0; i < ids.length; i++) {
            type(f, ids[i], values[i]);
        }
        // All typed fields are filled, so the bank is the only refusal left.
        click(f.findViewById(R.id.doCommit));
        assertEquals("请选择结算银行", lastToast());
        pickBank(f, "建设银行");
        click(f.findViewById(R.id.doCommit));
        waitUntil("registration", host::isFinishing);

        RegistSuccessActivity done = Robolectric.buildActivity(RegistSuccessActivity.class,
                next(host, RegistSuccessActivity.class)).setup().get();
        // Account and password are read off the screen by removing their labels, then used for the
        // login below.
        String account = ((TextView) done.findViewById(R.id.accountTv)).getText().toString().replace("您的账号：", "");
        String passwd = ((TextView) done.findViewById(R.id.pwdTv)).getText().toString().replace("初始密码：", "");
        assertEquals("上海酒业有限公司", ApiServer.start().state().user(account).username);

        // doCommit on the success screen closes it and starts the login screen.
        click(done.findViewById(R.id.doCommit));
        assertTrue(done.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(done, LoginActivity.class)).setup().get();
        type(login, R.id.nameEdi, account);
        type(login, R.id.pwdEdi, passwd);
        click(login.findViewById(R.id.doLogin));
        // The wait is for session 3 rather than for the login screen to close.
        waitUntil("login", () -> !UserSession.getSessionId3().isEmpty());
        assertEquals(account, UserSession.getUserId());

        // Built without an intent, the success screen still goes back to login when back is
        // pressed.
        RegistSuccessActivity again = Robolectric.buildActivity(RegistSuccessActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        next(again, LoginActivity.class);
    }
}
