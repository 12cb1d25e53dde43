/*
 * The constant names carry the codes that are logged; ClickTracker logs getCode() of a constant.
 */
package ctrip.android.view.destination.util;

/**
 * The guide's trace codes. Each name is the short label of the action, an underscore and the code
 * that is logged.
 */
public enum TraceCode {
    jd_G10402,
    sx_G10404,
    gw_G10406,
    yl_G10408,
    yltm_G10409,
    tsc_G10411,
    cg_G10413,
    pl_GS10501,
    sc_GS10503,
    xh_GS10504,
    fx_GS10505,
    pl_GS10601,
    sc_GS10603,
    xh_GS10604,
    xc_GS10605,
    fx_GS10606,
    tpdjs_GS10607,
    tpxhs_GS10608,
    poidjs_GS10609,
    bj_GS10802;

    /** The code after the label, e.g. "G10402" for jd_G10402. */
    public String getCode() {
        String name = name();
        // indexOf finds the first underscore; with none it returns -1, and the whole name is
        // returned.
        return name.substring(name.indexOf('_') + 1);
    }
}
