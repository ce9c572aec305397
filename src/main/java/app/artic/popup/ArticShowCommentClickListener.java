/*
 * A click listener that calls the static ArticShow.callOpenCommentList with the ArticShow bound at
 * construction.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShow;

public class ArticShowCommentClickListener implements View.OnClickListener {
    public final ArticShow show;

    /**
     * 构造方法
     */
    public ArticShowCommentClickListener(final ArticShow show) {
        this.show = show;
    }

    @Override
    public void onClick(View v) {
        ArticShow.callOpenCommentList(this.show);
    }
}
