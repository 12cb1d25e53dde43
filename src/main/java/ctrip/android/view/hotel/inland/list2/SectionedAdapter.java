/*
 * Merges several sections, each with its own child adapter and an optional header row, into one
 * flat list adapter. On every notifyDataSetChanged, updateSectionOffsets records each section's
 * first and last flat position. getItem, getItemId, getItemViewType and getView then find the
 * section for a position and shift by one when it has a header. Offsets are only refreshed by
 * notifyDataSetChanged, so it must be called after sections are added, removed or changed and
 * before positions are used.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.android.view.hotel.common.widget.ListSection;

import java.util.ArrayList;
import java.util.List;

public class SectionedAdapter extends BaseAdapter {

    public static final String TAG = SectionedAdapter.class
            .getSimpleName();

    /**
     * List order is display order. addSection and removeSection also keep each section's
     * parentAdapter link.
     */
    private List<ListSection> sections = new ArrayList<ListSection>();

    /**
     * Example: section A with a header and 3 shown items gets start 0 and end 3; section B with no
     * header and 2 items gets start 4 and end 5. A section that adds no rows ends at start - 1, so
     * no position maps to it.
     */
    private void updateSectionOffsets() {
        int totalCount = 0;
        for (ListSection section : sections) {
            section.startPosition = totalCount;
            if (hasHeader(section)) {
                totalCount++;// 多一个位置给头部
            }
            if (section.showContent) {
                totalCount += section.adapter.getCount();
            }
            section.endPosition = totalCount - 1;// 获取最后一个
        }
    }

    private boolean hasHeader(ListSection section) {
        // The header shows only when it is enabled and the section has items or
        // showHeaderWhenEmpty is set. showContent is not checked, so a section with hidden content
        // can still show its header.
        return section.headerEnabled && (section.adapter.getCount() > 0 || section.showHeaderWhenEmpty);
    }

    /**
     * Matches by reference, not equals. Returns -1 when no child adapter holds that exact object.
     */
    public int getPositionOf(Object object) {
        for (ListSection section : sections) {
            for (int i = 0; i < section.adapter.getCount(); i++) {
                if (section.adapter.getItem(i) == object) {
                    // Adds 1 for a header, as the other methods do.
                    return hasHeader(section) ? (section.startPosition + i + 1) : (section.startPosition + i);
                }
            }
        }
        return -1;
    }

    /**
     * Header rows are never counted; passing true also counts items of sections whose content is
     * hidden.
     */
    public int getTotalCount(boolean isIncludeHeader) {
        int count = 0;
        for (ListSection section : sections) {
            if (section.showContent || isIncludeHeader) {
                count += section.adapter.getCount();
            }
        }
        return count;
    }

    /**
     * Linear scan over the ranges set by updateSectionOffsets. Returns null for a position outside
     * all of them.
     */
    public ListSection getSectionForPosition(int position) {
        for (ListSection section : sections) {
            if (section.startPosition <= position && position <= section.endPosition) {
                return section;
            }
        }
        return null;
    }

    public void clearSections() {
        sections.clear();
    }

    public void addSection(ListSection section) {
        sections.add(section);
        section.parentAdapter = this;
    }

    public void removeSection(ListSection section) {
        sections.remove(section);
        section.parentAdapter = null;
    }

    @Override
    public int getCount() {
        // Adds up the same parts as updateSectionOffsets, so the count is current even before the
        // offsets are refreshed.
        int total = 0;
        for (ListSection section : sections) {
            if (section.showContent) {
                total += section.adapter.getCount();
            }
            if (hasHeader(section)) {
                ++total;
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        ListSection section = getSectionForPosition(position);
        int sectionPosition = position - section.startPosition;
        boolean hasHeader = hasHeader(section);
        // Position 0 of a section with a header is the header, which has no item. Other rows shift
        // down by one into the child adapter; for example, with start 4 and a header, flat
        // position 6 maps to child 1.
        if (sectionPosition == 0 && hasHeader) {
            return null;
        } else {
            return section.adapter.getItem(hasHeader ? sectionPosition - 1
                    : sectionPosition);
        }
    }

    @Override
    public long getItemId(int position) {
        ListSection section = getSectionForPosition(position);
        int sectionPosition = position - section.startPosition;
        boolean hasHeader = hasHeader(section);
        if (sectionPosition == 0 && hasHeader) {
            // Header rows get id -1.
            return -1;
        } else {
            return section.adapter.getItemId(hasHeader ? sectionPosition - 1
                    : sectionPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ListSection section = getSectionForPosition(position);
        int sectionPosition = position - section.startPosition;
        boolean hasHeader = hasHeader(section);

        if (sectionPosition == 0 && hasHeader) {
            // -1 is AdapterView.ITEM_VIEW_TYPE_IGNORE, so the list does not recycle header views.
            return -1;
        } else {
            return section.adapter.getItemViewType(hasHeader ? sectionPosition - 1
                    : sectionPosition);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListSection section = getSectionForPosition(position);
        int sectionPosition = position - section.startPosition;

        if (sectionPosition == 0 && hasHeader(section)) {
            // A new header is built and bound on each call, because header views are not recycled.
            section.headerView = section.createHeaderView();
            section.headerContent = section.createHeaderContent();
            section.bindHeader();
            return section.headerView;
        } else {
            View v = convertView;
            // A reused view tagged "header" is dropped, so a child adapter never gets a header
            // view to reuse.
            if (v != null && "header".equals(convertView.getTag())) {
                v = null;
            }
            int adapterPosition = hasHeader(section) ? (sectionPosition - 1)
                    : sectionPosition;
            return section.adapter.getView(adapterPosition, v, parent);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Offsets are recomputed before observers are notified, because the getView calls that
        // follow rely on the new ranges.
        updateSectionOffsets();
        super.notifyDataSetChanged();
    }

}
