package com.example.mls.mdsliuyao.us;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import app.analysis.net.ApiClient;
import app.analysis.net.UserSession;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    BackendServer s;
    Context ctx;

    @Before
    public void setUp() {
        s = BackendServer.start();
        ApiClient.hostSwitch = 0;
        ApiClient.sessionCookie = "";
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.mountStorage();
        UserSession.load(ctx);
    }

    static String newPhone() {
        return "138" + BackendServer.digits(8);
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void waitToast(String text) {
        assertTrue(text, idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    static AlertDialog waitDialog() {
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Asks the captcha of a register or reset screen, once its image has loaded. */
    String captchaOf(RegOp op) {
        assertTrue(idleUntil(() -> op.submitEnabled, 8000));
        return s.captcha;
    }

    String captchaOf(ReSetPwd pwd) {
        assertTrue(idleUntil(() -> pwd.submitEnabled, 8000));
        return s.captcha;
    }

    static Intent next(Activity a) {
        assertTrue(idleUntil(a::isFinishing, 8000));
        return shadowOf(a).getNextStartedActivity();
    }

    void login(String phone, String password) {
        ULogin login = open(ULogin.class);
        type(login, R.id.login_view_uid_et, phone);
        type(login, R.id.login_view_pwd_et, password);
        click(login, R.id.login_view_login_btn);
        assertTrue(idleUntil(login::isFinishing, 8000));
    }

    @Test
    public void registerThenSignOutAndSignIn() {
        String phone = newPhone();
        RegOp reg = open(RegOp.class);
        type(reg, R.id.reg_view_uid_et, phone);
        type(reg, R.id.reg_view_validate_img_code_et, captchaOf(reg));
        click(reg, R.id.reg_view_reg1_btn);
        assertEquals(RegOpPwd.class.getName(), next(reg).getComponent().getClassName());

        RegOpPwd pwd = open(RegOpPwd.class);
        String sms = s.sms;
        type(pwd, R.id.reg_pwd_wiew_sm_code_et, sms);
        click(pwd, R.id.reg_pwd_view_submit_btn);
        waitDialog();
        assertTrue(UserSession.isLoggedIn(ctx));
        assertEquals(phone, UserSession.userId);
        assertEquals(sms, s.users.get(phone).password);

        UserSession.clearSession(ctx);
        assertFalse(UserSession.isLoggedIn(ctx));
        ULogin login = open(ULogin.class);
        assertEquals(phone, ((EditText) login.findViewById(R.id.login_view_uid_et)).getText().toString());
        click(login, R.id.login_view_login_btn);
        assertTrue(idleUntil(login::isFinishing, 8000));
        assertTrue(UserSession.isLoggedIn(ctx));
        assertEquals("" + s.users.get(phone).dcS, UserSession.getDcParams(ctx).dcS);
    }

    @Test
    public void aSessionCookieWithoutAttributesIsKept() {
        s.cookieAttributes = "";
        try {
            // the captcha image starts the session and the register request goes on in it
            RegOp reg = open(RegOp.class);
            type(reg, R.id.reg_view_uid_et, newPhone());
            type(reg, R.id.reg_view_validate_img_code_et, captchaOf(reg));
            click(reg, R.id.reg_view_reg1_btn);
            assertEquals(RegOpPwd.class.getName(), next(reg).getComponent().getClassName());
            // a text request that starts the session keeps its answer and the cookie
            ApiClient.sessionCookie = "";
            ApiClient api = new ApiClient(ctx);
            assertNotNull(api.fetchWithSessionRetry(api.validateCodeDoLyUrl("0000", newPhone(), "0")));
            assertTrue(ApiClient.sessionCookie.startsWith("JSESSIONID="));
        } finally {
            s.cookieAttributes = "; Path=/";
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void agreementIconShowsEachState() {
        RegOp reg = open(RegOp.class);
        click(reg, R.id.reg_view_tk_ty_iv);
        assertFalse(reg.findViewById(R.id.reg_view_reg1_btn).isEnabled());
        click(reg, R.id.reg_view_tk_ty_iv);
        assertTrue(reg.findViewById(R.id.reg_view_reg1_btn).isEnabled());
        assertNotEquals(reg.btyIconBitmap.getPixel(10, 10), reg.tyIconBitmap.getPixel(10, 10));
    }

    @Test
    public void wrongCodesAndPasswordsAreRefused() {
        BackendServer.User u = TestSupport.signIn();
        UserSession.clearSession(ctx);

        RegOp reg = open(RegOp.class);
        type(reg, R.id.reg_view_uid_et, newPhone());
        String captcha = captchaOf(reg);
        type(reg, R.id.reg_view_validate_img_code_et, captcha.equals("0000") ? "1111" : "0000");
        click(reg, R.id.reg_view_reg1_btn);
        waitToast("验证码错误");

        type(reg, R.id.reg_view_uid_et, u.id);
        type(reg, R.id.reg_view_validate_img_code_et, captchaOf(reg));
        click(reg, R.id.reg_view_reg1_btn);
        waitToast("该手机号码已经被注册了");

        ULogin login = open(ULogin.class);
        type(login, R.id.login_view_uid_et, u.id);
        type(login, R.id.login_view_pwd_et, "654321");
        click(login, R.id.login_view_login_btn);
        waitToast("密码错误");
        type(login, R.id.login_view_uid_et, newPhone());
        click(login, R.id.login_view_login_btn);
        waitToast("用户不存在");
        assertFalse(UserSession.isLoggedIn(ctx));

        RegOpPwd pwd = open(RegOpPwd.class);
        type(pwd, R.id.reg_pwd_wiew_sm_code_et, "12345x");
        click(pwd, R.id.reg_pwd_view_submit_btn);
        assertEquals("验证码只能由数字构成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetForgottenPasswordThenSignIn() {
        BackendServer.User u = TestSupport.signIn();
        UserSession.clearSession(ctx);

        ReSetPwd reset = open(ReSetPwd.class);
        type(reset, R.id.pwd_reset_view_uid_et, newPhone());
        type(reset, R.id.pwd_reset_view_validate_img_code_et, captchaOf(reset));
        click(reset, R.id.pwd_reset_view_reg1_btn);
        waitToast("用户不存在");
        assertFalse(reset.submitting);

        type(reset, R.id.pwd_reset_view_uid_et, u.id);
        type(reset, R.id.pwd_reset_view_validate_img_code_et, captchaOf(reset));
        click(reset, R.id.pwd_reset_view_reg1_btn);
        assertEquals(ResetPwdNext.class.getName(), next(reset).getComponent().getClassName());

        ResetPwdNext next = open(ResetPwdNext.class);
        String sms = s.sms;
        type(next, R.id.pwd_retnext_wiew_sm_code_et, sms);
        click(next, R.id.pwd_retnext_view_submit_btn);
        waitDialog();
        assertFalse(UserSession.isLoggedIn(ctx));
        assertEquals(sms, UserSession.password);

        login(u.id, sms);
        assertTrue(UserSession.isLoggedIn(ctx));
        assertEquals(u.id, UserSession.userId);
    }

    @Test
    public void changePassword() {
        BackendServer.User u = TestSupport.signIn();
        UpdatePwd pwd = open(UpdatePwd.class);
        type(pwd, R.id.update_pwd_new_et, "abc12345");
        type(pwd, R.id.update_pwd_confirm_et, "abc12346");
        click(pwd, R.id.update_pwd_submit_btn);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        type(pwd, R.id.update_pwd_old_et, "000000");
        type(pwd, R.id.update_pwd_confirm_et, "abc12345");
        click(pwd, R.id.update_pwd_submit_btn);
        waitToast("原密码错误");

        type(pwd, R.id.update_pwd_old_et, "123456");
        click(pwd, R.id.update_pwd_submit_btn);
        assertTrue(idleUntil(pwd::isFinishing, 8000));
        assertEquals("abc12345", s.users.get(u.id).password);
        assertEquals("abc12345", UserSession.password);
        assertTrue(UserSession.isLoggedIn(ctx));
    }

    @Test
    public void passwordsWithFormCharacters() {
        BackendServer.User u = TestSupport.signIn();
        u.password = "a&b+c";
        UserSession.clearSession(ctx);
        login(u.id, "a&b+c");
        assertTrue(UserSession.isLoggedIn(ctx));

        UpdatePwd pwd = open(UpdatePwd.class);
        type(pwd, R.id.update_pwd_old_et, "a&b+c");
        type(pwd, R.id.update_pwd_new_et, "x=1&y%2");
        type(pwd, R.id.update_pwd_confirm_et, "x=1&y%2");
        click(pwd, R.id.update_pwd_submit_btn);
        assertTrue(idleUntil(pwd::isFinishing, 8000));
        assertEquals("x=1&y%2", s.users.get(u.id).password);
    }

    @Test
    public void sendFeedback() {
        BackendServer.User u = TestSupport.signIn();
        FkView fk = open(FkView.class);
        type(fk, R.id.fk_view_content_et, "排盘很好用");
        click(fk, R.id.fk_view_submit_btn);
        assertTrue(idleUntil(fk::isFinishing, 8000));
        assertTrue(s.feedback.contains(u.id + ": 排盘很好用"));
    }

    @Test
    public void deleteAccountThenSignInFails() {
        BackendServer.User u = TestSupport.signIn();
        ZhuXiaoForm form = open(ZhuXiaoForm.class);
        click(form, R.id.zhuxiao_confirm_btn);
        waitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> form.sendButton.isEnabled() && s.zxCaptchas.containsKey(u.id), 8000));
        type(form, R.id.zhuxiao_img_code_et, s.zxCaptchas.get(u.id));
        click(form, R.id.zhuxiao_send_btn);
        waitToast("短信验证码已发送");
        assertNotNull(s.smsCodes.get(u.id));

        type(form, R.id.zhuxiao_sms_code_et, s.smsCodes.get(u.id));
        click(form, R.id.zhuxiao_submit_btn);
        assertTrue(idleUntil(form::isFinishing, 8000));
        assertTrue(ZhuXiaoForm.cancelled);
        assertFalse(s.users.containsKey(u.id));
        assertFalse(UserSession.isLoggedIn(ctx));

        ULogin login = open(ULogin.class);
        type(login, R.id.login_view_uid_et, u.id);
        type(login, R.id.login_view_pwd_et, "123456");
        click(login, R.id.login_view_login_btn);
        waitToast("用户不存在");
        assertFalse(UserSession.isLoggedIn(ctx));
    }

    @Test
    public void resetByCommunicationMobileLeadsToLogin() {
        BackendServer.User u = TestSupport.signIn();
        u.commMobile = newPhone();
        UserSession.clearSession(ctx);

        ReSetPwd reset = open(ReSetPwd.class);
        ((RadioButton) reset.findViewById(R.id.pwd_reset_view_comm_mobile_rb)).setChecked(true);
        type(reset, R.id.pwd_reset_view_uid_et, u.commMobile);
        type(reset, R.id.pwd_reset_view_validate_img_code_et, captchaOf(reset));
        click(reset, R.id.pwd_reset_view_reg1_btn);
        next(reset);
        assertTrue(s.smsCodes.containsKey(u.commMobile));

        ResetPwdNext next = open(ResetPwdNext.class);
        String sms = s.sms;
        type(next, R.id.pwd_retnext_wiew_sm_code_et, sms);
        click(next, R.id.pwd_retnext_view_submit_btn);
        waitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ULogin.class.getName(), next(next).getComponent().getClassName());
        assertEquals(sms, u.password);
        login(u.id, sms);
        assertTrue(UserSession.isLoggedIn(ctx));
    }

    @Test
    public void viewAnotherUser() {
        BackendServer.User other = TestSupport.signIn();
        other.name = "卦友";
        other.city = "成都";
        Intent it = new Intent(ctx, UserView.class).putExtra("u_id", other.id);
        UserView view = Robolectric.buildActivity(UserView.class, it).setup().get();
        assertTrue(idleUntil(() -> "卦友".equals(view.unameView.getText().toString()), 8000));
        assertEquals(other.pnumber, view.pnumberView.getText().toString());
        assertEquals("成都", view.ucityView.getText().toString());
        assertEquals("男", view.usexView.getText().toString());
    }
}
