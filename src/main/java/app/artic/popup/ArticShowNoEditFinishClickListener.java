/*
 * A click listener that calls the static ArticShowNoEdit.finishShow with the instance bound at
 * construction, on any tap.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShowNoEdit;

public class ArticShowNoEditFinishClickListener implements View.OnClickListener {
    public final ArticShowNoEdit edit;

    public ArticShowNoEditFinishClickListener(ArticShowNoEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        ArticShowNoEdit.finishShow(edit);
    }
}
