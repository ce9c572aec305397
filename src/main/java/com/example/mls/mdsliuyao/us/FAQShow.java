package com.example.mls.mdsliuyao.us;

import android.os.Bundle;

import app.ui.listeners.FAQShowClick;

/**
 * 显示一条常见问题（QuerySingleSysFaq）
 */
public class FAQShow extends NoteShow {

	{
		queryUrl = dataHelper.singleSysFaqUrl();
		key = "f_";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backIv.setOnClickListener(new FAQShowClick(this));
	}
}
