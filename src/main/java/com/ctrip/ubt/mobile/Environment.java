package com.ctrip.ubt.mobile;

/**
 * Server environment the agent reports to; UBTInitiator picks the config and collector URLs by it.
 */
public enum Environment {
    PRD,
    TEST,
    FWS,
    UAT
}
