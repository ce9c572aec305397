/*
 * Shows a full-width bottom popup of action rows inflated from a layout: cut/copy, share, collect,
 * edit, delete and close. A click on any row first dismisses the popup, then forwards the same
 * view to the caller's listener, so the caller tells rows apart by view id. A touch released above
 * the top of pop_layout also closes the popup.
 */
package app.belvabex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.mls.mdsliuyao.R;

public class OptionPopup implements View.OnClickListener, View.OnTouchListener {
    public View contentView;
    public Activity activity;
    public View.OnClickListener listener;
    public PopupWindow popupWindow;
    public LinearLayout cutCopyLayout, collectLayout, editLayout, deleteLayout, closeLayout,shareLayout;

    /**
     * A btnNum of 1 hides the share row. The window is built here but not shown; the caller shows
     * popupWindow itself.
     */
    public OptionPopup(Activity activity, View.OnClickListener listener, boolean state, int btnNum) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        this.listener = listener;
        this.activity = activity;
        contentView = mLayoutInflater.inflate(R.layout.pp_bottom_view, null);

        cutCopyLayout = (LinearLayout)contentView.findViewById(R.id.pp_cut_copy_btn_ll);
        shareLayout = (LinearLayout)contentView.findViewById(R.id.pp_share_btn_ll);
        collectLayout = (LinearLayout)contentView.findViewById(R.id.pp_collect_btn_ll);
        editLayout = (LinearLayout)contentView.findViewById(R.id.pp_edit_btn_ll);
        deleteLayout = (LinearLayout)contentView.findViewById(R.id.pp_delete_btn_ll);
        closeLayout = (LinearLayout)contentView.findViewById(R.id.pp_close_btn_ll);
        /* 设置按钮文本点击事件 */
        cutCopyLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        //btnNum 为 1 时隐藏分享按钮
        if(btnNum == 1) {
            shareLayout.setVisibility(View.GONE);
        }

        //创建PopupWindow对象
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        //点击空白处时，隐藏掉pop窗口
        contentView.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        // The row view itself is forwarded, so the caller's listener receives the popup's row ids.
        popupWindow.dismiss();
        listener.onClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View view = contentView.findViewById(R.id.pop_layout);
        int height = view.getTop();
        int y=(int) event.getY();
        // Only the release is checked. A release whose y is above pop_layout's top offset
        // dismisses the popup, while presses and moves do nothing.
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(y<height){
                popupWindow.dismiss();
            }
        }
        // Returning true consumes every touch that reaches the content view, including releases
        // below that line.
        return true;
    }
}
