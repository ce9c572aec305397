package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShowNoEdit;

public class ArticShowNoEditFifthClickListener implements View.OnClickListener {
    public final ArticShowNoEdit edit;

    public ArticShowNoEditFifthClickListener(ArticShowNoEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        ArticShowNoEdit.finishShow(edit);
    }
}
