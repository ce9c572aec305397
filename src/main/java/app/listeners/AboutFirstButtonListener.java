package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.About;

public class AboutFirstButtonListener implements View.OnClickListener {
    public final About about;

    public AboutFirstButtonListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        About.openTerms(this.about);
    }
}
