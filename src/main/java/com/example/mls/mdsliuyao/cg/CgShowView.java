package com.example.mls.mdsliuyao.cg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.analysis.ui.ConfigHolder;
import app.calc.series.CgShowClickListener;
import app.calc.series.SeriesCalculator;

import com.example.mls.mdsliuyao.R;

/**
 * 称骨: 按农历年、月、日和出生时辰的骨重
 */
public class CgShowView extends Activity {

	public static String stems = "甲乙丙丁戊己庚辛壬癸";
	public static String branches = "子丑寅卯辰巳午未申酉戌亥";

	public SeriesCalculator calculator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cg_show_view);
		((ImageView) findViewById(R.id.cg_show_title_back_iv)).setOnClickListener(new CgShowClickListener(this));

		int year = ConfigHolder.genderIndex;
		int index = ((year - 4) % 60 + 60) % 60;
		String yearName = "" + stems.charAt(index % 10) + branches.charAt(index % 12);
		String hourName = "" + branches.charAt((ConfigHolder.hourStart + 1) / 2 % 12);
		calculator = new SeriesCalculator(yearName, ConfigHolder.firstLine, ConfigHolder.secondLine, hourName);

		((TextView) findViewById(R.id.cg_show_info_tv)).setText(ConfigHolder.summary + "\n农历" + yearName + "年(" + year + ")"
				+ ConfigHolder.firstLine + "月" + ConfigHolder.secondLine + "日" + hourName + "时");
		int weight = (int) Math.round(calculator.result * 10);
		((TextView) findViewById(R.id.cg_show_weight_tv)).setText("骨重：" + weight / 10 + "两" + weight % 10 + "钱");
		((TextView) findViewById(R.id.cg_show_label_tv)).setText(calculator.label);
	}

	public static void close(CgShowView view) {
		view.finish();
	}
}
