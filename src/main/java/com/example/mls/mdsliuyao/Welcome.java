package com.example.mls.mdsliuyao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.listeners.WelcomeDelayThread;

/**
 * 启动页：稍候进入首次使用须知，已同意过则直接进入排盘主界面
 */
public class Welcome extends Activity {

	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1546) {
				boolean agreed = getSharedPreferences("app_set", Activity.MODE_PRIVATE)
						.getBoolean(PrivateNoteFormFirst.agreedKey, false);
				startActivity(new Intent(Welcome.this, agreed ? MainActivity.class : PrivateNoteFormFirst.class));
				finish();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		new WelcomeDelayThread(this).start();
	}
}
