package app.belvabex;

import android.content.DialogInterface;

import com.example.mls.mdsliuyao.pp.CollectionMove;

public class CollectionMoveExportConfirmListener implements DialogInterface.OnClickListener {
    public final CollectionMove move;
    public CollectionMoveExportConfirmListener( CollectionMove mv) {
        move=mv;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CollectionMove.runExport(move);
    }
}
