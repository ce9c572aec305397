/*
 * Dialog button handler that calls CollectionMove.runImport on its stored CollectionMove; dialog
 * and which are ignored, so any button it is attached to starts the import.
 */
package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.CollectionMove;

public class CollectionMoveImportConfirmListener implements DialogInterface.OnClickListener {
    public final CollectionMove move;
    public CollectionMoveImportConfirmListener( CollectionMove mv) {
        move=mv;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CollectionMove.runImport(move);
    }
}
