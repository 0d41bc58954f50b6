package com.elvatix.shangyi;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.ui.activity.account.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Robolectric tests: runs the API stand-in on 127.0.0.1:18889 (reached through
 * stubs/hosts), seeds it afresh before each test, and waits for network answers by idling the
 * main looper.
 */
public abstract class AppTestBase {

    /** App.initHttp logs each request and its answer, bodies included, to the "OkGo" logger; the tests keep each pair. */
    private static final Logger OKGO = Logger.getLogger("OkGo");
    private static final ThreadLocal<String> SENT = new ThreadLocal<>();
    private static final List<String> LOG = new CopyOnWriteArrayList<>();

    static {
        OKGO.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // A call logs its request, then its answer, on its own thread.
                if (record.getMessage().startsWith("-->")) {
                    SENT.set(record.getMessage());
                } else {
                    LOG.add(SENT.get() + "\n" + record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        ApiServer.start().reset();
        LOG.clear();
        // EventBus keeps one static bus: drop the subscribers of earlier tests' screens.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Glide keeps one static instance: the answer of a load an earlier test left running is
        // dropped with that test's main looper tasks, and a later load of that image would wait on it.
        Glide.tearDown();
        // ButterKnife ignores taps until a task it posts after each tap runs; a test that ends
        // right after a tap leaves that shared flag off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logs in through LoginActivity, as a user would; returns when all three sessions are stored. */
    public static LoginActivity login(String userid, String passwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.nameEdi)).setText(userid);
        ((EditText) login.findViewById(R.id.pwdEdi)).setText(passwd);
        login.findViewById(R.id.doLogin).performClick();
        waitUntil("login", () -> !UserSession.getSessionId3().isEmpty());
        return login;
    }

    /** A user's tap; the idle lets ButterKnife accept the next one. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the app's latest toast (ToastWrapper's custom view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString();
    }

    /** The app's requests of this test, each answered one as its log shows it ("--> POST url", the form, "<-- 200 url (ms)", the answer), that hold text. */
    public static List<String> logged(String text) {
        List<String> calls = new ArrayList<>();
        for (String call : LOG) {
            if (call.contains(text)) calls.add(call);
        }
        return calls;
    }

    /** The values of a JSON field, in order, in the answer to the latest request that holds text; null before it. */
    public static List<String> answered(String text, String field) {
        List<String> calls = logged(text);
        List<String> values = new ArrayList<>();
        Matcher m = Pattern.compile("\"" + field + "\":\"?([^\",}]*)").matcher(calls.isEmpty() ? "" : calls.get(calls.size() - 1));
        while (m.find()) values.add(m.group(1));
        return values.isEmpty() ? null : values;
    }

    /** Pulls a refresh layout down from its top, as a finger does, far enough to refresh. */
    public static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 900, 0));
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }
}
