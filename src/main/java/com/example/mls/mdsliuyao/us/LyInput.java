package com.example.mls.mdsliuyao.us;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.listeners.LyInputClearListener;
import app.ui.listeners.LyInputBackCountListener5;
import app.ui.listeners.LyInputBackCountListener2;
import app.ui.listeners.LyInputBackCountListener1;
import app.ui.listeners.LyInputCategoryListener;
import app.ui.listeners.LyInputBackCountListener4;
import app.ui.listeners.LyInputBackCountListener3;
import app.ui.listeners.LyInputBackCountListener0;
import app.ui.listeners.LyInputSubCategoryListener;
import app.ui.listeners.LyInputCheckListener;
import app.ui.listeners.LyInputDateClickListener;
import app.ui.listeners.LyInputTimeClickListener;
import app.ui.listeners.LyInputConfirmListener;
import app.ui.listeners.LyInputDateSetListener;
import app.ui.listeners.LyInputRadioCheckListener;
import app.ui.listeners.LyInputRadioListener;
import app.ui.listeners.LyInputSelectListener;
import app.ui.listeners.LyInputSelectListener0;
import app.ui.listeners.LyInputSelectListener1;
import app.ui.listeners.LyInputSelectListener2;
import app.ui.listeners.LyInputSelectListener3;
import app.ui.listeners.LyInputSelectListener4;
import app.ui.listeners.LyInputSelectListener5;
import app.ui.listeners.LyInputTimeSetListener;

import com.example.mls.mdsliuyao.MainActivity;
import com.example.mls.mdsliuyao.R;

import java.util.Calendar;

/**
 * 练习出题时的排盘输入：起卦时间、六爻、类别，预览后把卦名(ly_str)交回出题界面
 */
public class LyInput extends Activity {

