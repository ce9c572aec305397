/*
 * Click handler that calls calculate() on the DNGua instance it was built with, ignoring the
 * clicked view.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.DNGua;

public class DNGuaCalcClickListener implements View.OnClickListener {
    public final DNGua gua;
    public DNGuaCalcClickListener( DNGua g) {
        gua=g;
    }
    @Override
    public void onClick(View view) {
        gua.calculate();
    }
}
