/*
 * Shows one practice quiz and lets the user answer it. onCreate reads the practice id, owner id
 * and self-practice flag from the launching Intent and requests the practice detail. onPairFound
 * parses the reply into InnerQuestion objects, which QuestionAdapter lists. Tapping a row opens
 * showQuestionDialog, where a spinner records the chosen option in selectedIndex; onAnswerSaved
 * copies it into the question and shows the submit bar once any question has an answer. Each
 * request carries a NETWORK_* flag that selects how onPairFound handles its reply, and practices
 * with practiceFlag 2 or 3 count as finished: they show right or wrong per row and offer cached
 * answer statistics.
 */
package com.example.mls.mdsliuyao.us;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog.Builder;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.belvabex.LiuYaoState;
import app.analysis.net.AppState;
import app.analysis.net.UserSession;
import app.analysis.net.LookupActivity;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 显示一个练习的题目页面
 */
public class PracticeShow extends LookupActivity {
	/**
	 * Owner id from the Intent's "u_id" extra, which may be null. onCreate compares it with
	 * UserSession.userId to hide queryCtrRl, and openUserView does nothing when it is null or
	 * empty.
	 */
	public String userId = "";
	/**
	 * Question shown in the dialog; it is replaced only when the tapped index is in range,
	 * otherwise the previous one stays; onAnswerSaved writes selectedIndex into it.
	 */
	public InnerQuestion currentQuestion = null;
	public ArrayList<InnerQuestion> questions = new ArrayList<InnerQuestion>();
	public Dialog questionDialog = null;// 编辑题目答案Dialog
	public Dialog staticDialog = null;// 统计数据dialog
	public RelativeLayout queryCtrRl;
	public RelativeLayout practiceInfoRl;
	/**
	 * Spinner position, where 0 is the blank entry and 1 to 4 are A to D, so a saved answer uses
	 * the same 1-based numbering as rightAnswer.
	 */
	public int selectedIndex = 0;// 当前选择的答案序号
	public int practiceId = -1;
	/**
	 * Taken from "p_flag"; isCompleted treats 2 and 3 as finished, and 3 also reveals
	 * practiceInfoRl with its delete and note actions.
	 */
	public int practiceFlag = 0;
	public String practiceTitle = "";// 练习标题
	public String practiceSubtitle = "";// 练习副标题
	public String lyParam = "";// 六爻排盘参数
	public String practiceContent = "";
	/**
	 * User answers joined by '#', one per question, for example "1#3#0#2#4"; parsed after the
	 * questions in the NETWORK_DETAIL branch.
	 */
	public String answerString = "";
	/**
	 * Read from "p_e_time" and sent back unchanged as p_e_time when answers are submitted.
	 */
	public long endTime = 0;
	public int commentCount=0;
	public boolean hasAnswered = false;
	/**
	 * From the "b_self_practice" extra; it reveals the right answer in the dialog before
	 * completion, and submitAnswer refuses to send when it is set.
	 */
	public boolean selfPractice = false;
	public TextView commentCountTv=null;
	public ImageView commentClickIv=null;
	public TextView titleTv = null;// 练习标题
	public TextView remarkTv = null;
	public TextView remarkPpTv = null;
	public ListView questionListView = null;
	public LinearLayout submitLl = null;// 提交按钮父Layout
	/**
	 * Tracks whether submitLl is hidden so hideSubmit and onAnswerSaved only change visibility
	 * when the state really flips.
	 */
	public boolean submitHidden = false;
	/**
	 * The answer string is applied only when it splits into exactly this many parts.
	 */
	public int questionTotal = 5;// 所有题目数量
	public QuestionAdapter questionAdapter = null;
	public TextView staticTv = null;// 答题统计按钮

	public int totalAnswers = 0;// 总答案数量
	/**
	 * scoreCountN holds the number of users who got N questions right, filled from keys s0 to s5.
	 */
	public int scoreCount0 = 0, scoreCount1 = 0, scoreCount2 = 0, scoreCount3 = 0,
			scoreCount4 = 0, scoreCount5 = 0;
	/**
	 * correctCountI holds the number of users who got question I+1 right, filled from keys c1 to
	 * c5, so correctCount0 comes from c1.
	 */
	public int correctCount0 = 0, correctCount1 = 0, correctCount2 = 0,
			correctCount3 = 0, correctCount4 = 0;
	/**
	 * Set after the first successful statistics reply; from then on requestStatic shows the dialog
	 * from the stored counters without another request.
	 */
	public boolean staticLoaded = false;// 是否加载好了答题统计信息

