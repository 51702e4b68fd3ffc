/*
 * Watches a date input on the fragment. Before each change it blanks the to-result and clears
 * earlier results, and after each change it asks the fragment to recompute the to-result.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.text.Editable;
import android.text.TextWatcher;

import com.evtavia.nameonaniversaryphoto.R;

class FieldTextWatcher implements TextWatcher {
    final AgeCalculatorFragment owner;

    FieldTextWatcher(AgeCalculatorFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.owner.toResult.setText("");
        this.owner.toResult.setTextColor(this.owner.getResources().getColor(R.color.colorText));
        this.owner.resetResults();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // This checks the static toYearInput no matter which field the watcher is attached to;
        // four characters there hide the keyboard and move focus to the calculate button.
        if (AgeCalculatorFragment.toYearInput.getText().toString().length() == 4) {
            this.owner.inputMethodManager.hideSoftInputFromWindow(this.owner.container.getWindowToken(), 0);
            this.owner.calculateButton.requestFocus();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.owner.updateToResult();
    }
}
