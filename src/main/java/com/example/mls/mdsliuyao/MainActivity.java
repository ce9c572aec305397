package com.example.mls.mdsliuyao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.analysis.net.HistoryDbHelper;
import app.analysis.net.UserSession;
import app.analysis.net.StoragePaths;
import app.belvabex.DNGuaOpenClickListener;
import app.belvabex.LiuYaoState;
import app.belvabex.SetFormOpenClickListener;
import app.listeners.MainCategorySpinnerListener;
import app.listeners.FontScaleCheckListener;
import app.listeners.MainButtonListener;
import app.listeners.MainCastDateClickListener;
import app.listeners.MainCastTimeClickListener;
import app.listeners.MainCallClickListener;
import app.listeners.MainModeOneCheckListener;
import app.listeners.MainCheckListener;
import app.listeners.MainModeTwoCheckListener;
import app.listeners.MainClearListener;
import app.listeners.MainDatePickedListener;
import app.listeners.MainDateSetListener;
import app.listeners.MainDialogCancelListener;
import app.listeners.MainDialogConfirmListener;
import app.listeners.MainDialogDismissListener;
import app.listeners.MainDialogExitListener;
import app.listeners.MainDialogPositiveListener;
import app.listeners.MainBackLine1Listener;
import app.listeners.MainBackLine4Listener;
import app.listeners.MainYaoLine4Listener;
import app.listeners.MainYaoLine1Listener;
import app.listeners.MainHourSpinnerListener;
import app.listeners.MainHelpClickListener;
import app.listeners.MainInitThread;
import app.listeners.MainInputToggleListener;
import app.listeners.MainLoadThread;
import app.listeners.MainModeRadioListener;
import app.listeners.MainBackLine2Listener;
import app.listeners.MainNoticeListener;
import app.listeners.MainRadioListener;
import app.listeners.MainRefreshThread;
import app.listeners.MainResetClickListener;
import app.listeners.MainYaoLine2Listener;
import app.listeners.MainSettingsClickListener;
import app.listeners.MainYaoLine6Listener;
import app.listeners.MainYaoLine5Listener;
import app.listeners.MainSpinnerResetListener;
import app.listeners.MainSpinnerSelectListener;
import app.listeners.MainStartClickListener;
import app.listeners.MainSubmitClickListener;
import app.listeners.MainBackLine3Listener;
import app.listeners.MainYaoLine3Listener;
import app.listeners.MainBackLine6Listener;
import app.listeners.MainTimePickedListener;
import app.listeners.MainBackLine5Listener;
import app.listeners.MainUpdateCallback;
import app.listeners.ManageFilesPermissionListener;
import app.listeners.MainYongShenSpinnerListener;
import app.listeners.SpinnerResetListener;
import app.listeners.UpdateChecker;
import app.ui.listeners.AppSharedState;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.pp.BzReConInput;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;
import com.example.mls.mdsliuyao.us.NoteListView;

import java.util.Calendar;

/**
 * 排盘主界面：起卦时间、所问之事、六爻选择，排盘后进入卦象界面
 */
public class MainActivity extends Activity {

	public static String[] yaoNames = {"少阳 —", "少阴 - -", "老阳 O", "老阴 X"};
	// 按爻象选择时每项对应的背数
	public static String yaoCodes = "1230";
	public static String[] backNames = {"0背 老阴 X", "1背 少阳 —", "2背 少阴 - -", "3背 老阳 O"};
	public static String[] hourNames = {"子时", "丑时", "寅时", "卯时", "辰时", "巳时", "午时", "未时", "申时", "酉时", "戌时", "亥时"};
	public static String[] categoryNames = {"类别", "求财", "婚姻", "工作", "健康", "学业", "出行", "失物", "其他"};
	public static String[] yongShenNames = {"用神", "父母", "兄弟", "子孙", "妻财", "官鬼"};

