/*
 * A grid that rebuilds all of its children from the adapter whenever refreshViews runs. setAdapter
 * calls it directly, and the registered observer may call it too. Old children go into the
 * recycler and are offered back to the adapter as convertViews. Each cell is measured to the exact
 * item size. Cells are then placed row by row, left to right, with a fixed gap between them.
 */
package ctrip.android.view.hotel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays out the views of a ListAdapter as a grid of equal cells, columnCount per row; cells are
 * taken from and given back to a shared ViewRecycler.
 */
public class ImageGridLayout extends ViewGroup {
	private ListAdapter adapter;
	/**
	 * Registered on whichever adapter is current. setAdapter moves the registration from the old
	 * adapter to the new one.
	 */
	private GridAdapterObserver observer = new GridAdapterObserver(this);
	/**
	 * Each grid starts with its own recycler. setRecycleBin lets several grids pool their scrap
	 * views.
	 */
	private ViewRecycler recycleBin = new ViewRecycler();
	private OnAdapterItemClickListener itemClickListener;
	/**
	 * Values below 1 are treated as 1 by both onMeasure and onLayout.
	 */
	private int columnCount = 3;
	/**
	 * The item width and height stay 0 until setItemSize is called. Every cell is measured and
	 * laid out to exactly this size, whatever the adapter's view asks for.
	 */
	private int itemWidth;
	private int itemHeight;
	/**
	 * The gap between columns and between rows is 4 dp: 4 px at density 1, or 12 px at density 3.
	 */
	private int spacing;

	public ImageGridLayout(Context context) {
		this(context, null);
	}

	public ImageGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Views already in the previous recycler stay there. The new one is first used at the next
	 * refreshViews.
	 */
	public void setRecycleBin(ViewRecycler recycler) {
		recycleBin = recycler;
	}

	public void setAdapter(ListAdapter listAdapter) {
		// The old adapter is unregistered so its data changes no longer rebuild this grid.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = listAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		refreshViews();
	}

	public void setColumnCount(int count) {
		columnCount = count;
		requestLayout();
	}

	public void setItemSize(int width, int height) {
		itemWidth = width;
		itemHeight = height;
		requestLayout();
	}

	public void setOnItemClickListener(OnAdapterItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Every child goes to scrap first. Then each position asks the adapter for a view, offering
	 * one scrap view as the convertView. With no adapter, this leaves the grid empty.
	 */
	void refreshViews() {
		// The children are copied out before removal, because getChildAt can no longer reach them
		// once removeAllViewsInLayout has run.
		View[] old = new View[getChildCount()];
		for (int i = 0; i < old.length; i++) {
			old[i] = getChildAt(i);
		}
		// The in-layout removal and addition avoid one layout pass per view. A single
		// requestLayout at the end covers them all.
		removeAllViewsInLayout();
		for (View view : old) {
			recycleBin.addScrapView(view);
		}
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			// The adapter decides whether to reuse the offered scrap view or inflate a new one.
			final View child = adapter.getView(i, recycleBin.getScrapView(), this);
			// A fresh listener is set on every rebuild, so a reused view never keeps the position
			// it had before. The listener is read at click time, so it may be set after the views
			// exist.
			child.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(adapter, child, position);
					}
				}
			});
			addViewInLayout(child, i, generateDefaultLayoutParams(), true);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		int columns = Math.max(1, columnCount);
		// This is ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows, and 0 items
		// gives 0 rows.
		int rows = (count + columns - 1) / columns;
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
		}
		// Fewer items than columns narrows the grid. For example, 2 items in 3 columns with 100 px
		// items and 4 px spacing gives 2 * 100 + 1 * 4 = 204 px plus padding.
		int usedColumns = Math.min(count, columns);
		int width = getPaddingLeft() + getPaddingRight() + usedColumns * itemWidth + Math.max(0, usedColumns - 1) * spacing;
		int height = getPaddingTop() + getPaddingBottom() + rows * itemHeight + Math.max(0, rows - 1) * spacing;
		// resolveSize lets an EXACTLY or AT_MOST spec from the parent override the computed size.
		// Layout still places cells from the item size, so cells may reach past a smaller bound.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int columns = Math.max(1, columnCount);
		for (int i = 0; i < getChildCount(); i++) {
			// For example, index 4 in 3 columns is column 1, row 1. With 100 px items and 4 px
			// spacing it starts at paddingLeft + 104 and paddingTop + itemHeight + 4.
			int left = getPaddingLeft() + (i % columns) * (itemWidth + spacing);
			int top = getPaddingTop() + (i / columns) * (itemHeight + spacing);
			getChildAt(i).layout(left, top, left + itemWidth, top + itemHeight);
		}
	}
}
