/*
 * Forwards each change of a checkbox's state to SetForm.setDuanyuEnabled for the stored form,
 * passing the new checked value, so the setting follows the box.
 */
package app.belvabex;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.pp.SetForm;

// 断语区勾选监听
public class SetFormDuanyuCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetForm form;

    public SetFormDuanyuCheckListener(SetForm form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SetForm.setDuanyuEnabled(form, isChecked);
    }
}
