package app.main.ui.screens.member;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mls.mdsliuyao.member.Donator;

public class DonatorTextWatcher implements TextWatcher {
    public final Donator donator;

    public DonatorTextWatcher(Donator donator) {
        this.donator = donator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Donator.checkAmount(donator, s.toString().trim());
    }
}
