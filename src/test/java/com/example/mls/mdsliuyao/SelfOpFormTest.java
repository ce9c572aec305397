package com.example.mls.mdsliuyao;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.server.HubEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SelfOpFormTest {

    private static final String P = "com.example.mls.mdsliuyao.";

    @Before
    public void server() {
        BackendServer.start();
        MemberManager.memberState = 0;
        TestSupport.mountStorage();
    }

    private static SelfOpForm form() {
        return Robolectric.buildActivity(SelfOpForm.class).setup().get();
    }

    /** Taps the view and gives the class name of the screen it started (null if none). */
    private static String opened(SelfOpForm form, int id) {
        form.findViewById(id).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void rowsSignedOut() {
        SelfOpForm form = form();
        assertEquals("个人账户(未登录)", form.selfTv.getText().toString());
        assertEquals("登录/注册", form.exitTv.getText().toString());
        assertEquals(View.GONE, form.cancelLl.getVisibility());
        assertEquals(P + "About", opened(form, R.id.sel_op_view_about_ll));
        assertEquals(P + "us.NoteListView", opened(form, R.id.sel_op_view_note_ll));
        assertEquals(P + "Xl.XlListView", opened(form, R.id.sel_op_view_xlyz_ll));
        assertEquals(P + "pp.GuaListActivity", opened(form, R.id.sel_op_view_collection_ll));
        assertEquals(P + "pp.PPHistoryListForm", opened(form, R.id.sel_op_view_history_ll));
        assertEquals(P + "member.Donator", opened(form, R.id.sel_op_view_donator_ll));
        // rows that need an account open the sign-in screen instead
        for (int id : new int[] {R.id.sel_op_view_share_ll, R.id.sel_op_view_excise_ll, R.id.sel_op_view_future_ll,
                R.id.sel_op_view_fk_ll, R.id.sel_op_view_self_ll, R.id.sel_op_view_self_mobile_tv,
                R.id.sel_op_view_exit_ll}) {
            assertEquals(P + "us.ULogin", opened(form, id));
        }
        assertEquals(View.VISIBLE, form.memberTv.getVisibility());
        assertEquals(P + "member.UpdateHuiyuanNote", opened(form, R.id.sel_op_view_member_tv));
        assertTrue(form.isFinishing());
    }

    @Test
    public void rowsSignedInAndSignOut() {
        ActivityController<SelfOpForm> controller = Robolectric.buildActivity(SelfOpForm.class).setup();
        BackendServer.User u = TestSupport.signIn();
        controller.pause().resume(); // back from the sign-in screen
        SelfOpForm form = controller.get();
        assertEquals(View.VISIBLE, form.cancelLl.getVisibility());
        assertEquals("个人账户(非会)", form.selfTv.getText().toString());
        assertEquals(u.id, form.selfMobileTv.getText().toString());
        assertEquals(P + "artic.ArticListView", opened(form, R.id.sel_op_view_share_ll));
        assertEquals(P + "us.PracticeListView", opened(form, R.id.sel_op_view_excise_ll));
        assertEquals(P + "cs.CsListShowForm", opened(form, R.id.sel_op_view_future_ll));
        assertEquals(P + "us.FkView", opened(form, R.id.sel_op_view_fk_ll));
        assertEquals(P + "us.ZhuXiaoForm", opened(form, R.id.sel_op_view_zhuxiao_ll));
        for (int id : new int[] {R.id.sel_op_view_self_ll, R.id.sel_op_view_self_mobile_tv,
                R.id.sel_op_view_member_refresh_tv}) {
            assertEquals(P + "us.SelfView", opened(form, id));
        }

        form.exitLl.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertFalse(UserSession.isLoggedIn(form));
    }

    @Test
    public void newerVersionDownloadsAndStartsInstaller() throws Exception {
        TestSupport.mountStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        HubEndpoints.versionCode = 2;
        SelfOpForm form = form();
        form.updateLl.performClick();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        assertTrue(idleUntil(() -> (install[0] = shadowOf(form).getNextStartedActivity()) != null, 5000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertArrayEquals(HubEndpoints.apk,
                Files.readAllBytes(new File(new StoragePaths().getPaipanApkPath()).toPath()));
    }

    @Test
    public void newerVersionWithoutStoragePermissionWarns() {
        TestSupport.mountStorage();
        HubEndpoints.versionCode = 2;
        SelfOpForm form = form();
        form.updateLl.performClick();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，请开启权限：", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有开启存储权限，将不能正常下载更新软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromSettingsAfterRecreationWarns() {
        SelfOpForm form = Robolectric.buildActivity(SelfOpForm.class).setup().recreate().get();
        form.toAppSettings();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 0, null);
        assertEquals("没有开启存储权限，将不能正常下载更新软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameVersionIsTheLatest() {
        HubEndpoints.versionCode = 1;
        SelfOpForm form = form();
        form.updateLl.performClick();
        assertTrue(idleUntil(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
