/*
 * Checks nameCN through PersonUtil for minimum length, then maximum length, then form, treating a
 * return of 0 as failure. The first failing check gives an invalid RuleResult with its message
 * under the rule's language key; otherwise the result is valid with an empty message.
 */
package ctrip.android.view.hotel.common.widget;

import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.PersonUtil;

/**
 * The form of a Chinese name (nameCN): Chinese characters (letters only for a character the
 * keyboard lacks), 2 to 20 characters.
 */
public class ChineseNameRule extends LanguageRule {

	public ChineseNameRule() {
		super("zh");
	}

	@Override
	public RuleResult validate(PersonModel person) {
		String name = person.nameCN;
		if (PersonUtil.isCnNameTooLess(name) == 0) {
			return new RuleResult(false, "中文姓名至少2个汉字", language);
		}
		if (PersonUtil.isCnNameTooLong(name) == 0) {
			return new RuleResult(false, "中文姓名不能超过20个汉字", language);
		}
		if (PersonUtil.isValidCN(name) == 0) {
			return new RuleResult(false, "中文姓名格式不正确", language);
		}
		return new RuleResult(true, "", language);
	}
}
