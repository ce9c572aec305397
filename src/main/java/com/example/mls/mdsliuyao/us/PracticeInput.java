package com.example.mls.mdsliuyao.us;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.AsyncActivity;
import app.analysis.net.UserSession;
import app.belvabex.LiuYaoState;
import app.ui.listeners.PracticeInputBackListener;
import app.ui.listeners.PracticeInputHelpListener;
import app.ui.listeners.PracticeInputStartListener;
import app.ui.listeners.PracticeInputDeleteListener;
import app.ui.listeners.PracticeInputPublishListener;
import app.ui.listeners.PracticeInputItemClick;
import app.ui.listeners.PracticeInputItemLongClick;
import app.ui.listeners.PracticeInputNextListener;
import app.ui.listeners.PracticeInputResetListener;
import app.ui.listeners.PracticeInputSaveListener;
import app.ui.listeners.PracticeInputSelectListener;
import app.ui.listeners.PracticeInputSpinnerListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 出一个练习：标题、排盘(LyInput)、截止时间和至多5个选择题，发表到服务器
 */
public class PracticeInput extends AsyncActivity {
	public static final int maxQuestions = 5;
	public static final String[] answerNames = {"A", "B", "C", "D"};

	public int selectedPosition = 0;// 正确答案
	public int editingIndex = -1;// 正在修改的题目
	public String lyStr = "";
	public String lyParam = "";
	public long endTime;
	public ArrayList<JSONObject> questions = new ArrayList<JSONObject>();
	public ArrayList<String> questionTitles = new ArrayList<String>();
	public ArrayAdapter<String> questionAdapter;
	public EditText titleEdit, questionEdit, optionAEdit, optionBEdit, optionCEdit, optionDEdit;
	public TextView lyText, endText;
	public Spinner answerSpinner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practice_input);
		findViewById(R.id.practice_input_back_iv).setOnClickListener(new PracticeInputBackListener(this));
		findViewById(R.id.practice_input_help_tv).setOnClickListener(new PracticeInputHelpListener(this));
		findViewById(R.id.practice_input_save_tv).setOnClickListener(new PracticeInputSaveListener(this));
		titleEdit = (EditText) findViewById(R.id.practice_input_title_et);
		lyText = (TextView) findViewById(R.id.practice_input_ly_tv);
		findViewById(R.id.practice_input_start_tv).setOnClickListener(new PracticeInputStartListener(this));
		endText = (TextView) findViewById(R.id.practice_input_end_tv);
		findViewById(R.id.practice_input_select_tv).setOnClickListener(new PracticeInputSelectListener(this));
		questionEdit = (EditText) findViewById(R.id.practice_input_question_et);
		optionAEdit = (EditText) findViewById(R.id.practice_input_a_et);
		optionBEdit = (EditText) findViewById(R.id.practice_input_b_et);
		optionCEdit = (EditText) findViewById(R.id.practice_input_c_et);
		optionDEdit = (EditText) findViewById(R.id.practice_input_d_et);
		answerSpinner = (Spinner) findViewById(R.id.practice_input_answer_sp);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, answerNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		answerSpinner.setAdapter(adapter);
		answerSpinner.setOnItemSelectedListener(new PracticeInputSpinnerListener(this));
		findViewById(R.id.practice_input_reset_tv).setOnClickListener(new PracticeInputResetListener(this));
		findViewById(R.id.practice_input_next_tv).setOnClickListener(new PracticeInputNextListener(this));
		ListView listView = (ListView) findViewById(R.id.practice_input_question_lv);
		questionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, questionTitles);
		listView.setAdapter(questionAdapter);
		listView.setOnItemClickListener(new PracticeInputItemClick(this));
		listView.setOnItemLongClickListener(new PracticeInputItemLongClick(this));
		// 默认一周后截止
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 7);
		setEndDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	public final void setEndDate(int y, int m, int d) {
		Calendar c = Calendar.getInstance();
		c.set(y, m, d, 23, 59, 59);
		endTime = c.getTimeInMillis();
		endText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(endTime)));
	}

	/** 排盘返回的卦名 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2 && data != null) {
			lyStr = data.getStringExtra("ly_str");
			lyParam = LiuYaoState.toJson();
			lyText.setText(lyStr);
		}
	}

	public static void onBackClick(PracticeInput input) {
		input.finish();
	}

	public static void onHelpClick(PracticeInput input) {
		AppUtil.startActivity(input, PracticeInputNote.class);
	}

	/** 排盘 */
	public static void onStartClick(PracticeInput input) {
		input.startActivityForResult(new Intent(input, LyInput.class), 1);
	}

	public static void onMenuClick(PracticeInput input) {
		onSaveClick(input);
	}

	/** 清空正在编辑的题目 */
	public static void onResetClick(PracticeInput input) {
		input.editingIndex = -1;
		input.questionEdit.setText("");
		input.optionAEdit.setText("");
		input.optionBEdit.setText("");
		input.optionCEdit.setText("");
		input.optionDEdit.setText("");
		input.answerSpinner.setSelection(0);
	}

	/** 保存正在编辑的题目，接着编辑下一题 */
	public static void onNextClick(PracticeInput input) {
		String title = input.questionEdit.getText().toString().trim();
		if (title.length() < 1) {
			Toast.makeText(input, "请输入题目", Toast.LENGTH_SHORT).show();
			return;
		}
		if (input.editingIndex < 0 && input.questions.size() >= maxQuestions) {
			Toast.makeText(input, "最多5个题目", Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject q = new JSONObject();
		try {
			q.put("title", title);
			q.put("A", input.optionAEdit.getText().toString().trim());
			q.put("B", input.optionBEdit.getText().toString().trim());
			q.put("C", input.optionCEdit.getText().toString().trim());
			q.put("D", input.optionDEdit.getText().toString().trim());
			q.put("right", input.selectedPosition + 1);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (input.editingIndex >= 0) {
			input.questions.set(input.editingIndex, q);
		} else {
			input.questions.add(q);
		}
		refreshQuestions(input);
		onResetClick(input);
	}

	public static void refreshQuestions(PracticeInput input) {
		input.questionTitles.clear();
		for (int i = 0; i < input.questions.size(); i++) {
			input.questionTitles.add((i + 1) + ". " + input.questions.get(i).optString("title"));
		}
		input.questionAdapter.notifyDataSetChanged();
	}

	/** 发表 */
	public static void onSaveClick(PracticeInput input) {
		if (input.titleEdit.getText().toString().trim().length() < 1) {
			Toast.makeText(input, "请输入标题", Toast.LENGTH_SHORT).show();
			return;
		}
		if (input.lyStr == null || input.lyStr.length() < 1) {
			Toast.makeText(input, "请先排盘", Toast.LENGTH_SHORT).show();
			return;
		}
		if (input.questions.size() < 1) {
			Toast.makeText(input, "请至少添加一个题目", Toast.LENGTH_SHORT).show();
			return;
		}
		AppUtil.createMessageDialog(input, "确定发表这个练习？")
				.setPositiveButton("发表", new PracticeInputPublishListener(input))
				.setNegativeButton("取消", null).show();
	}

	public static void onSelectClick(final PracticeInput input) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(input.endTime);
		new DatePickerDialog(input, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int y, int m, int d) {
				input.setEndDate(y, m, d);
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** 确定发表 */
	public static void onDialogConfirm(PracticeInput input) {
		if (!UserSession.requireLogin(input)) {
			return;
		}
		JSONArray content = new JSONArray();
		try {
			for (int i = 0; i < input.questions.size(); i++) {
				JSONObject q = input.questions.get(i);
				q.put("index", i + 1);
				content.put(q);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		String params = input.dataHelper.adcParamsWith("p_title=" + AppUtil.formEncode(input.titleEdit.getText().toString().trim())
				+ "&ly_str=" + AppUtil.formEncode(input.lyStr) + "&p_ly_param=" + AppUtil.formEncode(input.lyParam)
				+ "&p_content=" + AppUtil.formEncode(content.toString())
				+ "&p_e_time=" + input.endTime);
		if (params == null) {
			return;
		}
		input.fetchWithDialog(input.dataHelper.submitPracticeLyUrl(), params, "");
	}

	/** 删除题目 */
	public static void confirmItemAction(PracticeInput input, int position) {
		if (position < input.questions.size()) {
			input.questions.remove(position);
			onResetClick(input);
			refreshQuestions(input);
		}
	}

	/** 修改题目 */
	public static void onItemClicked(PracticeInput input, int position) {
		JSONObject q = input.questions.get(position);
		input.editingIndex = position;
		input.questionEdit.setText(q.optString("title"));
		input.optionAEdit.setText(q.optString("A"));
		input.optionBEdit.setText(q.optString("B"));
		input.optionCEdit.setText(q.optString("C"));
		input.optionDEdit.setText(q.optString("D"));
		input.answerSpinner.setSelection(q.optInt("right", 1) - 1);
	}

	public static void onItemLongClicked(PracticeInput input, int position) {
		AppUtil.createMessageDialog(input, "删除这个题目？")
				.setPositiveButton("删除", new PracticeInputDeleteListener(input, position))
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void onRequestSuccess() {
		try {
			JSONObject obj = new JSONObject(getResult());
			int r_code = obj.getInt("r_code");
			if (r_code != 0) {
				if (!UserSession.handleErrorCode(r_code, this))
					Toast.makeText(this, "发表失败", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(this, "发表成功", Toast.LENGTH_SHORT).show();
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "发表失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRequestFailure() {
		Toast.makeText(this, "发表失败", Toast.LENGTH_SHORT).show();
	}
}
