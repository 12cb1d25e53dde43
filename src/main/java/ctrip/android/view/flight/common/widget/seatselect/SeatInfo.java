/*
 * Mutable public-field record for one seat: its id, grid position by row and column, status, price
 * level and selectability, plus code, name and tip text that callers set directly.
 */
package ctrip.android.view.flight.common.widget.seatselect;

import ctrip.enumclass.FlightSeatStatusEnum;

public class SeatInfo
{
    public int seatId;
    public String seatCode;
    public int row;
    public int column;
    public FlightSeatStatusEnum status;
    public int priceLevel;
    public boolean selectable;
    public String seatName;
    public String seatTip;

    public SeatInfo(int seatId, int row, int column, FlightSeatStatusEnum status, int priceLevel)
    {
        this.seatId = seatId;
        this.row = row;
        this.column = column;
        this.status = status;
        this.priceLevel = priceLevel;
    }

    /**
     * Same as the five-argument constructor but also sets selectable, which the other constructor
     * leaves false.
     */
    public SeatInfo(int seatId, int row, int column, FlightSeatStatusEnum status, int priceLevel, boolean selectable)
    {
        this.seatId = seatId;
        this.row = row;
        this.column = column;
        this.status = status;
        this.priceLevel = priceLevel;
        this.selectable = selectable;
    }
}
