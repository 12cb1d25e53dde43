package ctrip.android.view.voip.manager;

/**
 * Result of a backend service check. Only success, fail, exception and timeout set record flags.
 */
public enum CtripCallStatusManager$ServiceStatus
{
  none,
  waiting,
  success,
  fail,
  exception,
  timeout
}
