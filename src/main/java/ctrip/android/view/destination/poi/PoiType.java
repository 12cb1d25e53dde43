/*
 * Enumerates a fixed set of types, each carrying two label strings, tracking codes and several
 * integer type codes. Each constant passes its values through the long constructor, except
 * JOURNAL, which uses the empty one and so has null strings, a null trace code and zero for every
 * int. The static finders scan values() in declaration order and return the first constant whose
 * field equals the argument, or null when none does. Duplicate codes therefore resolve to the
 * earliest constant.
 */
package ctrip.android.view.destination.poi;

import ctrip.android.view.destination.util.TraceCode;

public enum PoiType {
    /**
     * The arguments follow the long constructor's order: name, page title, old list trace code,
     * then the list, item, filter and search trace codes. Then come cmtType, wantBeanType,
     * imageListType, favType, h5CmtType, suggestResourceType and merchantResType.
     */
    DEST("\u76ee\u7684\u5730", "\u76ee\u7684\u5730", null, "c_destination", "c_destination_entry", "", "", -1, -1, -1,
            -1, -1, 3, -1),
    SIGHT("\u666f\u70b9", "\u666f\u70b9", TraceCode.jd_G10402, "c_spot", "c_spot_entry", "c_spot_filter",
            "c_spot_search", 0, 1, 2, 1, 0, 1, 0),
    SHOPPING("\u8d2d\u7269", "\u8d2d\u7269", TraceCode.gw_G10406, "c_shopping", "c_shopping_entry", "c_shopping_filter",
            "c_shopping_search_raiders", 1, 3, 5, 5, 1, 5, 1),
    FUNNY("\u73a9\u4e50", "\u73a9\u4e50", TraceCode.yl_G10408, "c_entertainment", "c_entertainment_entry",
            "c_entertainment_filter", "c_entertainment_search_raiders", 2, 4, 6, 9, 3, 8, 2),
    RESTAURANT("\u9910\u9986", "\u9910\u9986", TraceCode.cg_G10413, "c_restaurant", "c_restaurant_entry",
            "c_restaurant_filter", "c_restaurant_search_raiders", 3, 2, 3, 0, 2, 0, 3),
    FOOD("\u7279\u8272\u83dc", "\u7279\u8272\u83dc", TraceCode.tsc_G10411, "c_dishes", "c_dishes_entry", "", "", -1, -1,
            -1, -1, -1, -1, -1),
    /**
     * Uses the empty constructor, so all of its int codes are 0. Earlier constants already use 0
     * for each code the finders search, so no finder ever returns it.
     */
    JOURNAL,
    TRANSPORT("\u4ea4\u901a", "\u4ea4\u901a", null, "", "", "", "", -1, -1, -1, -1, -1, -1, -1),
    AIRPORT("\u673a\u573a\u4ea4\u901a", "\u673a\u573a\u4ea4\u901a", null, "", "", "", "", 4, -1, -1, -1, -1, 10, -1),
    SHIP("\u6e2f\u53e3\u4ea4\u901a", "\u6e2f\u53e3\u4ea4\u901a", null, "", "", "", "", 5, -1, -1, -1, -1, 13, -1),
    TRAIN("\u706b\u8f66\u7ad9\u4ea4\u901a", "\u706b\u8f66\u7ad9\u4ea4\u901a", null, "", "", "", "", 6, -1, -1, -1, -1,
            14, -1),
    BUS("\u6c7d\u8f66\u7ad9\u4ea4\u901a", "\u6c7d\u8f66\u7ad9\u4ea4\u901a", null, "", "", "", "", 7, -1, -1, -1, -1, 15,
            -1);
    
    public int cmtType;
    /**
     * Holds the first constructor argument. It is separate from the built-in name() method, which
     * still returns the constant's identifier, such as SIGHT.
     */
    public String name;
    public int suggestResourceType;
    private String pageTitle;
    private TraceCode oldListTraceCode;
    public int wantBeanType;
    public int imageListType;
    public int favType;
    private String itemTraceCode;
    private String listTraceCode;
    private String filterTraceCode;
    private String searchTraceCode;
    public int h5CmtType;
    private int merchantResType;

    private PoiType() {
    }

    private PoiType(String name, String poiName, TraceCode oldListTraceCode, String listTraceCode, String itemTraceCode,
                    String filterTraceCode, String searchTraceCode, int cmtType, int wantBeanType,
                    int imageListType, int favType, int h5CmtType, int suggestResourceType, int merchantResType) {
        this.name = name;
        this.pageTitle = poiName;
        this.oldListTraceCode = oldListTraceCode;
        this.listTraceCode = listTraceCode;
        this.itemTraceCode = itemTraceCode;
        this.filterTraceCode = filterTraceCode;
        this.searchTraceCode = searchTraceCode;
        this.cmtType = cmtType;
        this.wantBeanType = wantBeanType;
        this.imageListType = imageListType;
        this.favType = favType;
        this.h5CmtType = h5CmtType;
        this.suggestResourceType = suggestResourceType;
        this.merchantResType = merchantResType;
    }

    /**
     * Example: 0 matches RESTAURANT before JOURNAL, -1 matches FOOD as the first constant holding
     * -1, and 99 returns null.
     */
    public static PoiType getBySuggestResourceType(int type) {
        for (PoiType poiType : values()) {
            if (poiType.suggestResourceType == type) {
                return poiType;
            }
        }
        return null;
    }

    /**
     * Example: -1 returns DEST, and 0 returns SIGHT.
     */
    public static PoiType getJoyTypeByCmtType(int cmtType) {
        for (PoiType poiType : values()) {
            if (poiType.cmtType == cmtType) {
                return poiType;
            }
        }
        return null;
    }

    public static PoiType getJoyTypeByH5CmtType(int h5CmtType) {
        for (PoiType poiType : values()) {
            if (poiType.h5CmtType == h5CmtType) {
                return poiType;
            }
        }
        return null;
    }

    /**
     * Only 0 to 3 are mapped. Every other id, negative ones included, falls back to SIGHT, so this
     * never returns null.
     */
    public static PoiType parsePoiType(int typeId) {
        switch (typeId) {
            case 0:
                return SIGHT;
            case 1:
                return SHOPPING;
            case 2:
                return FUNNY;
            case 3:
                return RESTAURANT;
            default:
                return SIGHT;
        }
    }

    public int getCmtType() {
        return this.cmtType;
    }

    public String getFilterTraceCode() {
        return this.filterTraceCode;
    }

    public String getItemTraceCode() {
        return this.itemTraceCode;
    }

    public String getListTraceCode() {
        return this.listTraceCode;
    }

    public int getMerchantResType() {
        return this.merchantResType;
    }

    public TraceCode getOldListTraceCode() {
        return this.oldListTraceCode;
    }

    public String getPageTitle() {
        return this.pageTitle;
    }

    public String getSearchTraceCode() {
        return this.searchTraceCode;
    }

    public int getSuggestResourceType() {
        return this.suggestResourceType;
    }

    public int getWantBeanType() {
        return this.wantBeanType;
    }
}
