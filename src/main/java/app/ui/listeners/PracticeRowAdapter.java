/*
 * Paged list screen of shared samples built on PagedListActivity, which owns titleView,
 * dataHelper, cacheKey and requestUrl. initViews chooses the storage name and request URL for the
 * list. parseItems turns one JSON response into LiuYaoRecord objects, returning null on a non-zero
 * r_code or any parsing error. createItemView renders each record into a sample_list_item row with
 * a name, date text and formatted time.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mls.mdsliuyao.R;

import app.analysis.net.AppState;
import app.analysis.net.PagedListActivity;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.util.AppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PracticeRowAdapter extends PagedListActivity {
    @Override
    public void bindItem(Object obj, int position) {
        // The record is fetched by position and obj is not used; whenever a record exists,
        // AppState.listMode is set to 6.
        LiuYaoRecord model = (LiuYaoRecord) getItem(position);
        if (model != null) {
            AppState.listMode = 6;
            int type = model.kind;
        }
    }

    @Override
    public void initViews() {
        // Sets the title and gives the paged loader the storage name and request URL for this
        // list.
        titleView.setText("");
        cacheKey = StoragePaths.sampleStoreName;
        requestUrl = dataHelper.queryUserSharesUrl();
    }

    @Override
    public View createItemView(Object obj, int position) {
        // Inflated with a null parent, so the layout parameters on the row's root element in the
        // XML are not applied.
        LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(
                R.layout.sample_list_item, null);

        TextView tv_name = (TextView) itemView.findViewById(R.id.share_sample_list_item_name_tv);
        TextView tv_yalday = (TextView) itemView.findViewById(R.id.share_sample_list_item_yalbothday_tv);
        TextView tv_stime = (TextView) itemView.findViewById(R.id.share_sample_list_item_stime_tv);

        LiuYaoRecord model = (LiuYaoRecord) obj;
        String name = model.title;
        if (model.count == 0) {
            name = AppUtil.newBuilder(name).append("").toString();
        } else {
            name = AppUtil.newBuilder(name).append("").toString();
        }
        // timestamp is taken as milliseconds since the epoch and formatted in the device's default
        // time zone; 0 shows as 1970-01-01 00:00:00 only when that zone is UTC.
        Date date = new Date(model.timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tv_name.setText(name);

        // Each # in note is replaced with - before display, so a#b#c is shown as a-b-c.
        tv_yalday.setText(AppUtil.concatBuilder(AppUtil.appendPair(AppUtil.newBuilder(""), model.text, ""),
                "").append(model.note.replace("#", "-")).toString());

        tv_stime.setText("" + sdf.format(date));

        return itemView;
    }

    @Override
    public ArrayList<Object> parseItems(String jsonStr) {

        ArrayList<Object> items = new ArrayList<Object>();
        try {
            JSONObject jobj = new JSONObject(jsonStr);
            // A non-zero r_code is passed to UserSession.handleErrorCode together with this
            // activity, and null is returned instead of a list.
            int r_code = jobj.getInt("r_code");
            if (r_code != 0) {
                UserSession.handleErrorCode(r_code, this);
                return null;
            }

            // r_page must be an array of objects that contain every key read below, otherwise
            // getInt or getString throws and the whole page is dropped.
            JSONArray iSampleArray = jobj.getJSONArray("r_page");

            for (int i = 0; i < iSampleArray.length(); i++) {
                JSONObject iSampleJson = (JSONObject) iSampleArray.get(i);
                LiuYaoRecord cp = new LiuYaoRecord();
                cp.kind = iSampleJson.getInt("");
                cp.title = iSampleJson.getString("u_name");
                cp.count = iSampleJson.getInt("");
                cp.text = iSampleJson.getString("u_yal_bothday");
                cp.note = iSampleJson.getString("u_nl_bothday");
                // Read as a long to match the Date(long) used in createItemView.
                cp.timestamp = iSampleJson.getLong("u_s_time");
                // The value is discarded, but a missing or non-integer u_has_same still throws and
                // fails the whole parse.
                iSampleJson.getInt("u_has_same");
                items.add(cp);
            }
        } catch (Exception e) {
            // Any exception, including a cast failure when an element is not a JSONObject, is
            // printed and turns the result into null, so records already parsed are discarded too.
            e.printStackTrace();
            return null;
        }
        return items;
    }
}
