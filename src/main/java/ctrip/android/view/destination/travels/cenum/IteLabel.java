/*
 * Ties each label number to its tag text and ARGB colour, and finds the label for a number.
 */
package ctrip.android.view.destination.travels.cenum;

import android.graphics.Color;

/**
 * The label the server gives a travel note ({@code label} of the journal beans), with the text and
 * the colour of its tag. NONE has a transparent colour, which the screens take as "no tag". The
 * numbers are given by no bean or caller and are this app's own.
 */
public enum IteLabel {
    NONE(0, "", Color.TRANSPARENT),
    /**
     * Colours are ARGB values with full alpha.
     */
    RECOMMAND(1, "推荐", 0xFFFF9913),
    ESSENCE(2, "精华", 0xFF2BB673);

    public final int type;
    public final String name;
    private final int lableColor;

    IteLabel(int type, String name, int lableColor) {
        this.type = type;
        this.name = name;
        this.lableColor = lableColor;
    }

    public int getLableColor() {
        return lableColor;
    }

    /** The label for a label number, or null when none has it. */
    public static IteLabel getIteLabelByType(int type) {
        // A number outside 0..2 gives null, not NONE, so callers must handle null separately from
        // no tag.
        for (IteLabel label : values()) {
            if (label.type == type) {
                return label;
            }
        }
        return null;
    }
}
