/*
 * Lays out a two-column filter picker over a FilterNode tree and keeps both columns in step with
 * the nodes. A child with its flagged bit set acts as a tab. The root's children fill the left
 * ListView, and flatten turns the current tab into the grid's rows, where flagged children become
 * grey header rows followed by their own children. setData must come first: it fixes the column
 * widths, picks the first tab and fills the grid. After that, selectSection, showSelection and
 * item taps all go through refresh to re-flatten and redraw, reading the shared root and
 * currentSection.
 */
package ctrip.android.view.hotel.inland.list2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a FilterNode tree: the tabs of the root in a left column and the items of the current
 * tab in a grid of the root's column count; a root without tabs shows its items alone. Tapping a
 * tab makes it current and tells the section listener; tapping an item hands it to its handler.
 */
public class TreeView extends LinearLayout {

	public interface OnSectionSelectedListener {
		void onSectionSelected(FilterNode section);
	}

	private final ListView sectionList;
	private final GridView itemGrid;
	private final TextView loadingView;
	private final NodeAdapter sectionAdapter = new NodeAdapter(true);
	private final NodeAdapter itemAdapter = new NodeAdapter(false);
	private FilterNode root;
	/**
	 * The tab whose items fill the grid. Every setData resets it to null before the first tab is
	 * picked, and it stays null when the root has no tabs.
	 */
	private FilterNode currentSection;
	private OnSectionSelectedListener sectionListener;

	public TreeView(Context context) {
		this(context, null);
	}

