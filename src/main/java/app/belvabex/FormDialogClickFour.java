package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class FormDialogClickFour implements DialogInterface.OnClickListener {
    public final ShowLiuYaoForm form;
    public FormDialogClickFour( ShowLiuYaoForm f) {
        form=f;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShowLiuYaoForm.openPermissionSettings(form);
    }
}
