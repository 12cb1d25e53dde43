/*
 * Serializable second-level option with an id, a type id, label text, a code and a checked flag;
 * only the flag can change after construction.
 */
package ctrip.android.view.destination.merchant.gsenum;

import java.io.Serializable;

public class SecondItemModel implements Serializable {
    private static final long serialVersionUID = 1;
    private boolean checked;
    private String code;
    private int id;
    private String text;
    private int typeId;

    public SecondItemModel(int id, int typeId, String text, String code, boolean checked) {
        this.id = id;
        this.typeId = typeId;
        this.text = text;
        this.code = code;
        this.checked = checked;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public String getText() {
        return this.text;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public int getId() {
        return this.id;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Returns the label, so any string conversion of the option, as in concatenation, shows
        // its text.
        return this.text;
    }
}
