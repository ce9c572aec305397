package com.example.mls.mdsliuyao.cs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.analysis.ui.AnalysizeHourClickListener;
import app.analysis.ui.AnalysizeTimeOkClickListener;
import app.analysis.ui.AnalysizeTimeCheckListener;
import app.analysis.ui.AnalysizeTimeClickListener;
import app.analysis.ui.AnalysizeTimeDialogListener;
import app.analysis.ui.ConfigHolder;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

/**
 * 选择临近的时辰重新测算
 */
public class AnalysizeSelectTime extends Activity {

	public static String[] timeNames = {"子时(23-1点)", "丑时(1-3点)", "寅时(3-5点)", "卯时(5-7点)", "辰时(7-9点)", "巳时(9-11点)",
			"午时(11-13点)", "未时(13-15点)", "申时(15-17点)", "酉时(17-19点)", "戌时(19-21点)", "亥时(21-23点)"};

	public TextView hourText;
	public TextView okButton;
	public int selectedHour;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_analysize_select_time);
		((ImageView) findViewById(R.id.analysize_select_time_title_back_iv)).setOnClickListener(new AnalysizeTimeClickListener(this));
		TextView current = (TextView) findViewById(R.id.analysize_select_time_current_tv);
		current.setText(ConfigHolder.summary + "\n阳历：" + ConfigHolder.yearStart + "年" + ConfigHolder.monthStart + "月" + ConfigHolder.dayStart + "日"
				+ ConfigHolder.hourStart + "时" + ConfigHolder.typeIndex + "分");
		selectedHour = ConfigHolder.hourStart;
		hourText = (TextView) findViewById(R.id.analysize_select_time_hour_tv);
		hourText.setText(timeNames[(selectedHour + 1) % 24 / 2]);
		hourText.setOnClickListener(new AnalysizeHourClickListener(this));
		((CheckBox) findViewById(R.id.analysize_select_time_cb)).setOnCheckedChangeListener(new AnalysizeTimeCheckListener(this));
		okButton = (TextView) findViewById(R.id.analysize_select_time_ok_btn);
		okButton.setOnClickListener(new AnalysizeTimeOkClickListener(this));
		okButton.setEnabled(false);
	}

	public static void close(AnalysizeSelectTime t) {
		t.finish();
	}

	public static void showHourChoices(AnalysizeSelectTime t) {
		AppUtil.createTitleDialog(t, "选择时辰").setItems(timeNames, new AnalysizeTimeDialogListener(t)).create().show();
	}

	// 每个时辰取其正中的整点
	public static void onTimeItemSelected(AnalysizeSelectTime t, int index) {
		t.selectedHour = index * 2;
		t.hourText.setText(timeNames[index]);
	}

	// 勾选确认后才可以重新测算
	public static void onTimeChecked(AnalysizeSelectTime t, boolean checked) {
		t.okButton.setEnabled(checked);
	}

	public static void recalculate(AnalysizeSelectTime t) {
		ConfigHolder.hourStart = t.selectedHour;
		ConfigHolder.typeIndex = 0;
		ConfigHolder.title = "gm_st";
		Intent intent = new Intent(t, AnalysizeShowForm.class);
		intent.putExtra("bsample", false);
		t.startActivity(intent);
		t.finish();
	}
}
