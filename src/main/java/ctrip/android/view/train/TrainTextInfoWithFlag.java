/*
 * Three text pieces, empty by default, plus an enabled flag that defaults to false.
 */
package ctrip.android.view.train;

public class TrainTextInfoWithFlag {
    public String primary = "";
    public String secondary = "";
    public String tertiary = "";
    public boolean enabled = false;
}
