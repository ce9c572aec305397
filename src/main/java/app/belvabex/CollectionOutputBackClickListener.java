/*
 * View click handler that calls the static CollectionOutput.closeActivity with the
 * CollectionOutput captured in its constructor; the clicked view plays no part.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.CollectionOutput;

public class CollectionOutputBackClickListener implements View.OnClickListener {
    public final CollectionOutput output;
    public CollectionOutputBackClickListener( CollectionOutput ou) {
        output=ou;
    }
    @Override
    public void onClick(View view)
    {
        CollectionOutput.closeActivity(output);
    }
}
