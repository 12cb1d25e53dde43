/*
 * Plain holder pairing a cabin's integer index with the text label shown for it.
 */
package ctrip.android.view.flight.common.widget.seatselect;

public class CabinIndexLabel
{
    public int index;
    public String label;

    public CabinIndexLabel(int index, String label)
    {
        this.index = index;
        this.label = label;
    }
}
