package com.example.mls.mdsliuyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.analysis.net.UserSession;
import app.base.util.common.toast.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules under every part: the 神煞 of a day, the blocked-word check of comments, the session-error code. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    private static String shenSha(String stem, String branch) {
        return ToastUtils.getYiMa(branch) + ToastUtils.getTaoHua(branch) + ToastUtils.getJieSha(branch)
                + ToastUtils.getHuaGai(branch) + ToastUtils.getJiangXing(branch) + " "
                + ToastUtils.getLuShen(stem) + ToastUtils.getGuiRen(stem) + ToastUtils.getWenChang(stem);
    }

    @Test
    public void shenShaFollowDayStemAndBranch() {
        // 驿马 桃花 劫煞 华盖 将星, 禄神 贵人 文昌
        assertEquals("寅酉巳辰子 寅丑未巳", shenSha("甲", "子"));
        assertEquals("巳子申未卯 酉午寅子", shenSha("辛", "卯"));
        assertEquals("亥午寅丑酉 亥卯巳寅", shenSha("壬", "丑"));
        assertEquals("申卯亥戌午 巳亥酉申", shenSha("丙", "戌"));
        assertEquals(" ", shenSha("", ""));
    }

    @Test
    public void blockedWordsStopAComment() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(app.common.ToastUtils.rejectText(a, "", "世爻旺相，应期在秋"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(app.common.ToastUtils.rejectText(a, "", "想学的加微信"));
        assertEquals("加微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheSessionErrorSignsOut() {
        TestSupport.mountStorage();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(UserSession.getDcParams(a));
        UserSession.savePhone("13800000001", a);
        UserSession.registrationCode = 987654321L;
        UserSession.passNumber = "4321";
        UserSession.saveRegistrationCode(a);
        UserSession.savePassNumber(a);
        assertTrue(UserSession.isLoggedIn(a));
        assertEquals(987654321L, UserSession.getDcParams(a).dcL);

        // codes the screens handle themselves (3 no user, 4 captcha, 12 blocked) leave the user signed in
        assertFalse(UserSession.handleErrorCode(3, a));
        assertFalse(UserSession.handleErrorCode(12, a));
        assertTrue(UserSession.requireLogin(a));
        assertNull(shadowOf(a).getNextStartedActivity());

        assertTrue(UserSession.handleErrorCode(UserSession.CODE_RELOGIN, a));
        assertFalse(UserSession.isLoggedIn(a));
        assertNull(UserSession.getDcParams(a));
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.mls.mdsliuyao.us.ULogin", login.getComponent().getClassName());
        // the phone and password stay for the login screen
        assertEquals("13800000001", UserSession.phone);
    }
}
