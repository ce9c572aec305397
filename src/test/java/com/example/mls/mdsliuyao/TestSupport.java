package com.example.mls.mdsliuyao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import stub.server.BackendServer;

/** Shared helpers of the tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (background threads post their results there); false on time-out. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    /** Starts the backend stand-in, makes a new account there (password 123456) and signs it in as login does. */
    public static BackendServer.User signIn() {
        BackendServer s = BackendServer.start();
        BackendServer.User u;
        do {
            u = s.addUser("139" + BackendServer.digits(8), "123456");
        } while (u == null);
        Context ctx = RuntimeEnvironment.getApplication();
        UserSession.savePhone(u.id, ctx);
        UserSession.savePassword(u.password, ctx);
        UserSession.registrationCode = u.dcL;
        UserSession.passNumber = "" + u.dcS;
        UserSession.saveRegistrationCode(ctx);
        UserSession.savePassNumber(ctx);
        UserSession.load(ctx);
        return u;
    }

    /** Mounts external storage (Robolectric starts with it "removed", so StoragePaths gives null paths) with a fresh
     * directory per test, gives Environment.isExternalStorageManager() its volume and makes the app's folders. */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        new StoragePaths().ensureDirectories();
    }
}
