/*
 * Keeps one off-list copy of the current section header and draws it over the top of the list,
 * after the children. The list's own scroll listener runs updatePinnedView on every scroll and
 * then forwards the event to the screen's listener. updatePinnedView finds the header at or above
 * the first visible row, builds and measures a view for it when the header changes, and works out
 * how far the next header pushes it up. dispatchDraw paints that view, with its shadow, at that
 * offset. Adapter, data and size changes drop the cached position so the view is built again.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose adapter, when it is a PinnedSectionAdapter, names section headers: the header of
 * the section at the top is drawn pinned over the list, with a shadow under it unless turned off.
 */
public class PinnableListView extends ListView {

	private static final int SHADOW_HEIGHT_DP = 4;

	/**
	 * Holds the screen's listener; the only listener registered with ListView is the internal one
	 * from the constructor.
	 */
	private OnScrollListener userScrollListener;
	private View pinnedView;
	/**
	 * -1 means that nothing is pinned or that the pinned view has to be rebuilt on the next
	 * scroll.
	 */
	private int pinnedPosition = -1;
	/**
	 * Zero or negative: how many pixels the pinned view is shifted up.
	 */
	private int pinnedOffset = 0;
	private boolean shadowVisible = true;
	private final GradientDrawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
			new int[] { 0x33000000, 0x00000000 });
	private final int shadowHeight;

	public PinnableListView(Context context) {
		this(context, null);
	}

	public PinnableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		shadowHeight = (int) (SHADOW_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
		// Goes to super, so the override below does not store the internal listener as the
		// screen's.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (userScrollListener != null) {
					userScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				updatePinnedView(firstVisibleItem, visibleItemCount);
				if (userScrollListener != null) {
					userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	/** A scroll listener of the screen is told after the list's own. */
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		this.userScrollListener = listener;
	}

	public void setShadowVisible(boolean visible) {
		this.shadowVisible = visible;
		invalidate();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		pinnedView = null;
		pinnedPosition = -1;
		super.setAdapter(adapter);
	}

	@Override
	protected void handleDataChanged() {
		super.handleDataChanged();
		// The header at the cached position may now show other data, so the view is rebuilt on the
		// next scroll.
		pinnedPosition = -1;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The pinned view was measured to the old width, so it must be rebuilt.
		pinnedPosition = -1;
	}

	private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
		ListAdapter adapter = getAdapter();
		if (!(adapter instanceof PinnedSectionAdapter) || visibleItemCount == 0) {
			pinnedView = null;
			pinnedPosition = -1;
			return;
		}
		PinnedSectionAdapter sectionAdapter = (PinnedSectionAdapter) adapter;
		// List positions include views added with addHeaderView; subtracting them gives adapter
		// positions, which are negative while those views are on screen.
		int adapterFirst = firstVisibleItem - getHeaderViewsCount();
		int headerPosition = -1;
		// Walks back from the first visible item, capped at the last item, to the nearest header.
		// With headers at 0 and 8 and first visible 12, header 8 is pinned. A negative start skips
		// the loop and nothing is pinned.
		for (int position = Math.min(adapterFirst, sectionAdapter.getCount() - 1); position >= 0; position--) {
			if (sectionAdapter.isSectionHeader(position)) {
				headerPosition = position;
				break;
			}
		}
		if (headerPosition < 0) {
			pinnedView = null;
			pinnedPosition = -1;
			return;
		}
		// Also runs when pinnedView is null, so the view is built after setAdapter even if the
		// position matches.
		if (headerPosition != pinnedPosition || pinnedView == null) {
			View view = sectionAdapter.getView(headerPosition,
					pinnedPosition >= 0 && adapter.getItemViewType(pinnedPosition) == adapter.getItemViewType(headerPosition)
							? pinnedView : null, this);
			// The width is exactly the list's inner width; the height is unspecified, so the
			// header takes its natural height.
			int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			view.measure(widthSpec, heightSpec);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			pinnedView = view;
			pinnedPosition = headerPosition;
		}
		// The next section's header pushes the pinned one up as it arrives at the top.
		pinnedOffset = 0;
		int pinnedHeight = pinnedView.getMeasuredHeight();
		for (int i = 1; i < visibleItemCount; i++) {
			int position = adapterFirst + i;
			if (position >= 0 && position < sectionAdapter.getCount() && sectionAdapter.isSectionHeader(position)) {
				View next = getChildAt(i);
				// Child i is adapter position adapterFirst + i. With a pinned height of 60 and the
				// next header's top at 40, the offset is -20 and the pinned view slides up 20 px.
				if (next != null && next.getTop() < pinnedHeight) {
					pinnedOffset = next.getTop() - pinnedHeight;
				}
				break;
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedView == null) {
			return;
		}
		int save = canvas.save();
		// Draws below the top padding, moved up by pinnedOffset; the shadow band sits directly
		// under the pinned view.
		canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
		pinnedView.draw(canvas);
		if (shadowVisible) {
			shadowDrawable.setBounds(0, pinnedView.getMeasuredHeight(), pinnedView.getMeasuredWidth(),
					pinnedView.getMeasuredHeight() + shadowHeight);
			shadowDrawable.draw(canvas);
		}
		// Restores the canvas so later drawing is not translated.
		canvas.restoreToCount(save);
	}
}
