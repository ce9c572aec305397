package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.CollectionMove;

public class CollectionMoveClickListener implements View.OnClickListener {
    public final CollectionMove move;
    public CollectionMoveClickListener( CollectionMove mv) {
        move=mv;
    }
    @Override
    public void onClick(View view) {
        CollectionMove.openExportConfirm(move);
    }
}
