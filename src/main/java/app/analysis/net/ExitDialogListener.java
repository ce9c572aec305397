package app.analysis.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.mls.mdsliuyao.us.SelfView;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
	
	public final Activity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!UserSession.requireLogin(activity))
		{
			return;
		}
		
		activity.startActivity(new Intent(activity, SelfView.class ));
	}

	public ExitDialogListener(Activity _activity){
		activity = _activity;
	}
}
