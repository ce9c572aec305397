package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticInput;

public class ArticInputThirdClickListener implements View.OnClickListener {
    public final ArticInput input;

    public ArticInputThirdClickListener(ArticInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        ArticInput.onGuaClick(input);
    }
}
