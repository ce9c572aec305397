package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UpdateCommunicateTel;

public class TelClickTwo implements View.OnClickListener {
    public final UpdateCommunicateTel tel;
    public TelClickTwo( UpdateCommunicateTel u) {
        tel=u;
    }
    @Override
    public void onClick(View v) {
        UpdateCommunicateTel.onCancelClick(tel);
    }
}
