/*
 * Forwards any click to ArticInput.onPublishClick with the ArticInput bound at construction, one
 * listener per input.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticInput;

public class ArticInputSubmitClickListener implements View.OnClickListener {
    public final ArticInput input;

    public ArticInputSubmitClickListener(ArticInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        ArticInput.onPublishClick(input);
    }
}
