package ctrip.android.view.voip.manager;

public enum CtripCallStatusManager$VoIPStatus
{
  UNSTATE,
  INITED,
  REGING,
  TRYING,
  CALLING,
  CALL_FAIL,
  HUNGUP,
  FINISHED,
  DESTROY,
  INTERRUPT
}
