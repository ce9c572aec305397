package com.example.mls.mdsliuyao.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.analysis.net.FavoriteHelpProvider;
import app.analysis.net.NoteFormClickListener;

import com.example.mls.mdsliuyao.R;

/**
 * 帮助说明：显示 FavoriteHelpProvider.helpText 所指的说明
 */
public class NoteForm extends Activity {

	public static void closeForm(NoteForm form) {
		form.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_show);

		ImageView backIv = (ImageView) findViewById(R.id.note_show_back_iv);
		TextView contentTv = (TextView) findViewById(R.id.note_show_content_tv);
		backIv.setOnClickListener(new NoteFormClickListener(this));

		if ("pp_history".equals(FavoriteHelpProvider.helpText)) {
			contentTv.setText(R.string.help_pp_history);
		} else if ("uploaddownload_set".equals(FavoriteHelpProvider.helpText)) {
			contentTv.setText(R.string.help_uploaddownload_set);
		}
	}
}
