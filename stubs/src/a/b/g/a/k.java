// Stand-in for the obfuscated support-library AlertDialog: builder a_2 whose parameters a_4 are shown by b().
package a.b.g.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class k {
    public static class a_2 {
        public final AlertController.a_2 a_4 = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public AlertDialog b() {
            return new AlertDialog.Builder(context).setTitle(a_4.f).setMessage(a_4.h)
                    .setPositiveButton(a_4.i, a_4.k).setNegativeButton(a_4.l, a_4.n).show();
        }
    }
}
