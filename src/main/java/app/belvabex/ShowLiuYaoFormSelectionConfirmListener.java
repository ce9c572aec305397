/*
 * Applies the save choices and then calls onSaveChoiceConfirmed, the same two-call sequence as
 * ShowLiuYaoFormApplyListener, kept in the same fixed order.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormSelectionConfirmListener implements DialogInterface.OnClickListener {
    public final ShowLiuYaoForm mShowLiuYao;
    public ShowLiuYaoFormSelectionConfirmListener(ShowLiuYaoForm mShowLiuYao) { this.mShowLiuYao = mShowLiuYao; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShowLiuYaoForm.applySaveChoices(mShowLiuYao);
        ShowLiuYaoForm.onSaveChoiceConfirmed(mShowLiuYao);
    }
}
