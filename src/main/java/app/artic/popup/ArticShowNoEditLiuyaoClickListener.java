/*
 * A click listener that calls ArticShowNoEdit.showLiuyaoFormList. The lyParam field is read at
 * click time, so the current value is used, not the value at construction.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShowNoEdit;

public class ArticShowNoEditLiuyaoClickListener implements View.OnClickListener {
    public final ArticShowNoEdit edit;

    public ArticShowNoEditLiuyaoClickListener(ArticShowNoEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        ArticShowNoEdit.showLiuyaoFormList(edit, edit.lyParam);
    }
}
