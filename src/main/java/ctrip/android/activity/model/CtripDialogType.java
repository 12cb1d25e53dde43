/*
 * The set of dialog kinds a caller picks from when asking for a framework dialog.
 */
package ctrip.android.activity.model;

/**
 * Kinds of framework dialog: one button, two buttons, a screen-supplied view, a loading spinner.
 */
public enum CtripDialogType {
  SINGLE, EXCUTE, DOUBLE, CUSTOMER, PROGRESS
}
