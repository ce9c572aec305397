package app.analysis.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scales image and text views by a fixed step or by the stored scale.
 */
public class ViewScaleUtil {
	
	public static float scale = 1f;

	public static float getFontScale(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(  "app_liuyao_set", Activity.MODE_PRIVATE);
		return prefs.getFloat("lyy_font_scale_dt", 1.0f);
	}	
	
	/**
	 * @param iv
	 *            , VISIBLE imageview
	 * @param is_large
	 *            1 enlarges, 2 shrinks, 0 applies the stored scale
	 */
	public static void applyImageScale(ImageView iv, int is_large) {
		if (iv == null) {
			return;
		}
		
		int width = iv.getWidth();
		int height = iv.getHeight();
		
		Log.v("test", "setImageViewScale width "+width+",height "+height);
		
		float nwidth = width, nheight = height;

		if (is_large == 1) {
			nwidth = (width / 0.95f);
			nheight = (height / 0.95f);
		} else if (is_large == 2) {
			nwidth = (width * 0.95f);
			nheight = (height * 0.95f);
		}else if (is_large == 0) {
			
			nwidth = (width * scale);
			nheight = (height * scale);
		}

		height = (int) (nheight);

		width = (int) (nwidth);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

		iv.setLayoutParams(params);
	}
	
	
	public static void applyTextScale(TextView tv, int is_large) {
		if (tv == null) {
			return;
		}
		
		float text_size = tv.getTextSize();
		
		if (is_large == 1) {
			text_size /= 0.95f;
		} else if (is_large == 2) {
			text_size *= 0.95f;
		}else if (is_large == 0) {
			text_size *= scale;;
		}
		
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
	}
}
