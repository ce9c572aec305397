/*
 * Click listener that passes its About instance to the static About.openTerms on every click.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.About;

public class AboutTermsListener implements View.OnClickListener {
    public final About about;

    public AboutTermsListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        About.openTerms(this.about);
    }
}
