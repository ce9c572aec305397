/*
 * View click handler that calls the static CollectionMove.openImportConfirm with the
 * CollectionMove given at construction; the view itself is not used.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.CollectionMove;

public class CollectionMoveImportClickListener implements View.OnClickListener {
    public final CollectionMove move;
    public CollectionMoveImportClickListener( CollectionMove mv) {
        move=mv;
    }
    @Override
    public void onClick(View view) {
        CollectionMove.openImportConfirm(move);
    }
}
