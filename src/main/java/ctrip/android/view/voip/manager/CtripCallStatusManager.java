/*
 * Holds the process-wide state of a call attempt in static fields: the VoIP state value, the
 * outcome of three service checks, the user's confirm or cancel choice, and the chosen call type.
 * Callers move this state through setVoIPStatus and the change methods, and read it through the
 * getters and the is and can predicates. Each change method also sets a flag in a sixteen-slot
 * record when a given outcome is reached. That record keeps every outcome seen since the last
 * initStausRecord call, even after the field has moved on to another value.
 */
package ctrip.android.view.voip.manager;

public class CtripCallStatusManager
{
  private static CtripCallStatusManager.UserOperation userOperationStatus = CtripCallStatusManager.UserOperation.none;
  private static CtripCallStatusManager.ServiceStatus accountServiceStatus = CtripCallStatusManager.ServiceStatus.none;
  private static CtripCallStatusManager.ServiceStatus vcheckServiceStatus = CtripCallStatusManager.ServiceStatus.none;
  private static CtripCallStatusManager.ServiceStatus determineServiceStatus = CtripCallStatusManager.ServiceStatus.none;
  /**
   * Public and written from outside; no method of this class reads these three fields.
   */
  public static boolean loadLibSuccess = false;
  public static CtripCallStatusManager.ServiceStatus isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.none;
  public static String netWorkCheckParamString = null;
  private static CtripCallStatusManager.SipRegisterStatus sipRegisterStatus = CtripCallStatusManager.SipRegisterStatus.none;
  /**
   * Public, and read by every predicate below. setVoIPStatus is the synchronized way to write it.
   */
  public static CtripCallStatusManager.VoIPStatus voIPStatus = CtripCallStatusManager.VoIPStatus.UNSTATE;
  private static CtripCallStatusManager.CallType currentCallType = CtripCallStatusManager.CallType.none;
  /**
   * Slot map: 0 and 1 are user confirm and cancel; 2 to 5 are account success, fail, exception and
   * timeout; 6 to 9 are vcheck in the same order; 10 to 13 are determine in the same order; 14 and
   * 15 are pstn and voip. Slots only become true through the change methods and only become false
   * through initStausRecord.
   */
  private static boolean[] statusRecord = { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false };

  /**
   * HUNGUP is not accepted, so after a normal hang-up this returns false until the state moves to
   * one of these three values.
   */
  public static synchronized boolean canMakeCall()
  {
    return (voIPStatus == CtripCallStatusManager.VoIPStatus.REGING) || (voIPStatus == CtripCallStatusManager.VoIPStatus.CALL_FAIL) || (voIPStatus == CtripCallStatusManager.VoIPStatus.FINISHED);
  }

  /**
   * REGING is excluded, so a caller that gates on this will not start a second registration while
   * one is in progress.
   */
  public static synchronized boolean canRegister()
  {
    return (voIPStatus == CtripCallStatusManager.VoIPStatus.INITED) || (voIPStatus == CtripCallStatusManager.VoIPStatus.CALL_FAIL) || (voIPStatus == CtripCallStatusManager.VoIPStatus.FINISHED);
  }

  /**
   * Returns true only when the argument is non-null and differs from the stored value; null or a
   * repeat leaves both the field and the record untouched. The values none and waiting update the
   * field but set no slot. Example: fail followed by timeout sets slots 3 and 5, and the field
   * ends as timeout.
   */
  public static boolean changeAccountServiceStatus(CtripCallStatusManager.ServiceStatus accountServiceStatus)
  {
    boolean changed = false;
    if ((accountServiceStatus != null) && (CtripCallStatusManager.accountServiceStatus != accountServiceStatus))
    {
      if (CtripCallStatusManager.ServiceStatus.success == accountServiceStatus)
        statusRecord[2] = true;
      else if (CtripCallStatusManager.ServiceStatus.fail == accountServiceStatus)
        statusRecord[3] = true;
      else if (CtripCallStatusManager.ServiceStatus.exception == accountServiceStatus)
        statusRecord[4] = true;
      else if (CtripCallStatusManager.ServiceStatus.timeout == accountServiceStatus)
        statusRecord[5] = true;
      CtripCallStatusManager.accountServiceStatus = accountServiceStatus;
      changed = true;
    }
    return changed;
  }

  /**
   * Same rule as the other change methods. A call type of none is stored without setting slot 14
   * or 15.
   */
  public static boolean changeCallType(CtripCallStatusManager.CallType currentCallType)
  {
    boolean changed = false;
    if ((currentCallType != null) && (CtripCallStatusManager.currentCallType != currentCallType))
    {
      if (CtripCallStatusManager.CallType.pstn == currentCallType)
        statusRecord[14] = true;
      else if (CtripCallStatusManager.CallType.voip == currentCallType)
        statusRecord[15] = true;
      CtripCallStatusManager.currentCallType = currentCallType;
      changed = true;
    }
    return changed;
  }

