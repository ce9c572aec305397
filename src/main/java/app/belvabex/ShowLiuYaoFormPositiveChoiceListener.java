/*
 * Starts sharing the case through ShowLiuYaoForm.shareCase when the dialog button is clicked; the
 * dialog and the button index play no part.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormPositiveChoiceListener implements DialogInterface.OnClickListener {
    public final ShowLiuYaoForm mShowLiuYao;
    public ShowLiuYaoFormPositiveChoiceListener(ShowLiuYaoForm mShowLiuYao) { this.mShowLiuYao = mShowLiuYao; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShowLiuYaoForm.shareCase(mShowLiuYao);
    }
}
