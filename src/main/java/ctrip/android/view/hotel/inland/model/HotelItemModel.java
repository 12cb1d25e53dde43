/*
 * Holds one map marker's values, fixed at construction and read through getters; there are no
 * setters, so nothing changes them afterwards.
 */
package ctrip.android.view.hotel.inland.model;

/**
 * One marker of the overseas hotel maps: a hotel of the list (id, name, point, state, price,
 * zone, status bits) or, on the detail map, the hotel and the places near it (name, point,
 * distance text, state).
 */
public class HotelItemModel {

    /** How a marker is drawn: sold out, discount, cash back or plain. */
    public enum HotelState {
        Normal,
        Soldout,
        Discount,
        CashReturn
    }

    private int hotelId;

    private String name = "";

    private LatLng latLng;

    private HotelState state = HotelState.Normal;

    private String price = "";

    private String zoneName = "";

    private int statusBitMap;

    private String distanceText = "";

    /**
     * A place near the hotel, drawn in the Normal state; hotelId stays 0, price and zone stay
     * empty and no status bits are set.
     */
    public HotelItemModel(LatLng latLng, String name, String distanceText) {
        this(latLng, name, distanceText, HotelState.Normal);
    }

    public HotelItemModel(LatLng latLng, String name, String distanceText, HotelState state) {
        this.latLng = latLng;
        this.name = name;
        this.distanceText = distanceText;
        this.state = state;
    }

    /**
     * A list hotel, whose distanceText keeps its empty default. Any argument passed as null is
     * stored as null, replacing the field's empty default.
     */
    public HotelItemModel(int hotelId, String name, LatLng latLng, HotelState state, String price, String zoneName, int statusBitMap) {
        this.hotelId = hotelId;
        this.name = name;
        this.latLng = latLng;
        this.state = state;
        this.price = price;
        this.zoneName = zoneName;
        this.statusBitMap = statusBitMap;
    }

    public int getHotelId() {
        return hotelId;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public HotelState getState() {
        return state;
    }

    /**
     * Returns the same field as getState; both names read the one value.
     */
    public HotelState getHotelState() {
        return state;
    }

    public String getPrice() {
        return price;
    }

    public String getZoneName() {
        return zoneName;
    }

    /**
     * The bits as passed in; no bit is read or tested in this class.
     */
    public int getStatusBitMap() {
        return statusBitMap;
    }

    public String getDistanceText() {
        return distanceText;
    }
}