	public int year, month, day, hour, minute;
	public TextView dateText;
	public View extraPanel;
	public boolean extraPanelShown = false;
	public RadioButton radioYes, radioNo;
	public boolean yesChecked = true;
	public RadioButton radioOne, radioTwo;
	public int choice = 1;
	public String selectedItem = MainActivity.hourNames[0];
	public String category = "";
	public String subCategory = "";
	public int[] firstLines = new int[6];
	public int[] secondLines = new int[6];
	public Spinner[] firstGroup = new Spinner[6];
	public Spinner[] secondGroup = new Spinner[6];
	public EditText questionEdit;
	public Spinner categorySpinner, subCategorySpinner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ly_input);

		questionEdit = (EditText) findViewById(R.id.ly_input_question_et);
		extraPanel = findViewById(R.id.ly_input_note_et);
		((CheckBox) findViewById(R.id.ly_input_note_cb)).setOnCheckedChangeListener(new LyInputCheckListener(this));
		radioYes = (RadioButton) findViewById(R.id.ly_input_self_rb);
		radioNo = (RadioButton) findViewById(R.id.ly_input_other_rb);
		((RadioGroup) findViewById(R.id.ly_input_self_rg)).setOnCheckedChangeListener(new LyInputRadioCheckListener(this));
		categorySpinner = MainActivity.bindSpinner(this, R.id.ly_input_category_sp, MainActivity.categoryNames);
		categorySpinner.setOnItemSelectedListener(new LyInputCategoryListener(this));
		subCategorySpinner = MainActivity.bindSpinner(this, R.id.ly_input_yongshen_sp, MainActivity.yongShenNames);
		subCategorySpinner.setOnItemSelectedListener(new LyInputSubCategoryListener(this));

		// 起卦时间
		dateText = (TextView) findViewById(R.id.ly_input_time_tv);
		findViewById(R.id.ly_input_date_tv).setOnClickListener(new LyInputDateClickListener(this));
		findViewById(R.id.ly_input_time_btn_tv).setOnClickListener(new LyInputTimeClickListener(this));
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		refreshDateTime(this);
		Spinner hourSpinner = MainActivity.bindSpinner(this, R.id.ly_input_hour_sp, MainActivity.hourNames);
		hourSpinner.setSelection(hour == 23 ? 0 : (hour + 1) / 2, false);
		hourSpinner.setOnItemSelectedListener(new LyInputSelectListener(this));

		// 六爻
		radioOne = (RadioButton) findViewById(R.id.ly_input_mode_one_rb);
		radioTwo = (RadioButton) findViewById(R.id.ly_input_mode_two_rb);
		((RadioGroup) findViewById(R.id.ly_input_mode_rg)).setOnCheckedChangeListener(new LyInputRadioListener(this));
		int[] firstIds = {R.id.ly_input_yao1_0_sp, R.id.ly_input_yao1_1_sp, R.id.ly_input_yao1_2_sp, R.id.ly_input_yao1_3_sp, R.id.ly_input_yao1_4_sp, R.id.ly_input_yao1_5_sp};
		int[] secondIds = {R.id.ly_input_yao2_0_sp, R.id.ly_input_yao2_1_sp, R.id.ly_input_yao2_2_sp, R.id.ly_input_yao2_3_sp, R.id.ly_input_yao2_4_sp, R.id.ly_input_yao2_5_sp};
		for (int i = 0; i < 6; i++) {
			firstGroup[i] = MainActivity.bindSpinner(this, firstIds[i], MainActivity.yaoNames);
			secondGroup[i] = MainActivity.bindSpinner(this, secondIds[i], MainActivity.backNames);
			secondLines[i] = 1;
			secondGroup[i].setSelection(1);
		}
		firstGroup[0].setOnItemSelectedListener(new LyInputSelectListener0(this));
		firstGroup[1].setOnItemSelectedListener(new LyInputSelectListener1(this));
		firstGroup[2].setOnItemSelectedListener(new LyInputSelectListener2(this));
		firstGroup[3].setOnItemSelectedListener(new LyInputSelectListener3(this));
		firstGroup[4].setOnItemSelectedListener(new LyInputSelectListener4(this));
		firstGroup[5].setOnItemSelectedListener(new LyInputSelectListener5(this));
		secondGroup[0].setOnItemSelectedListener(new LyInputBackCountListener0(this));
		secondGroup[1].setOnItemSelectedListener(new LyInputBackCountListener1(this));
		secondGroup[2].setOnItemSelectedListener(new LyInputBackCountListener2(this));
		secondGroup[3].setOnItemSelectedListener(new LyInputBackCountListener3(this));
		secondGroup[4].setOnItemSelectedListener(new LyInputBackCountListener4(this));
		secondGroup[5].setOnItemSelectedListener(new LyInputBackCountListener5(this));

		findViewById(R.id.ly_input_clear_tv).setOnClickListener(new LyInputClearListener(this));
		findViewById(R.id.ly_input_start_tv).setOnClickListener(new LyInputConfirmListener(this));
	}

	/** 预览的卦交回出题界面 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2 && data != null) {
			setResult(2, data);
			finish();
		}
	}

	public void showDatePicker() {
		new DatePickerDialog(this, new LyInputDateSetListener(this), year, month - 1, day).show();
	}

	public void showTimePicker() {
		new TimePickerDialog(this, new LyInputTimeSetListener(this), hour, minute, true).show();
	}

	public String itemAt(int position) {
		return MainActivity.hourNames[position];
	}

	public static void onConfirmClick(LyInput input) {
		submitInput(input);
	}

	/** 把起卦数据交给预览界面 */
	public static void submitInput(LyInput input) {
		StringBuilder gua = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			gua.append(input.choice == 1 ? MainActivity.yaoCodes.charAt(input.firstLines[i]) : (char) ('0' + input.secondLines[i]));
		}
		StringBuilder note = new StringBuilder();
		MainActivity.appendNote(note, input.category);
		MainActivity.appendNote(note, input.yesChecked ? "" : "代测");
		MainActivity.appendNote(note, input.subCategory);
		MainActivity.appendNote(note, input.extraPanelShown ? ((EditText) input.extraPanel).getText().toString().trim() : "");

		MainActivity.fillState(input.questionEdit.getText().toString().trim(), note.toString(), input.year, input.month, input.day, input.hour, input.minute, gua.toString());
		input.startActivityForResult(new Intent(input, LiuYaoShow.class), 1);
	}

	public static void onClearClick(LyInput input) {
		input.questionEdit.setText("");
		((EditText) input.extraPanel).setText("");
		input.categorySpinner.setSelection(0);
		input.subCategorySpinner.setSelection(0);
		for (int i = 0; i < 6; i++) {
			input.firstGroup[i].setSelection(0);
			input.secondGroup[i].setSelection(1);
		}
	}

	public static void refreshDateTime(LyInput input) {
		input.dateText.setText(input.year + "年" + input.month + "月" + input.day + "日 " + input.hour + "时" + input.minute + "分");
	}

	/** 按时辰设定起卦时间 */
	public static void selectItem(LyInput input, int position) {
		input.hour = position * 2;
		input.minute = 0;
		refreshDateTime(input);
	}

	public static void setCategory(LyInput input, int position) {
		input.category = position > 0 ? MainActivity.categoryNames[position] : "";
	}

	public static void setSubCategory(LyInput input, int position) {
		input.subCategory = position > 0 ? "用神" + MainActivity.yongShenNames[position] : "";
	}

	public static void setSelection(LyInput input, int index, int position) {
		input.firstLines[index] = position;
	}

	public static void setSpinnerValue(LyInput input, int index, int position) {
		input.secondLines[index] = position;
	}
}
