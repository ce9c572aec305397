package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.artic.ArticShow;

public class ArticShowThirdClickListener implements View.OnClickListener {
    public final ArticShow show;

    /**
     * 构造方法
     */
    public ArticShowThirdClickListener(final ArticShow show) {
        this.show = show;
    }

    @Override
    public void onClick(View v) {
        ArticShow.callShowLiuyaoFormList(this.show);
    }
}
