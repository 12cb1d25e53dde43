/*
 * Holds an ordered list of LanguageRule objects that subclasses reach through the protected field.
 * validate reduces them to one result by stopping at the first failure.
 */
package ctrip.android.view.hotel.common.widget;

import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;

/**
 * Runs name rules over a person in the order they were added.
 */
public class PersonNameValidator {

	protected final ArrayList<LanguageRule> rules = new ArrayList<LanguageRule>();

	public void addRule(LanguageRule rule) {
		rules.add(rule);
	}

	public void clearRules() {
		rules.clear();
	}

	/**
	 * The first failing rule's result, or a passed result when every rule passes.
	 */
	public RuleResult validate(PersonModel person) {
		for (LanguageRule rule : rules) {
			RuleResult result = rule.validate(person);
			if (!result.passed) {
				return result;
			}
		}
		// The key is empty because no single input is concerned. With no rules, this result is
		// always returned.
		return new RuleResult(true, "", "");
	}
}
