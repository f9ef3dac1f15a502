package com.zenverex.max;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

/** Runs the API stand-in on this machine for a test and points the app's server setting at it. */
public class ApiStub extends ExternalResource {
    public ApiStubServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiStubServer(0);
        SpUtil.putString(RuntimeEnvironment.getApplication(), StringConstants.KEY_SERVER_URL, server.getBaseUrl());
    }

    @Override
    protected void after() {
        settle();
        server.stop();
    }

    /** Lets the requests under way finish (about a second of the main looper). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the app's requests go over the network. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
