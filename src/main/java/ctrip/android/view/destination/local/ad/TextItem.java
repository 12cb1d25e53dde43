/*
 * Parcelable holder of three strings that travel between Android components. writeToParcel and the
 * Parcel constructor form a pair, and CREATOR is what the platform calls to rebuild an item from a
 * Parcel.
 */
package ctrip.android.view.destination.local.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner entry: its text, the link it opens and its picture.
 */
public class TextItem implements Parcelable {
    public String title;
    public String linkUrl;
    public String imageUrl;

    public TextItem(String title, String linkUrl, String imageUrl) {
        this.title = title;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them (title, linkUrl, imageUrl).
     * Changing one side alone would shift every field. A null field comes back as null.
     */
    TextItem(Parcel in) {
        this.title = in.readString();
        this.linkUrl = in.readString();
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(linkUrl);
        dest.writeString(imageUrl);
    }

    public static final Creator<TextItem> CREATOR = new Creator<TextItem>() {
        @Override
        public TextItem createFromParcel(Parcel source) {
            return new TextItem(source);
        }

        @Override
        public TextItem[] newArray(int size) {
            return new TextItem[size];
        }
    };
}
