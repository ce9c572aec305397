/*
 * Click handler that passes its stored UpdateCommunicateTel to the static
 * UpdateCommunicateTel.onCancelClick; the clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UpdateCommunicateTel;

public class UpdateCommunicateTelCancelListener implements View.OnClickListener {
    public final UpdateCommunicateTel tel;
    public UpdateCommunicateTelCancelListener( UpdateCommunicateTel u) {
        tel=u;
    }
    @Override
    public void onClick(View v) {
        UpdateCommunicateTel.onCancelClick(tel);
    }
}
