/*
 * Plain holder pairing a seat row's integer index with its display label.
 */
package ctrip.android.view.flight.common.widget.seatselect;

public class RowIndexLabel
{
    public int index;
    public String label;

    public RowIndexLabel(int index, String label)
    {
        this.index = index;
        this.label = label;
    }
}
