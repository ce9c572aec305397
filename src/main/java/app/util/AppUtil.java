/*
 * Stateless static helpers: most concatenate strings, or append to a caller's StringBuilder and
 * return its full text. The rest build AlertDialog builders, start activities, write one
 * SharedPreferences flag, log, show a toast or form-encode a value. No fields are kept, and any
 * StringBuilder passed in is changed in place and stays the caller's.
 */
package app.util;

import a.b.g.g.Ga;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.calc.series.SeriesCalculator;
import app.belvabex.TextPair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class AppUtil {


    /**
     * Returns the builder without showing it, so the caller can still add buttons before calling
     * create or show.
     */
    public static AlertDialog.Builder createTitledDialog(Context context, CharSequence title, CharSequence message) {
        return (new AlertDialog.Builder(context))
                .setTitle(title)
                .setMessage(message);
    }



    /**
     * Adds pair to row, then returns a new Step inner instance bound to seriesCalculator; the
     * returned Step is not the object that was added.
     */
    public static SeriesCalculator.Step addItemNode(ArrayList row, Object pair, SeriesCalculator seriesCalculator) {
        row.add(pair);
        return seriesCalculator.new Step();
    }

    public static AlertDialog.Builder createMessageDialog(Context context, CharSequence message) {
        return (new AlertDialog.Builder(context))
                .setMessage(message);
    }


    /**
     * Same pattern as addItemNode: appends pair to row and hands back a fresh TextPair.
     */
    public static TextPair addNewRow(List row, Object pair) {
        row.add(pair);
        return new TextPair();
    }


    public static String appendInfo(Ga k, StringBuilder sb) {
        sb.append(k.i());
        return sb.toString();
    }


    /**
     * trim drops leading and trailing characters up to a space, so input made only of spaces gives
     * an empty string.
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getEditableText().toString().trim();
    }


    /**
     * String concatenation renders the int in decimal, e.g. concat("row", 3) gives "row3".
     */
    public static String concat(String lhs, int rhs) {
        return lhs + rhs;
    }


    /**
     * Appends text from start up to but not including end, then suffix, and returns the whole
     * builder; e.g. sb "a", text "hello", 1, 3, "!" gives "ael!". Bad indices throw from substring
     * before sb changes.
     */
    public static String appendSubstring(String text, int start, int end, StringBuilder sb, String suffix) {
        sb.append(text.substring(start, end));
        sb.append(suffix);
        return sb.toString();
    }


    public static String concat(String lhs, Object rhs) {
        return lhs + rhs;
    }

    public static String concat(String lhs, String rhs) {
        return lhs + rhs;
    }

    public static String concat(String lhs, String middle, String rhs) {
        return lhs + middle + rhs;
    }

    /**
     * Evaluated left to right, so concat("x", "y", 2) yields "xy2".
     */
    public static String concat(String lhs, String rhs, int suffix) {
        return lhs + rhs + suffix;
    }


    /**
     * Like each appendX helper here, the result includes whatever sb held before the call.
     */
    public static String appendPair(StringBuilder sb, int num, String text) {
        sb.append(num);
        sb.append(text);
        return sb.toString();
    }


    public static String appendPair(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        return sb.toString();
    }


    public static String appendTriple(StringBuilder sb, String part1, String part2, String part3) {
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
        return sb.toString();
    }


    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String text) {
        sb.append(parser.getPositionDescription()).append(text);
        return sb.toString();
    }



    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }


    public static StringBuilder buildString(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }




    public static void startActivity(Activity activity, Class targetClass) {
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }

    /**
     * commit writes the preference synchronously on the calling thread before this returns.
     */
    public static void savePreference(Context context, String prefName, int mode, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, mode).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }




    public static void setConcatenatedText(String part1, String part2, TextView textView) {
        textView.setText(part1 + part2);
    }


    /**
     * Returns nothing; the caller reads sb afterwards. For example, 2, " of ", 6, " done" appends
     * "2 of 6 done".
     */
    public static void appendFour(StringBuilder sb, int num, String text1, int num2, String text2) {
        sb.append(num);
        sb.append(text1);
        sb.append(num2);
        sb.append(text2);
    }







    public static void appendAndShow(StringBuilder sb, String part1, String part2, TextView textView) {
        sb.append(part1);
        sb.append(part2);
        textView.setText(sb.toString());
    }


    public static AlertDialog.Builder createTitleDialog(Context context, CharSequence title) {
        return (new AlertDialog.Builder(context)).setTitle(title);
    }


    public static SeriesCalculator.Item addItemMarker(ArrayList row, Object pair, SeriesCalculator seriesCalculator) {
        row.add(pair);
        return seriesCalculator.new Item();
    }


    public static StringBuilder concatBuilder(String lhs, String rhs) {
        return new StringBuilder().append(lhs).append(rhs);
    }



    public static StringBuilder concatTripleBuilder(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3);
    }


    /**
     * finish runs after startActivity, so the target is launched before this activity is closed.
     */
    public static void startActivityAndFinish(Activity activity, Class targetClass) {
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
        activity.finish();
    }








    /**
     * Prints the stack trace to standard error before the toast; duration goes straight to
     * Toast.makeText.
     */
    public static void showError(Exception e, Context context, CharSequence message, int duration) {
        e.printStackTrace();
        Toast.makeText(context, message, duration).show();
    }


    public static void logAppend(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.v(tag, sb.toString());
    }


    /**
     * new StringBuilder(prefix) throws NullPointerException on a null prefix, whereas logVerbose
     * below writes "null" for it.
     */
    public static void logDebug(String prefix, String extra, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(extra);
        Log.d(tag, sb.toString());
    }


    public static void logVerbose(String prefix, String extra, String tag) {
        Log.v(tag, prefix + extra);
    }


    // a value as a form sends it: %XX for the reserved and non-ASCII characters, '+' for a space
    public static String formEncode(String value) {
        // Every Java platform must support UTF-8, so the catch and its unencoded fallback are not
        // expected to run.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


}
