package com.example.mls.mdsliuyao.Xl;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class XlListViewTest {

    @Test
    public void studyTextOpens() {
        BackendServer.start();
        XlListView list = Robolectric.buildActivity(XlListView.class).setup().get();
        assertTrue(idleUntil(() -> list.items.size() == 2, 5000));
        list.listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowSingleXlDoc.class.getName(), intent.getComponent().getClassName());
        ShowSingleXlDoc doc = Robolectric.buildActivity(ShowSingleXlDoc.class, intent).setup().get();
        assertTrue(idleUntil(() -> doc.contentTv.getText().length() > 0, 5000));
        assertEquals("六爻入门", doc.titleTv.getText().toString());
        assertTrue(doc.contentTv.getText().toString().startsWith("起卦\n\n三枚铜钱摇六次"));
        assertTrue(doc.contentTv.getText().toString().contains("装卦"));
    }
}
