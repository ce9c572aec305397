/*
 * Sends taps on the bottom menu row ids to the matching static ArticListView action, using the
 * ArticListView bound at construction. These are the same ids that ArticBottomMenuPopup wires up.
 */
package app.artic.popup;

import android.view.View;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.artic.ArticListView;

public class ArticListViewClickListener implements View.OnClickListener {

    /**
     * This field has the same name as onClick's parameter, so inside onClick it must be reached as
     * this.view.
     */
    public final ArticListView view;

    /**
     * 构造方法
     */
    public ArticListViewClickListener(final ArticListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arctic_main_bottom_inputartic_ll:
                ArticListView.openInputArtic(this.view);
                break;
            case R.id.arctic_main_bottom_myartic_ll:
                ArticListView.openMyArtic(this.view);
                break;
            case R.id.arctic_main_bottom_mypl_ll:
                ArticListView.openMyPl(this.view);
                break;
            // The close row id has no case of its own, so it lands here and triggers nothing.
            default:
                break;
        }
    }
}