	public int year, month, day, hour, minute;
	public int birthYear, birthMonth, birthDay;
	public TextView birthDateText;
	public boolean birthHidden = false;
	public View inputSpinner, birthLabelView, inputPickerView;
	public int actionType = 0;
	public RadioButton modeOneRadio, modeTwoRadio;
	public int mode = 1;
	public RadioButton selfRadio, otherRadio;
	public boolean forSelf = true;
	public View noteView;
	public boolean noteShown = false;
	public int resetFlag = 0;
	public String birthHourName = hourNames[0];
	public boolean selectionEnabled = false;
	public String category = "";
	public String yongShen = "";
	public int[] yaoChoices = new int[6];
	public int[] backCounts = new int[6];
	public Spinner[] firstGroup = new Spinner[6];
	public Spinner[] secondGroup = new Spinner[6];
	public View firstGroupView, secondGroupView;
	public EditText questionEdit, noteEdit;
	public TextView timeText;
	public Spinner categorySpinner, yongShenSpinner;
	public UpdateChecker updater;
	public AlertDialog dialog;

	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1007) {
				updater.showUpdateDialog();
			} else if (msg.what == 1008) {
				dialog = AppUtil.createTitledDialog(MainActivity.this, "提示", "下载更新失败")
						.setPositiveButton("确定", new MainDialogDismissListener(MainActivity.this)).show();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AppSharedState.fontScaleDefault = getSharedPreferences("app_font", Activity.MODE_PRIVATE)
				.getBoolean("font_scale_default", false);

		findViewById(R.id.main_help_tv).setOnClickListener(new MainHelpClickListener(this));
		findViewById(R.id.main_settings_tv).setOnClickListener(new MainSettingsClickListener(this));
		findViewById(R.id.main_set_tv).setOnClickListener(new SetFormOpenClickListener(this));
		questionEdit = (EditText) findViewById(R.id.main_question_et);
		noteEdit = (EditText) findViewById(R.id.main_note_et);
		noteView = noteEdit;
		((CheckBox) findViewById(R.id.main_note_cb)).setOnCheckedChangeListener(new MainCheckListener(this));
		CheckBox fontCb = (CheckBox) findViewById(R.id.main_font_cb);
		fontCb.setChecked(AppSharedState.fontScaleDefault);
		fontCb.setOnCheckedChangeListener(new FontScaleCheckListener(this));

		categorySpinner = bindSpinner(this, R.id.main_category_sp, categoryNames);
		categorySpinner.setOnItemSelectedListener(new MainCategorySpinnerListener(this));
		yongShenSpinner = bindSpinner(this, R.id.main_yongshen_sp, yongShenNames);
		yongShenSpinner.setOnItemSelectedListener(new MainYongShenSpinnerListener(this));

		selfRadio = (RadioButton) findViewById(R.id.main_self_rb);
		otherRadio = (RadioButton) findViewById(R.id.main_other_rb);
		((RadioGroup) findViewById(R.id.main_self_rg)).setOnCheckedChangeListener(new MainRadioListener(this));

		// 起卦时间
		timeText = (TextView) findViewById(R.id.main_time_tv);
		findViewById(R.id.main_date_tv).setOnClickListener(new MainCastDateClickListener(this));
		findViewById(R.id.main_time_btn_tv).setOnClickListener(new MainCastTimeClickListener(this));
		bindSpinner(this, R.id.main_hour_sp, hourNames).setOnItemSelectedListener(new MainHourSpinnerListener(this));
		findViewById(R.id.main_now_tv).setOnClickListener(new MainResetClickListener(this));
		findViewById(R.id.main_bz_tv).setOnClickListener(new MainCallClickListener(this));
		findViewById(R.id.main_dn_tv).setOnClickListener(new DNGuaOpenClickListener(this));
		reset(this);

		// 求测人生日
		Calendar c = Calendar.getInstance();
		birthYear = c.get(Calendar.YEAR) - 30;
		birthMonth = 1;
		birthDay = 1;
		birthLabelView = findViewById(R.id.main_birth_lab_tv);
		inputPickerView = findViewById(R.id.main_birth_pick_tv);
		birthDateText = (TextView) findViewById(R.id.main_birth_tv);
		birthDateText.setText(birthYear + "年" + birthMonth + "月" + birthDay + "日");
		inputSpinner = bindSpinner(this, R.id.main_birth_sp, hourNames);
		((Spinner) inputSpinner).setOnItemSelectedListener(new MainSpinnerSelectListener(this));
		inputPickerView.setOnClickListener(new MainButtonListener(this));
		((CheckBox) findViewById(R.id.main_birth_cb)).setOnCheckedChangeListener(new MainInputToggleListener(this));
		findViewById(R.id.main_birth_submit_tv).setOnClickListener(new MainSubmitClickListener(this));

		// 六爻
		modeOneRadio = (RadioButton) findViewById(R.id.main_mode_one_rb);
		modeTwoRadio = (RadioButton) findViewById(R.id.main_mode_two_rb);
		((RadioGroup) findViewById(R.id.main_mode_rg)).setOnCheckedChangeListener(new MainModeRadioListener(this));
		modeOneRadio.setOnCheckedChangeListener(new MainModeOneCheckListener(this));
		modeTwoRadio.setOnCheckedChangeListener(new MainModeTwoCheckListener(this));
		firstGroupView = findViewById(R.id.main_group1_ll);
		secondGroupView = findViewById(R.id.main_group2_ll);
		int[] firstIds = {R.id.main_yao1_0_sp, R.id.main_yao1_1_sp, R.id.main_yao1_2_sp, R.id.main_yao1_3_sp, R.id.main_yao1_4_sp, R.id.main_yao1_5_sp};
		int[] secondIds = {R.id.main_yao2_0_sp, R.id.main_yao2_1_sp, R.id.main_yao2_2_sp, R.id.main_yao2_3_sp, R.id.main_yao2_4_sp, R.id.main_yao2_5_sp};
		for (int i = 0; i < 6; i++) {
			firstGroup[i] = bindSpinner(this, firstIds[i], yaoNames);
			secondGroup[i] = bindSpinner(this, secondIds[i], backNames);
			backCounts[i] = 1;
			secondGroup[i].setSelection(1);
		}
		firstGroup[0].setOnItemSelectedListener(new MainYaoLine1Listener(this));
		firstGroup[1].setOnItemSelectedListener(new MainYaoLine2Listener(this));
		firstGroup[2].setOnItemSelectedListener(new MainYaoLine3Listener(this));
		firstGroup[3].setOnItemSelectedListener(new MainYaoLine4Listener(this));
		firstGroup[4].setOnItemSelectedListener(new MainYaoLine5Listener(this));
		firstGroup[5].setOnItemSelectedListener(new MainYaoLine6Listener(this));
		secondGroup[0].setOnItemSelectedListener(new MainBackLine1Listener(this));
		secondGroup[1].setOnItemSelectedListener(new MainBackLine2Listener(this));
		secondGroup[2].setOnItemSelectedListener(new MainBackLine3Listener(this));
		secondGroup[3].setOnItemSelectedListener(new MainBackLine4Listener(this));
		secondGroup[4].setOnItemSelectedListener(new MainBackLine5Listener(this));
		secondGroup[5].setOnItemSelectedListener(new MainBackLine6Listener(this));
		findViewById(R.id.main_reset1_tv).setOnClickListener(new SpinnerResetListener(this,
				firstGroup[0], firstGroup[1], firstGroup[2], firstGroup[3], firstGroup[4], firstGroup[5]));
		findViewById(R.id.main_reset2_tv).setOnClickListener(new MainSpinnerResetListener(this,
				secondGroup[0], secondGroup[1], secondGroup[2], secondGroup[3], secondGroup[4], secondGroup[5]));

		findViewById(R.id.main_clear_tv).setOnClickListener(new MainClearListener(this));
		findViewById(R.id.main_start_tv).setOnClickListener(new MainStartClickListener(this));

		updater = new UpdateChecker(this);
		updater.callback = new MainUpdateCallback(this);
		new MainLoadThread(this).start();
		new MainRefreshThread(this).start();
		new MainInitThread(this).start();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
			dialog = AppUtil.createTitledDialog(this, "请开启权限：", "存储权限\n\n以保存排盘历史与本地收藏")
					.setPositiveButton("立即开启", new ManageFilesPermissionListener(this))
					.setNegativeButton("取消", new MainDialogCancelListener(this)).show();
		}
	}

	public static Spinner bindSpinner(Activity a, int id, String[] items) {
		Spinner spinner = (Spinner) a.findViewById(id);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(a, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return spinner;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 八字反推得到的起卦时间
		if (resultCode == 3 && data != null) {
			year = data.getIntExtra("yal_year", year);
			month = data.getIntExtra("yal_month", month);
			day = data.getIntExtra("yal_day", day);
			hour = data.getIntExtra("yal_hour", hour);
			minute = data.getIntExtra("yal_munite", minute);
			updateDateTime(this);
		}
	}

	@Override
	public void onBackPressed() {
		dialog = AppUtil.createTitledDialog(this, "退出", "确定退出六爻排盘？")
				.setPositiveButton("退出", new MainDialogPositiveListener(this))
				.setNegativeButton("取消", new MainDialogExitListener(this)).show();
	}

	/** 起卦日期 */
	public void pickCastDate() {
		new DatePickerDialog(this, new MainDatePickedListener(this), year, month - 1, day).show();
	}

	/** 起卦时间 */
	public void pickCastTime() {
		new TimePickerDialog(this, new MainTimePickedListener(this), hour, minute, true).show();
	}

	public void showSettings() {
		Intent intent = new Intent();
		intent.setClassName(this, "com.example.mls.mdsliuyao.SelfOpForm");
		startActivity(intent);
	}

	public boolean isSelectionEnabled() {
		// 时辰列表初始化时的选中不改动起卦时间
		if (!selectionEnabled) {
			selectionEnabled = true;
			return false;
		}
		return true;
	}

	public String itemAt(int position) {
		return hourNames[position];
	}

	/** 求测人生日 */
	public static void pickBirthDate(MainActivity a) {
		new DatePickerDialog(a, new MainDateSetListener(a), a.birthYear, a.birthMonth - 1, a.birthDay).show();
	}

	/** 八字反推起卦时间 */
	public static void openBaziInput(MainActivity a) {
		a.startActivityForResult(new Intent(a, BzReConInput.class), 3);
	}

	public static void onClearClick(MainActivity a) {
		a.questionEdit.setText("");
		a.noteEdit.setText("");
		a.categorySpinner.setSelection(0);
		a.yongShenSpinner.setSelection(0);
		for (int i = 0; i < 6; i++) {
			a.firstGroup[i].setSelection(0);
			a.secondGroup[i].setSelection(1);
		}
	}

	public static void showHelp(MainActivity a) {
		a.dialog = AppUtil.createTitledDialog(a, "使用说明", a.getString(R.string.main_help))
				.setPositiveButton("确定", new MainDialogConfirmListener(a))
				.setNeutralButton("公告", new MainNoticeListener(a)).show();
	}

	public static void showNotice(MainActivity a) {
		AppUtil.startActivity(a, NoteListView.class);
	}

	public static void onStartClicked(MainActivity a) {
		a.actionType = 0;
		submit(a);
	}

	/** 把起卦数据交给卦象界面 */
	public static void submit(MainActivity a) {
		StringBuilder gua = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			gua.append(a.mode == 1 ? yaoCodes.charAt(a.yaoChoices[i]) : (char) ('0' + a.backCounts[i]));
		}
		StringBuilder note = new StringBuilder();
		appendNote(note, a.category);
		appendNote(note, a.forSelf ? "" : "代测");
		appendNote(note, a.yongShen);
		if (a.actionType == 1 && !a.birthHidden) {
			appendNote(note, "求测人" + a.birthYear + "年" + a.birthMonth + "月" + a.birthDay + "日" + a.birthHourName + "生");
		}
		appendNote(note, a.noteShown ? a.noteEdit.getText().toString().trim() : "");

		fillState(a.questionEdit.getText().toString().trim(), note.toString(), a.year, a.month, a.day, a.hour, a.minute, gua.toString());
		AppUtil.startActivity(a, ShowLiuYaoForm.class);
	}

	/** A new hand cast of the given question, note, time and lines, as the chart screen reads it. */
	public static void fillState(String name, String note, int year, int month, int day, int hour, int minute, String gua) {
		LiuYaoState.name = name;
		LiuYaoState.categoryName = note;
		LiuYaoState.year = year;
		LiuYaoState.month = month;
		LiuYaoState.day = day;
		LiuYaoState.hour = hour;
		LiuYaoState.minute = minute;
		LiuYaoState.inputGua = gua;
		LiuYaoState.inputType = 0;
		LiuYaoState.isNewRecord = true;
		LiuYaoState.hasSaved = false;
		LiuYaoState.isEditing = false;
		LiuYaoState.recordId = 0;
	}

	public static void appendNote(StringBuilder note, String text) {
		if (text.length() > 0) {
			note.append(note.length() > 0 ? " " : "").append(text);
		}
	}

	/** 起卦时间回到现在 */
	public static void reset(MainActivity a) {
		if (a.resetFlag == 0) {
			Calendar c = Calendar.getInstance();
			a.year = c.get(Calendar.YEAR);
			a.month = c.get(Calendar.MONTH) + 1;
			a.day = c.get(Calendar.DAY_OF_MONTH);
			a.hour = c.get(Calendar.HOUR_OF_DAY);
			a.minute = c.get(Calendar.MINUTE);
		}
		updateDateTime(a);
	}

	public static void setMode(MainActivity a, int mode) {
		a.mode = mode;
	}

	public static void applyMode(MainActivity a) {
		a.firstGroupView.setVisibility(a.mode == 1 ? View.VISIBLE : View.GONE);
		a.secondGroupView.setVisibility(a.mode == 2 ? View.VISIBLE : View.GONE);
	}

	public static void applyCheckedChange(MainActivity a, boolean isChecked) {
		if (isChecked) {
			setMode(a, 2);
			applyMode(a);
		}
	}

	public static void updateDateTime(MainActivity a) {
		a.timeText.setText(a.year + "年" + a.month + "月" + a.day + "日 " + a.hour + "时" + a.minute + "分");
	}

	public static void closeDialog(MainActivity a) {
		if (a.dialog != null && a.dialog.isShowing()) {
			a.dialog.dismiss();
		}
	}

	public static void onDialogDismissed(MainActivity a) {
		closeDialog(a);
		a.dialog = null;
	}

	/** 确定退出 */
	public static void onDialogPositive(MainActivity a) {
		a.finish();
	}

	public static void onYaoSelected(MainActivity a, int index, int position) {
		a.yaoChoices[index] = position;
	}

	public static void onBackCountSelected(MainActivity a, int index, int position) {
		a.backCounts[index] = position;
	}

	/** 按时辰设定起卦时间 */
	public static void onHourSelected(MainActivity a, int position) {
		a.hour = position * 2;
		a.minute = 0;
		updateDateTime(a);
	}

	public static void onCategorySelected(MainActivity a, int position) {
		a.category = position > 0 ? categoryNames[position] : "";
	}

	public static void onYongShenSelected(MainActivity a, int position) {
		a.yongShen = position > 0 ? "用神" + yongShenNames[position] : "";
	}

	/** 检查新版本 */
	public static void checkForUpdate(MainActivity a) {
		if (a.updater.checkForUpdate()) {
			a.handler.sendEmptyMessage(1007);
		}
	}

	/** 准备存储目录，排盘历史随之可用 */
	public static void prepareStorage(MainActivity a) {
		HistoryDbHelper.isCreated = new StoragePaths().ensureDirectories();
	}

	/** 读取登录信息 */
	public static void loadSession(MainActivity a) {
		UserSession.load(a);
	}
}
