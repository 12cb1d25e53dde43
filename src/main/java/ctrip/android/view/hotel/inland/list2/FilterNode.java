/*
 * Models the filter tree as nodes that know their parent and children. State changes call
 * updateState, which climbs to the root and redraws the TreeView attached there, so only the root
 * needs the view. Two collectors walk the subtree in order: getCheckedNodes returns every checked
 * node, tabs included, while getSelection returns only non-tab nodes that are checked or
 * highlighted. The column, spacing, divider, mode and width settings belong to the root.
 */
package ctrip.android.view.hotel.inland.list2;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the filter tree shown by TreeView. The root holds the display settings; its
 * children are tabs (flagged, data a KeywordTabViewModel) or items (data a FilterSimpleDataModel).
 * A tab with next tabs holds sub-tabs whose items are marked isChild. Items are checked by the
 * user; highlighted items are shown as chosen before their tab is loaded.
 */
public class FilterNode {

	/** A tab or sub-tab node, not a choosable item. */
	public boolean flagged;
	/** An item under a sub-tab (for example a metro station under its line). */
	public boolean isChild;
	/** The "不限" item of its tab: choosing it clears the others. */
	public boolean isNoLimit;
	/** How many items of this tab may be chosen: 1 single choice, -1 any number. */
	public int maxCount = -1;
	/** Tap handler of an item, given by TreeFragment.getItemHandler. */
	public TreeFragment.SelectionListener handler;

	private Object data;
	private FilterNode parent;
	private final List<FilterNode> children = new ArrayList<FilterNode>();
	private boolean checked;
	private boolean highlighted;
	private int viewModel;
	private TreeView treeView;

	private int columnCount = 1;
	private int dividerColor;
	private int horizontalSpacing;
	private int verticalSpacing;
	private int displayMode;
	private float widthRatio = 1;

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}

	public FilterNode getParent() {
		return parent;
	}

	public void addChild(FilterNode node) {
		// The parent link is what lets updateState find the root from any node.
		node.parent = this;
		children.add(node);
	}

	public List<FilterNode> getChildren() {
		return children;
	}

	/**
	 * Holds the layout id used to draw this node.
	 */
	public void setViewModel(int layoutId) {
		this.viewModel = layoutId;
	}

	public int getViewModel() {
		return viewModel;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// Checking a highlighted item turns the highlight into a real choice, so the item is not
		// counted as both.
		if (checked) {
			highlighted = false;
		}
		// Redraws at once; setSelected changes the same flag without clearing the highlight or
		// redrawing.
		updateState();
	}

	public void setSelected(boolean selected) {
		this.checked = selected;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	/** Redraws the tree that shows this node, after a change of its state. */
	public void updateState() {
		FilterNode root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		// A tree not yet attached to a view changes without any redraw.
		if (root.treeView != null) {
			root.treeView.refresh();
		}
	}

	void setTreeView(TreeView treeView) {
		this.treeView = treeView;
	}

	/** All checked nodes under this one, in tree order. */
	public List<FilterNode> getCheckedNodes() {
		List<FilterNode> result = new ArrayList<FilterNode>();
		// For example, a checked tab T with a checked child A gives [T, A]: each node comes before
		// its children.
		for (FilterNode child : children) {
			if (child.checked) {
				result.add(child);
			}
			result.addAll(child.getCheckedNodes());
		}
		return result;
	}

	/** The checked and highlighted items under this node, for TreeView.showSelection. */
	public List<FilterNode> getSelection() {
		List<FilterNode> result = new ArrayList<FilterNode>();
		for (FilterNode child : children) {
			// Tabs are left out of the result but still searched, so items under sub-tabs are
			// found.
			if (!child.flagged && (child.checked || child.highlighted)) {
				result.add(child);
			}
			result.addAll(child.getSelection());
		}
		return result;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
	}

	public int getDividerColor() {
		return dividerColor;
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	public int getHorizontalSpacing() {
		return horizontalSpacing;
	}

	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}

	public int getVerticalSpacing() {
		return verticalSpacing;
	}

	/** 1 marks chosen items with the side cube; 0 marks them by text colour only. */
	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	/** Share of the width taken by the tab column; 1 shows the items alone. */
	public void setWidthRatio(float widthRatio) {
		this.widthRatio = widthRatio;
	}

	public float getWidthRatio() {
		return widthRatio;
	}
}
