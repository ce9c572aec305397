/*
 * Plain holder for one saved divination record, with helpers that shorten its name, build a
 * display title and convert it to and from JSON text. toJson and fromJson use the same keys, so a
 * record written by one can be read back by the other. kind, label and timestamp are not part of
 * that JSON.
 */
package app.belvabex;

import org.json.JSONObject;

public class GuaRecord {
    public int kind = 0;
    public String name = "";
    public String note = "";
    public String inputGua = "";
    public String thisGua = "";
    public String toGua = "";
    public int year = 0;
    public int month = 0;
    public int day = 0;
    public int hour = 0;
    public int minute = 0;
    public String label = "";
    public long timestamp = 0;

    public String getShortName() {
        // Names of 21 or more characters keep their first 20: a 25-character name becomes 20
        // characters, while a 20-character name is returned whole.
        return name.length()>=21 ? name.substring(0, 20) : name;
    }

    public String getDisplayTitle() {
        // The value static in toGua means there is no second hexagram, so only thisGua is shown;
        // otherwise the title reads thisGua --> toGua.
        return toGua.equals("static") ? thisGua : thisGua+" --> "+toGua;
    }

    public String toJson() {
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
            json.put("this_gua", thisGua);
            json.put("to_gua", toGua);
            json.put("note", note);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during building yields null rather than partial text.
            return null;
        }
    }

    public boolean fromJson(String data) {
        try {
            // Fields are set one by one, so a missing required key returns false after earlier
            // fields have already changed; input_gua and this_gua fall back to empty text instead
            // of failing.
            JSONObject json = new JSONObject(data);
            name = json.getString("name");
            year = json.getInt("y_y");
            month = json.getInt("y_m");
            day = json.getInt("y_d");
            hour = json.getInt("hour");
            minute = json.getInt("minite");
            inputGua = json.optString("input_gua");
            thisGua = json.optString("this_gua");
            toGua = json.getString("to_gua");
            note = json.getString("note");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
