// Stand-in for the support library's AlertController: its obfuscated parameter holder a_2 (title, message, buttons).
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {
    public static class a_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }
}
