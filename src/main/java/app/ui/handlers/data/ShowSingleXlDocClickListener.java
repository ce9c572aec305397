/*
 * A click listener that calls the static ShowSingleXlDoc.close with the ShowSingleXlDoc bound at
 * construction, on any tap.
 */
package app.ui.handlers.data;

import android.view.View;

import com.example.mls.mdsliuyao.Xl.ShowSingleXlDoc;

public class ShowSingleXlDocClickListener implements View.OnClickListener {
    public final ShowSingleXlDoc doc;

    public ShowSingleXlDocClickListener(ShowSingleXlDoc doc) {
        this.doc = doc;
    }

    @Override
    public void onClick(View view) {
        ShowSingleXlDoc.close(doc);
    }
}
