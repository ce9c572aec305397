/*
 * Dialog button handler that passes its ShowLiuYaoForm to ShowLiuYaoForm.openPermissionSettings;
 * dialog and which are ignored, so the attached button alone decides when it runs.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormPermissionSettingsListener implements DialogInterface.OnClickListener {
    public final ShowLiuYaoForm form;
    public ShowLiuYaoFormPermissionSettingsListener( ShowLiuYaoForm f) {
        form=f;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShowLiuYaoForm.openPermissionSettings(form);
    }
}
