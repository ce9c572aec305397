/*
 * Dialog button handler that opens the SelfView screen from the stored activity, but only when
 * UserSession.requireLogin returns true; the MemberManager argument and the clicked button index
 * are ignored.
 */
package app.analysis.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public SelfViewClickListener(MemberManager manager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity_ = activity;
        if (UserSession.requireLogin(activity_)){
            Intent it = new Intent(activity,SelfView.class );
            activity.startActivity(it);
        }
    }

}
