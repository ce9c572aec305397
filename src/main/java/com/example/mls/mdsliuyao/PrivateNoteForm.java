package com.example.mls.mdsliuyao;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.listeners.PrivateNoteClickListener;

/**
 * 隐私政策
 */
public class PrivateNoteForm extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_note_form);
		((ImageView) findViewById(R.id.private_note_back_iv)).setOnClickListener(new PrivateNoteClickListener(this));
	}

	public static void close(PrivateNoteForm form) {
		form.finish();
	}
}
