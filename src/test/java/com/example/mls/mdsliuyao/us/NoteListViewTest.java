package com.example.mls.mdsliuyao.us;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.mls.mdsliuyao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NoteListViewTest {

    @Before
    public void server() {
        BackendServer.start();
    }

    /** Opens the row at position of the loaded list and returns the started screen with its result shown. */
    private static NoteShow open(NoteListView list, int position, Class<? extends NoteShow> type) {
        list.listView.performItemClick(null, position, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        NoteShow show = Robolectric.buildActivity(type, intent).setup().get();
        assertTrue(idleUntil(() -> show.contentTv.getText().length() > 0, 5000));
        return show;
    }

    @Test
    public void noticesListAndOneNoticeOpens() {
        NoteListView list = Robolectric.buildActivity(NoteListView.class).setup().get();
        assertTrue(idleUntil(() -> list.items.size() == 2, 5000));
        assertEquals("系统公告", list.titleView.getText().toString());
        NoteShow show = open(list, 1, NoteShow.class);
        assertEquals("新版本发布", show.titleTv.getText().toString());
        assertEquals("新版本增加了案例网络备份与六爻练习。", show.contentTv.getText().toString());
        show.backIv.performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void faqListAndOneQuestionOpens() {
        NoteListView list = Robolectric.buildActivity(NoteListView.class).setup().get();
        assertTrue(idleUntil(() -> list.items.size() == 2, 5000));
        list.findViewById(R.id.activity_easyrt_title_more_iv).performClick();
        assertEquals("常见问题", list.titleView.getText().toString());
        assertTrue(idleUntil(() -> list.items.size() == 2 && list.faq, 5000));
        NoteShow show = open(list, 0, FAQShow.class);
        assertEquals("如何保存案例？", show.titleTv.getText().toString());
        show.backIv.performClick();
        assertTrue(show.isFinishing());
    }
}
