/*
 * Settings screen with six checkboxes for liuyao display options. onCreate binds each box and
 * attaches its change listener, then ticks the boxes whose flags ToastUtils reports as enabled.
 * The static setters at the end each write one boolean under its own key in the "app_liuyao_set"
 * preferences, and closeForm finishes the activity.
 */
package com.example.mls.mdsliuyao.pp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.common.ToastUtils;

import app.util.AppUtil;
import app.belvabex.SetFormCloseClickListener;
import app.belvabex.SetFormNaganCheckListener;
import app.belvabex.SetFormDuanyuCheckListener;
import app.belvabex.SetFormDuodongCheckListener;
import app.belvabex.SetFormShenshaToggleListener;
import app.belvabex.SetFormGuashenToggleListener;
import app.belvabex.SetFormToguagongToggleListener;

import com.example.mls.mdsliuyao.R;

public class SetForm extends Activity          {

    /**
     * Each box is bound in onCreate and holds null until then.
     */
    public CheckBox naganBox=null;

    public CheckBox duanyuBox=null;

    public CheckBox duodongBox=null;

    public CheckBox shenshaBox=null;

    public CheckBox guashenBox=null;

    public CheckBox toguagongBox=null;

    @Override
    public void onCreate(Bundle b)                 {

        super.onCreate(b);

        setContentView(R.layout.activity_set_form);

        naganBox = (CheckBox) findViewById(R.id.set_view_nagan_cb);

        duanyuBox = (CheckBox) findViewById(R.id.set_view_duanyu_cb);

        duodongBox = (CheckBox) findViewById(R.id.set_view_duodong_cb);

        shenshaBox = (CheckBox) findViewById(R.id.set_view_shensha_cb);

        guashenBox = (CheckBox) findViewById(R.id.set_view_guashen_cb);

        toguagongBox = (CheckBox) findViewById(R.id.set_view_toguagong_cb);

        ImageView imageView = (ImageView) findViewById(R.id.setform_title_back_iv);

        imageView.setOnClickListener(new SetFormCloseClickListener(this));

        naganBox.setOnCheckedChangeListener(new SetFormNaganCheckListener(this));

        duanyuBox.setOnCheckedChangeListener(new SetFormDuanyuCheckListener(this));

        duodongBox.setOnCheckedChangeListener(new SetFormDuodongCheckListener(this));

        shenshaBox.setOnCheckedChangeListener(new SetFormShenshaToggleListener(this));

        guashenBox.setOnCheckedChangeListener(new SetFormGuashenToggleListener(this));

        toguagongBox.setOnCheckedChangeListener(new SetFormToguagongToggleListener(this));

        // The listeners are attached before the saved state is applied, so each setChecked(true)
        // that changes a box also fires that box's change listener. Only enabled flags are
        // applied; a disabled flag leaves the box as the layout defines it.
        if (ToastUtils.isNaganEnabled(this))         {

            naganBox.setChecked(true);
        }


        if (ToastUtils.isDuanyuEnabled(this))         {

            duanyuBox.setChecked(true);
        }


        if (ToastUtils.isDuodongEnabled(this))         {

            duodongBox.setChecked(true);
        }


        if (ToastUtils.isGuashenEnabled(this))         {
            guashenBox.setChecked(true);
        }

        if (ToastUtils.isShenshaEnabled(this))         {

            shenshaBox.setChecked(true);
        }

        if (ToastUtils.isToguagongEnabled(this))         {
            toguagongBox.setChecked(true);
        }
    }

    public static void closeForm(SetForm form)              {form.finish();}

    /**
     * Each setter passes the same store name and the same 0 argument and changes only the key.
     * Adding an option therefore needs a new key here and a matching check in onCreate.
     */
    public static void setNaganEnabled(SetForm form, boolean nagan)              {AppUtil.savePreference(form, "app_liuyao_set", 0, "ly_nagan", nagan);}

    public static void setDuanyuEnabled(SetForm form, boolean duanyu)              {AppUtil.savePreference(form, "app_liuyao_set", 0, "ly_duanyu", duanyu);}

    public static void setDuodongEnabled(SetForm form, boolean duodong)              {AppUtil.savePreference(form, "app_liuyao_set", 0, "ly_duodong", duodong);}
    public static void setShenshaEnabled(SetForm form, boolean shensha)              {AppUtil.savePreference(form, "app_liuyao_set", 0, "ly_shensha", shensha);}

    public static void setGuashenEnabled(SetForm form, boolean isChecked)             {AppUtil.savePreference(form, "app_liuyao_set", 0, "ly_guashen", isChecked);}

    public static void setToguagongEnabled(SetForm form, boolean isChecked)             {AppUtil.savePreference(form, "app_liuyao_set", 0, "ly_toguagong", isChecked);}

}
