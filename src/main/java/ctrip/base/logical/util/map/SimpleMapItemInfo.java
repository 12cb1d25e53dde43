/*
 * Carries one place between screens as a Parcelable. writeToParcel writes latitude, longitude,
 * title and subtitle in that order, and the private Parcel constructor reads them back in the same
 * order, so the two lists must change together.
 */
package ctrip.base.logical.util.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One place shown on the simple map screens: its coordinate, title and subtitle.
 */
public class SimpleMapItemInfo implements Parcelable {

    public double latitude;
    public double longitude;
    public String title = "";
    /**
     * Both texts start empty, but a value read from a parcel is whatever was written, including
     * null.
     */
    public String subtitle = "";

    public SimpleMapItemInfo() {
    }

    private SimpleMapItemInfo(Parcel source) {
        latitude = source.readDouble();
        longitude = source.readDouble();
        title = source.readString();
        subtitle = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    /**
     * Android looks up this static CREATOR field to rebuild items from a parcel, and newArray lets
     * it allocate typed arrays of them.
     */
    public static final Parcelable.Creator<SimpleMapItemInfo> CREATOR = new Parcelable.Creator<SimpleMapItemInfo>() {
        @Override
        public SimpleMapItemInfo createFromParcel(Parcel source) {
            return new SimpleMapItemInfo(source);
        }

        @Override
        public SimpleMapItemInfo[] newArray(int size) {
            return new SimpleMapItemInfo[size];
        }
    };
}
