/*
 * A click listener that calls the static ArticShow.callShowLiuyaoFormList with the ArticShow bound
 * at construction, on any tap.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShow;

public class ArticShowLiuyaoClickListener implements View.OnClickListener {
    public final ArticShow show;

    /**
     * 构造方法
     */
    public ArticShowLiuyaoClickListener(final ArticShow show) {
        this.show = show;
    }

    @Override
    public void onClick(View v) {
        ArticShow.callShowLiuyaoFormList(this.show);
    }
}
