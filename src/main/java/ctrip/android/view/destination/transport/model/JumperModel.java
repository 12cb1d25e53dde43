/*
 * Serializable holder of an integer id, an integer resource type and a name; the no-argument
 * constructor sets them to 0, 0 and an empty string.
 */
package ctrip.android.view.destination.transport.model;

import java.io.Serializable;

public class JumperModel implements Serializable {

    private static final long serialVersionUID = 3319655401062965726L;

    public int Id;
    public int resourcetype;
    public String chineseName;

    public JumperModel() {
        this(0, 0, "");
    }

    public JumperModel(int id, int type, String name) {
        Id = id;
        resourcetype = type;
        chineseName = name;
    }
}
