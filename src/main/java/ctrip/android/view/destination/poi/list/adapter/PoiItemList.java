/*
 * Holds the entries of the POI list and which one is selected, with -1 meaning none.
 */
package ctrip.android.view.destination.poi.list.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * POI 列表数据.
 */
public class PoiItemList {

    public List<PoiItem> items = new ArrayList<>();

    /**
     * 选中的条目索引.
     */
    public int selectedIndex = -1;
}
