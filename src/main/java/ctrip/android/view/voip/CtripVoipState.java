/*
 * Lists the call states from unstarted to destroyed; onKeyDown sets VOIP_FINISHED when the headset
 * button ends a call still being placed.
 */
package ctrip.android.view.voip;

public enum CtripVoipState {
    VOIP_UNSTATE, VOIP_INITED, VOIP_REGING, VOIP_TRYING, VOIP_CALLING, VOIP_CALL_FAIL, VOIP_FINISHING, VOIP_HUNGUP, VOIP_FINISHED, VOIP_DESTROY, VOIP_INTERRUPT
}
