/*
 * Per-run state for executeAsync, in which buildRequestParams rewrites requestJson and serverCmd
 * every round.
 */
package ctrip.android.view.train.util;

class LuaCallParams {
    protected String serverCmd;
    protected String requestJson;
    protected String scriptName;
    final TrainLuaCaller owner;

    LuaCallParams(TrainLuaCaller caller) {
        owner = caller;
    }
}
