/*
 * Fluent builder whose setters store type, name, price, favorite flag and view provider and return
 * this. build hands all five to a new HotelMarkerIcon.
 */
package ctrip.base.logical.util.map;

public final class MarkerViewBuilder {
    private int type;
    private String name;
    private String price;
    private boolean favorite;
    private OverlayViewProvider viewProvider;

    public MarkerViewBuilder() {}

    /**
     * Unset fields stay 0, null or false. A type of 0 matches no TYPE constant, so the factory
     * draws a normal bubble with no badge.
     */
    public HotelMarkerIcon build() {
        return new HotelMarkerIcon(type, name, price, favorite, viewProvider);
    }

    public MarkerViewBuilder setType(int t) {
        this.type = t;
        return this;
    }

    public MarkerViewBuilder setViewProvider(OverlayViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        return this;
    }

    public MarkerViewBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public MarkerViewBuilder setFavorite(boolean favorite) {
        this.favorite = favorite;
        return this;
    }

    public MarkerViewBuilder setPrice(String price) {
        this.price = price;
        return this;
    }
}
