/*
 * Reports spinner selections to LyInput.setSelection with the fixed first argument 2 and the
 * chosen position; sibling listeners differ only in that number, and onNothingSelected changes
 * nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.mls.mdsliuyao.us.LyInput;

public class LyInputSelectListener2 implements AdapterView.OnItemSelectedListener {

    public final LyInput mFrag;

    public LyInputSelectListener2(LyInput frag) {
        mFrag = frag;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        LyInput.setSelection(mFrag, 2, i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