	public TreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		sectionList = new ListView(context);
		sectionList.setAdapter(sectionAdapter);
		sectionList.setBackgroundColor(Color.parseColor("#f0f0f0"));
		// These have width 0 and no weight yet, so both columns take no space until setData gives
		// them weights, while the loading text (weight 1) fills the row.
		addView(sectionList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
		itemGrid = new GridView(context);
		itemGrid.setAdapter(itemAdapter);
		addView(itemGrid, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
		loadingView = new TextView(context);
		loadingView.setText(R.string.hotel_filter_loading);
		loadingView.setGravity(Gravity.CENTER);
		loadingView.setVisibility(GONE);
		addView(loadingView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

		sectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectSection(sectionAdapter.nodes.get(position));
			}
		});
		itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FilterNode node = itemAdapter.nodes.get(position);
				// Grey header rows (flagged) and rows without a handler ignore taps. After a
				// handler runs, refresh re-flattens and redraws so whatever it changed on the
				// nodes shows in both columns.
				if (!node.flagged && node.handler != null) {
					node.handler.onSelect(node);
					refresh();
				}
			}
		});
	}

	public void setOnSectionSelectedListener(OnSectionSelectedListener listener) {
		this.sectionListener = listener;
	}

	public void setLoading(boolean loading) {
		loadingView.setVisibility(loading ? VISIBLE : GONE);
		sectionList.setVisibility(loading ? GONE : VISIBLE);
		itemGrid.setVisibility(loading ? GONE : VISIBLE);
	}

	public void setData(FilterNode root) {
		this.root = root;
		root.setTreeView(this);
		currentSection = null;
		boolean hasSections = hasSections(root);
		// The root's width ratio splits the row: for 0.3 the tabs get weight 0.3 and the grid 0.7.
		// A ratio of 1 or more drops to 0 so the grid takes the whole width, and without tabs the
		// ratio is 0 as well.
		float ratio = hasSections ? root.getWidthRatio() : 0;
		if (ratio >= 1) {
			ratio = 0;
		}
		((LayoutParams) sectionList.getLayoutParams()).weight = ratio;
		((LayoutParams) itemGrid.getLayoutParams()).weight = 1 - ratio;
		sectionList.setVisibility(hasSections ? VISIBLE : GONE);
		sectionList.setDivider(new ColorDrawable(root.getDividerColor()));
		sectionList.setDividerHeight(1);
		itemGrid.setNumColumns(Math.max(1, root.getColumnCount()));
		itemGrid.setHorizontalSpacing(root.getHorizontalSpacing());
		itemGrid.setVerticalSpacing(root.getVerticalSpacing());
		// With tabs, the section list shows every child of the root, flagged or not, and shares
		// the root's own list object; without tabs it is emptied.
		sectionAdapter.nodes = hasSections ? root.getChildren() : new ArrayList<FilterNode>();
		// Picking the first child fills the grid and tells the section listener. A root without
		// tabs instead shows its whole flattened tree in the grid and leaves currentSection null.
		if (hasSections && !root.getChildren().isEmpty()) {
			selectSection(root.getChildren().get(0));
		} else {
			itemAdapter.nodes = flatten(root);
		}
		requestLayout();
		refresh();
	}

	/** Makes the tab that holds the first chosen item current. */
	public void showSelection(List<FilterNode> selection) {
		if (root == null || selection == null || selection.isEmpty() || !hasSections(root)) {
			refresh();
			return;
		}
		FilterNode section = selection.get(0);
		// Climbs from the first chosen node to the ancestor that is a direct child of root, so
		// item → header → tab stops at the tab. A node outside this tree, or root itself, ends
		// with no parent, matches no tab and changes nothing, not even a redraw.
		while (section.getParent() != null && section.getParent() != root) {
			section = section.getParent();
		}
		if (section.getParent() == root) {
			selectSection(section);
		}
	}

	public FilterNode getCurrentSection() {
		return currentSection;
	}

	public void selectSection(FilterNode section) {
		currentSection = section;
		itemAdapter.nodes = flatten(section);
		refresh();
		// The listener hears of the tab only after the grid already holds its items, so it can
		// read getCurrentSection and the rows.
		if (sectionListener != null) {
			sectionListener.onSectionSelected(section);
		}
	}

	/** Redraws both columns after the nodes changed. */
	public void refresh() {
		// A current tab is re-flattened on every call so node changes show. With tabs but none
		// chosen yet, the grid keeps its rows as they were.
		if (currentSection != null) {
			itemAdapter.nodes = flatten(currentSection);
		} else if (root != null && !hasSections(root)) {
			itemAdapter.nodes = flatten(root);
		}
		sectionAdapter.notifyDataSetChanged();
		itemAdapter.notifyDataSetChanged();
	}

	private static boolean hasSections(FilterNode node) {
		for (FilterNode child : node.getChildren()) {
			if (child.flagged) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only one level is expanded: a flagged child is followed by its direct children, so [A, H(x,
	 * y), B] becomes A, H, x, y, B. Nothing below x or y is shown, and a plain child's children
	 * never are.
	 */
	private static List<FilterNode> flatten(FilterNode node) {
		List<FilterNode> result = new ArrayList<FilterNode>();
		for (FilterNode child : node.getChildren()) {
			result.add(child);
			if (child.flagged) {
				result.addAll(child.getChildren());
			}
		}
		return result;
	}

	/**
	 * True when any descendant at any depth is checked or highlighted. The node itself is not
	 * counted, which is why getView adds its own highlight check.
	 */
	private static boolean hasChosen(FilterNode node) {
		for (FilterNode child : node.getChildren()) {
			if (child.isChecked() || child.isHighlighted() || hasChosen(child)) {
				return true;
			}
		}
		return false;
	}

	private static String nameOf(FilterNode node) {
		Object data = node.getData();
		if (data instanceof KeywordTabViewModel) {
			return ((KeywordTabViewModel) data).currentTabName;
		}
		if (data instanceof FilterSimpleDataModel) {
			return ((FilterSimpleDataModel) data).dataName;
		}
		return data == null ? "" : data.toString();
	}

	private class NodeAdapter extends BaseAdapter {
		List<FilterNode> nodes = new ArrayList<FilterNode>();
		final boolean sections;

		NodeAdapter(boolean sections) {
			this.sections = sections;
		}

		@Override
		public int getCount() {
			return nodes.size();
		}

		@Override
		public Object getItem(int position) {
			return nodes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FilterNode node = nodes.get(position);
			int layout = sections ? R.layout.inland_filter_indicator_color_listitem
					: node.getViewModel() != 0 ? node.getViewModel() : R.layout.inland_filter_listitem_onlytext;
			View view = View.inflate(getContext(), layout, null);
			TextView text = (TextView) view.findViewById(R.id.single_choice_item_text);
			View cube = view.findViewById(R.id.single_choice_item_cube);
			text.setText(nameOf(node));
			boolean marked;
			// The cube marks the current tab; it marks a chosen item only when the root's display
			// mode is 1, and never a grey header row. Layouts without a cube skip the mark.
			if (sections) {
				marked = node == currentSection;
				view.setBackgroundColor(marked ? Color.WHITE : Color.TRANSPARENT);
				text.setTextColor(hasChosen(node) || node.isHighlighted() ? Color.parseColor("#1491c5") : Color.parseColor("#333333"));
			} else if (node.flagged) {
				marked = false;
				view.setBackgroundColor(Color.parseColor("#eeeeee"));
				text.setTextColor(Color.parseColor("#999999"));
			} else {
				boolean chosen = node.isChecked() || node.isHighlighted();
				marked = chosen && root != null && root.getDisplayMode() == 1;
				text.setTextColor(chosen ? Color.parseColor("#1491c5") : Color.parseColor("#333333"));
			}
			if (cube != null) {
				cube.setVisibility(marked ? VISIBLE : INVISIBLE);
			}
			return view;
		}
	}
}
