/*
 * A TextWatcher on an EditText of SelectedMDetailsActivity. On every change it checks the length
 * of the field's full current text, not the changed part. At 10 characters it asks the activity's
 * InputMethodManager to hide the keyboard for rootView's window. The other two callbacks do
 * nothing.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard once the watched field reaches its full length.
 */
class DetailKeyboardHideWatcher implements TextWatcher {
    final  SelectedMDetailsActivity activity;
    final  EditText textInput;
    final  View rootView;

    DetailKeyboardHideWatcher(SelectedMDetailsActivity activity, EditText textInput, View rootView) {
        this.activity = activity;
        this.textInput = textInput;
        this.rootView = rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires only when the text is exactly 10 characters long; text that jumps past 10 in one
        // edit does not hide the keyboard.
        if (textInput.getText().toString().length() == 10) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the root view's window token, so that view must be attached to a window.
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        }


}
