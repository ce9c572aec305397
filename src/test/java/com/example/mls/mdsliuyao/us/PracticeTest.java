package com.example.mls.mdsliuyao.us;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.analysis.net.AppState;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.BackendServer;
import stub.server.PracticeEndpoints;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void select(Spinner sp, int pos) {
		sp.setSelection(pos);
		sp.getOnItemSelectedListener().onItemSelected(sp, null, pos, pos);
	}

	/** Waits for the next alert dialog (those shown before were reset). */
	static AlertDialog alert() {
		assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog.reset();
		return d;
	}

	static void clickPositive() {
		AlertDialog d = alert();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static PracticeListView openInput(Class<? extends PracticeListView> cls) {
		PracticeListView list = Robolectric.buildActivity(cls).setup().get();
		list.findViewById(R.id.activity_easyrt_title_more_iv).performClick();
		list.popupWindow.toCtLayout.performClick();
		return list;
	}

	/** Opens the practice from the list (answered or created history, or all) and waits for its questions. */
	static PracticeShow open(PracticeListView list) {
		assertTrue(idleUntil(() -> list.items.size() == 1, 10000));
		list.listView.performItemClick(null, 0, 0);
		PracticeShow show = next(list, PracticeShow.class);
		assertTrue(idleUntil(() -> show.questions.size() == 1, 10000));
		return show;
	}

	static void answer(PracticeShow show, int choice) {
		show.questionListView.performItemClick(null, 0, 0);
		select((Spinner) show.questionDialog.findViewById(R.id.question_show_dlg_answer_sp), choice);
		show.questionDialog.findViewById(R.id.question_show_dlg_save_ll).performClick();
		show.submitLl.performClick();
		clickPositive();
		assertTrue(show.isFinishing());
	}

	/** Adds one question whose right answer is B and publishes the practice; gives it as the server keeps it. */
	static PracticeEndpoints.Practice publish(PracticeInput input, String question, String optionB) {
		((EditText) input.findViewById(R.id.practice_input_question_et)).setText(question);
		((EditText) input.findViewById(R.id.practice_input_b_et)).setText(optionB);
		select(input.answerSpinner, 1);
		input.findViewById(R.id.practice_input_next_tv).performClick();
		input.findViewById(R.id.practice_input_save_tv).performClick();
		clickPositive();
		assertTrue(idleUntil(input::isFinishing, 10000));
		return PracticeEndpoints.practices.get(0);
	}

	@Test
	public void memberPublishesOthersAnswerCommentAndTheAuthorDeletes() throws Exception {
		BackendServer.User author = TestSupport.makeMember();
		PracticeEndpoints.practices.clear();
		PracticeInput input = next(openInput(PracticeListView.class), PracticeInput.class);
		((EditText) input.findViewById(R.id.practice_input_title_et)).setText("看财运");

		// the chart: entered in LyInput, previewed in LiuYaoShow, which hands back ly_str
		input.findViewById(R.id.practice_input_start_tv).performClick();
		Intent toLy = shadowOf(input).getNextStartedActivityForResult().intent;
		LyInput ly = Robolectric.buildActivity(LyInput.class, toLy).setup().get();
		select(ly.firstGroup[0], 2);
		ly.findViewById(R.id.ly_input_start_tv).performClick();
		Intent toShow = shadowOf(ly).getNextStartedActivityForResult().intent;
		LiuYaoShow preview = Robolectric.buildActivity(LiuYaoShow.class, toShow).setup().get();
		View shown = preview.getWindow().getDecorView();
		assertTrue(text(shown, R.id.liuyao_thisguaname_tv).endsWith("乾为天"));
		assertTrue(text(shown, R.id.yao_qustion_time_tv).matches("阳历\\d+年\\d+月\\d+日\\d+时\\d+分\n农历\\d+年.+月.+, .. 时"));
		assertTrue(text(shown, R.id.liuyao_year_key_tv).matches("\\(..年\\) "));
		assertTrue(text(shown, R.id.liuyao_xk_tv).matches(" \\(空 ..\\)"));
		assertTrue(text(shown, R.id.liuyao_ss_tv).matches("驿马-.+  桃花-.+\n文昌-.+  将星-.+"));
		preview.findViewById(R.id.liuyao_show_form_title_ok_iv).performClick();
		assertEquals(2, shadowOf(preview).getResultCode());
		shadowOf(ly).receiveResult(toShow, 2, shadowOf(preview).getResultIntent());
		assertTrue(ly.isFinishing());
		shadowOf(input).receiveResult(toLy, 2, shadowOf(ly).getResultIntent());
		assertEquals("乾为天 -> 天风姤", text(input.getWindow().getDecorView(), R.id.practice_input_ly_tv));

		PracticeEndpoints.Practice p = publish(input, "用神是？", "妻财");
		assertEquals("看财运", p.title);
		assertEquals("乾为天 -> 天风姤", p.lyStr);
		assertEquals("311111", new JSONObject(p.lyParam).getString("input_gua"));
		JSONObject q = new JSONArray(p.content).getJSONObject(0);
		assertEquals("妻财", q.getString("B"));
		assertEquals(2, q.getInt("right"));

		// a second user answers (wrong), then updates the answer (right)
		BackendServer.User other = TestSupport.signIn();
		PracticeListView all = Robolectric.buildActivity(PracticeListView.class).setup().get();
		answer(open(all), 1);
		assertEquals("六爻练习", all.titleView.getText().toString());
		assertEquals("进行中", text(all.createItemView(all.items.get(0), 0), R.id.practice_list_item_state_tv));
		assertEquals(1, p.answers.get(other.id)[0]);
		PracticeShow show = open(Robolectric.buildActivity(PracticeHistory.class).setup().get());
		assertTrue(show.hasAnswered);
		answer(show, 2);
		assertEquals(2, p.answers.get(other.id)[0]);

		// its chart opens as a new case; comments on it
		show = open(Robolectric.buildActivity(PracticeHistory.class).setup().get());
		TestSupport.assertChartOpensAsNewCase(show, new JSONObject(p.lyParam).getString("name"));
		show.commentClickIv.performClick();
		PracticePlList pl = next(show, PracticePlList.class);
		assertTrue(idleUntil(() -> !pl.loading, 5000));
		pl.inputEdit.setText("世爻持财");
		pl.inputClickView.performClick();
		assertTrue(idleUntil(() -> p.comments.size() == 1, 10000));
		assertTrue(idleUntil(() -> pl.comments.size() == 1, 10000));
		assertEquals("世爻持财", p.comments.get(0).content);
		View row = pl.createItemView(pl.comments.get(0), 0);
		row.findViewById(R.id.pl_list_item_update_tv).performClick();
		pl.editDialogInput.setText("应爻生世");
		clickPositive();
		assertTrue(idleUntil(() -> "应爻生世".equals(p.comments.get(0).content), 10000));
		row.findViewById(R.id.pl_list_item_del_tv).performClick();
		clickPositive();
		assertTrue(idleUntil(() -> p.comments.isEmpty() && pl.comments.isEmpty(), 10000));

		// after the end: right or wrong and the statistics
		p.endTime = System.currentTimeMillis() - 1000;
		PracticeShow ended = open(Robolectric.buildActivity(PracticeHistory.class).setup().get());
		assertEquals("0", ended.commentCountTv.getText().toString());
		ListView questions = ended.questionListView;
		assertEquals("答对", text(questions.getAdapter().getView(0, null, questions), R.id.question_show_list_item_qstate_tv));
		questions.performItemClick(null, 0, 0);
		assertEquals("答案：2  你的答案：2",
				text(ended.questionDialog.getWindow().getDecorView(), R.id.question_show_dlg_right_answer_tv));
		ended.staticTv.performClick();
		assertTrue(idleUntil(() -> ended.staticDialog != null, 10000));
		View dlg = ended.staticDialog.getWindow().getDecorView();
		assertEquals("答题的共1人", text(dlg, R.id.practice_s_dlg_t_answers_tv));
		assertTrue(text(dlg, R.id.practice_s_dlg_s_s1_tv).contains("答对1个题的共1人\n答对0个题的共0人\n"));
		assertEquals("答对第1题的共1人\n", text(dlg, R.id.practice_s_dlg_s_s2_tv));

		// the author: the refused practice's note, then delete it; the created history drops it
		TestSupport.signIn(author);
		p.refused = true;
		p.note = "题目不全";
		ActivityController<PracticeCtHistory> ct = Robolectric.buildActivity(PracticeCtHistory.class).setup();
		PracticeShow own = open(ct.get());
		assertTrue(own.selfPractice);
		assertEquals(View.VISIBLE, own.practiceInfoRl.getVisibility());
		own.findViewById(R.id.practice_show_refuse_note_tv).performClick();
		assertEquals("题目不全", shadowOf(alert()).getMessage().toString());
		own.findViewById(R.id.practice_show_refuse_delete_tv).performClick();
		assertTrue(idleUntil(own::isFinishing, 10000));
		assertTrue(PracticeEndpoints.practices.isEmpty());
		ct.pause().resume();
		assertTrue(idleUntil(() -> ct.get().items.isEmpty(), 10000));
		assertEquals(0, AppState.refreshCode);
	}

	@Test
	public void textWithFormCharactersArrivesWhole() throws Exception {
		TestSupport.makeMember();
		PracticeEndpoints.practices.clear();
		PracticeInput input = next(openInput(PracticeListView.class), PracticeInput.class);
		((EditText) input.findViewById(R.id.practice_input_title_et)).setText("财&官+运");
		input.findViewById(R.id.practice_input_start_tv).performClick();
		shadowOf(input).receiveResult(shadowOf(input).getNextStartedActivityForResult().intent, 2,
				new Intent().putExtra("ly_str", "乾为天 -> 天风姤"));
		PracticeEndpoints.Practice p = publish(input, "用神=?", "妻财&兄弟");
		assertEquals("财&官+运", p.title);
		JSONObject q = new JSONArray(p.content).getJSONObject(0);
		assertEquals("用神=?", q.getString("title"));
		assertEquals("妻财&兄弟", q.getString("B"));

		PracticeShow show = open(Robolectric.buildActivity(PracticeListView.class).setup().get());
		show.commentClickIv.performClick();
		PracticePlList pl = next(show, PracticePlList.class);
		assertTrue(idleUntil(() -> !pl.loading, 5000));
		pl.inputEdit.setText("世爻&应爻+1");
		pl.inputClickView.performClick();
		assertTrue(idleUntil(() -> pl.comments.size() == 1, 10000));
		assertEquals("世爻&应爻+1", p.comments.get(0).content);
		pl.createItemView(pl.comments.get(0), 0).findViewById(R.id.pl_list_item_update_tv).performClick();
		pl.editDialogInput.setText("财=官&兄");
		clickPositive();
		assertTrue(idleUntil(() -> "财=官&兄".equals(p.comments.get(0).content), 10000));
	}

	@Test
	public void nonMemberPublishIsRefused() {
		TestSupport.mountStorage();
		TestSupport.signIn();
		PracticeListView list = openInput(PracticeListView.class);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals("升级会员可使用此功能",
				shadowOf(alert()).getMessage().toString());
	}
}
