/*
 * Hides the soft keyboard once the watched field holds exactly ten characters; the before and
 * after callbacks do nothing.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class KeyboardHideWatcher implements TextWatcher {


    final AgeMainActivity activity;
    final EditText textInput;
    final View rootView;

    KeyboardHideWatcher(AgeMainActivity activity, EditText textInput, View rootView) {
        this.activity = activity;
        this.textInput = textInput;
        this.rootView = rootView;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The check runs on every edit, so the keyboard hides each time the length reaches ten
        // again, and an eleventh character does not hide it.
        if (textInput.getText().toString().length() == 10) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The root view's window token selects the window whose keyboard is hidden; flag 0
            // asks for no special hide behaviour.
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }
}
