/*
 * Records each checkbox toggle in the form's item_boolean array at the toggled item's index; that
 * index must lie inside the array or an ArrayIndexOutOfBoundsException is thrown.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ShowLiuYaoForm mShowLiuYao;
    public ShowLiuYaoFormMultiChoiceListener(ShowLiuYaoForm mShowLiuYao) { this.mShowLiuYao = mShowLiuYao; }
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        mShowLiuYao.item_boolean[which] = isChecked;
    }
}
