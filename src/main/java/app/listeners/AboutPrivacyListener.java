/*
 * Click listener that passes its About instance to the static About.openPrivacyPolicy each time
 * its view is clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.About;

public class AboutPrivacyListener implements View.OnClickListener {
    public final About about;

    public AboutPrivacyListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        About.openPrivacyPolicy(this.about);
    }
}