  /**
   * Uses slots 10 to 13, with the same null and repeat handling as changeAccountServiceStatus.
   */
  public static boolean changeDetermineServiceStatus(CtripCallStatusManager.ServiceStatus determineServiceStatus)
  {
    boolean changed = false;
    if ((determineServiceStatus != null) && (CtripCallStatusManager.determineServiceStatus != determineServiceStatus))
    {
      if (CtripCallStatusManager.ServiceStatus.success == determineServiceStatus)
        statusRecord[10] = true;
      else if (CtripCallStatusManager.ServiceStatus.fail == determineServiceStatus)
        statusRecord[11] = true;
      else if (CtripCallStatusManager.ServiceStatus.exception == determineServiceStatus)
        statusRecord[12] = true;
      else if (CtripCallStatusManager.ServiceStatus.timeout == determineServiceStatus)
        statusRecord[13] = true;
      CtripCallStatusManager.determineServiceStatus = determineServiceStatus;
      changed = true;
    }
    return changed;
  }

  /**
   * Only confirm and cancel mark a slot (0 and 1); waiting and none just replace the stored value.
   */
  public static boolean changeUserOperationStatus(CtripCallStatusManager.UserOperation userOperationStatus)
  {
    boolean changed = false;
    if ((userOperationStatus != null) && (CtripCallStatusManager.userOperationStatus != userOperationStatus))
    {
      if (CtripCallStatusManager.UserOperation.confirm == userOperationStatus)
        statusRecord[0] = true;
      else if (CtripCallStatusManager.UserOperation.cancel == userOperationStatus)
        statusRecord[1] = true;
      CtripCallStatusManager.userOperationStatus = userOperationStatus;
      changed = true;
    }
    return changed;
  }

  /**
   * Uses slots 6 to 9, with the same null and repeat handling as changeAccountServiceStatus.
   */
  public static boolean changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus vcheckServiceStatus)
  {
    boolean changed = false;
    if ((vcheckServiceStatus != null) && (CtripCallStatusManager.vcheckServiceStatus != vcheckServiceStatus))
    {
      if (CtripCallStatusManager.ServiceStatus.success == vcheckServiceStatus)
        statusRecord[6] = true;
      else if (CtripCallStatusManager.ServiceStatus.fail == vcheckServiceStatus)
        statusRecord[7] = true;
      else if (CtripCallStatusManager.ServiceStatus.exception == vcheckServiceStatus)
        statusRecord[8] = true;
      else if (CtripCallStatusManager.ServiceStatus.timeout == vcheckServiceStatus)
        statusRecord[9] = true;
      CtripCallStatusManager.vcheckServiceStatus = vcheckServiceStatus;
      changed = true;
    }
    return changed;
  }

  public static synchronized CtripCallStatusManager.ServiceStatus getAccountServiceStatus()
  {
    return accountServiceStatus;
  }

  /**
   * Returns the live array itself, so a caller sees later updates, and a write through the
   * returned array changes the record.
   */
  public static synchronized boolean[] getCallStatusRecord()
  {
    return statusRecord;
  }

  public static synchronized CtripCallStatusManager.ServiceStatus getDetermineServiceStatus()
  {
    return determineServiceStatus;
  }

  public static synchronized CtripCallStatusManager.SipRegisterStatus getSipRegisterStatus()
  {
    return sipRegisterStatus;
  }

  public static synchronized CtripCallStatusManager.UserOperation getUserOperationStatus()
  {
    return userOperationStatus;
  }

  public static synchronized CtripCallStatusManager.ServiceStatus getVcheckServiceStatus()
  {
    return vcheckServiceStatus;
  }

  public static synchronized CtripCallStatusManager.VoIPStatus getVoIPStatus()
  {
    return voIPStatus;
  }

  /**
   * Clears every slot but leaves the status fields as they are. A following change call with the
   * already-stored value therefore returns false and does not set its slot again.
   */
  public static void initStausRecord()
  {
    int i = 0;
    while (true)
    {
      if (i >= statusRecord.length)
        return;
      statusRecord[i] = false;
      i++;
    }
  }

  public static synchronized boolean isCalling()
  {
    return voIPStatus == CtripCallStatusManager.VoIPStatus.CALLING;
  }

  /**
   * True for every state except UNSTATE and DESTROY, including CALL_FAIL, HUNGUP and FINISHED.
   */
  public static synchronized boolean isInited()
  {
    return (voIPStatus != CtripCallStatusManager.VoIPStatus.UNSTATE) && (voIPStatus != CtripCallStatusManager.VoIPStatus.DESTROY);
  }

  public static synchronized boolean isReging()
  {
    return voIPStatus == CtripCallStatusManager.VoIPStatus.REGING;
  }

  public static synchronized boolean isTryingOrCalling()
  {
    return (voIPStatus == CtripCallStatusManager.VoIPStatus.TRYING) || (voIPStatus == CtripCallStatusManager.VoIPStatus.CALLING);
  }

  public static synchronized void setVoIPStatus(CtripCallStatusManager.VoIPStatus voIPStatus)
  {
    CtripCallStatusManager.voIPStatus = voIPStatus;
  }

  /**
   * The predicates compare these values by identity; none of them relies on their declared order.
   */
  public static enum VoIPStatus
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

  public static enum ServiceStatus
  {
    none,
    waiting,
    success,
    fail,
    exception,
    timeout
  }

  public static enum SipRegisterStatus
  {
    none,
    waiting,
    success,
    fail,
    exception,
    timeout
  }

  public static enum UserOperation
  {
    none,
    waiting,
    confirm,
    cancel
  }

  public static enum CallType
  {
    none,
    pstn,
    voip
  }
}
