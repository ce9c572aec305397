/*
 * Does nothing on click and keeps no reference to the form passed in; any effect comes from the
 * dialog itself.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormEmptyDialogListener implements DialogInterface.OnClickListener {
    public ShowLiuYaoFormEmptyDialogListener(ShowLiuYaoForm mShowLiuYao) {}
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
