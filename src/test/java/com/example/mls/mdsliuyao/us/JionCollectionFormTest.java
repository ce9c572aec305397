package com.example.mls.mdsliuyao.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import app.analysis.net.CurrentDbHolder;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JionCollectionFormTest {

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    static void addCase(String db, String question) {
        CurrentDbHolder h = new CurrentDbHolder(RuntimeEnvironment.getApplication(), db);
        ContentValues cv = new ContentValues();
        cv.put("question_for", question + "#");
        cv.put("question_input", "112211");
        cv.put("question_thisgua", "a");
        cv.put("question_togua", "static");
        cv.put("qustion_save_time", System.currentTimeMillis());
        h.insert(cv);
        h.close();
    }

    static int count(String db) {
        CurrentDbHolder h = new CurrentDbHolder(RuntimeEnvironment.getApplication(), db);
        Cursor c = h.query();
        int n = c.getCount();
        c.close();
        h.close();
        return n;
    }

    @Test
    public void mergesTheChosenDatabaseIntoTheCurrentOne() {
        addCase("gua.sqlite", "a");
        addCase("1700000000000.sqlite", "b");
        addCase("1700000000000.sqlite", "c");
        JionCollectionForm f = Robolectric.buildActivity(JionCollectionForm.class).setup().get();
        ListView lv = f.findViewById(R.id.jion_collection_lv);
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        f.findViewById(R.id.jion_collection_confirm_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, count("gua.sqlite"));
        assertEquals(2, count("1700000000000.sqlite"));
    }

    @Test
    public void nothingChosenAsksNothing() {
        addCase("1700000000000.sqlite", "b");
        JionCollectionForm f = Robolectric.buildActivity(JionCollectionForm.class).setup().get();
        f.findViewById(R.id.jion_collection_confirm_tv).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, count("gua.sqlite"));
    }
}
