package com.telretix.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.telretix.app.network.CommunicationManager;
import com.telretix.server.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: one server replacement on a free port (its date 2026-12-17, the date of its
 * data), a signed-in user, and waiting for answers that arrive on the main looper.
 */
public final class TestSupport {

    public static final String ASHA = "token-asha";
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = new ApiServer(0, LocalDate.of(2026, 12, 17));
            server.start();
            System.setProperty(CommunicationManager.BASE_URL_PROPERTY, server.getBaseUrl());
        }
        return server;
    }

    /**
     * Leaves the signed-in state as the sign-in screen does; the categories are Banking (1), SSC (2)
     * and an empty one (3).
     */
    public static void signIn(String token, int userId, String name) {
        server();
        RuntimeEnvironment.getApplication().getSharedPreferences("telretix_preferences", Context.MODE_PRIVATE).edit()
                .putString("auth_token", token)
                .putInt("user_id", userId)
                .putString("user_name", name)
                .putString("email_id", name.toLowerCase().replace(' ', '.') + "@example.com")
                .putString("preference_categories", "[{\"id\":1,\"name\":\"Banking\"},{\"id\":2,\"name\":\"SSC\"},{\"id\":3,\"name\":\"Railways\"}]")
                .commit();
    }

    public static void signInAsha() {
        signIn(ASHA, 7, "Asha Rao");
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
