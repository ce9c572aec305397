package com.example.mls.mdsliuyao.cs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.analysis.ui.ConfigHolder;
import app.analysis.ui.CsActionClickListener;
import app.analysis.ui.CsCalcClickListener;
import app.analysis.ui.CsCheckBoxListener;
import app.analysis.ui.CsEmptyDialogListener;
import app.analysis.ui.CsMonthChoiceListener;
import app.analysis.ui.CsMinuteChoiceListener;
import app.analysis.ui.CsModeRadioListener;
import app.analysis.ui.CsScopeRadioListener;
import app.analysis.ui.CsMinuteClickListener;
import app.analysis.ui.CsDayChoiceListener;
import app.analysis.ui.CsHourChoiceListener;
import app.analysis.ui.MainActivityButtonClick;
import app.analysis.ui.MainActivityFieldFocus;
import app.analysis.ui.MainActivityYearClick;
import app.analysis.ui.MainActivityYearFocus;
import app.analysis.ui.MainActivityFocusGain;
import app.analysis.ui.MainActivityMonthClick;
import app.analysis.ui.MainActivityMonthFocus;
import app.analysis.ui.MainActivityDayClick;
import app.analysis.ui.MainActivityDayFocus;
import app.analysis.ui.MainCheckedChange;
import app.analysis.ui.MainDialogSelect;
import app.belvabex.DivinationChart;
import app.belvabex.LunarConverter;
import app.belvabex.LunarDate;
import app.ui.listeners.AppSharedState;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.util.Calendar;

/**
 * 测算: 输入出生时间、性别和姓名
 */
public class CSMainActivity extends Activity {

