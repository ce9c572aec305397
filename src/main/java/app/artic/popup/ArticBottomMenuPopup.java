/*
 * Builds a full-width bottom menu popup with four tappable rows and hands each row tap to a
 * listener the caller supplies. The constructor inflates the layout, sets this object as the click
 * listener of every row and as the touch listener of the root, and wraps the root in a focusable
 * PopupWindow. Callers show the popup themselves. A row tap closes the popup and then passes the
 * same view on, so the caller can branch on its id.
 */
package app.artic.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.mls.mdsliuyao.R;

public class ArticBottomMenuPopup implements View.OnClickListener,
        View.OnTouchListener {

    public Activity activity;
    public PopupWindow popupWindow;
    public View contentView;
    public LinearLayout myArticLayout;
    public LinearLayout inputArticLayout;
    public LinearLayout myPlLayout;
    public LinearLayout closeLayout;

    /**
     * Gets every row tap after the popup is dismissed. It must be non-null, or onClick throws a
     * NullPointerException.
     */
    public View.OnClickListener clickListener;

    public void onClick(View v) {
        // Dismissing first means the forwarded handler always runs with the menu already closed.
        this.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.arctic_main_bottom_myartic_ll:
                break;
            case R.id.arctic_main_bottom_inputartic_ll:
                break;
            case R.id.arctic_main_bottom_mypl_ll:
                break;
            case R.id.arctic_main_bottom_close_ll:
                break;
            default:
                break;
        }
        // The tapped view is forwarded unchanged, so the receiver branches on the same row ids as
        // the switch above.
        clickListener.onClick(v);
    }

    public ArticBottomMenuPopup(Activity activity, View.OnClickListener clickListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.clickListener = clickListener;
        this.activity = activity;
        this.contentView = inflater.inflate(R.layout.arctic_main_bottom, null);
        this.myArticLayout = (LinearLayout) contentView.findViewById(R.id.arctic_main_bottom_myartic_ll);
        this.inputArticLayout = (LinearLayout) contentView.findViewById(R.id.arctic_main_bottom_inputartic_ll);
        this.myPlLayout = (LinearLayout) contentView.findViewById(R.id.arctic_main_bottom_mypl_ll);
        this.closeLayout = (LinearLayout) contentView.findViewById(R.id.arctic_main_bottom_close_ll);
        this.myArticLayout.setOnClickListener(this);
        this.inputArticLayout.setOnClickListener(this);
        this.myPlLayout.setOnClickListener(this);
        this.closeLayout.setOnClickListener(this);
        // -1 and -2 are the layout constants for match-parent width and wrap-content height. true
        // makes the popup focusable.
        this.popupWindow = new PopupWindow(this.contentView, -1, -2, true);
        this.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        this.contentView.setOnTouchListener(this);
    }

    public boolean onTouch(View v, MotionEvent event) {
        // The panel's top edge in root coordinates, the same coordinates as event.getY(). For
        // example, with a top of 300, a finger lifted at y 120 is outside the panel and dismisses
        // the popup.
        int height = this.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();

        // Action 1 is ACTION_UP, so the popup closes only when the finger is lifted, not when it
        // first touches.
        if (event.getAction() == 1 && y < height) {
            this.popupWindow.dismiss();
        }
        // Returns true so the root consumes every touch that reaches it.
        return true;
    }
}
