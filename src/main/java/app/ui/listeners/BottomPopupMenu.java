/*
 * Builds a full-width bottom popup from the practice_bottom_view layout with four clickable rows.
 * Any row click dismisses the popup, then passes the clicked row to the caller's listener. A touch
 * released above the pop_layout content also dismisses it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.mls.mdsliuyao.R;

public class BottomPopupMenu implements View.OnClickListener, View.OnTouchListener {

    public View view;
    public PopupWindow popup;

    public View.OnClickListener listener;
    public Activity activity;

    public LinearLayout dtHistoryLayout;
    public LinearLayout ctHistoryLayout;
    public LinearLayout toCtLayout;
    public LinearLayout closeLayout;

    /**
     * The popup is built here but never shown. The caller must show popup itself.
     */
    public BottomPopupMenu(Activity activity, View.OnClickListener clickListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        listener = clickListener;
        this.activity = activity;
        view = inflater.inflate(R.layout.practice_bottom_view, null);
        dtHistoryLayout = (LinearLayout) view.findViewById(R.id.practice_bottom_dt_history_ll);
        ctHistoryLayout = (LinearLayout) view.findViewById(R.id.practice_bottom_ct_history_ll);
        toCtLayout = (LinearLayout) view.findViewById(R.id.practice_bottom_to_ct_ll);
        closeLayout = (LinearLayout) view.findViewById(R.id.practice_bottom_close_ll);
        dtHistoryLayout.setOnClickListener(this);
        ctHistoryLayout.setOnClickListener(this);
        toCtLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        // The true flag makes the window focusable, so it takes key input while open.
        popup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setAnimationStyle(R.style.popwin_anim_style);
        view.setOnTouchListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the caller's listener runs with the menu already closed. The
        // caller sees the row view and can branch on its id.
        popup.dismiss();
        view.getId();
        listener.onClick(view);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // a touch released above the menu content closes the popup
        int ty = this.view.findViewById(R.id.pop_layout).getTop();
        int y = (int) motionEvent.getY();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Example: with pop_layout's top at 600 and the finger lifted at y 450, 450 < 600
            // dismisses. A lift at 700 keeps the menu open.
            if (y < ty) {
                popup.dismiss();
            }
        }
        // Returning true consumes every event from DOWN onward, so the later ACTION_UP reaches
        // this method.
        return true;
    }
}
