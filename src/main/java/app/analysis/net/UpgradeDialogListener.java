package app.analysis.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.mls.mdsliuyao.member.UpdateHuiyuanNote;

public final class UpgradeDialogListener implements DialogInterface.OnClickListener {
	
	public final Activity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if (!UserSession.requireLogin(activity))
		{
			return;
		}
		
		activity.startActivity(new Intent(activity, UpdateHuiyuanNote.class ));
	}

	public UpgradeDialogListener(Activity _activity)
	{
		activity = _activity;
	}
}
