package com.brivarix.shoppingguide;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: runs the API stand-in for each test, and the main looper until its
 * answer has been shown.
 */
public abstract class AppTestSupport {

    protected ApiServer server;

    @Before
    public void startApiServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopApiServer() {
        server.stop();
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
