package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.About;

public class AboutSecondButtonListener implements View.OnClickListener {
    public final About about;

    public AboutSecondButtonListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        About.openPrivacyPolicy(this.about);
    }
}
