package com.example.mls.mdsliuyao.member;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.analysis.net.MemberManager;

import com.alipay.sdk.app.PayTask;
import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.SelfOpForm;
import com.example.mls.mdsliuyao.TestSupport;
import com.example.mls.mdsliuyao.us.SelfView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    static final long YEAR = 365L * 24 * 3600 * 1000;

    @Before
    public void setUp() {
        PayTask.paid = false;
        MemberManager.memberState = 0;
        TestSupport.mountStorage();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderLeavesNonMemberAndPaidOrderUpgrades() {
        BackendServer.User u = TestSupport.signIn();
        UpdateHuiyuanNote note = Robolectric.buildActivity(UpdateHuiyuanNote.class).setup().get();
        assertTrue(idleUntil(() -> note.total_one > 0, 10000));
        assertEquals("￥12.0", text(note, R.id.huiyuan_item1_price_tv));
        assertEquals("￥30.0", text(note, R.id.huiyuan_item2_price_tv));
        assertEquals("￥68.0", text(note, R.id.huiyuan_item3_price_tv));

        note.findViewById(R.id.update_huiyuan_item2_ll).performClick();
        assertEquals("￥30.0", text(note, R.id.huiyuan_all_price_tv));
        note.findViewById(R.id.huiyuan_zf_tv).performClick();
        assertTrue(idleUntil(() -> "请检查是否已安装支付宝客户端或联系支付宝客服".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, u.lyEndTime);
        assertFalse(MemberManager.checkAuthWrite(note));

        PayTask.paid = true;
        note.findViewById(R.id.huiyuan_zf_tv).performClick();
        assertTrue(idleUntil(() -> MemberManager.memberState == 1, 10000));
        assertTrue(u.lyEndTime > System.currentTimeMillis() + 2 * YEAR);
        assertTrue(MemberManager.checkAuthWrite(note));
    }

    @Test
    public void signingOutLeavesTheNextAccountNoMember() {
        BackendServer.User member = TestSupport.makeMember();
        SelfOpForm form = Robolectric.buildActivity(SelfOpForm.class).setup().get();
        form.exitLl.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.signIn();
        assertFalse(MemberManager.checkAuthWrite(form));
        assertEquals("升级会员可使用此功能", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        TestSupport.signIn(member);
        Robolectric.buildActivity(SelfView.class).setup();
        assertTrue(idleUntil(() -> MemberManager.memberState == 1, 10000));
    }

    @Test
    public void confirmationWithoutPaymentIsRefused() {
        TestSupport.signIn();
        UpdateHuiyuanNote note = Robolectric.buildActivity(UpdateHuiyuanNote.class).setup().get();
        assertTrue(idleUntil(() -> note.total_one > 0, 10000));
        note.selected_item = 5;
        note.retry_num = 5;
        UpdateHuiyuanNote.confirmUpgrade(note, "LY000000000000", "y");
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        assertEquals("订单处理网络故障，请检查支付以及会员状态，如有问题请给平台反馈",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, MemberManager.memberState);
    }

    @Test
    public void donationAmountOutOfRangeIsRefusedAndPaidDonationThanks() {
        Donator d = Robolectric.buildActivity(Donator.class).setup().get();
        d.findViewById(R.id.donator_other_cb).performClick();
        ((EditText) d.findViewById(R.id.donator_other_et)).setText("100");
        assertEquals("请输入小于100的打赏金额", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.donator_other_et)).setText("0");
        d.findViewById(R.id.donator_zf_tv).performClick();
        assertEquals("请输入小于100的整数打赏金额", ShadowToast.getTextOfLatestToast());

        BackendServer.start();
        d.findViewById(R.id.donator_item2_ll).performClick();
        PayTask.paid = true;
        d.findViewById(R.id.donator_zf_tv).performClick();
        assertTrue(idleUntil(() -> "打赏成功，感谢您对排盘宝的支持".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(d.isFinishing());
    }
}
