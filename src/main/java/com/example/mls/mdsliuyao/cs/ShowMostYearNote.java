package com.example.mls.mdsliuyao.cs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.analysis.ui.MostYearNoteClick;
import app.analysis.ui.MostYearNoteRepeatClick;

import com.example.mls.mdsliuyao.R;

/**
 * 感情高发年份的说明
 */
public class ShowMostYearNote extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_most_year_note);
		((ImageView) findViewById(R.id.show_most_year_note_title_back_iv)).setOnClickListener(new MostYearNoteClick(this));
		((TextView) findViewById(R.id.show_most_year_note_ok_btn)).setOnClickListener(new MostYearNoteRepeatClick(this));
	}

	public static void close(ShowMostYearNote n) {
		n.finish();
	}
}
