/*
 * Shows every view of a ListAdapter side by side in one scrollable row. setAdapter moves the
 * data-set observer to the new adapter and calls fillViews, which rebuilds all the row's children;
 * the observer repeats that rebuild on every change. Taps reach the OnItemClickListener with the
 * inner AdapterView as parent.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list laid out sideways and scrolled sideways: one view of the adapter after the other in a
 * row; a tapped view goes to the OnItemClickListener with the list, its position and id.
 */
public class HorizontalListView extends HorizontalScrollView {

	private final LinearLayout container;
	private ListAdapter adapter;
	private AdapterView.OnItemClickListener onItemClickListener;
	/** The list as the OnItemClickListener gets it: it answers this list's adapter and its items. */
	private final AdapterView<ListAdapter> parent;

	/**
	 * Both callbacks rebuild every child view, so a data change never updates a single item in
	 * place.
	 */
	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillViews();
		}

		@Override
		public void onInvalidated() {
			fillViews();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// The container wraps its content width, so it can grow wider than this view and scroll
		// inside it.
		addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// Its setAdapter forwards to this list's setAdapter. Selection does nothing here:
		// getSelectedView returns null and setSelection is empty.
		parent = new AdapterView<ListAdapter>(context) {
			@Override
			public ListAdapter getAdapter() {
				return adapter;
			}

			@Override
			public void setAdapter(ListAdapter adapter) {
				HorizontalListView.this.setAdapter(adapter);
			}

			@Override
			public View getSelectedView() {
				return null;
			}

			@Override
			public void setSelection(int position) {
			}
		};
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first, so its later changes no longer rebuild this row.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		fillViews();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	private void fillViews() {
		// Clearing comes before the null check, so a null adapter leaves the row empty.
		container.removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// No view is passed for reuse, so the adapter builds a new view for each position on
			// every rebuild.
			final View view = adapter.getView(i, null, container);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						// The id is read when the tap happens, not when the view was built.
						onItemClickListener.onItemClick(parent, view, position, adapter.getItemId(position));
					}
				}
			});
			container.addView(view);
		}
	}
}
