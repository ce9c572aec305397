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

	public String[] selectableValues, firstChoices, thirdChoices, fourthChoices;
	public TextView selectedValueView, firstChoiceText, secondChoiceText, thirdChoiceText, fourthChoiceText;
	public int baseValue, selectedValue, firstChoiceValue, secondChoiceValue;
	public RadioButton modeButton, scopeButton;
	public View modeOptionsView;
	public boolean skipNextFocus = false;
	public EditText nameEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cs_main);

		((ImageView) findViewById(R.id.cs_main_title_back_iv)).setOnClickListener(new MainActivityButtonClick(this));
		nameEdit = (EditText) findViewById(R.id.cs_main_name_et);

		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		selectableValues = new String[thisYear - 1900 + 1];
		for (int i = 0; i < selectableValues.length; i++) selectableValues[i] = String.valueOf(thisYear - i);
		firstChoices = numbers(1, 12);
		thirdChoices = numbers(0, 23);
		fourthChoices = numbers(0, 59);
		selectedValue = baseValue = 1990;
		firstChoiceValue = 1;
		secondChoiceValue = 1;

		selectedValueView = (TextView) findViewById(R.id.cs_main_year_tv);
		firstChoiceText = (TextView) findViewById(R.id.cs_main_month_tv);
		secondChoiceText = (TextView) findViewById(R.id.cs_main_day_tv);
		thirdChoiceText = (TextView) findViewById(R.id.cs_main_hour_tv);
		fourthChoiceText = (TextView) findViewById(R.id.cs_main_minute_tv);
		selectedValueView.setText(String.valueOf(selectedValue));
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
		modeButton = (RadioButton) findViewById(R.id.cs_main_solar_rb);
		modeOptionsView = findViewById(R.id.cs_main_leap_ll);
		((RadioGroup) findViewById(R.id.cs_main_calendar_rg)).setOnCheckedChangeListener(new CsModeRadioListener(this));
		((CheckBox) findViewById(R.id.cs_main_leap_cb)).setOnCheckedChangeListener(new CsCheckBoxListener(this));
		// 男 / 女
		scopeButton = (RadioButton) findViewById(R.id.cs_main_male_rb);
		((RadioGroup) findViewById(R.id.cs_main_sex_rg)).setOnCheckedChangeListener(new CsScopeRadioListener(this));
		// 真太阳时
		((CheckBox) findViewById(R.id.cs_main_zws_cb)).setOnCheckedChangeListener(new MainCheckedChange(this));

		AppSharedState.modeChecked = true;
		AppSharedState.optionChecked = false;
		AppSharedState.scopeFlag = 1;
		ConfigHolder.showFlag = 0;
		modeButton.setChecked(true);
		scopeButton.setChecked(true);

		((TextView) findViewById(R.id.cs_main_calc_btn)).setOnClickListener(new CsCalcClickListener(this));
	}

	public static String[] numbers(int from, int to) {
		String[] values = new String[to - from + 1];
		for (int i = from; i <= to; i++) values[i - from] = String.valueOf(i);
		return values;
	}

	// 日的选项: 阳历按当月天数, 农历按 30 天 (不存在的日期在计算时提示)
	public static String[] buildSecondChoices(CSMainActivity a, int year, int month, boolean solar, boolean leap) {
		if (!solar) return numbers(1, 30);
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		return numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public static void refreshChoices(CSMainActivity a) {
		a.baseValue = a.selectedValue;
		String[] days = buildSecondChoices(a, a.baseValue, a.firstChoiceValue, AppSharedState.modeChecked, AppSharedState.optionChecked);
		if (a.secondChoiceValue > days.length) {
			a.secondChoiceValue = days.length;
			a.secondChoiceText.setText(String.valueOf(a.secondChoiceValue));
		}
	}

	public final void showChoices(String title, CharSequence[] items, android.content.DialogInterface.OnClickListener listener) {
		AppUtil.createTitleDialog(this, title).setItems(items, listener).create().show();
	}

	// 年
	public static void showFirstSelector(CSMainActivity a) {
		a.showChoices("年", a.selectableValues, new MainDialogSelect(a));
	}

	// 月
	public static void showSecondSelector(CSMainActivity a) {
		a.showChoices("月", a.firstChoices, new CsMonthChoiceListener(a));
	}

	// 日
	public static void showThirdSelector(CSMainActivity a) {
		refreshChoices(a);
		a.showChoices("日", buildSecondChoices(a, a.baseValue, a.firstChoiceValue, AppSharedState.modeChecked, AppSharedState.optionChecked), new CsDayChoiceListener(a));
	}

	// 时
	public static void onActionClick(CSMainActivity a) {
		a.showChoices("时", a.thirdChoices, new CsHourChoiceListener(a));
	}

	// 分
	public static void onSecondActionClick(CSMainActivity a) {
		a.showChoices("分", a.fourthChoices, new CsMinuteChoiceListener(a));
	}

	public static void onFieldFocused(CSMainActivity a) {
		onActionClick(a);
	}

	public static void onGuardedFocus(CSMainActivity a) {
		a.skipNextFocus = true;
		onSecondActionClick(a);
	}

	public static void onFirstSpinnerSelected(CSMainActivity a, int index) {
		a.thirdChoiceText.setText(a.thirdChoices[index]);
	}

	public static void onSecondSpinnerSelected(CSMainActivity a, int index) {
		a.fourthChoiceText.setText(a.fourthChoices[index]);
	}

	public static void onOptionChecked(CSMainActivity a) {
		ConfigHolder.showFlag = 1;
	}

	public static void onOptionUnchecked(CSMainActivity a) {
		ConfigHolder.showFlag = 0;
	}

	public static void handleButtonClick(CSMainActivity a) {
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
		refreshChoices(this);
		int year = selectedValue;
		int month = firstChoiceValue;
		int day = secondChoiceValue;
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
