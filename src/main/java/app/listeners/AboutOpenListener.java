/*
 * Click listener that calls openDetails on the About instance it holds, ignoring which view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.About;

public class AboutOpenListener implements View.OnClickListener {
    public final About about;

    public AboutOpenListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        this.about.openDetails();
    }
}
