/*
 * Builds the ordered sort choices for a POI type. Sights, fun places and restaurants get default,
 * star and both price orders. Shopping gets default and star. Every other type gets only
 * DefaultByOddDesc. Distance is added at the end when the position is known. The result is wrapped
 * in a serializable SortTypeList, which gives the texts and icons for the popup in the same order.
 */
package ctrip.android.view.destination.poi.list.adapter;

import ctrip.android.view.destination.poi.PoiType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sort choices of each POI list: the default first, distance only when the phone's position
 * is known.
 */
public class SortTypeManager {

    public static SortTypeList getSortTypeList(PoiType poiType, boolean hasLocation) {
        List<SortType> types = new ArrayList<SortType>();
        // The order of the cases here is the order the choices appear in the popup; index 0 is the
        // default choice.
        switch (poiType) {
            case SIGHT:
            case FUNNY:
                types.addAll(Arrays.asList(SortType.DefaultDesc, SortType.StarDesc, SortType.PriceAsc, SortType.PriceDesc));
                break;
            case SHOPPING:
                types.addAll(Arrays.asList(SortType.DefaultDesc, SortType.StarDesc));
                break;
            case RESTAURANT:
                types.addAll(Arrays.asList(SortType.DefaultDesc, SortType.StarDesc, SortType.PriceAsc, SortType.PriceDesc));
                break;
            // Any other type gets just one choice, so the distance check below never adds distance
            // to it.
            default:
                types.add(SortType.DefaultByOddDesc);
                break;
        }
        // Distance is added only to lists that already offer a choice. With a known position,
        // shopping becomes default, star, distance; the default case stays a single choice.
        if (hasLocation && types.size() > 1) {
            types.add(SortType.DistanceAsc);
        }
        return new SortTypeList(types);
    }

    /** The sort choices of one list, with the texts and icons of its popup. */
    public static class SortTypeList implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The list passed in is kept as it is, not copied, so later changes to it show through
         * here.
         */
        private final List<SortType> types;

        public SortTypeList(List<SortType> types) {
            this.types = types;
        }

        public int size() {
            return types.size();
        }

        public SortType get(int position) {
            return types.get(position);
        }

        /**
         * Returns -1 when the type is not in this list, for example distance when there was no
         * position.
         */
        public int indexOf(SortType type) {
            return types.indexOf(type);
        }

        /**
         * The texts and icons are built in the list's order, so entry i of each array describes
         * get(i).
         */
        public String[] getTextCollection() {
            String[] texts = new String[types.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = types.get(i).getText();
            }
            return texts;
        }

        public int[] getIconResourceIdCollection() {
            int[] icons = new int[types.size()];
            for (int i = 0; i < icons.length; i++) {
                icons[i] = types.get(i).getIconResourceId();
            }
            return icons;
        }
    }
}
