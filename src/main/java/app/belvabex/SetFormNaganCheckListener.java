/*
 * Forwards each change of a checkbox's state to SetForm.setNaganEnabled for the stored form,
 * passing the new checked value, so the setting follows the box.
 */
package app.belvabex;

import android.widget.CompoundButton;

import com.example.mls.mdsliuyao.pp.SetForm;

// 纳甘勾选变化监听
public class SetFormNaganCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetForm form;

    public SetFormNaganCheckListener(SetForm form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SetForm.setNaganEnabled(form, isChecked);
    }
}
