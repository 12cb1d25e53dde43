package ctrip.android.view.voip.manager;

/**
 * How the current call is placed. none means no type has been chosen yet.
 */
public enum CtripCallStatusManager$CallType
{
  none,
  pstn,
  voip
}
