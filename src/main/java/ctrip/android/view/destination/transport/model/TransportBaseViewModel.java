/*
 * Serializable base record of an id, an English name and a resource type; the two-argument
 * constructor sets only id and name and leaves resourceType at 0.
 */
package ctrip.android.view.destination.transport.model;

import java.io.Serializable;

/**
 * 交通点基础VIEWMODEL.
 */
public class TransportBaseViewModel implements Serializable {

    private static final long serialVersionUID = -8891212109303783786L;
    public int id;
    public String englishName;

    public int resourceType;

    public TransportBaseViewModel() {

    }

    public TransportBaseViewModel(int transportId, String transportName) {
        this.id = transportId;
        this.englishName = transportName;
    }
}
