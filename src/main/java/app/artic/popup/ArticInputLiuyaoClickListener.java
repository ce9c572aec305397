/*
 * Forwards any click to ArticInput.onGuaClick with the ArticInput given at construction.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticInput;

public class ArticInputLiuyaoClickListener implements View.OnClickListener {
    public final ArticInput input;

    public ArticInputLiuyaoClickListener(ArticInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        ArticInput.onGuaClick(input);
    }
}
