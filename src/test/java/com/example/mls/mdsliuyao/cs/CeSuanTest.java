package com.example.mls.mdsliuyao.cs;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analysis.net.MemberManager;
import app.analysis.ui.ConfigHolder;
import app.ui.listeners.AppSharedState;

import com.alipay.sdk.app.PayTask;
import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;
import com.example.mls.mdsliuyao.cg.CgShowView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.server.CesuanEndpoints;

@RunWith(RobolectricTestRunner.class)
public class CeSuanTest {

	BackendServer.User user;

	@Before
	public void signIn() {
		user = TestSupport.signIn();
		PayTask.paid = false;
		ConfigHolder.enabled = false;
		ConfigHolder.detail = "";
	}

	@After
	public void unpay() {
		PayTask.paid = false;
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void pick(int index) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
	}

	long readings() {
		return CesuanEndpoints.records.stream().filter(r -> r.uid.equals(user.id)).count();
	}

	/** Birth data entered on the 测算 input screen; answers the confirmation screen it opens. */
	AnalysizeTimeNote enterBirthData(String name, boolean lunar, int year, int month, int day, int hour) {
		CSMainActivity main = Robolectric.buildActivity(CSMainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.cs_main_name_et)).setText(name);
		if (lunar) main.findViewById(R.id.cs_main_lunar_rb).performClick();
		main.findViewById(R.id.cs_main_year_tv).performClick();
		pick(java.util.Arrays.asList(main.yearChoices).indexOf("" + year));
		main.findViewById(R.id.cs_main_month_tv).performClick();
		pick(month - 1);
		main.findViewById(R.id.cs_main_day_tv).performClick();
		pick(day - 1);
		main.findViewById(R.id.cs_main_hour_tv).performClick();
		pick(hour);
		main.findViewById(R.id.cs_main_calc_btn).performClick();
		return next(main, AnalysizeTimeNote.class);
	}

	AnalysizeShowForm freeReading(String name) {
		AnalysizeTimeNote note = enterBirthData(name, false, 1990, 1, 1, 12);
		note.findViewById(R.id.analysize_select_time_fx_btn).performClick();
		AnalysizeShowForm form = next(note, AnalysizeShowForm.class);
		assertTrue(idleUntil(() -> text(form, R.id.analysize_result_bz_info).length() > 0, 5000));
		return form;
	}

	CeSuanItem itemScreen() {
		CeSuanItem item = Robolectric.buildActivity(CeSuanItem.class).setup().get();
		assertTrue(idleUntil(() -> item.findViewById(R.id.activity_ce_suan_item).getVisibility() == View.VISIBLE, 5000));
		return item;
	}

	void payTwoYear() {
		CeSuanItem item = itemScreen();
		item.findViewById(R.id.analysize_item_recent2_cb).performClick();
		PayTask.paid = true;
		item.findViewById(R.id.analysize_item_ok_btn).performClick();
		assertTrue(idleUntil(item::isFinishing, 5000));
		ShowTwoYear two = next(item, ShowTwoYear.class);
		assertTrue(idleUntil(() -> text(two, R.id.analysize_two_year_bz_info).length() > 0, 5000));
		assertTrue(text(two, R.id.analysize_two_year_bz_info).startsWith("张三，阳历1990年1月1日"));
		assertTrue(text(two, R.id.analysize_two_year_first_liuyear_name).contains("此年的农历2月左右交接大运"));
	}

	@Test
	public void birthDataGivesTheFreeReading() {
		AnalysizeTimeNote note = enterBirthData("张三", false, 1990, 1, 1, 12);
		String info = text(note, R.id.analysize_time_bz_info_tv);
		assertTrue(info, info.contains("己巳 丙子 丙寅 甲午 ,男") && info.contains("(农历1989年12月5)"));
		note.findViewById(R.id.analysize_select_time_fx_btn).performClick();
		AnalysizeShowForm form = next(note, AnalysizeShowForm.class);
		assertTrue(idleUntil(() -> text(form, R.id.analysize_result_bz_info).length() > 0, 5000));
		assertTrue(text(form, R.id.analysize_result_bz_info).startsWith("阳历1990年1月1日12时0分生，男"));
		assertTrue(text(form, R.id.analysize_result_character).contains("12时"));
		assertEquals(1, readings());
	}

	@Test
	public void newReadingStartsFromMyReadingsThroughTheNotice() {
		CsListShowForm list = Robolectric.buildActivity(CsListShowForm.class).setup().get();
		assertTrue(idleUntil(() -> list.findViewById(R.id.cs_list_empty_tv).getVisibility() == View.VISIBLE, 5000));
		list.findViewById(R.id.cs_list_new_tv).performClick();
		CeSuanNoteForm note = next(list, CeSuanNoteForm.class);
		note.findViewById(R.id.ce_suan_note_sample_btn).performClick();
		ShowCsResultSample sample = next(note, ShowCsResultSample.class);
		sample.findViewById(R.id.show_cs_result_sample_btn).performClick();
		AnalysizeShowForm form = next(sample, AnalysizeShowForm.class);
		assertTrue(idleUntil(() -> text(form, R.id.analysize_result_bz_info).startsWith("样例"), 5000));
		assertEquals(View.GONE, form.findViewById(R.id.analysize_result_continue_note_ll).getVisibility());
		assertFalse(note.findViewById(R.id.ce_suan_note_next_btn).isEnabled());
		note.findViewById(R.id.ce_suan_note_cb).performClick();
		note.findViewById(R.id.ce_suan_note_next_btn).performClick();
		next(note, CSMainActivity.class);
	}

	@Test
	public void lunarInputIsTurnedIntoTheSolarDate() {
		enterBirthData("李四", true, 1989, 12, 5, 12);
		assertEquals(1990, ConfigHolder.yearStart);
		assertEquals(1, ConfigHolder.monthStart);
		assertEquals(1, ConfigHolder.dayStart);
		assertEquals("甲午", AppSharedState.hourGanZhi);
	}

	@Test
	public void missingLunarDateIsRefused() {
		CSMainActivity main = Robolectric.buildActivity(CSMainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.cs_main_name_et)).setText("王五");
		main.findViewById(R.id.cs_main_lunar_rb).performClick();
		main.findViewById(R.id.cs_main_leap_cb).performClick();
		main.findViewById(R.id.cs_main_calc_btn).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("农历日期不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void secondFreeReadingOpensThePaidItems() {
		freeReading("张三");
		AnalysizeTimeNote note = enterBirthData("赵六", false, 1991, 2, 3, 4);
		note.findViewById(R.id.analysize_select_time_fx_btn).performClick();
		AnalysizeShowForm form = next(note, AnalysizeShowForm.class);
		assertTrue(idleUntil(form::isFinishing, 5000));
		next(form, CeSuanItem.class);
		assertEquals(1, readings());
	}

	@Test
	public void secondPersonsItemScreenOffersNoYearsOfTheFirst() {
		freeReading("王芳");
		enterBirthData("陈明", true, 1976, 8, 15, 10);
		assertEquals(View.GONE, itemScreen().findViewById(R.id.analysize_item_5year_cai_ll).getVisibility());
	}

	@Test
	public void birthHourIsRetimed() {
		AnalysizeShowForm form = freeReading("张三");
		form.findViewById(R.id.analysize_result_selecttime_tv).performClick();
		AnalysizeSelectTime select = next(form, AnalysizeSelectTime.class);
		select.findViewById(R.id.analysize_select_time_hour_tv).performClick();
		pick(3);
		assertFalse(select.findViewById(R.id.analysize_select_time_ok_btn).isEnabled());
		select.findViewById(R.id.analysize_select_time_cb).performClick();
		select.findViewById(R.id.analysize_select_time_ok_btn).performClick();
		AnalysizeShowForm again = next(select, AnalysizeShowForm.class);
		assertTrue(idleUntil(() -> text(again, R.id.analysize_result_bz_info).length() > 0, 5000));
		assertTrue(text(again, R.id.analysize_result_bz_info).contains("1日6时0分生"));
	}

	@Test
	public void sampleIsShown() {
		CeSuanItem item = itemScreen();
		item.findViewById(R.id.analysize_item_recent2_sample_tv).performClick();
		ShowTwoYear two = next(item, ShowTwoYear.class);
		assertTrue(idleUntil(() -> text(two, R.id.analysize_two_year_bz_info).length() > 0, 5000));
		assertTrue(text(two, R.id.analysize_two_year_bz_info).startsWith("样例"));
	}

	@Test
	public void unpaidOrderStaysUnpaid() {
		enterBirthData("张三", false, 1990, 1, 1, 12);
		CeSuanItem item = itemScreen();
		item.findViewById(R.id.analysize_item_ok_btn).performClick();
		assertEquals("请选择测算项目", ShadowToast.getTextOfLatestToast());
		item.findViewById(R.id.analysize_item_recent2_cb).performClick();
		assertEquals("￥19.8", text(item, R.id.analysize_item_price_all_tv));
		item.findViewById(R.id.analysize_item_ok_btn).performClick();
		assertTrue(idleUntil(() -> "请检查是否已安装支付宝客户端或联系支付宝客服".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertFalse(item.isFinishing());
		assertNull(shadowOf(item).getNextStartedActivity());
		assertTrue(CesuanEndpoints.orders.values().stream().anyMatch(o -> o.record.uid.equals(user.id) && !o.confirmed));
		assertEquals(0, readings());
		// WeChat is not installed: the order is left and the screen closes
		item.findViewById(R.id.analysize_item_wx_ok_btn).performClick();
		assertTrue(idleUntil(item::isFinishing, 5000));
		assertEquals(0, readings());
	}

	@Test
	public void basicReadingsAreLimited() {
		for (int i = 0; i < CesuanEndpoints.BASIC_LIMIT; i++) {
			CesuanEndpoints.Record r = new CesuanEndpoints.Record();
			r.uid = user.id;
			r.type = "basic";
			r.no = "CSOLD" + i;
			CesuanEndpoints.records.add(r);
		}
		CeSuanItem item = itemScreen();
		item.findViewById(R.id.analysize_item_history_cb).performClick();
		PayTask.paid = true;
		item.findViewById(R.id.analysize_item_ok_btn).performClick();
		assertTrue(idleUntil(() -> "基本测算次数已经达到上限，请选择其他测算项目".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertFalse(item.isFinishing());
		assertEquals(CesuanEndpoints.BASIC_LIMIT, readings());
	}

	@Test
	public void paidTwoYearReadingOpens() {
		enterBirthData("张三", false, 1990, 1, 1, 12);
		payTwoYear();
		assertEquals(1, readings());
	}

	@Test
	public void myReadingsListAndDelete() {
		freeReading("张三");
		payTwoYear();
		CsListShowForm list = Robolectric.buildActivity(CsListShowForm.class).setup().get();
		LinearLayout rows = list.findViewById(R.id.cs_list_ll);
		assertTrue(idleUntil(() -> rows.getChildCount() == 2, 5000));
		rows.getChildAt(1).findViewById(R.id.cs_list_item_tv).performClick();
		ShowTwoYear two = next(list, ShowTwoYear.class);
		assertTrue(idleUntil(() -> text(two, R.id.analysize_two_year_bz_info).length() > 0, 5000));

		rows.getChildAt(0).findViewById(R.id.cs_list_item_del_tv).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(idleUntil(() -> rows.getChildCount() == 1, 5000));
		assertEquals(1, readings());
		assertEquals("twoyear", CesuanEndpoints.records.stream().filter(r -> r.uid.equals(user.id)).findFirst().get().type);
	}

	@Test
	public void myReadingsNameEveryType() {
		for (String type : new String[] {"oneluck", "mrecent"}) {
			CesuanEndpoints.Record r = new CesuanEndpoints.Record();
			r.uid = user.id;
			r.type = type;
			r.no = "CS" + type;
			r.name = "陈明";
			CesuanEndpoints.records.add(r);
		}
		CsListShowForm list = Robolectric.buildActivity(CsListShowForm.class).setup().get();
		LinearLayout rows = list.findViewById(R.id.cs_list_ll);
		assertTrue(idleUntil(() -> rows.getChildCount() == 2, 5000));
		assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.cs_list_item_tv)).getText().toString().startsWith("阶段运势 陈明"));
		assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.cs_list_item_tv)).getText().toString().startsWith("感情运势 陈明"));
	}

	@Test
	public void boneWeightOfTheBirthData() {
		AnalysizeTimeNote note = enterBirthData("王芳", false, 1975, 8, 20, 15);
		// a lapsed member is refused
		TestSupport.mountStorage();
		MemberManager.saveMemberState(note, 2);
		MemberManager.memberState = 2;
		note.findViewById(R.id.analysize_select_time_cg_tv).performClick();
		assertNull(shadowOf(note).getNextStartedActivity());
		TestSupport.makeMember();
		assertEquals(1, MemberManager.memberState);
		note.findViewById(R.id.analysize_select_time_cg_tv).performClick();
		CgShowView cg = next(note, CgShowView.class);
		// 乙卯年 0.8 + 七月 0.9 + 十四 1.7 + 申时 0.8
		assertEquals("骨重：4两2钱", text(cg, R.id.cg_show_weight_tv));
		assertEquals("得宽怀处且宽怀，何用双眉皱不开，若使中年命运济，那时名利一齐来。", text(cg, R.id.cg_show_label_tv));
	}
}