	public String[] yearChoices, monthChoices, hourChoices, minuteChoices;
	public TextView selectedValueView, firstChoiceText, secondChoiceText, thirdChoiceText, fourthChoiceText;
	public int dayListYear, selectedYear, selectedMonth, selectedDay;
	public RadioButton solarButton, maleButton;
	public View leapView;
	public boolean skipNextFocus = false;
	public EditText nameEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cs_main);

		((ImageView) findViewById(R.id.cs_main_title_back_iv)).setOnClickListener(new MainActivityButtonClick(this));
		nameEdit = (EditText) findViewById(R.id.cs_main_name_et);

		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		yearChoices = new String[thisYear - 1900 + 1];
		for (int i = 0; i < yearChoices.length; i++) yearChoices[i] = String.valueOf(thisYear - i);
		monthChoices = numbers(1, 12);
		hourChoices = numbers(0, 23);
		minuteChoices = numbers(0, 59);
		selectedYear = dayListYear = 1990;
		selectedMonth = 1;
		selectedDay = 1;

		selectedValueView = (TextView) findViewById(R.id.cs_main_year_tv);
		firstChoiceText = (TextView) findViewById(R.id.cs_main_month_tv);
		secondChoiceText = (TextView) findViewById(R.id.cs_main_day_tv);
		thirdChoiceText = (TextView) findViewById(R.id.cs_main_hour_tv);
		fourthChoiceText = (TextView) findViewById(R.id.cs_main_minute_tv);
		selectedValueView.setText(String.valueOf(selectedYear));
		firstChoiceText.setText("1");
		secondChoiceText.setText("1");
		thirdChoiceText.setText("12");
		fourthChoiceText.setText("0");

		selectedValueView.setOnClickListener(new MainActivityYearClick(this));
		selectedValueView.setOnFocusChangeListener(new MainActivityYearFocus(this));
		firstChoiceText.setOnClickListener(new MainActivityMonthClick(this));
		firstChoiceText.setOnFocusChangeListener(new MainActivityMonthFocus(this));
		secondChoiceText.setOnClickListener(new MainActivityDayClick(this));
		secondChoiceText.setOnFocusChangeListener(new MainActivityDayFocus(this));
		thirdChoiceText.setOnClickListener(new CsActionClickListener(this));
		thirdChoiceText.setOnFocusChangeListener(new MainActivityFieldFocus(this));
		fourthChoiceText.setOnClickListener(new CsMinuteClickListener(this));
		fourthChoiceText.setOnFocusChangeListener(new MainActivityFocusGain(this));

		// 阳历 / 农历
		solarButton = (RadioButton) findViewById(R.id.cs_main_solar_rb);
		leapView = findViewById(R.id.cs_main_leap_ll);
		((RadioGroup) findViewById(R.id.cs_main_calendar_rg)).setOnCheckedChangeListener(new CsModeRadioListener(this));
		((CheckBox) findViewById(R.id.cs_main_leap_cb)).setOnCheckedChangeListener(new CsCheckBoxListener(this));
		// 男 / 女
		maleButton = (RadioButton) findViewById(R.id.cs_main_male_rb);
		((RadioGroup) findViewById(R.id.cs_main_sex_rg)).setOnCheckedChangeListener(new CsScopeRadioListener(this));
		// 真太阳时
		((CheckBox) findViewById(R.id.cs_main_zws_cb)).setOnCheckedChangeListener(new MainCheckedChange(this));

		AppSharedState.modeChecked = true;
		AppSharedState.optionChecked = false;
		AppSharedState.scopeFlag = 1;
		ConfigHolder.showFlag = 0;
		solarButton.setChecked(true);
		maleButton.setChecked(true);

		((TextView) findViewById(R.id.cs_main_calc_btn)).setOnClickListener(new CsCalcClickListener(this));
	}

	public static String[] numbers(int from, int to) {
		String[] values = new String[to - from + 1];
		for (int i = from; i <= to; i++) values[i - from] = String.valueOf(i);
		return values;
	}

	// 日的选项: 阳历按当月天数, 农历按 30 天 (不存在的日期在计算时提示)
	public static String[] dayChoices(CSMainActivity a, int year, int month, boolean solar, boolean leap) {
		if (!solar) return numbers(1, 30);
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		return numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public static void fitDayToMonth(CSMainActivity a) {
		a.dayListYear = a.selectedYear;
		String[] days = dayChoices(a, a.dayListYear, a.selectedMonth, AppSharedState.modeChecked, AppSharedState.optionChecked);
		if (a.selectedDay > days.length) {
			a.selectedDay = days.length;
			a.secondChoiceText.setText(String.valueOf(a.selectedDay));
		}
	}

	public final void showChoices(String title, CharSequence[] items, android.content.DialogInterface.OnClickListener listener) {
		AppUtil.createTitleDialog(this, title).setItems(items, listener).create().show();
	}

	// 年
	public static void showYearChoices(CSMainActivity a) {
		a.showChoices("年", a.yearChoices, new MainDialogSelect(a));
	}

	// 月
	public static void showMonthChoices(CSMainActivity a) {
		a.showChoices("月", a.monthChoices, new CsMonthChoiceListener(a));
	}

	// 日
	public static void showDayChoices(CSMainActivity a) {
		fitDayToMonth(a);
		a.showChoices("日", dayChoices(a, a.dayListYear, a.selectedMonth, AppSharedState.modeChecked, AppSharedState.optionChecked), new CsDayChoiceListener(a));
	}

	// 时
	public static void showHourChoices(CSMainActivity a) {
		a.showChoices("时", a.hourChoices, new CsHourChoiceListener(a));
	}

	// 分
	public static void showMinuteChoices(CSMainActivity a) {
		a.showChoices("分", a.minuteChoices, new CsMinuteChoiceListener(a));
	}

	public static void onHourFocused(CSMainActivity a) {
		showHourChoices(a);
	}

	public static void onMinuteFocused(CSMainActivity a) {
		a.skipNextFocus = true;
		showMinuteChoices(a);
	}

	public static void onHourSelected(CSMainActivity a, int index) {
		a.thirdChoiceText.setText(a.hourChoices[index]);
	}

	public static void onMinuteSelected(CSMainActivity a, int index) {
		a.fourthChoiceText.setText(a.minuteChoices[index]);
	}

	public static void onTrueSolarTimeChecked(CSMainActivity a) {
		ConfigHolder.showFlag = 1;
	}

	public static void onTrueSolarTimeUnchecked(CSMainActivity a) {
		ConfigHolder.showFlag = 0;
	}

	public static void close(CSMainActivity a) {
		a.finish();
	}

	public final void showMessage(String s) {
		AppUtil.createMessageDialog(this, s).setPositiveButton("确定", new CsEmptyDialogListener(this)).create().show();
	}

	public static void onCalcClick(CSMainActivity a) {
		a.calculate();
	}

	public final void calculate() {
		String name = AppUtil.getTrimmedText(nameEdit);
		if (name.length() < 1) {
			showMessage("请输入姓名");
			return;
		}
		fitDayToMonth(this);
		int year = selectedYear;
		int month = selectedMonth;
		int day = selectedDay;
		int hour = Integer.parseInt(thirdChoiceText.getText().toString().trim());
		int minute = Integer.parseInt(fourthChoiceText.getText().toString().trim());
		LunarDate lunar = null;
		if (AppSharedState.modeChecked) {
			lunar = LunarConverter.lookup(year, month, day);
		} else {
			// 农历转阳历: 在该农历年可能落在的阳历日期中查找
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, 0, 15);
			for (int i = 0; i < 420 && lunar == null; i++) {
				LunarDate o = LunarConverter.lookup(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
				if (o.lunarYear == year && o.monthIndex == month && o.leapMonth == AppSharedState.optionChecked && o.dayIndex == day) {
					lunar = o;
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH) + 1;
					day = c.get(Calendar.DATE);
				}
				c.add(Calendar.DATE, 1);
			}
			if (lunar == null) {
				showMessage("农历日期不存在");
				return;
			}
		}
		// 四柱 (AppSharedState.yearGanZhi .. hourGanZhi)
		new DivinationChart(year, month, day, hour, minute, 1).compute();
		ConfigHolder.summary = name;
		ConfigHolder.mode = AppSharedState.scopeFlag;
		ConfigHolder.yearStart = year;
		ConfigHolder.monthStart = month;
		ConfigHolder.dayStart = day;
		ConfigHolder.hourStart = hour;
		ConfigHolder.typeIndex = minute;
		ConfigHolder.genderIndex = lunar.lunarYear;
		ConfigHolder.firstLine = lunar.monthIndex;
		ConfigHolder.secondLine = lunar.dayIndex;
		ConfigHolder.level = 0;
		ConfigHolder.label = "";
		AppUtil.startActivity(this, AnalysizeTimeNote.class);
	}
}
