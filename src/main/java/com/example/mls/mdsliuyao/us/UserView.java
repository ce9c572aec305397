/*
 * Shows a user's profile fetched by id. onCreate binds five text views and, given a non-empty u_id
 * extra, starts a key query to the URL built by the inherited helper; onKeyFound parses the JSON
 * reply into phone number, name, sex, age and city. Without an id only a data error toast is
 * shown.
 */
package com.example.mls.mdsliuyao.us;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.LookupActivity;
import app.ui.listeners.UserViewCloseListener;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

public class UserView extends LookupActivity {

    /**
     * Bound in onCreate before the query starts, and filled by onKeyFound.
     */
    public TextView pnumberView = null, unameView = null, usexView = null, ucityView = null, uageView = null;

    @Override
    public void onPairFound(int taskId){}

    @Override
    public void onKeyFound(int taskId){
        Log.v("test", new StringBuilder("initViewByJsonString ").append(this.getResult()).toString());
        String u_pnumber = "", u_name = "",  u_city = "";
        // -1 leaves the sex empty when the response cannot be parsed
        int u_sex = -1, u_age = 0;
        try{
            JSONObject jo = new JSONObject(this.getResult());
            u_pnumber = jo.optString("u_pnumber");
            u_name = jo.optString("u_name");
            // 0 maps to female and 1 to male; any other value leaves the sex blank.
            u_sex = jo.optInt("u_sex", -1);
            u_age = jo.optInt("u_age");
            u_city = jo.optString("u_city");
        }catch (Exception ex){
            // Even after a parse failure the views below are still filled with the defaults.
            ex.printStackTrace();
            Toast.makeText(this, "网络操作错误", Toast.LENGTH_SHORT).show();
        }

        String sex = "";
        if(u_sex == 0) sex = "女";
        else if (u_sex == 1) sex = "男";
        // The literal nil from the server is shown as empty.
        if(u_pnumber.equals("nil")) u_pnumber = "";
        if(u_name.equals("nil")) u_name = "";
        if(u_city.equals("nil")) u_city = "";
        pnumberView.setText(u_pnumber);
        unameView.setText(u_name);
        usexView.setText(sex);
        // Age shows 0 when it is missing or the reply cannot be parsed.
        uageView.setText("" + u_age);
        ucityView.setText(u_city);
    }

    @Override
    public void onKeyNotFound(int TaskID){
        Toast.makeText(this, "网络操作错误", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onPairNotFound(int TaskID){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_view);
        ImageView backIv = (ImageView) findViewById(R.id.user_view_back_iv);

        pnumberView = (TextView)findViewById(R.id.user_view_pnumber_tv);
        unameView = (TextView)findViewById(R.id.user_view_uname_tv);
        usexView = (TextView)findViewById(R.id.user_view_usex_tv);
        uageView = (TextView)findViewById(R.id.user_view_uage_tv);
        ucityView = (TextView)findViewById(R.id.user_view_ucity_tv);

        backIv.setOnClickListener(new UserViewCloseListener(this));

        String uid = "";
        Intent intent = this.getIntent();
        if(intent != null){
            uid = intent.getStringExtra("u_id");
            if(uid !=null && uid.length() >= 1){
                String url = helper.userSelfUrl(uid);
                String param = "";
                // Task id 0 is not checked by any callback; the reply arrives in onKeyFound or
                // onKeyNotFound.
                this.startKeyQuery(0, url, param);
                return;
            }

        }
        Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
        return;
    }

    public static void closeView(UserView view){
        view.finish();
    }

}
