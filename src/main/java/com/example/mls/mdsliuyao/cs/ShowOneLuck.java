package com.example.mls.mdsliuyao.cs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.LookupActivity;
import app.analysis.net.UserSession;
import app.analysis.ui.ConfigHolder;
import app.analysis.ui.LiuYearResult;
import app.analysis.ui.OneLuckClick;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

/**
 * 阶段运势 (当前大运)
 */
public class ShowOneLuck extends LookupActivity {

	public LinearLayout rootLayout;
	public TextView bzInfoText;
	public TextView[] texts = new TextView[7];
	public LinearLayout[] layouts = new LinearLayout[7];
	public String bzInfo = "";
	public String luckName = "";
	public LiuYearResult luck = new LiuYearResult();
	public int requestId = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_one_luck);
		((ImageView) findViewById(R.id.analysize_one_luck_title_back_iv)).setOnClickListener(new OneLuckClick(this));
		bzInfoText = (TextView) findViewById(R.id.analysize_one_luck_bz_info);
		int[] textIds = {R.id.analysize_one_luck_summary, R.id.analysize_one_luck_xi, R.id.analysize_one_luck_xiong, R.id.analysize_one_luck_liuqin,
				R.id.analysize_one_luck_health, R.id.analysize_one_luck_marriage, R.id.analysize_one_luck_action};
		int[] layoutIds = {R.id.analysize_one_luck_summary_ll, R.id.analysize_one_luck_xi_ll, R.id.analysize_one_luck_xiong_ll, R.id.analysize_one_luck_liuqin_ll,
				R.id.analysize_one_luck_health_ll, R.id.analysize_one_luck_marriage_ll, R.id.analysize_one_luck_action_ll};
		for (int i = 0; i < 7; i++) {
			texts[i] = (TextView) findViewById(textIds[i]);
			layouts[i] = (LinearLayout) findViewById(layoutIds[i]);
		}
		rootLayout = (LinearLayout) findViewById(R.id.cs_show_one_luck_ll);
		rootLayout.setVisibility(View.INVISIBLE);

		if (ConfigHolder.title.equals("old") && ConfigHolder.count != 0) {
			String request = helper.csIdParams(ConfigHolder.count);
			if (request != null) {
				startPairResolve(requestId, helper.querySingleCsResUrl(), request, "正在计算...");
			}
		}
		if (ConfigHolder.title.equals("gm")) {
			startPairResolve(requestId, helper.oneLuckUrl(), helper.csNoParams(UserSession.userId, ConfigHolder.detail), "正在计算...");
		}
		if (ConfigHolder.title.equals("sample")) {
			startKeyQuery(requestId, helper.csFileUrl(2), "正在加载...");
		}
	}

	public final boolean parseResponse(String text) {
		try {
			JSONObject object = new JSONObject(text);
			int code = object.getInt("r_code");
			if (code != 0) {
				UserSession.handleErrorCode(code, this);
				return false;
			}
			bzInfo = object.getString("bz_info");
			luckName = object.getString("luck_name");
			luck.summary = object.getString("summary").trim();
			luck.xi = object.getString("xi").trim();
			luck.xiong = object.getString("xiong").trim();
			luck.liuqin = object.getString("liuqin").trim();
			luck.health = object.getString("health").trim();
			luck.marriage = object.getString("marriage").trim();
			luck.action = object.getString("action").trim();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public final void bindResult() {
		rootLayout.setVisibility(View.VISIBLE);
		bzInfoText.setText(bzInfo + "，" + luckName + "期间的整体运势，测算如下：");
		String[] values = {luck.summary, luck.xi, luck.xiong, luck.liuqin, luck.health, luck.marriage, luck.action};
		for (int i = 0; i < 7; i++) {
			texts[i].setText(values[i]);
			if (values[i].length() < 1) layouts[i].setVisibility(View.GONE);
		}
	}

	public final void showResult() {
		if (parseResponse(getResult())) {
			bindResult();
		} else {
			finish();
		}
	}

	@Override
	public void onKeyFound(int id) {
		if (id == requestId) showResult();
	}

	@Override
	public void onKeyNotFound(int id) {
		if (id == requestId) onPairNotFound(id);
	}

	@Override
	public void onPairFound(int id) {
		if (id == requestId) showResult();
	}

	@Override
	public void onPairNotFound(int id) {
		if (id == requestId) {
			Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	public static void close(ShowOneLuck l) {
		l.finish();
	}
}
