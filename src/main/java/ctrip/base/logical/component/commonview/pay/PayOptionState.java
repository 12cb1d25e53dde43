/*
 * Mutable holder for one pay option: a selected id that starts at -1, an integer value and a
 * checked flag that starts false.
 */
package ctrip.base.logical.component.commonview.pay;

public class PayOptionState {
	public int selectedId = -1;
	public int value;
	public boolean checked = false;
}
