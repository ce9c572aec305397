/*
 * A dialog button handler built from a SelfOpForm that it does not keep. The form argument has no
 * effect.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.SelfOpForm;

public class SelfOpFormEmptyDialogListener implements DialogInterface.OnClickListener {
    public SelfOpFormEmptyDialogListener(SelfOpForm form) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 空实现，不处理任何事情
    }
}
