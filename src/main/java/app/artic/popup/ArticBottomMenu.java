/*
 * Builds a full-width bottom popup from the artic_show_bottom layout with edit, delete and close
 * rows; any row click dismisses the popup and then forwards the view to the caller's listener.
 * Releasing a touch above the pop_layout block also dismisses it.
 */
package app.artic.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.mls.mdsliuyao.R;

/*
 * 文章底部弹出菜单
 */
public class ArticBottomMenu implements View.OnClickListener, View.OnTouchListener {

	public Activity activity;
	public PopupWindow popupWindow;
	public View popupView; // 布局
	public LinearLayout editLayout;// 编辑
	public LinearLayout deleteLayout;// 删除
	public LinearLayout closeLayout;// 关闭

	public View.OnClickListener clickListener; // 按键监听器

	public ArticBottomMenu(Activity activity, View.OnClickListener clickListener) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.clickListener = clickListener;
		this.activity = activity;
		this.popupView = inflater.inflate(R.layout.artic_show_bottom, null);
		this.editLayout = (LinearLayout) popupView
				.findViewById(R.id.arctic_show_bottom_edit_ll);
		this.deleteLayout = (LinearLayout) popupView
				.findViewById(R.id.arctic_show_bottom_delete_ll);
		this.closeLayout = (LinearLayout) popupView
				.findViewById(R.id.arctic_show_bottom_close_ll);
		// 监听
		editLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		closeLayout.setOnClickListener(this);

		this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
		this.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		
		this.popupView.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means the caller's listener always runs with the menu already closed.
		popupWindow.dismiss();
		switch (v.getId()) {
		case R.id.arctic_show_bottom_edit_ll:
			break;
		case R.id.arctic_show_bottom_delete_ll:
			break;
		case R.id.arctic_show_bottom_close_ll:
			break;
		default:
			break;
		}
		clickListener.onClick(v);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getTop is measured from pop_layout's parent; with a top of 400, lifting a finger at y =
		// 150 dismisses, while y = 450 does not.
		int height = popupView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popupWindow.dismiss();
			}
		}
		// Returning true consumes every touch on the popup view, including ones that do not
		// dismiss.
		return true;
	}
}
