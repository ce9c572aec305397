/*
 * Forwards each change of a checkbox's state to SetForm.setDuodongEnabled for the stored form,
 * passing the new checked value, so the setting follows the box.
 */
package app.belvabex;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.pp.SetForm;

// 多动爻区勾选监听
public class SetFormDuodongCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetForm form;

    public SetFormDuodongCheckListener(SetForm form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SetForm.setDuodongEnabled(form, isChecked);
    }
}
