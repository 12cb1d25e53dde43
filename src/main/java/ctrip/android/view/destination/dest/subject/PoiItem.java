/*
 * Serializable data for one place row; TopicTabFragment passes poiId, the inherited title and
 * poiType on to the place detail page.
 */
package ctrip.android.view.destination.dest.subject;

import ctrip.android.view.destination.poi.PoiType;

/**
 * A place listed under a theme, with its rating and type (which decides the detail page).
 */
public class PoiItem extends SubjectItem {
    private static final long serialVersionUID = 1L;

    public int poiId;
    public float rating;
    public PoiType poiType;
}
