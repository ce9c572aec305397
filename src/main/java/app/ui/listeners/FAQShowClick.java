/*
 * On every click, passes the FAQShow given at construction to FAQShow.closeActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.FAQShow;

public class FAQShowClick implements View.OnClickListener {

    public final FAQShow show;

    public FAQShowClick(FAQShow faqShow) {
        this.show = faqShow;
    }

    @Override
    public void onClick(View view) {
        FAQShow.closeActivity(show);
    }
}
