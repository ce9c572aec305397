/*
 * Click handler that passes its stored UpdateCommunicateTel to the static
 * UpdateCommunicateTel.onSaveClick; the clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UpdateCommunicateTel;

public class UpdateCommunicateTelSaveListener implements View.OnClickListener {
    public final UpdateCommunicateTel tel;
    public UpdateCommunicateTelSaveListener( UpdateCommunicateTel u) {
        tel=u;
    }
    @Override
    public void onClick(View v) {
        UpdateCommunicateTel.onSaveClick(tel);
    }
}
