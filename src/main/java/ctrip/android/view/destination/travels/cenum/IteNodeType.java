/*
 * Maps the node type numbers 0 to 5 to the six node kinds, in declaration order.
 */
package ctrip.android.view.destination.travels.cenum;

/**
 * The node type of a travel note's node as the server and the local note store write it
 * ({@code JournalNodeModel.nodeType}). Nodes 1 and 2 carry a photo (the note helpers count them as
 * images); the numbers of the other kinds are given by no bean or caller and are this app's own.
 */
public enum IteNodeType {
    DATE(0),
    IMAGE(1),
    IMAGENOTE(2),
    POI(3),
    NOTE(4),
    NOTEWITHOUTPOI(5);

    public final int type;

    IteNodeType(int type) {
        this.type = type;
    }

    /** The kind for a node type number, or null when none has it. */
    public static IteNodeType getIteNodeType(int type) {
        // Matches the stored number, not the ordinal, so the two need not agree; 6 or -1 gives
        // null.
        for (IteNodeType nodeType : values()) {
            if (nodeType.type == type) {
                return nodeType;
            }
        }
        return null;
    }
}
