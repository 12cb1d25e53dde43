/*
 * Holds up to three text pieces, each empty by default.
 */
package ctrip.android.view.train;

public class TrainTextInfo{
    public String primary = "";
    public String secondary = "";
    public String tertiary = "";
}
