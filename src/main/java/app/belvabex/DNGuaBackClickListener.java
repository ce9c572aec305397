/*
 * Click handler that calls finish() directly on its stored DNGua instance, ignoring the clicked
 * view.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.DNGua;

public class DNGuaBackClickListener implements View.OnClickListener {
    public final DNGua gua;
    public DNGuaBackClickListener( DNGua g) {
        gua=g;
    }
    @Override
    public void onClick(View view) {
        gua.finish();
    }
}
