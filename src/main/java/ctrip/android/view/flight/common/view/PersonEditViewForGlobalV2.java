/*
 * Extends the domestic flight passenger screen with nationality and gender, and marks a failed
 * field in red. When the parent's check blocks saving, the validator runs again to find which
 * field failed. That field's text turns red, and a PersonHighLightRunnable is posted on the root
 * view after a delay. focusFirstEmpty and the HighLightEditor wrappers give that later step the
 * fields it works on.
 */
package ctrip.android.view.flight.common.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.view.flight.common.util.PersonInfoValidator;
import ctrip.base.logical.component.commonview.person.PersonVeryResult;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.foundation.util.StringUtil;

/**
 * 国际机票乘机人编辑页：在国内机票编辑页之外填写国籍、性别；校验不通过的字段标红，
 * 稍后由 {@link PersonHighLightRunnable} 清除标红并把光标移回该字段
 */
public class PersonEditViewForGlobalV2 extends PersonEditViewForFlightV2 {

	/** 标红后到光标移回字段之间的毫秒数 */
	private static final long HIGH_LIGHT_DURATION = 1000L;

	/**
	 * The wrappers are created in onCreateView, after the parent has built the fields, and are
	 * null before that.
	 */
	HighLightEditor cnName;
	/** 英文姓名在同一输入框中以 last/first 填写，姓和名标红的是同一个框 */
	HighLightEditor enLastName;
	HighLightEditor enFirstName;
	HighLightEditor planeTag2;
	View cardType;
	View nation;
	View gender;
	View birthday;

	public static PersonEditViewForGlobalV2 newInstance(Bundle bundle) {
		PersonEditViewForGlobalV2 fragment = new PersonEditViewForGlobalV2();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		cnName = new HighLightEditor(nameCnEdit);
		enLastName = new HighLightEditor(nameEnEdit);
		// Same object, so a first-name error and a last-name error tint the same box.
		enFirstName = enLastName;
		// Wraps the card number field.
		planeTag2 = new HighLightEditor(idCardNumberBar.getEditText());
		cardType = idCardTypeBar;
		nation = nationalityBar;
		gender = genderBar;
		birthday = birthdayBar;
		return rootView;
	}

	@Override
	protected void initCustomViews() {
		super.initCustomViews();
		// Shown again after the parent's initCustomViews hid them.
		nationalityBar.setVisibility(View.VISIBLE);
		nationLine.setVisibility(View.VISIBLE);
		genderBar.setVisibility(View.VISIBLE);
		genderLine.setVisibility(View.VISIBLE);
	}

	/**
	 * 校验不通过时标红出错的字段
	 */
	@Override
	protected boolean interceptSave() {
		boolean intercepted = super.interceptSave();
		if (intercepted) {
			// The person the parent's check just prepared is validated once more here to learn
			// which field to mark.
			highLight(PersonInfoValidator.verifyPerson(person, nameInputType).getHighLightType());
		}
		return intercepted;
	}

	private void highLight(PersonVeryResult.HighLightType highLightType) {
		HighLightEditor editor = null;
		if (highLightType.equals(PersonVeryResult.HighLightType.CARD_NO)) {
			editor = planeTag2;
		} else if (highLightType.equals(PersonVeryResult.HighLightType.CN_NAME)) {
			editor = cnName;
		} else if (highLightType.equals(PersonVeryResult.HighLightType.E_NAME_L)) {
			editor = enLastName;
		} else if (highLightType.equals(PersonVeryResult.HighLightType.E_NAME_F)) {
			editor = enFirstName;
		}
		// Any other type marks nothing but still schedules the delayed step.
		if (editor != null) {
			editor.setHighLight();
		}
		rootView.postDelayed(new PersonHighLightRunnable(this, highLightType), HIGH_LIGHT_DURATION);
	}

	/**
	 * 把焦点放到第一个显示着且未填写的输入框
	 */
	void focusFirstEmpty() {
		// Checked in this order: Chinese name, English name, card number; only the first one that
		// is shown and empty gets focus.
		HighLightEditor[] editors = { cnName, enLastName, planeTag2 };
		for (HighLightEditor editor : editors) {
			// isShown is false when the field or any of its parents is hidden.
			if (editor != null && editor.editor.isShown() && StringUtil.isEmpty(editor.getEditorText())) {
				editor.getmEditText().requestFocus();
				return;
			}
		}
	}

	/**
	 * 可标红的输入框：标红时文字变红，清除时恢复原来的颜色
	 */
	static class HighLightEditor {
		final CtripEditText editor;
		private final int normalColor;

		HighLightEditor(CtripEditText editor) {
			this.editor = editor;
			// The colour at creation is kept, so clearHighLight restores it rather than a fixed
			// colour.
			this.normalColor = editor.getmEditText().getCurrentTextColor();
		}

		void setHighLight() {
			editor.getmEditText().setTextColor(Color.RED);
		}

		void clearHighLight() {
			editor.getmEditText().setTextColor(normalColor);
		}

		EditText getmEditText() {
			return editor.getmEditText();
		}

		String getEditorText() {
			return editor.getEditorText();
		}
	}
}
