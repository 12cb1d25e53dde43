/*
 * A plain mutable holder whose public fields are set by the constructor. The rules shown always
 * pair a pass with an empty message.
 */
package ctrip.android.view.hotel.common.widget;

/**
 * The outcome of one name rule: whether it passed, the message to show when it did not, and the
 * key of the input it concerns ("zh" the Chinese name, "en" the English name, "en_last_name" /
 * "en_first_name" the surname / given-name input).
 */
public class RuleResult {

	public boolean passed;

	public String message;

	public String key;

	public RuleResult(boolean passed, String message, String key) {
		this.passed = passed;
		this.message = message;
		this.key = key;
	}
}
