/*
 * Builds a full-width bottom popup from a layout with three tappable rows (continue, change time,
 * donator). Each row tap first dismisses the popup and then goes to the caller's listener. A touch
 * released above the menu's inner layout also dismisses it. The constructor does all the wiring;
 * showing the popup is left to the caller through the public popupWindow field.
 */
package app.analysis.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.mls.mdsliuyao.R;

/**
 * 底部弹出
 */
public class BottomPopupMenu implements View.OnClickListener ,View.OnTouchListener{
    public LinearLayout continueLayout,
            timeLayout;

    public PopupWindow popupWindow;
    public Activity activity;
    public View.OnClickListener clickListener;

    public View contentView;
    public LinearLayout donatorLayout;

    public BottomPopupMenu(Activity context,
                           View.OnClickListener listener,
                           boolean showChangeTime) {
        LayoutInflater inflater = LayoutInflater.from(context);

        clickListener = listener;
        activity = context;

        contentView = inflater.inflate(R.layout.activity_cs_bottom_form, null);
        continueLayout = (LinearLayout) contentView.findViewById(R.id.cs_bm_continue_ll);
        timeLayout = (LinearLayout) contentView.findViewById(R.id.cs_bm_change_time_ll);
        donatorLayout = (LinearLayout) contentView.findViewById(R.id.cs_bm_donator_ll);

        continueLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        donatorLayout.setOnClickListener(this);

        // When showChangeTime is false, the time row is GONE, so it takes no space and can't be
        // tapped.
        if (!showChangeTime) {
            timeLayout.setVisibility(View.GONE);
        }

        // The final true makes the window focusable, so it receives touches and key events while
        // shown.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        contentView.setOnTouchListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dismissing first means the popup is already closing when the caller's listener runs,
        // whatever that listener opens next.
        popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.cs_bm_continue_ll:
                //继续占卜
                clickListener.onClick(v);
                break;
            case R.id.cs_bm_donator_ll:
                clickListener.onClick(v);
                break;
            case R.id.cs_bm_change_time_ll:
                //更改起卦时间
                clickListener.onClick(v);
                break;
            default:
                break;
        }
    }

    //点击外部区域隐藏
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The top of pop_layout inside contentView marks where the visible menu starts. The touch
        // y is read in the same content-view coordinates.
        int height = contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with pop_layout's top at 400 and a release at y 250, the touch lies
            // above the menu, so it counts as an outside tap and dismisses the popup.
            if (y < height) {
                popupWindow.dismiss();
            }
        }
        // Returning true marks every touch delivered here as handled, including those that don't
        // dismiss.
        return true;
    }

}
