/*
 * Receives three strings as a ResultCallback and saves the first two on the form through
 * saveQuestionEdit; the third string is not used.
 */
package app.belvabex;

import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

import app.analysis.net.ResultCallback;

public class ShowLiuYaoFormCallback implements ResultCallback {
    public final ShowLiuYaoForm mShowLiuYao;
    public ShowLiuYaoFormCallback(ShowLiuYaoForm mShowLiuYao) { this.mShowLiuYao = mShowLiuYao; }
    @Override
    public void onResult(String gd, String md, String perdsss) {
        ShowLiuYaoForm.saveQuestionEdit(mShowLiuYao, gd, md);
    }
}
