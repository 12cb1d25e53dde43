/*
 * Binds a name form layout to one person. bindView must run first, because it looks up the inputs
 * and attaches watchers that write each edit straight into the person. setPerson swaps the person
 * and fills the inputs while the binding flag stops the watchers. The mode switch only changes
 * which inputs are visible and what hasUnsavedData inspects. validate returns every rule's result
 * rather than stopping at the first failure.
 */
package ctrip.android.view.hotel.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import ctrip.android.view.R;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * The inline "add a check-in person" form (layout hotel_person_name_form): a Chinese name input or
 * surname / given-name inputs, and an add button. What is typed goes straight into the bound
 * person (nameCN, lastName, firstName); binding another person shows that person's names.
 * validate() runs the added rules over the bound person.
 */
public class PersonNameForm extends PersonNameValidator {

	private View chineseGroup;
	private View englishGroup;
	private EditText chineseNameEdit;
	private EditText lastNameEdit;
	private EditText firstNameEdit;
	private View addButton;

	/**
	 * Until setPerson runs this is null, and the watchers then ignore typing.
	 */
	private PersonModel person;
	/**
	 * Starts in Chinese mode, but the groups' visibility is only set when showChineseInput or
	 * showEnglishInput is called.
	 */
	private boolean chineseMode = true;
	/** Set while setPerson fills the inputs, so the watchers do not write back. */
	private boolean binding;

	/**
	 * Each call adds three more watchers to the inputs it finds, so it is meant to run once per
	 * view.
	 */
	public void bindView(View view) {
		chineseGroup = view.findViewById(R.id.hotel_person_name_cn_group);
		englishGroup = view.findViewById(R.id.hotel_person_name_en_group);
		chineseNameEdit = (EditText) view.findViewById(R.id.hotel_person_name_cn);
		lastNameEdit = (EditText) view.findViewById(R.id.hotel_person_last_name);
		firstNameEdit = (EditText) view.findViewById(R.id.hotel_person_first_name);
		addButton = view.findViewById(R.id.hotel_person_add_button);
		// The full, untrimmed text is written on every change.
		chineseNameEdit.addTextChangedListener(new NameWatcher() {
			@Override
			void write(String text) {
				person.nameCN = text;
			}
		});
		lastNameEdit.addTextChangedListener(new NameWatcher() {
			@Override
			void write(String text) {
				person.lastName = text;
			}
		});
		firstNameEdit.addTextChangedListener(new NameWatcher() {
			@Override
			void write(String text) {
				person.firstName = text;
			}
		});
	}

	public void setPerson(PersonModel person) {
		this.person = person;
		// Without this flag each setText would write back into the person. For example, a null
		// nameCN would become an empty string.
		binding = true;
		chineseNameEdit.setText(person.nameCN);
		lastNameEdit.setText(person.lastName);
		firstNameEdit.setText(person.firstName);
		binding = false;
	}

	public void setOnAddClickListener(View.OnClickListener listener) {
		addButton.setOnClickListener(listener);
	}

	public boolean isChineseMode() {
		return chineseMode;
	}

	public void showChineseInput() {
		// Switching mode changes only visibility. The hidden inputs keep their text, and the
		// person keeps the fields typed before.
		chineseMode = true;
		chineseGroup.setVisibility(View.VISIBLE);
		englishGroup.setVisibility(View.GONE);
	}

	public void showEnglishInput() {
		chineseMode = false;
		chineseGroup.setVisibility(View.GONE);
		englishGroup.setVisibility(View.VISIBLE);
	}

	public void focusFirstName() {
		firstNameEdit.requestFocus();
	}

	public void focusLastName() {
		lastNameEdit.requestFocus();
	}

	/**
	 * True when the input shown holds text that was not added yet.
	 */
	public boolean hasUnsavedData() {
		// The input texts are read rather than the person, and only for the mode shown. Text made
		// only of spaces counts as empty.
		if (chineseMode) {
			return !StringUtil.isEmpty(chineseNameEdit.getText().toString().trim());
		}
		return !StringUtil.isEmpty(lastNameEdit.getText().toString().trim())
				|| !StringUtil.isEmpty(firstNameEdit.getText().toString().trim());
	}

	/**
	 * Every rule's result over the bound person, in the order the rules were added.
	 */
	public ArrayList<RuleResult> validate() {
		// setPerson must have run, since each rule reads the person's name fields. With no rules
		// the list is empty.
		ArrayList<RuleResult> results = new ArrayList<RuleResult>();
		for (LanguageRule rule : rules) {
			results.add(rule.validate(person));
		}
		return results;
	}

	private abstract class NameWatcher implements TextWatcher {

		abstract void write(String text);

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// This skips writes while setPerson is filling the inputs, and before any person is
			// bound.
			if (!binding && person != null) {
				write(s.toString());
			}
		}
	}
}
