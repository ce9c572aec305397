package app.artic.popup;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.artic.ArticInput;

/**
 * A dialog button handler that calls ArticInput.onConfirm with the bound ArticInput. It does not
 * check which button was pressed, so it should be attached only to the confirming button.
 */
public class ArticInputConfirmDialogListener implements DialogInterface.OnClickListener {

    /**
     * 指向ArticInput
     */
    public final ArticInput articInput;

    /**
     * 构造方法
     */
    public ArticInputConfirmDialogListener(final ArticInput articInput) {
        this.articInput = articInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArticInput.onConfirm(articInput);
    }
}
