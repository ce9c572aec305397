/*
 * Click handler that calls queryRefuseNote() on the PracticeShow it was built with; the clicked
 * view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.PracticeShow;

public class ShowClickOne implements View.OnClickListener {
    public final PracticeShow show;
    public ShowClickOne(PracticeShow s) {
        show=s;
    }
    @Override
    public void onClick(View v) {
        show.queryRefuseNote();
    }
}
