package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.CollectionMove;

public class CollectionMoveExportClickListener implements View.OnClickListener {
    public final CollectionMove move;
    public CollectionMoveExportClickListener( CollectionMove mv) {
        move=mv;
    }
    @Override
    public void onClick(View view) {
        CollectionMove.openExportConfirm(move);
    }
}
