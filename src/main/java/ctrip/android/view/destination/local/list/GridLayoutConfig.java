/*
 * Static pixel arithmetic for card widths, recomputed from the current screen width on every call
 * so nothing is cached.
 */
package ctrip.android.view.destination.local.list;

import ctrip.base.logical.component.ScreenUtil;
import ctrip.foundation.util.DensityUtil;

/**
 * Sizes of the cards in the local home's horizontal lists: the screen width is split into
 * columns of at least 110dp with itemSpacing between and around them; a wide card spans two
 * columns.
 */
class GridLayoutConfig {

    static int itemSpacing = DensityUtil.dipToPixel(10.0F);

    static int getColumnCount() {
        // Integer division floors the count, and the max keeps at least two columns even on
        // screens narrower than 220dp.
        return Math.max(2, ScreenUtil.getScreenWidth() / DensityUtil.dipToPixel(110.0F));
    }

    /**
     * Width (and, for square covers, height) of one card.
     */
    static int getItemSize(boolean wide) {
        int columnCount = getColumnCount();
        // Example: if the screen is 1080px, 110dp is 330px and itemSpacing is 30px, there are 3
        // columns. Then size = (1080 - 4*30) / 3 = 320, and a wide card is 2*320 + 30 = 670, so it
        // covers two columns plus the gap between them.
        int size = (ScreenUtil.getScreenWidth() - (columnCount + 1) * itemSpacing) / columnCount;
        return wide ? 2 * size + itemSpacing : size;
    }

    static int getItemWidth(boolean wide) {
        return getItemSize(wide);
    }
}
