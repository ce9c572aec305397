/*
 * Click listener that calls UserView.closeView for the UserView given at construction, whichever
 * view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.example.mls.mdsliuyao.us.UserView;

public class UserViewCloseListener implements View.OnClickListener {

    public final UserView userView;

    public UserViewCloseListener(UserView userView) {
        this.userView = userView;
    }

    @Override
    public void onClick(View v) {
        UserView.closeView(userView);
    }
}
