/*
 * Serializable first-level entry holding a title, content, subtitle, type and count, plus a list
 * of SecondItemModel children.
 */
package ctrip.android.view.destination.merchant.gsenum;

import java.io.Serializable;
import java.util.ArrayList;

public class FirstItemModel implements Serializable {
    /**
     * Fixed at 1; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    private String content;
    private int itemCount;
    private int itemType;
    private String title;
    /**
     * Starts empty rather than null. The getter hands out this same list, so callers that add
     * children change the model directly, and the setter replaces the reference.
     */
    private ArrayList<SecondItemModel> secondItemList = new ArrayList();
    private String subtitle;

    public FirstItemModel(String title, String content, int itemType, int itemCount, String subtitle) {
        this.title = title;
        this.content = content;
        this.itemType = itemType;
        this.itemCount = itemCount;
        this.subtitle = subtitle;
    }

    public String getContent() {
        return this.content;
    }

    public ArrayList<SecondItemModel> getSecondItemList() {
        return this.secondItemList;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSecondItemList(ArrayList<SecondItemModel> secondItemList) {
        this.secondItemList = secondItemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
