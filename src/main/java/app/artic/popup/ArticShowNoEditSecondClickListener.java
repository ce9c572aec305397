package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShowNoEdit;

public class ArticShowNoEditSecondClickListener implements View.OnClickListener {
    public final ArticShowNoEdit edit;

    public ArticShowNoEditSecondClickListener(ArticShowNoEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        ArticShowNoEdit.callOpenCommentList(edit);
    }
}
