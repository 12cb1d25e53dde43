/*
 * Adds to the myctrip count interface one method that takes a style resource id for the badge's
 * look.
 */
package ctrip.base.logical.component.widget;

/**
 * A view with a message count badge whose look can be set from a style; the count itself is
 * the myctrip MessageCountView's.
 */
public interface MessageCountView extends ctrip.android.view.myctrip.widget.MessageCountView {

  void setMessageStyle(int styleResId);
}
