/*
 * Process-wide static state for the divination currently being entered or shown. It provides JSON
 * conversion of the input fields and a check that the six-line input is complete. Every field is
 * static, so a screen that writes one changes what every other reader sees. toJson and fromJson
 * cover only name, the date and time parts, inputGua and inputType.
 */
package app.belvabex;

import org.json.JSONObject;

public class LiuYaoState {
    public static boolean isDirty;
    public static boolean isEditing;
    public static int pageIndex;
    public static boolean isLocked;
    public static boolean isNewRecord;

    public static String categoryName = "";
    public static long lastModified;
    /**
     * One character per line, six in all; isValidGua reads indexes 0 to 5.
     */
    public static String inputGua = "111111";
    public static boolean hasSaved;
    public static int selectedIndex;
    public static int inputType;

    public static String summary = "";
    public static String title = "";
    public static String thisGua = "";
    public static String detail = "";
    public static String toGua = "";
    public static String note = "";
    public static String remark = "";
    public static String name = "";

    public static int year;
    public static int month;
    public static int day;
    public static int hour;
    public static int minute;

    public static int recordId;
    public static long networkRecordId;
    public static String extraNote = "";

    public static String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("y_y", year);
            json.put("y_m", month);
            json.put("y_d", day);
            json.put("hour", hour);
            // The key minite must stay the same as the one fromJson reads.
            json.put("minite", minute);
            json.put("input_gua", inputGua);
            json.put("input_type", inputType);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean fromJson(String data) {
        try {
            JSONObject json = new JSONObject(data);
            name = json.getString("name");
            year = json.getInt("y_y");
            month = json.getInt("y_m");
            day = json.getInt("y_d");
            hour = json.getInt("hour");
            minute = json.getInt("minite");
            inputGua = json.getString("input_gua");
            // input_type is optional and reads as 0 when absent. Every other key must be present,
            // or the method returns false after earlier fields have already been overwritten.
            inputType = json.optInt("input_type");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // true when none of the six lines is marked '0' or '3'
    public static boolean isValidGua() {
        // inputGua must hold at least six characters or charAt throws. For example, 111111 passes,
        // while 110111 fails at index 2.
        int i = 0;
        while(true) {
            if (i < 6) {
                if (inputGua.charAt(i) == '0' || inputGua.charAt(i) == '3') {
                    return false;
                }
                ++i;
            } else {
                return true;
            }
        }
    }
}
