/*
 * Click handler that passes its stored SelfView to the static SelfView.startZhuXiao; the clicked
 * view argument v is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class SelfViewZhuXiaoClickListener implements View.OnClickListener {
    public final SelfView view;
    public SelfViewZhuXiaoClickListener( SelfView ui) {
        view=ui;
    }
    @Override
    public void onClick(View v) {
        SelfView.startZhuXiao(view);
    }
}
