/*
 * Pairs a fragment class name with the tag it is added under; both default to empty.
 */
package ctrip.android.activity.model;

/**
 * A fragment page named in the registry: its class name and the tag it is added under.
 */
public class FragmentInfo {
  public String className = "";
  public String tag = "";
}
