/*
 * Mutable holder for one header entry: a plain and a rich title, an image list, a selected flag
 * and index, a more-text and a brief. Setters store the given references without checks or copies,
 * and getters return them as stored. Fields are package-private, so code in the same package can
 * also read them directly.
 */
package ctrip.android.view.destination.poi.viewmodel;

import android.text.SpannableStringBuilder;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

public class PoiHeaderInfo {
    String title;
    /**
     * Kept separately from `title`. Setting one does not change the other.
     */
    SpannableStringBuilder richTitle;
    ArrayList<ImageInfo> images;
    boolean selected = false;
    String moreText;
    String brief;
    /**
     * Defaults to 0, and nothing bounds it against the size of `images`.
     */
    int selectedIndex;

    public int getSelectedIndex(){
        return selectedIndex;
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
    }

    public void setRichTitle(SpannableStringBuilder title){
        this.richTitle = title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setImages(ArrayList<ImageInfo> images) {
        this.images = images;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return this.title;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public SpannableStringBuilder getRichTitle(){
        return richTitle;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public ArrayList<ImageInfo> getImages() {
        return images;
    }

    public String getMoreText() {
        return this.moreText;
    }

    public String getBrief() {
        return this.brief;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
