/*
 * Click handler holding a DNGua; each press calls recast on it, whatever view fired the click.
 */
package app.belvabex;

import android.view.View;

import com.example.mls.mdsliuyao.pp.DNGua;

public class DNGuaThirdClickListener implements View.OnClickListener {
    public final DNGua gua;

    public DNGuaThirdClickListener(DNGua activity) {
        this.gua = activity;
    }

    @Override
    public void onClick(View v) {
        gua.recast();
    }
}
