package com.example.mls.mdsliuyao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import app.belvabex.LiuYaoState;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import java.util.function.BooleanSupplier;
import com.alipay.sdk.app.PayTask;
import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;
import org.junit.Assert;
import org.robolectric.Robolectric;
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
        return signIn(u);
    }

    /** Signs an account of the backend stand-in in as login does. */
    public static BackendServer.User signIn(BackendServer.User u) {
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

    /** Signs a new user in and makes it a member the way the app does: the upgrade screen's Alipay order, paid
     * through the billing stand-in by this call, confirmed by the server. Storage is mounted for the member marker. */
    public static BackendServer.User makeMember() {
        mountStorage();
        BackendServer.User u = signIn();
        MemberManager.memberState = 0;
        UpdateHuiyuanNote note = Robolectric.buildActivity(UpdateHuiyuanNote.class).setup().get();
        idleUntil(() -> note.total_one > 0, 10000);
        PayTask.paid = true;
        try {
            note.findViewById(R.id.huiyuan_zf_tv).performClick();
            idleUntil(() -> MemberManager.memberState == 1, 10000);
        } finally {
            PayTask.paid = false;
        }
        return u;
    }

    /** The chart link shows a word and opens its own chart, not the case that was open before. */
    public static void assertChartOpensAsNewCase(Activity show, String name) {
        TextView link = show.findViewById(R.id.practice_show_bz_pp_tv);
        Assert.assertEquals("排盘", link.getHint().toString());
        LiuYaoState.name = "问出行";
        LiuYaoState.hasSaved = true;
        LiuYaoState.isEditing = true;
        LiuYaoState.recordId = 7;
        link.performClick();
        Assert.assertEquals(ShowLiuYaoForm.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        Assert.assertEquals(name, LiuYaoState.name);
        Assert.assertFalse(LiuYaoState.hasSaved || LiuYaoState.isEditing);
        Assert.assertEquals(0, LiuYaoState.recordId);
    }
}
