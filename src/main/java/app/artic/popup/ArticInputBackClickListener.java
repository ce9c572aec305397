/*
 * Forwards any click to ArticInput.onBackClick with the ArticInput given at construction, so each
 * listener is bound to one input.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticInput;

public class ArticInputBackClickListener implements View.OnClickListener {
    public final ArticInput input;

    public ArticInputBackClickListener(ArticInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        ArticInput.onBackClick(input);
    }
}
