package com.elvatix.shangyi;

import android.os.Looper;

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
    public void resetServer() {
        ApiServer.start().reset();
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
