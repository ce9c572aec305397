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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.analysis.core.base.artic.ArticListItem;
import app.analysis.net.AppState;
import app.artic.popup.ArticRecordData;
import app.ui.listeners.AppSharedState;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;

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
	public void commentFromTheArticleScreenIsCounted() {
		write("文章页评论");
		signIn("读者丙");
		ArticShowNoEdit show = openFromList("文章页评论");
		type(show, R.id.artic_pl_input_et, "顶一下");
		show.findViewById(R.id.artic_pl_input_click_tv).performClick();
		assertTrue(idleUntil(() -> "1".equals(text(show, R.id.artic_show_content_pl_count_tv)), 5000));
		assertEquals("顶一下", article("文章页评论").comments.get(0).content);
	}
}
