/*
 * Passes each change of the switch's checked state straight to SetForm.setToguagongEnabled,
 * including changes made from code through setChecked, so the setting tracks the control both
 * ways.
 */
package app.belvabex;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.pp.SetForm;

public class SetFormToguagongToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SetForm form;

    public SetFormToguagongToggleListener(SetForm form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        SetForm.setToguagongEnabled(form, isChecked);
    }
}
