/*
 * Integer style resource ids passed to setTextAppearance; PayOrderInfoViews reads the remark,
 * value and label ones, and all fields are public and non-final, so any caller can replace them at
 * runtime.
 */
package ctrip.base.logical.component.commonview.pay;

public class PayTextStyles {
	public static int smallTextStyle = 2131624672;
	public static int remarkTextStyle = 2131624468;
	public static int valueTextStyle = 2131624532;
	public static int labelTextStyle = 2131624552;
	public static int dialogTextStyle = 2131624357;
}
