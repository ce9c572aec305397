package com.example.mls.mdsliuyao.artic;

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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.analysis.core.base.artic.ArticListItem;
import app.analysis.net.AppState;
import app.artic.popup.ArticRecordData;
import app.belvabex.LiuYaoState;
import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.ArticEndpoints;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ArticTest {

	BackendServer.User user;

	@Before
	public void signIn() {
		TestSupport.mountStorage();
		AppSharedState.writeStatusValue = 0;
		user = signIn("作者甲");
		AppState.state = 0;
	}

	static BackendServer.User signIn(String name) {
		BackendServer.User u = TestSupport.signIn();
		u.name = name;
		return u;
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

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static ArticEndpoints.Artic article(String title) {
		for (ArticEndpoints.Artic a : ArticEndpoints.artics)
			if (a.title.equals(title)) return a;
		return null;
	}

	static List<String> titles(List<Object> items) {
		List<String> list = new ArrayList<>();
		for (Object o : items) list.add(((ArticListItem) o).title);
		return list;
	}

	static void click(ListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
	}

	static void clickDialog(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Writes an article on the writing screen as the signed-in user. */
	static ArticInput write(Intent intent, String title, String content) {
		ArticInput in = Robolectric.buildActivity(ArticInput.class, intent).setup().get();
		type(in, R.id.artic_input_title_et, title);
		type(in, R.id.artic_input_content_et, content);
		in.findViewById(R.id.activity_artic_input_title_ok_iv).performClick();
		assertTrue(idleUntil(in::isFinishing, 5000));
		assertNotNull(article(title));
		return in;
	}

	static void write(String title) {
		write(new Intent(), title, title + "，这是文章的正文内容。");
	}

	/** Opens another user's article from the list of all articles. */
	static ArticShowNoEdit openFromList(String title) {
		ArticListView list = Robolectric.buildActivity(ArticListView.class).setup().get();
		assertTrue(idleUntil(() -> titles(list.items).contains(title), 5000));
		click(list.listView, titles(list.items).indexOf(title));
		ArticShowNoEdit show = next(list, ArticShowNoEdit.class);
		assertTrue(idleUntil(() -> text(show, R.id.artic_show_content_tv).length() > 0, 5000));
		return show;
	}

	@Test
	public void twoArticlesAreWrittenAndListed() {
		write("第一篇案例");
		write("第二篇案例");
		ArticListView list = Robolectric.buildActivity(ArticListView.class).setup().get();
		assertTrue(idleUntil(() -> list.items.size() >= 2, 5000));
		assertEquals("第二篇案例", ((ArticListItem) list.items.get(0)).title);
		assertEquals("第一篇案例", ((ArticListItem) list.items.get(1)).title);
		View row = list.listView.getAdapter().getView(0, null, list.listView);
		assertEquals("作者甲", ((TextView) row.findViewById(R.id.artic_list_item_uname_tv)).getText().toString());
	}

	@Test
	public void shortArticleIsRefused() {
		ArticInput in = Robolectric.buildActivity(ArticInput.class).setup().get();
		type(in, R.id.artic_input_title_et, "太短");
		type(in, R.id.artic_input_content_et, "不足十个字");
		in.findViewById(R.id.activity_artic_input_title_ok_iv).performClick();
		assertEquals("文章内容不能少于10个字符", ShadowToast.getTextOfLatestToast());
		assertFalse(in.isFinishing());
		assertNull(article("太短"));
	}

	@Test
	public void articleIsLikedOnceAndTheLikerShown() {
		BackendServer.User author = user;
		write("求测财运");
		BackendServer.User reader = signIn("读者乙");
		ArticShowNoEdit show = openFromList("求测财运");
		assertEquals("作者甲(" + author.pnumber + ")", text(show, R.id.artic_show_author_tv));
		assertEquals("求测财运，这是文章的正文内容。", text(show, R.id.artic_show_content_tv));
		show.findViewById(R.id.artic_show_content_zan_click_iv).performClick();
		assertTrue(idleUntil(() -> "1".equals(text(show, R.id.artic_show_content_zan_count_tv)), 5000));
		// a second like is refused (r_code 12) and blocks the button
		show.findViewById(R.id.artic_show_content_zan_click_iv).performClick();
		assertTrue(idleUntil(() -> show.commentBlocked, 5000));
		assertEquals(1, article("求测财运").zans.size());

		show.findViewById(R.id.artic_show_content_zan_usershow_tv).performClick();
		ZanUserList zans = next(show, ZanUserList.class);
		assertTrue(idleUntil(() -> zans.items.size() == 1, 5000));
		assertEquals("读者乙", ((ArticRecordData) zans.items.get(0)).tag);
		click(zans.listView, 0);
		assertEquals(reader.id, shadowOf(zans).getNextStartedActivity().getStringExtra("u_id"));
	}

	@Test
	public void ownArticleIsEditedAndDeleted() {
		write("我的案例");
		ActivityController<MyArticListView> c = Robolectric.buildActivity(MyArticListView.class).setup();
		MyArticListView mine = c.get();
		assertTrue(idleUntil(() -> titles(mine.items).contains("我的案例"), 5000));
		int pos = titles(mine.items).indexOf("我的案例");
		click(mine.listView, pos);
		ArticShow show = next(mine, ArticShow.class);
		assertTrue(idleUntil(() -> text(show, R.id.artic_show_title_tv).equals("我的案例"), 5000));

		show.findViewById(R.id.activity_artic_show_title_more_iv).performClick();
		show.popup.popupView.findViewById(R.id.arctic_show_bottom_edit_ll).performClick();
		EditArtic edit = next(show, EditArtic.class);
		assertEquals("我的案例", text(edit, R.id.artic_input_title_et));
		type(edit, R.id.artic_input_content_et, "太短了");
		edit.findViewById(R.id.activity_artic_input_title_ok_iv).performClick();
		assertEquals("文章内容不能少于10个字符", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.artic_input_title_et, "改过的案例");
		type(edit, R.id.artic_input_content_et, "改过的正文，已经超过十个字。");
		edit.findViewById(R.id.activity_artic_input_title_ok_iv).performClick();
		assertTrue(idleUntil(edit::isFinishing, 5000));
		ArticEndpoints.Artic a = article("改过的案例");
		assertEquals("改过的正文，已经超过十个字。", a.content);
		c.pause().resume();
		assertEquals("改过的案例", titles(mine.items).get(pos));

		show.findViewById(R.id.activity_artic_show_title_more_iv).performClick();
		show.popup.popupView.findViewById(R.id.arctic_show_bottom_delete_ll).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(show::isFinishing, 5000));
		assertFalse(ArticEndpoints.artics.contains(a));
		int before = mine.items.size();
		c.pause().resume();
		assertEquals(before - 1, mine.items.size());
		assertFalse(titles(mine.items).contains("改过的案例"));
	}

	@Test
	public void articleWithFormCharactersIsWrittenAndEditedWhole() {
		String text = "1+1=2 & 100% 对，a=b&c";
		write(new Intent(), "A&B=C+D", text);
		ArticEndpoints.Artic a = article("A&B=C+D");
		assertEquals(text, a.content);
		Intent intent = new Intent().putExtra("a_id", a.id).putExtra("a_index", 0).putExtra("a_style", 0);
		EditArtic edit = Robolectric.buildActivity(EditArtic.class, intent).setup().get();
		type(edit, R.id.artic_input_title_et, "E&F=G+H");
		type(edit, R.id.artic_input_content_et, "改过：" + text);
		edit.findViewById(R.id.activity_artic_input_title_ok_iv).performClick();
		assertTrue(idleUntil(edit::isFinishing, 5000));
		assertEquals("E&F=G+H", a.title);
		assertEquals("改过：" + text, a.content);
	}

	@Test
	public void nonMemberCommentIsRefused() {
		write("非会员评论");
		Intent intent = new Intent().putExtra("a_id", article("非会员评论").id);
		ArticPlList pl = Robolectric.buildActivity(ArticPlList.class, intent).setup().get();
		type(pl, R.id.artic_pl_input_et, "我来评论一下");
		pl.findViewById(R.id.artic_pl_input_click_tv).performClick();
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("升级会员可使用此功能", shadowOf(dlg).getMessage().toString());
		assertTrue(article("非会员评论").comments.isEmpty());
	}

	@Test
	public void myArticlesAndMyCommentedArticlesAreListed() {
		write("我写的一篇");
		ArticListView list = Robolectric.buildActivity(ArticListView.class).setup().get();
		list.findViewById(R.id.activity_easyrt_title_more_iv).performClick();
		list.popupWindow.contentView.findViewById(R.id.arctic_main_bottom_myartic_ll).performClick();
		MyArticListView mine = next(list, MyArticListView.class);
		assertTrue(idleUntil(() -> titles(mine.items).contains("我写的一篇"), 5000));
		for (Object o : mine.items) assertEquals(user.id, article(((ArticListItem) o).title).uid);

		list.findViewById(R.id.activity_easyrt_title_more_iv).performClick();
		list.popupWindow.contentView.findViewById(R.id.arctic_main_bottom_mypl_ll).performClick();
		MyArticListView commented = next(list, MyArticListView.class);
		assertTrue(idleUntil(() -> !commented.loading, 5000));
		assertTrue(commented.items.isEmpty());
	}

	/** Signs in a new user who becomes a member through a paid order. */
	static BackendServer.User member(String name) {
		BackendServer.User u = TestSupport.makeMember();
		u.name = name;
		return u;
	}

	/** The comment screen of an article, with a comment posted by the signed-in member. */
	static ArticPlList comment(String title, String text) {
		Intent intent = new Intent().putExtra("a_id", article(title).id);
		ArticPlList pl = Robolectric.buildActivity(ArticPlList.class, intent).setup().get();
		assertTrue(idleUntil(() -> !pl.loading, 5000));
		type(pl, R.id.artic_pl_input_et, text);
		pl.findViewById(R.id.artic_pl_input_click_tv).performClick();
		return pl;
	}

	static View row(ArticPlList pl, int position) {
		return pl.listView.getAdapter().getView(position, null, pl.listView);
	}

	@Test
	public void memberCommentsEditsAndDeletesTheComment() {
		member("会员丁");
		write("会员评论");
		ArticPlList pl = comment("会员评论", "说得有理 x=1&y=2+3 100%");
		ArticEndpoints.Artic a = article("会员评论");
		assertTrue(idleUntil(() -> pl.comments.size() == 1, 5000));
		assertEquals("说得有理 x=1&y=2+3 100%", a.comments.get(0).content);
		assertEquals(View.VISIBLE, row(pl, 0).findViewById(R.id.pl_list_item_update_tv).getVisibility());
		AppState.state = 12;
		MyArticListView commented = Robolectric.buildActivity(MyArticListView.class).setup().get();
		assertTrue(idleUntil(() -> titles(commented.items).contains("会员评论"), 5000));

		row(pl, 0).findViewById(R.id.pl_list_item_update_tv).performClick();
		pl.editDialogInput.setText("改一下评论 a&b=c+d");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> "改一下评论 a&b=c+d".equals(a.comments.get(0).content), 5000));

		row(pl, 0).findViewById(R.id.pl_list_item_del_tv).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> pl.comments.isEmpty(), 5000));
		assertTrue(a.comments.isEmpty());
	}

	@Test
	public void commentWithABlockedWordIsRefused() {
		member("会员戊");
		write("敏感词");
		ArticPlList pl = comment("敏感词", "有事加微信详谈");
		assertEquals("加微信", ShadowToast.getTextOfLatestToast());
		assertFalse(idleUntil(() -> !article("敏感词").comments.isEmpty(), 500));
	}

	@Test
	public void writeBannedUserCannotComment() {
		write("禁言");
		BackendServer.User banned = member("禁言者");
		banned.state = 2;
		openFromList("禁言").finish();
		// the second visit reads the article from its cache and asks for the write state
		ArticShowNoEdit show = openFromList("禁言");
		assertTrue(idleUntil(() -> AppSharedState.writeStatusValue == 2, 5000));
		type(show, R.id.artic_pl_input_et, "我想评论");
		show.findViewById(R.id.artic_pl_input_click_tv).performClick();
		comment("禁言", "我还想评论");
		assertFalse(idleUntil(() -> !article("禁言").comments.isEmpty(), 500));
	}

	@Test
	public void commentFromTheArticleScreenIsCounted() {
		write("文章页评论");
		signIn("读者丙");
		ArticShowNoEdit show = openFromList("文章页评论");
		type(show, R.id.artic_pl_input_et, "顶一下 a&b=c+d 100%");
		show.findViewById(R.id.artic_pl_input_click_tv).performClick();
		assertTrue(idleUntil(() -> "1".equals(text(show, R.id.artic_show_content_pl_count_tv)), 5000));
		assertEquals("顶一下 a&b=c+d 100%", article("文章页评论").comments.get(0).content);
	}

	@Test
	public void chartIsSharedAsAnArticle() {
		member("会员己");
		LiuYaoState.fromJson("{\"name\":\"问财运\",\"y_y\":2024,\"y_m\":2,\"y_d\":10,\"hour\":12,\"minite\":0,\"input_gua\":\"111111\",\"input_type\":0}");
		LiuYaoState.isNewRecord = true;
		LiuYaoState.hasSaved = false;
		LiuYaoState.isEditing = false;
		ShowLiuYaoForm chart = Robolectric.buildActivity(ShowLiuYaoForm.class).setup().get();
		chart.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
		chart.itemsonclickpopupwindow.shareLayout.performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		Intent intent = shadowOf(chart).getNextStartedActivity();
		assertEquals(ArticInput.class.getName(), intent.getComponent().getClassName());
		String lyParam = LiuYaoState.toJson();
		ArticInput in = write(intent, "分享一卦", "这是从排盘页分享的案例。");
		ArticEndpoints.Artic a = article("分享一卦");
		assertEquals(1, a.type);
		assertEquals(text(in, R.id.artic_input_ly_tv), a.lyStr);
		assertTrue(a.lyStr.contains("乾为天"));
		assertEquals(lyParam, a.lyParam);
		// the same chart is shared once
		chart.findViewById(R.id.liuyao_show_form_title_collection_iv).performClick();
		chart.itemsonclickpopupwindow.shareLayout.performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("该案例刚刚已经分享了", ShadowToast.getTextOfLatestToast());

		// the author opens the attached chart from 我的文章, after a saved case was open
		MyArticListView mine = Robolectric.buildActivity(MyArticListView.class).setup().get();
		assertTrue(idleUntil(() -> titles(mine.items).contains("分享一卦"), 5000));
		click(mine.listView, titles(mine.items).indexOf("分享一卦"));
		ArticShow own = next(mine, ArticShow.class);
		assertTrue(idleUntil(() -> text(own, R.id.artic_show_title_tv).equals("分享一卦"), 5000));
		TestSupport.assertChartOpensAsNewCase(own, "问财运");

		// a reader opens the attached chart
		signIn("读者庚");
		ArticShowNoEdit show = openFromList("分享一卦");
		assertEquals(a.lyStr, text(show, R.id.practice_show_bz_tv));
		TestSupport.assertChartOpensAsNewCase(show, "问财运");
	}
}
