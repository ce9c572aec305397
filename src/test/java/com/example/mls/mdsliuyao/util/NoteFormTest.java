package com.example.mls.mdsliuyao.util;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.analysis.net.FavoriteHelpProvider;

import com.example.mls.mdsliuyao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteFormTest {

    private static String shown(String topic) {
        FavoriteHelpProvider.helpText = topic;
        NoteForm form = Robolectric.buildActivity(NoteForm.class).setup().get();
        String text = ((TextView) form.findViewById(R.id.note_show_content_tv)).getText().toString();
        form.findViewById(R.id.note_show_back_iv).performClick();
        assertTrue(form.isFinishing());
        return text;
    }

    @Test
    public void helpPageShowsTheTopicItWasOpenedFor() {
        assertTrue(shown("pp_history").startsWith("排盘记录说明"));
        assertTrue(shown("uploaddownload_set").startsWith("网络备份说明"));
    }
}