	static final int NETWORK_DETAIL = 0;// 网络查看详细状态
	static final int NETWORK_UPDATE_ANSWER = 1;// 更新最新的答案数据
	static final int NETWORK_STATIC = 2;// 查看答题统计
	static final int NETWORK_DELETE = 3;// 删除练习
	static final int NETWORK_QUERY_REFUSE_NOTE = 4;// 获取拒绝备注

	/**
	 * userAnswer stays -1 until an answer is parsed or saved, 0 means the blank spinner entry, and
	 * 1 to 4 mean A to D on the same scale as rightAnswer.
	 */
	class InnerQuestion {
		public int index = 0;
		public String title = "";
		public String optionA = "";
		public String optionB = "";
		public String optionC = "";
		public String optionD = "";
		public int rightAnswer = 0;
		public int userAnswer = -1;
	}

	/**
	 * Reads the outer questions list directly; the row click handler works by position, so getItem
	 * and getItemId are not relied on here.
	 */
	class QuestionAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return questions.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int position, View contentView, ViewGroup arg2) {
			// A new row is inflated on every call and contentView is not reused.
			LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(
					R.layout.practice_show_question_list_item, null);
			TextView tv = (TextView) ll
					.findViewById(R.id.question_show_list_item_qtitle_tv);
			TextView answerTv = (TextView) ll
					.findViewById(R.id.question_show_list_item_qstate_tv);
			if (position < questions.size()) {
				InnerQuestion question = questions.get(position);
				String indexString = question.index + ". ";
				String contentString = indexString + question.title;
				tv.setText(contentString);
				String userAnswerString = "";
				answerTv.setTextColor(Color.rgb(128, 128, 128));
				// For a finished practice a matching answer shows "答对" in blue, a different answer
				// above 0 shows "答错", and anything else stays blank; e.g. right 2, user 3 gives
				// "答错". Unfinished rows show the raw answer number only when it is 1 or more.
				if (isCompleted())// 已结束的练习显示答题对错
				{
					if (question.userAnswer == question.rightAnswer) {
						userAnswerString = "答对";
						answerTv.setTextColor(Color.rgb(31, 186, 243));
					} else if (question.userAnswer > 0)
						userAnswerString = "答错";
				} else {
					if (question.userAnswer >= 1)
						userAnswerString = "" + question.userAnswer;
				}
				answerTv.setText(userAnswerString);
			}
			return ll;
		}
	}

	/**
	 * Builds a new Dialog on each call and stores it in questionDialog so dismissQuestionDialog
	 * closes the latest one.
	 */
	@SuppressWarnings("deprecation")
	public void showQuestionDialog(int index) {

		if (index < questions.size()) {
			currentQuestion = questions.get(index);
		}

		questionDialog = new Dialog(this,
				R.style.qustionInputDialog);
		LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(
				R.layout.practice_show_question_dlg, null);
		TextView questionTv = (TextView) ll
				.findViewById(R.id.question_show_dlg_question_tv);
		TextView option1Tv = (TextView) ll
				.findViewById(R.id.question_show_dlg_op1_tv);
		TextView option2Tv = (TextView) ll
				.findViewById(R.id.question_show_dlg_op2_tv);
		TextView option3Tv = (TextView) ll
				.findViewById(R.id.question_show_dlg_op3_tv);
		TextView option4Tv = (TextView) ll
				.findViewById(R.id.question_show_dlg_op4_tv);
		Spinner answerSp = (Spinner) ll
				.findViewById(R.id.question_show_dlg_answer_sp);
		LinearLayout saveLl = (LinearLayout) ll
				.findViewById(R.id.question_show_dlg_save_ll);
		LinearLayout closeLl = (LinearLayout) ll
				.findViewById(R.id.question_show_dlg_close_ll);
		LinearLayout chooseLl = (LinearLayout) ll
				.findViewById(R.id.question_show_dlg_answer_ll);

		LinearLayout rAnswerLl = (LinearLayout) ll
				.findViewById(R.id.question_show_dlg_r_answer_ll);
		TextView rAnswerTv = (TextView) ll
				.findViewById(R.id.question_show_dlg_right_answer_tv);

		saveLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onAnswerSaved();
			}
		});
		closeLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismissQuestionDialog();
			}
		});

		if (currentQuestion != null) {
			questionTv.setText(currentQuestion.title);
			option1Tv.setText(currentQuestion.optionA);
			option2Tv.setText(currentQuestion.optionB);
			option3Tv.setText(currentQuestion.optionC);
			option4Tv.setText(currentQuestion.optionD);
		}

		// A finished practice shows read-only results; for right answer 2 and user answer 3 the
		// text becomes "答案：2  你的答案：3", and the user part is left out when no answer above 0
		// exists.
		if (isCompleted())// 已经答完题了
		{
			chooseLl.setVisibility(View.GONE);// 不允许改答案了
			saveLl.setVisibility(View.GONE);// 因为是查看答案页
			String str = "答案：" + currentQuestion.rightAnswer;
			if (currentQuestion.userAnswer > 0)
				str += "  你的答案：" + currentQuestion.userAnswer + "";
			rAnswerTv.setText(str);
		} else {
			// Resets the selection so a choice from an earlier dialog does not carry over; the
			// spinner entries line up with answer numbers, position 0 being blank.
			selectedIndex = 0;
			String[] answerChoices = new String[] { "", "A", "B", "C", "D" };
			ArrayAdapter<String> answerAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, answerChoices);
			answerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			answerSp.setAdapter(answerAdapter);
			answerSp.setPrompt("");
			answerSp.setSelection(0, true);
			answerSp.setOnItemSelectedListener(new ShowSpinnerSelect(this));

			if (!isCompleted()){
				if (currentQuestion != null) {
					// Preselects the stored answer, so a stored 3 shows C; the listener set just
					// above writes spinner positions into selectedIndex.
					answerSp.setSelection(currentQuestion.userAnswer, true);
				}
			}
			
			rAnswerLl.setVisibility(View.GONE);// 答案查看布局默认隐藏
			// For self practice the right answer is shown alongside the choice, since no
			// statistics or submission follow.
			if (selfPractice) {
				rAnswerLl.setVisibility(View.VISIBLE);

				String str = "答案：" + currentQuestion.rightAnswer;
				rAnswerTv.setText(str);
			}
		}

		questionDialog.setContentView(ll);
		Window window = questionDialog.getWindow();
		// Removes the decor padding and sets full width with wrapped height so the dialog spans
		// the screen.
		window.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		questionDialog.show();
	}

	@SuppressWarnings("deprecation")
	public final void showStaticDialog() {

		staticDialog = new Dialog(this,
				R.style.qustionInputDialog);
		LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(
				R.layout.practice_static_dlg, null);
		TextView answersTv = (TextView) ll
				.findViewById(R.id.practice_s_dlg_t_answers_tv);
		TextView s1Tv = (TextView) ll.findViewById(R.id.practice_s_dlg_s_s1_tv);
		TextView s2Tv = (TextView) ll.findViewById(R.id.practice_s_dlg_s_s2_tv);

		LinearLayout closeLl = (LinearLayout) ll
				.findViewById(R.id.practice_s_dlg_close_ll);
		closeLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismissStaticDialog();
			}
		});

		String answersString = "答题的共" + totalAnswers + "人";
		String s1String = "";
		s1String += "答对5个题的共" + scoreCount5 + "人\n";
		s1String += "答对4个题的共" + scoreCount4 + "人\n";
		s1String += "答对3个题的共" + scoreCount3 + "人\n";
		s1String += "答对2个题的共" + scoreCount2 + "人\n";
		s1String += "答对1个题的共" + scoreCount1 + "人\n";
		s1String += "答对0个题的共" + scoreCount0 + "人\n";
		String s2String = "";
		// Per-question lines appear only for questions that exist; with 3 questions the lines for
		// questions 1 to 3 are shown.
		int len = questions.size();
		if (len >= 1)
			s2String += "答对第1题的共" + correctCount0 + "人\n";
		if (len >= 2)
			s2String += "答对第2题的共" + correctCount1 + "人\n";
		if (len >= 3)
			s2String += "答对第3题的共" + correctCount2 + "人\n";
		if (len >= 4)
			s2String += "答对第4题的共" + correctCount3 + "人\n";
		if (len >= 5)
			s2String += "答对第5题的共" + correctCount4 + "人\n";
		answersTv.setText(answersString);
		s1Tv.setText(s1String);
		s2Tv.setText(s2String);

		staticDialog.setContentView(ll);
		Window window = staticDialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		staticDialog.show();
	}

	/**
	 * Stores each spinner position in selectedIndex; when nothing is selected the last value is
	 * kept.
	 */
	class ShowSpinnerSelect implements OnItemSelectedListener {
		PracticeShow practiceShow;

		ShowSpinnerSelect(PracticeShow practiceShow) {
			this.practiceShow = practiceShow;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int pos, long id) {
			practiceShow.selectedIndex = pos;
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	/**
	 * The dialog field is null until the first dialog has been built, hence the check.
	 */
	public final void dismissQuestionDialog() {
		if (questionDialog != null)
			questionDialog.dismiss();
	}

	public void dismissStaticDialog() {
		if (staticDialog != null)
			staticDialog.dismiss();
	}

	public final void showError() {
		Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
	}

	public final void deletePractice() {
		// The id is passed through helper.adcParamsWith, and a null result stops the request; the
		// reply goes to the NETWORK_DELETE branch.
		String p_practice_id = "p_id=" + practiceId;
		String url = helper.deleteSinglePracticeLyUrl();
		String param = helper.adcParamsWith(p_practice_id);
		if (param == null) {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			return;
		}
		Log.v("test", "deletePractice " + url + "," + param);
		startPairResolve(NETWORK_DELETE, url, param, "");
	}

	// 请求答题统计，已加载过则直接显示
	public void requestStatic() {
		if (!staticLoaded) {
			String url = helper.staticSinglePracticeLyUrl();
			// Sends the right answers with the practice id, padding missing questions with 0;
			// three questions with answers 2, 4, 1 give "p_id=7&r1=2&r2=4&r3=1&r4=0&r5=0".
			int len = questions.size();
			int right1 = len >= 1 ? questions.get(0).rightAnswer : 0;
			int right2 = len >= 2 ? questions.get(1).rightAnswer : 0;
			int right3 = len >= 3 ? questions.get(2).rightAnswer : 0;
			int right4 = len >= 4 ? questions.get(3).rightAnswer : 0;
			int right5 = len >= 5 ? questions.get(4).rightAnswer : 0;
			String param = "p_id=" + practiceId + "&r1=" + right1 + "&r2=" + right2 + "&r3=" + right3
					+ "&r4=" + right4 + "&r5=" + right5;
			if (param == null) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else {
				Log.v("test", "static " + url + "," + param);
				startPairResolve(NETWORK_STATIC, url, param, "");
			}
		} else {
			showStaticDialog();
		}
	}

	public void queryRefuseNote() {
		// The reply is handled in the NETWORK_QUERY_REFUSE_NOTE branch, which shows "p_note" in an
		// alert.
		String url = helper.queryRefuseNoteLyUrl();
		String param = "p_id=" + practiceId;
		Log.v("test", "showRefuseNote " + url + "," + param);
		startPairResolve(NETWORK_QUERY_REFUSE_NOTE, url, param, "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the findViewById calls below, and the detail request goes
		// out only after all listeners are attached.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_practice_show);

		// Reset before reading the Intent so a missing extra means a normal practice.
		selfPractice = false;
		Intent intent = getIntent();
		if (intent != null) {
			practiceId = intent.getIntExtra("p_id", -1);
			userId = intent.getStringExtra("u_id");
			selfPractice = intent.getBooleanExtra("b_self_practice", false);
		}

		staticLoaded = false;

		titleTv = (TextView) findViewById(R.id.practice_show_title_tv);
		remarkTv = (TextView) findViewById(R.id.practice_show_bz_tv);
		remarkPpTv = (TextView) findViewById(R.id.practice_show_bz_pp_tv);
		questionListView = (ListView) findViewById(R.id.practice_show_question_lv);
		commentCountTv=(TextView) findViewById(R.id.practice_show_content_pl_count_tv);
		commentClickIv=(ImageView) findViewById(R.id.practice_show_content_pl_click_iv);
		ImageView backIv = (ImageView) findViewById(R.id.practice_show_title_back_iv);
		submitLl = (LinearLayout) findViewById(R.id.practice_show_submit_ll);
		staticTv = (TextView) findViewById(R.id.practice_show_question_static_tv);
		TextView queryCtrTv=(TextView) findViewById(R.id.practice_show_query_ctr_tv);
		practiceInfoRl=(RelativeLayout) findViewById(R.id.practice_show_refuse_note_rl);
		TextView rfDeleteTv=(TextView) findViewById(R.id.practice_show_refuse_delete_tv);
		TextView rfNoteTv=(TextView) findViewById(R.id.practice_show_refuse_note_tv);
		queryCtrRl=(RelativeLayout) findViewById(R.id.practice_show_query_ctr_rl);

		rfDeleteTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				deletePractice();
			}
		});

		rfNoteTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				queryRefuseNote();
			}
		});

		questionAdapter = new QuestionAdapter();
		questionListView.setAdapter(questionAdapter);

		remarkPpTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				loadLiuYaoParams();
			}
		});
		backIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		questionListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				showQuestionDialog(position);
			}
		});
		submitLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				submitAnswer();
			}
		});
		queryCtrTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openUserView();
			}
		});
		commentClickIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openPracticeList();
			}
		});
		// No answers exist yet, so the submit bar starts hidden; onAnswerSaved shows it after the
		// first answer.
		if (!submitHidden) {
			submitLl.setVisibility(View.GONE);
			submitHidden = true;
		}

		// The detail request uses the session user's id, not the owner id from the Intent, e.g.
		// "u_id=<session id>&p_id=12"; a negative practiceId sends nothing.
		if (practiceId >= 0) {
			String url = helper.singlePracticeLyUrl();
			String p_user_id = "u_id=" + UserSession.userId;
			String p_practice_id = "&p_id=" + practiceId;
			String param = p_user_id + "" + p_practice_id;

			if (param != null) {
				Log.v("test", url + "," + param);
				startPairResolve(NETWORK_DETAIL, url, param, "");
			} else {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
		
		// The owner panel is hidden when the viewer is the owner or the owner id is unknown.
		if(userId!=null){
			if(userId.equals(UserSession.userId))
				queryCtrRl.setVisibility(View.GONE);
		}else{
			queryCtrRl.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the submit bar only if it is visible, keeping submitHidden in step.
	 */
	public final void hideSubmit() {
		if (!submitHidden) {
			submitLl.setVisibility(View.GONE);
			submitHidden = true;
		}
	}

	/**
	 * Flags 2 and 3 count as finished; every other value allows answering.
	 */
	public final boolean isCompleted() {
		return practiceFlag == 2 || practiceFlag == 3;
	}

	public final void refreshList() {
		// Redraws the rows after question answers change.
		questionAdapter.notifyDataSetChanged();
	}

	public final void openPracticeList() {
		Intent intent = new Intent(this, PracticePlList.class);
		intent.putExtra("p_id", practiceId);
		startActivity(intent);
	}

	/**
	 * Copies the practice's "p_ly_param" JSON into the static LiuYaoState fields and opens
	 * ShowLiuYaoForm. The keys are read as the code spells them, including "minite", and hasSaved,
	 * isEditing and recordId are reset. Bad JSON or a missing key shows an error and skips the
	 * launch, though fields set before the failure keep their new values.
	 */
	public final void loadLiuYaoParams() {
		boolean result = true;
		try {
			JSONObject obj = new JSONObject(lyParam);
			LiuYaoState.name = obj.getString("name");
			LiuYaoState.year = obj.getInt("y_y");
			LiuYaoState.month = obj.getInt("y_m");
			LiuYaoState.day = obj.getInt("y_d");
			LiuYaoState.hour = obj.getInt("hour");
			LiuYaoState.minute = obj.getInt("minite");
			LiuYaoState.inputGua = obj.getString("input_gua");
			LiuYaoState.hasSaved = false;
			LiuYaoState.isEditing = false;
			LiuYaoState.recordId = 0;

		} catch (Exception e) {
			result = false;
			e.printStackTrace();
			showError();
		}

		if (result){
			startActivity(new Intent(this, ShowLiuYaoForm.class));
		}
	}

	@Override
	public void onPairFound(int flag) {

		if (flag == NETWORK_DETAIL) {
			try {
				String resultString = getResult();
				JSONObject obj = new JSONObject(resultString);
				int r_code = obj.getInt("r_code");
				// A non-zero code is first offered to UserSession.handleErrorCode, and showError
				// runs only when that returns false; the return skips all UI updates.
				if (r_code != 0) {
					if (!UserSession.handleErrorCode(r_code, this))
						showError();
					return;
				} else {
					practiceId = obj.getInt("p_id");
					obj.getString("u_id");
					practiceTitle = obj.getString("p_title");
					practiceSubtitle = obj.getString("ly_str");
					lyParam = obj.getString("p_ly_param");
					practiceContent = obj.getString("p_content");
					answerString = obj.getString("p_answer");
					endTime = obj.getLong("p_e_time");
					practiceFlag = obj.getInt("p_flag");
					// optInt makes a missing "pl_count" read as 0, while the getInt and getString
					// keys above throw and abort the detail handling.
					commentCount=obj.optInt("pl_count");
				}
			} catch (Exception e) {
				e.printStackTrace();
				showError();
				return;
			}

			commentCountTv.setText("" + commentCount);
			if (practiceTitle != null && practiceTitle.length() > 0)
				titleTv.setText(practiceTitle);
			if (practiceSubtitle != null && practiceSubtitle.length() > 0) {
				remarkTv.setText(practiceSubtitle);
				String ppStr = "";
				remarkPpTv.setText(ppStr);
			}

			boolean error = false;
			// Each array element needs index, title, A to D and right; a failure stops parsing,
			// keeps the questions already added, and skips the answer step below.
			try {
				JSONArray array = new JSONArray(practiceContent);
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = (JSONObject) array.get(i);
					InnerQuestion question = new InnerQuestion();
					question.index = obj.getInt("index");
					question.title = obj.getString("title");
					question.optionA = obj.getString("A");
					question.optionB = obj.getString("B");
					question.optionC = obj.getString("C");
					question.optionD = obj.getString("D");
					question.rightAnswer = obj.getInt("right");
					questions.add(question);
				}
			} catch (Exception e) {
				error = true;
				e.printStackTrace();
				showError();
			}

			if (!error) {

				hasAnswered = false;
				try {
					// Java's split drops trailing empty parts, so "1#2###" yields 2 parts and
					// fails the count check. With questionTotal 5 and 3 questions, "1#3#0#2#4"
					// sets answers 1, 3 and 0 and marks hasAnswered. A non-numeric part throws and
					// clears hasAnswered, but answers assigned before it stay.
					String[] answers = answerString.split("#");
					if (answers.length == questionTotal
							&& questions.size() <= questionTotal) {
						for (int i = 0; i < questions.size(); ++i) {
							questions.get(i).userAnswer = Integer
									.parseInt(answers[i]);
						}
						hasAnswered = true;
					}
				} catch (Exception e) {
					hasAnswered = false;
					e.printStackTrace();
				}

				refreshList();
				// Only a finished practice gets the statistics click handler on staticTv.
				if (isCompleted()) {
					staticTv.setText("查看答题统计");

					// 如果已经做完该题目，查看答题统计信息,不需要提交答案了
					staticTv.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							requestStatic();
						}
					});
				}
			}

			
			//非法题目需要显示退回按钮
			if(practiceFlag==3){
				// Flag 3 reveals the panel with the delete and note actions wired in onCreate.
				practiceInfoRl.setVisibility(View.VISIBLE);
			}
			
		} else if (flag == NETWORK_UPDATE_ANSWER) {

			try {
				Log.v("test", "update ans:" + getResult());
				JSONObject obj = new JSONObject(getResult());
				int r_code = obj.getInt("r_code");
				Log.v("test", "" + r_code);
				if (r_code != 0) {
					// After handleErrorCode declines, code 9 gets its own toast and every other
					// code gets showError; success shows an alert whose button closes the screen.
					if (UserSession.handleErrorCode(r_code, this))
						return;
					if (r_code == 9) {

						Toast.makeText(this, "",
								Toast.LENGTH_SHORT).show();
					} else
						showError();

				} else {
					Builder builder = new Builder(this);
					builder.setMessage("");
					builder.setPositiveButton(
							"",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							});
					builder.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				showError();
			}
		} else if(flag == NETWORK_STATIC){
			try {
				Log.v("test", "onStaticSucced ans:" + getResult());
				JSONObject obj = new JSONObject(getResult());
				int r_code = obj.getInt("r_code");
				if (r_code != 0) {
					if (!UserSession.handleErrorCode(r_code, this))
						showError();
				} else {

					// Keys map with an offset: s0 to s5 fill scoreCount0 to 5, while c1 to c5 fill
					// correctCount0 to 4.
					totalAnswers = obj.getInt("t_answers");
					scoreCount0 = obj.getInt("s0");
					scoreCount1 = obj.getInt("s1");
					scoreCount2 = obj.getInt("s2");
					scoreCount3 = obj.getInt("s3");
					scoreCount4 = obj.getInt("s4");
					scoreCount5 = obj.getInt("s5");
					correctCount0 = obj.getInt("c1");
					correctCount1 = obj.getInt("c2");
					correctCount2 = obj.getInt("c3");
					correctCount3 = obj.getInt("c4");
					correctCount4 = obj.getInt("c5");
					// Set before the dialog opens, so the next tap on staticTv skips the network.
					staticLoaded = true;
					showStaticDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
				showError();
			}
		}
		else if(flag == NETWORK_DELETE){
			try {
				Log.v("test", "onDeleteSucced ans:" + getResult());
				JSONObject obj = new JSONObject(getResult());
				int r_code = obj.getInt("r_code");
				if (r_code != 0) {
					if (!UserSession.handleErrorCode(r_code, this))
						showError();
				} else {
					Toast.makeText(this, "", Toast.LENGTH_SHORT)
							.show();
					AppState.refreshCode = 11;
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
				showError();
			}
		}
		
		// A separate if rather than else-if, but the flags are distinct, so at most one branch
		// runs for a reply.
		if(flag == NETWORK_QUERY_REFUSE_NOTE){
			try {
				Log.v("test", "onQuerySucced ans:" + getResult());
				JSONObject obj = new JSONObject(getResult());
				int r_code = obj.getInt("r_code");
				if (r_code != 0) {
					if (!UserSession.handleErrorCode(r_code, this))
						showError();
				} else {
					String notes=obj.getString("p_note");
					Builder builder = new Builder(this);
					builder.setMessage(notes);
					builder.setPositiveButton(
							"",null);
					builder.show();
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				showError();
			}
		}
	}

	@Override
	public void onPairNotFound(int flag) {
		showError();
	}

	@Override
	public void onKeyFound(int flag) {
	}

	@Override
	public void onKeyNotFound(int flag) {
	}

	/**
	 * Self practice is never sent, and the user must be logged in. hasAnswered picks the update
	 * URL or the first-submission URL; both send five answer slots padded with 0 and a correct
	 * count worked out locally. Example: right answers 2, 4, 1 and user answers 2, 1, 1 give
	 * r_count=2 and a1=2&a2=1&a3=1&a4=0&a5=0.
	 */
	public void submitAnswer(){
		if(selfPractice){
			Toast.makeText(this,"", Toast.LENGTH_SHORT).show();
			return;
		}

		if(!UserSession.requireLogin(this)){
			return;
		}

		String url;
		String param;
		if (hasAnswered) {// 已有答案时更新答案
			url = helper.updatePracticeAnswerLyUrl();
			int len = questions.size();
			int ans1 = len >= 1 ? questions.get(0).userAnswer : 0;
			int ans2 = len >= 2 ? questions.get(1).userAnswer : 0; 
			int ans3 = len >= 3 ? questions.get(2).userAnswer : 0;
			int ans4 = len >= 4 ? questions.get(3).userAnswer : 0;
			int ans5 = len >= 5 ? questions.get(4).userAnswer : 0;
			int correctCount = 0;
			for (int i = 0; i < len; ++i) {
				InnerQuestion question = questions.get(i);
				if (question.userAnswer == question.rightAnswer)
					correctCount++;
			}
			String p_practice_id = "" + practiceId;
			String p_end_time = "" + endTime;
			String p_correct_count = "" + correctCount;
			param = "p_id=" + p_practice_id + "&p_e_time=";
			param += p_end_time + "&r_count=";
			param += p_correct_count + "&a1=";
			param += ans1 + "&a2=";
			param += ans2 + "&a3=";
			param += ans3 + "&a4=";
			param += ans4 + "&a5=";
			param += ans5;
			// helper.adcParamsWith may return null, in which case nothing is sent.
			param = helper.adcParamsWith(param);
			if (param == null) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				return;
			}
			Log.v("test", "update " + url + "," + param);
			startPairResolve(NETWORK_UPDATE_ANSWER, url, param, "");
		} else {
			url = helper.submitPracticeAnswerLyUrl();
			int len = questions.size();
			int ans1 = len >= 1 ? questions.get(0).userAnswer : 0;
			int ans2 = len >= 2 ? questions.get(1).userAnswer : 0;
			int ans3 = len >= 3 ? questions.get(2).userAnswer : 0;
			int ans4 = len >= 4 ? questions.get(3).userAnswer : 0;
			int ans5 = len >= 5 ? questions.get(4).userAnswer : 0;
			int correctCount = 0;
			for (int i = 0; i < len; ++i) {
				InnerQuestion question = questions.get(i);
				if (question.userAnswer == question.rightAnswer)
					correctCount++;
			}
			// Title and subtitle are form-encoded and attached after the id value, so the
			// parameters begin "p_id=12&p_title=...&ly_str=..." and then continue as in the update
			// case.
			String p_practice_id = "" + practiceId;
			p_practice_id+="&p_title=";
			p_practice_id+=AppUtil.formEncode(practiceTitle);
			p_practice_id+="&ly_str=" + AppUtil.formEncode(practiceSubtitle);
			String p_end_time = "" + endTime;
			String p_correct_count = "" + correctCount;
			param = "p_id=" + p_practice_id + "&p_e_time=";
			param += p_end_time + "&r_count=";
			param += p_correct_count + "&a1=";
			param += ans1 + "&a2=";
			param += ans2 + "&a3=";
			param += ans3 + "&a4=";
			param += ans4 + "&a5=";
			param += ans5;
			param = helper.adcParamsWith(param);
			if (param == null) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				return;
			}
			Log.v("test", "answer " + url + "," + param);
			startPairResolve(NETWORK_UPDATE_ANSWER, url, param, "");
		}
	}
	
	/**
	 * Opens UserView for the owner, doing nothing when no owner id is known.
	 */
	public void openUserView(){
		if(userId==null||userId.length()<1)
			return;
		Intent intent=new Intent(this, UserView.class);
		intent.putExtra("u_id", userId);
		startActivity(intent);
	}
	/**
	 * Saves the spinner choice into the current question, redraws the list and closes the dialog.
	 * It then counts questions answered above 0: any count shows the submit bar, none hides it.
	 * Choosing the blank entry saves 0, which counts as unanswered.
	 */
	public void onAnswerSaved(){
		if(currentQuestion!=null)
			currentQuestion.userAnswer=selectedIndex;
		refreshList();
		dismissQuestionDialog();
		int totalCount=0;
		for(int i=0;i<questions.size();++i)
		{
			if(questions.get(i).userAnswer>0)totalCount++;
		}
		if(totalCount>0){
			if(submitHidden){
				submitLl.setVisibility(View.VISIBLE);
				submitHidden=false;
			}
		}else{
			hideSubmit();
		}
	}

}
