package com.example.mls.mdsliuyao.pp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.belvabex.DNGuaFirstClickListener;
import app.belvabex.DNGuaSecondClickListener;
import app.belvabex.DNGuaThirdClickListener;
import app.belvabex.DNGuaCalcClickListener;
import app.belvabex.DNGuaBackClickListener;
import app.belvabex.LiuYaoState;

import com.example.mls.mdsliuyao.R;

import java.util.Calendar;
import java.util.Random;

// 电脑摇卦：每爻掷三枚钱，背数即爻码（0 老阴，1 少阳，2 少阴，3 老阳）
public class DNGua extends Activity {

	public static String[] yaoNames = {"0背 老阴 X", "1背 少阳 —", "2背 少阴 - -", "3背 老阳 O"};

	public EditText questionEdit = null;
	public TextView[] yaoTexts = new TextView[6];
	public StringBuilder lines = new StringBuilder();
	public Random random = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dngua);

		findViewById(R.id.dngua_back_iv).setOnClickListener(new DNGuaBackClickListener(this));
		questionEdit = (EditText) findViewById(R.id.dngua_question_et);
		int[] ids = {R.id.dngua_yao1_tv, R.id.dngua_yao2_tv, R.id.dngua_yao3_tv, R.id.dngua_yao4_tv, R.id.dngua_yao5_tv, R.id.dngua_yao6_tv};
		for (int i = 0; i < 6; i++) {
			yaoTexts[i] = (TextView) findViewById(ids[i]);
		}
		findViewById(R.id.dngua_first_btn).setOnClickListener(new DNGuaFirstClickListener(this));
		findViewById(R.id.dngua_second_btn).setOnClickListener(new DNGuaSecondClickListener(this));
		findViewById(R.id.dngua_third_btn).setOnClickListener(new DNGuaThirdClickListener(this));
		findViewById(R.id.dngua_calc_btn).setOnClickListener(new DNGuaCalcClickListener(this));
	}

	/** 摇下一爻 */
	public void castNextLine() {
		if (lines.length() >= 6) {
			return;
		}
		int backs = random.nextInt(2) + random.nextInt(2) + random.nextInt(2);
		yaoTexts[lines.length()].setText(yaoNames[backs]);
		lines.append(backs);
	}

	/** 余下各爻一次摇完 */
	public void castRemainingLines() {
		while (lines.length() < 6) {
			castNextLine();
		}
	}

	/** 重摇 */
	public void recast() {
		lines.setLength(0);
		for (int i = 0; i < 6; i++) {
			yaoTexts[i].setText("");
		}
	}

	/** 以摇得的六爻和当前时间排盘 */
	public void calculate() {
		if (lines.length() < 6) {
			Toast.makeText(this, "请先摇满六爻", Toast.LENGTH_SHORT).show();
			return;
		}
		Calendar c = Calendar.getInstance();
		LiuYaoState.name = questionEdit.getText().toString().trim();
		LiuYaoState.categoryName = "";
		LiuYaoState.year = c.get(Calendar.YEAR);
		LiuYaoState.month = c.get(Calendar.MONTH) + 1;
		LiuYaoState.day = c.get(Calendar.DAY_OF_MONTH);
		LiuYaoState.hour = c.get(Calendar.HOUR_OF_DAY);
		LiuYaoState.minute = c.get(Calendar.MINUTE);
		LiuYaoState.inputGua = lines.toString();
		LiuYaoState.inputType = 6;
		LiuYaoState.isNewRecord = true;
		LiuYaoState.hasSaved = false;
		LiuYaoState.isEditing = false;
		LiuYaoState.recordId = 0;
		Intent intent = new Intent();
		intent.setClassName(this, "com.example.mls.mdsliuyao.pp.ShowLiuYaoForm");
		startActivity(intent);
	}
}
