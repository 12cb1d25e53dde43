package com.ctrip.ubt.mobile.common;

/**
 * One step of the dispatcher's state machine; process returns the next state (a Constant value).
 */
public interface IState {

    int process();
}
