package com.elvatix.shangyi;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvatix.shangyi.tool.UserSession;
import com.elvatix.shangyi.ui.activity.account.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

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

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        ApiServer.start().reset();
        // EventBus keeps one static bus: drop the subscribers of earlier tests' screens.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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

    /** The text of the app's latest toast (ToastWrapper's custom view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString();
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
