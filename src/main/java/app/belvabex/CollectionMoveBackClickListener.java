/*
 * Click handler for a view that passes the CollectionMove it was built with to the static
 * CollectionMove.closeActivity; the clicked view is ignored.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.CollectionMove;

public class CollectionMoveBackClickListener implements View.OnClickListener {
    public final CollectionMove move;
    public CollectionMoveBackClickListener( CollectionMove mv) {
        move=mv;
    }
    @Override
    public void onClick(View view) {
        CollectionMove.closeActivity(move);
    }
}
