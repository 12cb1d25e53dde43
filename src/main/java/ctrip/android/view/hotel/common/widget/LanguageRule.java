/*
 * Builds one RuleResult for one person. Only the exact string "zh" selects the Chinese check; any
 * other language, null included, runs the English check. A pass is always returned with an empty
 * message.
 */
package ctrip.android.view.hotel.common.widget;

import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

/**
 * Checks that a person's name is written in the rule's language: "zh" wants a Chinese name in
 * nameCN, "en" wants the English name in nameEN (letters, spaces and the "/" between surname and
 * given names, no Chinese). The result's key is the language.
 */
public class LanguageRule {

	protected final String language;

	public LanguageRule(String language) {
		this.language = language;
	}

	public RuleResult validate(PersonModel person) {
		if ("zh".equals(language)) {
			if (StringUtil.isEmpty(person.nameCN)) {
				return new RuleResult(false, "请填写中文姓名", language);
			}
			// Any value from isContainCN other than 1 fails the Chinese name.
			if (PersonUtil.isContainCN(person.nameCN) != 1) {
				return new RuleResult(false, "请填写中文姓名，或切换为英文姓名", language);
			}
		} else {
			// An empty English name is left to EnglishNameRule, which tells surname and given
			// names apart.
			String name = person.nameEN.replace("/", "").trim();
			// The emptiness test uses the name with slashes removed and then trimmed, so "/" alone
			// counts as empty and passes. The letter checks run on the raw nameEN.
			if (!StringUtil.isEmpty(name)
					&& (PersonUtil.isContainCN(person.nameEN) == 1 || PersonUtil.isValidENType(person.nameEN) != 1)) {
				return new RuleResult(false, "英文姓名只能包含英文字母", language);
			}
		}
		return new RuleResult(true, "", language);
	}
}
