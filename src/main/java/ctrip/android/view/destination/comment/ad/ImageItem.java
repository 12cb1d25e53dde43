/*
 * Parcelable slide item holding a picture url and its caption.
 */
package ctrip.android.view.destination.comment.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One slide: its picture and the text under it.
 */
public class ImageItem implements Parcelable {
    public String imageUrl;
    public String description;

    public ImageItem(String imageUrl, String description) {
        this.imageUrl = imageUrl;
        this.description = description;
    }

    /**
     * Fields are read in the order writeToParcel writes them; changing one order without the other
     * swaps the url and the text.
     */
    ImageItem(Parcel in) {
        this.imageUrl = in.readString();
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(description);
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild items, including arrays of them.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
