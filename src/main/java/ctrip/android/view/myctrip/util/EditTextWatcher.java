/*
 * Attach one instance per editor; only afterTextChanged acts, and it clears the marking on every
 * change, even when the new text is still wrong.
 */
package ctrip.android.view.myctrip.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

/**
 * Watches one editor of a form whose check marks a wrong field by selecting its bar: as soon as
 * the user changes the text, the mark is taken off the editor and the bars that hold it.
 */
public class EditTextWatcher implements TextWatcher {
	private final EditText editText;

	public EditTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		editText.setSelected(false);
		ViewParent parent = editText.getParent();
		// The walk stops at the first ancestor that is not selected, so only the unbroken chain of
		// marked bars directly above the editor is cleared.
		while (parent instanceof View && ((View) parent).isSelected()) {
			((View) parent).setSelected(false);
			parent = parent.getParent();
		}
	}
}
