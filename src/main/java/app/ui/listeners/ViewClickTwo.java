package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.SelfView;

public class ViewClickTwo implements View.OnClickListener {
    public final SelfView view;
    public ViewClickTwo( SelfView ui) {
        view=ui;
    }
    @Override
    public void onClick(View v) {
        SelfView.startZhuXiao(view);
    }
}
