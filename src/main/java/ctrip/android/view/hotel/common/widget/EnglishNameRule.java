/*
 * Splits nameEN at its first slash into a trimmed surname and given names and reports the first
 * missing part. It then checks the full, untrimmed string with PersonUtil, where a return of 0
 * means invalid.
 */
package ctrip.android.view.hotel.common.widget;

import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

/**
 * The form of an English name (nameEN, written "last/first"): a surname and given names, letters
 * on both sides of one "/". A missing part is reported under the key of its input
 * ("en_last_name", "en_first_name"), a wrong form under "en".
 */
public class EnglishNameRule extends LanguageRule {

	public EnglishNameRule() {
		super("en");
	}

	@Override
	public RuleResult validate(PersonModel person) {
		String name = person.nameEN == null ? "" : person.nameEN;
		int slash = name.indexOf("/");
		// Without a slash the whole text is the surname, so "Smith" fails on the given name,
		// "/John" fails on the surname and "Smith/John" passes on to the form check.
		String lastName = slash < 0 ? name.trim() : name.substring(0, slash).trim();
		String firstName = slash < 0 ? "" : name.substring(slash + 1).trim();
		if (StringUtil.isEmpty(lastName)) {
			return new RuleResult(false, "请填写英文姓（Last name）", "en_last_name");
		}
		if (StringUtil.isEmpty(firstName)) {
			return new RuleResult(false, "请填写英文名（First name）", "en_first_name");
		}
		if (PersonUtil.isValidEnForPassenger(name) == 0) {
			return new RuleResult(false, "英文姓名格式不正确，请按 姓/名（last/first）填写", language);
		}
		return new RuleResult(true, "", language);
	}
}
