/*
 * Hides the soft keyboard when the watched text field holds exactly ten characters, using the
 * fragment's input method manager and the anchor view's window token.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

class DismissKeyboardWatcher implements TextWatcher {
    final AgeCalculatorFragment owner;
    final EditText textField;
    final View anchorView;

    DismissKeyboardWatcher(AgeCalculatorFragment fragment, EditText textField, View anchorView) {
        this.owner = fragment;
        this.textField = textField;
        this.anchorView = anchorView;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // This is an exact match: the keyboard is hidden by the change that reaches ten
        // characters, not by later edits that make the text longer or shorter.
        if (this.textField.getText().toString().length() == 10) {
            this.owner.inputMethodManager.hideSoftInputFromWindow(this.anchorView.getWindowToken(), 0);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
