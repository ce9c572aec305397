/*
 * Shows a static information screen about membership. onCreate fills three text views with a
 * numbered list of five features, a notice about supported platforms and a statement about how
 * long the service lasts. The back image is wired to a click listener, and closeNote finishes the
 * activity.
 */
package com.example.mls.mdsliuyao.member;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.member.pay.MemberNoteClickListener;

import com.example.mls.mdsliuyao.R;

public class MemberNote extends Activity {


    public TextView featureText = null;
    public TextView serviceLimitText = null;
    public TextView noticeText = null;


    public static void closeNote(MemberNote note) {
        note.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_note);

        featureText = (TextView) findViewById(R.id.member_note_zs_gn_tv);
        serviceLimitText = (TextView) findViewById(R.id.member_note_zs_gnfwqx_tv);
        noticeText = (TextView) findViewById(R.id.member_note_first_gn_tv);


        ImageView back = (ImageView) findViewById(R.id.member_note_title_back_iv);

        back.setOnClickListener(new MemberNoteClickListener(this));

        StringBuilder instructions = new StringBuilder();

        instructions.append("1.").append("排盘功能；\n");
        instructions.append("2.").append("网络收藏功能；\n");
        instructions.append("3.").append("休闲练习功能；\n");
        instructions.append("4.").append("案例交流功能；\n");
        // The last item has no trailing newline, so the list ends without a blank line.
        instructions.append("5.").append("称骨测算功能；");


        String featuresRightNow =instructions.toString();

        // A new builder is used here so that the notice text does not contain the feature list
        // that was built before.
        instructions = new StringBuilder();

        instructions.append("本应用目前只提安卓版软件，");
        instructions.append("不提供iOS(苹果)系统版软件，");
        instructions.append("希望同时使用安卓和苹果版软件的用户，请不要付费升级！\n");

        String notices = instructions.toString();

        //会员功能服务设定在会员有效期限内，且不超过本应用的存在期限。
        String serviceLimitation = "会员专属功能服务设定在会员有效期限内，且不超过本应用的存在期限。";

        noticeText.setText(notices);
        featureText.setText(featuresRightNow);
        serviceLimitText.setText(serviceLimitation);
    }
}
