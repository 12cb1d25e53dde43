package ctrip.android.view.voip.manager;

/**
 * The user's answer to the call prompt. Only confirm and cancel are recorded.
 */
public enum CtripCallStatusManager$UserOperation
{
  none,
  waiting,
  confirm,
  cancel
}
