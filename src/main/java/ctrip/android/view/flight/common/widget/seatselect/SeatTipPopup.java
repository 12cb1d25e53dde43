/*
 * Wraps a caller's view in an inflated tip frame with up and down arrows and shows it in a
 * PopupWindow that is 170dp wide in wide mode or 115dp otherwise. setup, run by both constructors,
 * measures the frame once and caches the visible-window top and the screen size. showAtPosition
 * uses these cached values to pick the left edge, the arrow offset and whether the tip opens above
 * or below the point. dismiss acts only while the window is showing, so repeated calls are
 * harmless.
 */
package ctrip.android.view.flight.common.widget.seatselect;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.DensityUtil;

public class SeatTipPopup
{
    private PopupWindow popupWindow;
    private Activity activity;
    private LayoutInflater inflater;
    private View popupView;
    private FrameLayout contentContainer;
    private View arrowUp, arrowDown;
    private int windowTop;
    private int[] screenSize;
    private int popupWidth;

    private boolean wideMode;

    public SeatTipPopup(Activity activity, View contentView, int animationStyle, boolean wideMode)
    {
        // Must be assigned before setup, which reads it for both widths; the other constructor
        // leaves it false, giving 115dp.
        this.wideMode = wideMode;
        setup(activity, contentView, animationStyle);
    }

    public SeatTipPopup(Activity activity, View contentView, int animationStyle)
    {
        setup(activity, contentView, animationStyle);
    }

    private void setup(Activity activity, View contentView, int animationStyle)
    {
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
        popupView = inflater.inflate(R.layout.cabin_booking_tip_bg, null);
        contentContainer = (FrameLayout) popupView.findViewById(R.id.content);
        contentContainer.addView(contentView);

        // Zero specs measure without constraints; the measured height and arrow width used when
        // showing come from this single pass, taken after the content view was added.
        popupView.measure(0, 0);
        arrowUp = popupView.findViewById(R.id.arrow_up);
        arrowDown = popupView.findViewById(R.id.arrow_down);
        popupWindow = new PopupWindow(popupView, DensityUtil.dipToPixel(wideMode ? 170F : 115F), LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        if (animationStyle != -1)
        {
            popupWindow.setAnimationStyle(animationStyle);
        }

        Rect rectangle = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // Top of the activity's visible frame, added to every y offset when showing.
        windowTop = rectangle.top;

        screenSize = DensityUtil.getScreenSize(BusinessController.getApplication().getResources().getDisplayMetrics());
        // Must equal the window width set above, because the horizontal clamping in showAtPosition
        // relies on it.
        popupWidth = DensityUtil.dipToPixel(wideMode ? 170F : 115F);
    }

    /**
     * dismiss popup
     */
    public void dismiss()
    {
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
    }

    public void show(View anchorView, int x, int y)
    {
        showAtPosition(anchorView, x, y, false);
    }

    /**
     * x and y are a point on the screen, as OnSeatSelectListener gives a seat's position. The
     * popup is centred on x and clamped to the screen, and it sits above y unless there is no room.
     */
    public void showAtPosition(View anchorView, int x, int y, boolean moveUp)
    {
        int xPos = x;
        int yPos = y;
        // Top the popup would have if its bottom sat exactly at y.
        yPos = yPos - popupView.getMeasuredHeight();

        // Example: with a 1080-pixel screen, a 345-pixel popup and x = 1000, x2 starts at 828, its
        // right edge 1173 overflows, so x2 becomes 735.
        int x2 = Math.max(0, xPos - popupWidth / 2);
        if ((x2 + popupWidth) > screenSize[0])
        {
            x2 = (screenSize[0] - popupWidth);
        }

        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Left margin that puts the arrow's centre under x: with x2 = 735, x = 1000 and a 30-pixel
        // arrow it is 250; the check below keeps the arrow's right edge on screen.
        int margin = xPos - x2 - (arrowUp.getMeasuredWidth() / 2);
        if ((x2 + margin + arrowUp.getMeasuredWidth()) > screenSize[0])
        {
            margin = screenSize[0] - x2 - arrowUp.getMeasuredWidth();
        }
        arrowParams.setMargins(margin, 0, 0, 0);
        arrowUp.setLayoutParams(arrowParams);
        arrowDown.setLayoutParams(arrowParams);

        // show popup upward by default
        boolean showDownward = yPos < 0;
        arrowUp.setVisibility(showDownward ? View.VISIBLE : View.GONE);
        arrowDown.setVisibility(showDownward ? View.GONE : View.VISIBLE);
        if (showDownward)
        {
            // Adding the measured height back gives windowTop + y plus the gap, so the popup's top
            // sits just below the point.
            int y2 = windowTop + yPos + popupView.getMeasuredHeight() + CtripBaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.gap_2);
            // In both branches, moveUp adds 45dp to the y offset.
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, x2, (moveUp ? DensityUtil.dipToPixel(45F) : 0) + y2);
        }
        else
        {
            int y2 = windowTop + yPos + CtripBaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.gap_2);
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, x2, (moveUp ? DensityUtil.dipToPixel(45F) : 0) + y2);
        }

    }
}
