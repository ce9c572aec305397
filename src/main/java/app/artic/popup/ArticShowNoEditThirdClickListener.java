package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShowNoEdit;

public class ArticShowNoEditThirdClickListener implements View.OnClickListener {
    public final ArticShowNoEdit edit;

    public ArticShowNoEditThirdClickListener(ArticShowNoEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        ArticShowNoEdit.callSubmitComment(edit);
    }
}
