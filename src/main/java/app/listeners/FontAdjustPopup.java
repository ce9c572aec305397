/*
 * Builds a bottom popup from the pp_fontadjust_bottom_view layout, with close, add, subtract and
 * reset buttons. Close is handled here and dismisses the popup. Clicks on the other three buttons
 * are forwarded unchanged to the listener passed in, so the caller tells them apart by view id.
 * The constructor only builds the popup, and the caller must show it. A touch released above the
 * pop_layout area also dismisses it.
 */
package app.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.mls.mdsliuyao.R;

public class FontAdjustPopup implements View.OnClickListener, View.OnTouchListener {
    public TextView addButton;
    public TextView closeButton;
    /**
     * Caller-supplied handler for add, subtract and reset clicks. It receives the original view,
     * so it can switch on the same ids.
     */
    public View.OnClickListener clickListener;
    public TextView resetButton;
    public TextView subButton;
    public Activity activity;
    public View view;
    public PopupWindow popup;

    public FontAdjustPopup(Activity activity, View.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.clickListener = listener;
        this.activity = activity;
        this.view = inflater.inflate(R.layout.pp_fontadjust_bottom_view, (ViewGroup) null);
        this.closeButton = (TextView) view.findViewById(R.id.pp_bottom_adjust_font_close);
        this.addButton = (TextView) view.findViewById(R.id.pp_bottom_adjust_font_add);
        this.subButton = (TextView) view.findViewById(R.id.pp_bottom_adjust_font_sub);
        this.resetButton = (TextView) view.findViewById(R.id.pp_bottom_adjust_font_reset);
        this.closeButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.subButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        // Width -1 and height -2 are the ViewGroup.LayoutParams values for match-parent and
        // wrap-content. Passing true makes the popup focusable.
        this.popup = new PopupWindow(this.view, -1, -2, true);
        this.popup.setAnimationStyle(R.style.popwin_anim_style);
        this.view.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every id other than close goes to clickListener, including ids from any view this object
        // is later attached to.
        switch (v.getId()) {
            default:
                this.clickListener.onClick(v);
                return;
            case R.id.pp_bottom_adjust_font_close:
                this.popup.dismiss();
                return;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Both values are in the coordinates of the inflated root view, so a touch whose y is less
        // than the panel's top is in the area above the panel.
        int bottomY = this.view.findViewById(R.id.pop_layout).getTop();
        int nowY = (int) e.getY();
        // Action 1 is MotionEvent.ACTION_UP, so dismissal happens on release, not on press.
        if (e.getAction() == 1 && nowY < bottomY) {
            this.popup.dismiss();
        }
        // Returns true for every touch, so the root view consumes all touch events whether or not
        // it dismisses.
        return true;
    }
}
