package app.mds.lib.core.gua;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class StoragePermissionConfirmListener implements DialogInterface.OnClickListener {
    public final ShowLiuYaoForm form;

    public StoragePermissionConfirmListener(ShowLiuYaoForm form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShowLiuYaoForm.requestStoragePermission(form);
    }
}
