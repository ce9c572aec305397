/*
 * Passes each change of the switch's checked state straight to SetForm.setShenshaEnabled,
 * including changes made from code through setChecked, so the setting follows the control.
 */
package app.belvabex;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.pp.SetForm;

public class SetFormShenshaToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SetForm form;

    public SetFormShenshaToggleListener(SetForm form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        SetForm.setShenshaEnabled(form, isChecked);
    }
}
