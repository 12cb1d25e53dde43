package ctrip.android.view.voip.util;

/**
 * Result of the network check read from the SIP library's RTCP report: CtripSipCallBack sets
 * currentState to 3 (the line is good enough for a VoIP call) or 4 (it is not) when the report
 * (code 15) arrives, and then wakes the thread waiting on lock. 0 means no report yet.
 */
public class VoipNetworkChecker {

    /** 0 no result yet, 3 passed, 4 failed. */
    public static int currentState = 0;

    /** Monitor the checking thread waits on until the RTCP report has been read. */
    public static final Object lock = new Object();
}
