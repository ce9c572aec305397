// Stand-in for an obfuscated support-library toast helper: shows its argument as a short toast.
package a.b.b.a.a;

import android.content.Context;
import android.widget.Toast;

public class a_2 {
    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void a(Context context, long value) {
        a(context, String.valueOf(value));
    }
}
