package com.example.mls.mdsliuyao.us;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static com.example.mls.mdsliuyao.us.AccountTest.open;
import static com.example.mls.mdsliuyao.us.AccountTest.type;
import static com.example.mls.mdsliuyao.us.AccountTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import app.analysis.net.ApiClient;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SelfViewTest {

    @Before
    public void setUp() {
        TestSupport.mountStorage();
        ApiClient.hostSwitch = 0;
    }

    static SelfView loaded(BackendServer.User u) {
        SelfView v = open(SelfView.class);
        assertTrue(idleUntil(() -> u.pnumber.equals(v.pnumberText.getText().toString()), 8000));
        return v;
    }

    /** Opens a row's edit dialog, fills it in and confirms; waits for the server's answer. */
    static void edit(SelfView v, int row, Runnable fill) {
        ShadowToast.reset();
        v.findViewById(row).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        fill.run();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("修改成功");
    }

    @Test
    public void editProfileAndSeeItReloaded() {
        BackendServer.User u = TestSupport.signIn();
        SelfView v = loaded(u);
        assertEquals(u.id, v.mobileText.getText().toString());
        assertEquals("非会员", v.memberText.getText().toString());

        edit(v, R.id.sel_view_uname_rl, () -> v.unameEdit.setText("易友"));
        edit(v, R.id.sel_view_ucity_rl, () -> v.cityEdit.setText("杭州"));
        edit(v, R.id.sel_view_usex_rl, () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1));
        ShadowToast.reset();
        v.findViewById(R.id.sel_view_uage_rl).performClick();
        ListView ages = (ListView) v.dialog.findViewById(R.id.lv_time_list);
        ages.performItemClick(ages.getChildAt(0), 40 - 18, 0);
        waitToast("修改成功");

        SelfView again = loaded(u);
        assertTrue(idleUntil(() -> "易友".equals(again.unameText.getText().toString()), 8000));
        assertEquals("杭州", again.ucityText.getText().toString());
        assertEquals("女", again.usexText.getText().toString());
        assertEquals("40", again.uageText.getText().toString());
    }

    @Test
    public void changeCommunicationMobile() {
        BackendServer.User u = TestSupport.signIn();
        SelfView v = loaded(u);
        v.findViewById(R.id.sel_view_update_comm_mobile_rl).performClick();
        Intent started = shadowOf(v).getNextStartedActivity();
        UpdateCommunicateTel tel = Robolectric.buildActivity(UpdateCommunicateTel.class, started).setup().get();
        type(tel, R.id.comm_tel_mobile_et, "1371234");
        tel.findViewById(R.id.comm_tel_save_btn).performClick();
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());

        type(tel, R.id.comm_tel_mobile_et, "13712345678");
        tel.findViewById(R.id.comm_tel_save_btn).performClick();
        assertTrue(idleUntil(tel::isFinishing, 8000));
        assertEquals("13712345678", u.commMobile);
        assertEquals(234, shadowOf(tel).getResultCode());
        shadowOf(v).receiveResult(started, shadowOf(tel).getResultCode(), shadowOf(tel).getResultIntent());
        assertEquals("13712345678", v.commMobileText.getText().toString());
    }
}
