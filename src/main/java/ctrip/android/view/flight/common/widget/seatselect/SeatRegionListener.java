package ctrip.android.view.flight.common.widget.seatselect;

/**
 * Callbacks for the visible region of the seat map; the overloads differ only in how much is
 * reported.
 */
public interface SeatRegionListener
{
    /**
     * @param currentX 当前视图的X
     * @param currentY 当前视图的Y
     */
    public void onRegionChanged(float currentX, float currentY);

    /**
     * @param currentX 当前视图的X
     * @param currentY 当前视图的Y
     * @param contentWidth 视图内容的总宽度
     */
    public void onRegionChanged(float currentX, float currentY, float contentWidth);

    /**
     * @param offsetLeft 横向偏移
     * @param offsetRight 横向偏移
     * @param offsetTop 纵向偏移
     * @param offsetBottom 纵向偏移
     */
    public void onRegionChanged(float offsetLeft, float offsetRight, float offsetTop, float offsetBottom);
}
