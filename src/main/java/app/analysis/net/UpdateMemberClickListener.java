/*
 * Dialog button handler used by the renewal prompt in MemberManager.checkAuth. On click it starts
 * UpdateHuiyuanNote from the stored activity when UserSession.requireLogin returns true, and
 * otherwise does nothing; the manager argument is not kept.
 */
package app.analysis.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public class UpdateMemberClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public UpdateMemberClickListener(MemberManager manager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity_ = activity;
        if (UserSession.requireLogin(activity_)){
            Intent it = new Intent( activity_, UpdateHuiyuanNote.class );
            activity.startActivity(it);
        }
    }

}
