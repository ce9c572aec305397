/*
 * Dispatches clicks from the form's action buttons by view id to share, screenshot, edit, delete
 * or collect handling on ShowLiuYaoForm, one listener serving all five buttons.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.pp.ShowLiuYaoForm;

public class ShowLiuYaoFormButtonClickListener implements View.OnClickListener {
    public final ShowLiuYaoForm mShowLiuYao;
    public ShowLiuYaoFormButtonClickListener(ShowLiuYaoForm mShowLiuYao) { this.mShowLiuYao = mShowLiuYao; }
    @Override
    public void onClick(View view) {
        // Views whose id matches none of the five cases fall through the switch, and nothing
        // happens.
        switch (view.getId()) {
            case R.id.pp_share_btn_ll: ShowLiuYaoForm.askShare(mShowLiuYao); break;
            case R.id.pp_cut_copy_btn_ll: ShowLiuYaoForm.takeScreenshot(mShowLiuYao); break;
            case R.id.pp_edit_btn_ll: ShowLiuYaoForm.openEditDialog(mShowLiuYao); break;
            case R.id.pp_delete_btn_ll: ShowLiuYaoForm.askDelete(mShowLiuYao); break;
            case R.id.pp_collect_btn_ll: ShowLiuYaoForm.onCollectPressed(mShowLiuYao); break;
        }
    }
}
