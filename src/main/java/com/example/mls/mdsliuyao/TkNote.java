package com.example.mls.mdsliuyao;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.TkNoteBackListener;
import app.listeners.TkNotePrivacyListener;
import app.util.AppUtil;

/**
 * 软件使用条款
 */
public class TkNote extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tk_note);
		((ImageView) findViewById(R.id.tk_note_back_iv)).setOnClickListener(new TkNoteBackListener(this));
		((TextView) findViewById(R.id.tk_note_private_tv)).setOnClickListener(new TkNotePrivacyListener(this));
	}

	public static void finishActivity(TkNote note) {
		note.finish();
	}

	public static void openPrivateNote(TkNote note) {
		AppUtil.startActivity(note, PrivateNoteForm.class);
	}
}
