package ctrip.base.logical.component.widget;

/** Told when an input is done and the focus should move to the next one. */
public interface FocusNextListener {

  void onFocusNext();
}
