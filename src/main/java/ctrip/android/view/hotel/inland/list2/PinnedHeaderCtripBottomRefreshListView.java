/*
 * Draws the header of the section at the top of a sectioned list as a sticky overlay, ceiling
 * pixels below the top, and slides it up as the next section's header comes in. onScroll uses the
 * SectionedAdapter given to setAdapter to choose which header views to pin and to compute their
 * bounds and the push-up offset. dispatchDraw paints these headers over the list, and the touch
 * methods send presses inside the header bounds to the header view. The headers are drawn by hand
 * rather than added as children, so before touches are forwarded each header gets the list's
 * hidden attach info through reflection.
 */
package ctrip.android.view.hotel.inland.list2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import ctrip.android.view.R;
import ctrip.android.view.hotel.common.widget.ListSection;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

//黏性表头
public class PinnedHeaderCtripBottomRefreshListView extends CtripBottomRefreshListView {

    /**
     * Header of the section that holds the first visible row; null when that section offers no
     * header or no items.
     */
    private View pinnedHeader;
    private View nextPinnedHeader;

    /**
     * Header area in list coordinates, starting at ceiling and headerHeight tall, recomputed on
     * each onScroll.
     */
    private Rect pinnedBounds = new Rect();
    private Rect nextBounds = new Rect();

    /**
     * Zero or negative: how far the incoming header pushes the current one up.
     */
    private int pinnedOffset = 0;
    private ListAdapter adapter;

    /**
     * Set on ACTION_DOWN inside the header, so the rest of the gesture keeps going to the header
     * after the finger leaves it; cleared on UP or CANCEL.
     */
    private boolean headerTouched = false;

    private int ceiling;
    private int headerHeight;

    public PinnedHeaderCtripBottomRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemsCanFocus(true);

