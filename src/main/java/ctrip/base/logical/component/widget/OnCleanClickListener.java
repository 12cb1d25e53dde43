/*
 * The callback run once the edit text's clean button has emptied it.
 */
package ctrip.base.logical.component.widget;

/** Told when the clean button of a CtripEditText empties its editor. */
public interface OnCleanClickListener {

  void onCancel();
}
