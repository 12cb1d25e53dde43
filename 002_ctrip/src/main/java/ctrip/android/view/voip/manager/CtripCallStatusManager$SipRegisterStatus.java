package ctrip.android.view.voip.manager;

/**
 * Same values as ServiceStatus but a separate type. Nothing shown ever changes the stored value.
 */
public enum CtripCallStatusManager$SipRegisterStatus
{
  none,
  waiting,
  success,
  fail,
  exception,
  timeout
}