        // Both distances come from dimension resources; setCeiling can replace the ceiling later.
        ceiling = CtripBaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.ihotel_list_stickytitle_ceiling);
        headerHeight = CtripBaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.ihotel_list_stickytitle_height);
    }

    private Object getAttachInfo(final View obj) {
        Object attachInfo = null;

        try {
            // Reads View's hidden mAttachInfo field; any reflection failure is printed and yields
            // null, and then attachHeaderView does nothing.
            Field field = View.class.getDeclaredField("mAttachInfo");
            field.setAccessible(true);

            attachInfo = field.get(obj);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return attachInfo;
    }

    private void dispatchCancelEvent(final MotionEvent event) {
        // A copy is sent as ACTION_CANCEL through the superclass dispatch, not the override, so it
        // does not loop back here, and the list drops the press it just received under the header.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);

        super.dispatchTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    private boolean isTouchInPinnedHeader(final MotionEvent event) {
        boolean touched = false;

        if ((pinnedHeader != null) && (pinnedHeader.getVisibility() == View.VISIBLE)) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Hit testing uses pinnedBounds, and only while the pinned header is visible.
            touched = pinnedBounds.contains(x, y);
        }

        return touched;
    }

    private boolean forwardTouchToHeader(final MotionEvent event) {
        // forward relevant events to the header
        MotionEvent headerEvent = MotionEvent.obtain(event);
        // Converts list coordinates to header-local ones: with ceiling 40 and pinnedOffset -10, a
        // touch at y 45 reaches the header at y 15.
        headerEvent.offsetLocation(0, -(ceiling + pinnedOffset));
        boolean handled = pinnedHeader.dispatchTouchEvent(headerEvent);
        headerEvent.recycle();
        return handled;
    }

    private void attachHeaderView(final View view) {

        try {
            // Invokes View's hidden dispatchAttachedToWindow(AttachInfo, int) with the list's own
            // attach info, and only while the header has none, so a header that is never added to
            // the hierarchy has attach info before it handles touches.
            if (getAttachInfo(view) == null) { // 仅在表头尚未 attach 时执行
                Object obj = getAttachInfo(this);

                if (obj != null) {
                    Class<?> cls = getAttachInfoClass();

                    if (cls != null) {
                        // invoke "dispatchAttachedToWindow"
                        Method method = View.class.getDeclaredMethod("dispatchAttachedToWindow", cls, int.class);
                        method.setAccessible(true);
                        method.invoke(view, obj, 0);
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private Class<?> getAttachInfoClass() {
        Class<?> cls = null;

        try {
            cls = Class.forName("android.view.View$AttachInfo");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return cls;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // Headers are painted after the list content so they cover it.
        super.dispatchDraw(canvas);

        if (pinnedHeader != null && pinnedHeader.getVisibility() == View.VISIBLE) {

            // translate the canvas for the current header
            canvas.save();
            canvas.translate(0, ceiling);

            // header 出现时向下移动一个负的 offset 项
            canvas.save();
            canvas.translate(0, pinnedOffset);
            // 绘制当前的头部
            pinnedHeader.measure(MeasureSpec.makeMeasureSpec(pinnedBounds.right - pinnedBounds.left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));

            // Laid out with its top at 0; the canvas translations place it at ceiling plus
            // pinnedOffset.
            pinnedHeader.layout(pinnedBounds.left, 0, pinnedBounds.right, pinnedBounds.bottom - ceiling);

            //真正Draw
            pinnedHeader.draw(canvas);
            canvas.restore();

            // 将画布向下移动到下一个头的位置
            int translateY = pinnedOffset < -headerHeight ? -headerHeight : pinnedOffset;
            canvas.translate(0, translateY);

            canvas.translate(0, pinnedBounds.bottom - pinnedBounds.top);

            // The next header is drawn only when it is a different view and visible.
            if (nextPinnedHeader != null && nextPinnedHeader != pinnedHeader && nextPinnedHeader.getVisibility() == View.VISIBLE) {
                nextPinnedHeader.measure(MeasureSpec.makeMeasureSpec(nextBounds.right - nextBounds.left, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));

                nextPinnedHeader.layout(nextBounds.left, 0, nextBounds.right, headerHeight);

                //真正Draw
                nextPinnedHeader.draw(canvas);
            }

            // 清理画布
            canvas.restore();
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // The decision is latched on ACTION_DOWN so the whole gesture follows the header.
            headerTouched = isTouchInPinnedHeader(event);
        }

        boolean touchedHeader = (headerTouched && pinnedHeader != null) || isTouchInPinnedHeader(event);

        if (touchedHeader) {
            // The header gets attach info before any event reaches it.
            attachHeaderView(pinnedHeader);
        }

        // The list always receives the event as well; on ACTION_DOWN it is then cancelled so the
        // rows under the header are not pressed.
        super.dispatchTouchEvent(event);

        if (touchedHeader) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dispatchCancelEvent(event);
            }

            // Forwarded after the list has handled the event; the header's return value is
            // ignored.
            forwardTouchToHeader(event);
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            headerTouched = false;
        }

        // Every event is reported as consumed, whatever the list or the header did with it.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result;

        // Presses inside the visible header are intercepted so the child rows under it do not get
        // them.
        if (isTouchInPinnedHeader(event)) {
            result = true;
        } else {
            result = super.onInterceptTouchEvent(event);
        }

        return result;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        // With fewer than two children or a non-sectioned adapter the method returns early, and
        // the previous header state stays in place.
        if ((getChildCount() < 2) || (!(adapter instanceof SectionedAdapter))) {
            return;
        }

        // The next header's bounds start right where the pinned header's end.
        pinnedBounds.set(0, ceiling, getWidth(), ceiling + headerHeight);
        nextBounds.set(0, pinnedBounds.bottom, getWidth(), pinnedBounds.bottom + headerHeight);

        int pos1 = firstVisibleItem;
        int pos2 = firstVisibleItem + 1;

        SectionedAdapter adapter = (SectionedAdapter) this.adapter;

        // Comparing the sections of the first two visible rows shows whether a section boundary is
        // on screen.
        ListSection sec1 = adapter.getSectionForPosition(pos1);
        ListSection sec2 = adapter.getSectionForPosition(pos2);

        if (sec1 != null) {
            sec1.updateHeaderView();

            // Inside one section nothing is pushing, so the offset resets and no next header is
            // drawn.
            if (sec1 == sec2) {

                if (sec1.hasHeader && sec1.adapter.getCount() > 0) {
                    pinnedHeader = sec1.headerView;

                    if (pinnedHeader == null) {
                        return;
                    }

                    View first = sec1.firstView;

                    // The header shows once the section's first row has scrolled above the
                    // ceiling, and always when that first row is no longer the first visible one.
                    if (sec1.firstPosition == pos1) {

                        if (first.getTop() < ceiling) {
                            pinnedHeader.setVisibility(View.VISIBLE);
                        } else {
                            pinnedHeader.setVisibility(View.GONE);
                        }
                    } else {
                        pinnedHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    pinnedHeader = null;
                }

                pinnedOffset = 0;
                nextPinnedHeader = null;
            } else {

                if (sec1.hasHeader && sec1.adapter.getCount() > 0) {
                    pinnedHeader = sec1.headerView;
                    View first = sec1.firstView;

                    if (sec1.firstPosition == pos1) {
                        if (first.getTop() < ceiling) {
                            if (pinnedHeader != null)
                                pinnedHeader.setVisibility(View.VISIBLE);
                        } else {
                            if (pinnedHeader != null)
                                pinnedHeader.setVisibility(View.GONE);
                        }
                    } else {
                        if (pinnedHeader != null)
                            pinnedHeader.setVisibility(View.VISIBLE);
                    }

                    // At a boundary, the next header starts to show when the next section's first
                    // row reaches ceiling + headerHeight, and the current one moves up by the
                    // overlap: with ceiling 40 and headerHeight 30, a row top of 55 gives
                    // pinnedOffset -15.
                    if (sec2 != null) {
                        if (sec2.hasHeader) {
                            if (sec2.adapter.getCount() > 0) {
                                nextPinnedHeader = sec2.headerView;
                                View second = sec2.firstView;

                                if (pinnedHeader != null) {
                                    int effectiveHeaderTop = ceiling + headerHeight;

                                    if (second.getTop() <= effectiveHeaderTop) {
                                        nextPinnedHeader.setVisibility(View.VISIBLE);
                                        pinnedOffset = second.getTop() - effectiveHeaderTop;
                                    } else {
                                        nextPinnedHeader.setVisibility(View.GONE);
                                        pinnedOffset = 0;
                                    }
                                } else {
                                    // When the current section yields no header view, the next
                                    // section's header is pinned alone instead.
                                    pinnedHeader = sec2.headerView;
                                    nextPinnedHeader = null;
                                    View nextFirst = sec2.firstView;

                                    if (sec2.firstPosition == pos2) {
                                        if (nextFirst.getTop() < ceiling) {
                                            pinnedHeader.setVisibility(View.VISIBLE);
                                        } else {
                                            pinnedHeader.setVisibility(View.GONE);
                                        }
                                    } else {
                                        pinnedHeader.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                } else if (sec2 != null && sec2.hasHeader && sec2.adapter.getCount() > 0) {
                    // When the first visible section has no header or no items, the next section's
                    // header is refreshed and pinned alone.
                    sec2.updateHeaderView();
                    pinnedHeader = sec2.headerView;

                    if (pinnedHeader != null) {
                        View second = sec2.firstView;

                        if (sec2.firstPosition == pos2) {
                            if (second.getTop() < ceiling) {
                                pinnedHeader.setVisibility(View.VISIBLE);
                            } else {
                                pinnedHeader.setVisibility(View.GONE);
                            }
                        } else {
                            pinnedHeader.setVisibility(View.VISIBLE);
                        }

                        nextPinnedHeader = null;
                    }
                } else {
                    // Neither section offers a header, so nothing is pinned.
                    pinnedHeader = null;
                }
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Kept so onScroll can check for the SectionedAdapter and use it.
        this.adapter = adapter;
    }

    public void setCeiling(int ceiling) {
        // Nothing is redrawn here; the new value applies from the next onScroll and draw.
        this.ceiling = ceiling;
    }
}
