package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.os.Bundle;

import app.ui.listeners.PracticeInputNoteBackListener;

import com.example.mls.mdsliuyao.R;

/**
 * 出题说明
 */
public class PracticeInputNote extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practice_input_note);
		findViewById(R.id.practice_input_note_back_iv).setOnClickListener(new PracticeInputNoteBackListener(this));
	}

	public static void onBackClick(PracticeInputNote note) {
		note.finish();
	}
}
