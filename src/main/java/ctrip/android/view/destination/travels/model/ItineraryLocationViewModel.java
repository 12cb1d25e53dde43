/*
 * Represents a point of interest inside an itinerary and converts it to and from the
 * LocationItemModel and JournalNodeModel transport types. fromLocationItemModel and
 * toLocationItemModel copy the same set of location fields. The JournalNodeModel pair also carries
 * the node date and, on output, tags the node as a POI node. getCurLocationViewModel instead
 * builds a model from the cached device location and city, and getClone returns a field-by-field
 * copy.
 */
package ctrip.android.view.destination.travels.model;

import ctrip.android.location.GeoAddress;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.travels.cenum.DestIteNodeEnum;
import ctrip.android.view.destination.travels.cenum.IteNodeType;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.viewmodel.CityModel;

/**
 * View ViewModel of POI
 */
public class ItineraryLocationViewModel extends ItineraryBaseNodeViewModel {
    private static final long serialVersionUID = -8777388502332161680L;

    /**
     * Defaults to -1; ItineraryNoteViewModel also writes -1 when a note has no POI.
     */
    public int poiId = -1;
    /**
     * Placeholder name kept until real location data is copied in; getCurLocationViewModel
     * replaces it with the city name.
     */
    public String poiName = "这是哪里？";
    public int poiType = -1;
    /**
     * Coordinates are stored as strings; getCurLocationViewModel fills them by concatenating the
     * cached numeric values onto "".
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * getCurLocationViewModel stores the district id here as a string, while the other paths copy
     * the value unchanged.
     */
    public String resourceId = "";
    public boolean isLocal = false;
    public int districtId = 0;
    public String districtName = "";
    public int poiNodeId = 0;
    public int cityId = 0;
    public String address = "";
    /**
     * Set to 1 for the current-location model; every other path copies it from the source.
     */
    public int relatedStatus = 0;
    public boolean isOversea = false;
    public boolean hasTicket = false;

    /**
     * Every new instance starts as a POI node, and getClone carries eNodeType over unchanged.
     */
    public ItineraryLocationViewModel() {
        eNodeType = DestIteNodeEnum.POI;
    }

    /**
     * A null node yields a default model with the placeholder name and a poiId of -1. Otherwise
     * the node's location element must be present, since its fields are read without a check.
     * Unlike fromLocationItemModel, this also copies the node date.
     */
    public static ItineraryLocationViewModel fromJournalNodeModel(JournalNodeModel journalNodeModel) {
        ItineraryLocationViewModel locationRet = new ItineraryLocationViewModel();
        if (journalNodeModel != null) {
            LocationItemModel locationItemModel = journalNodeModel.locationElementModel;
            locationRet.poiId = locationItemModel.poiId;
            locationRet.poiName = locationItemModel.poiName;
            locationRet.poiType = locationItemModel.poiType;
            locationRet.latitude = locationItemModel.latitude;
            locationRet.longitude = locationItemModel.longitude;
            locationRet.resourceId = locationItemModel.resourceId;
            locationRet.isLocal = locationItemModel.isLocal;
            locationRet.districtId = locationItemModel.districtId;
            locationRet.districtName = locationItemModel.districtName;
            locationRet.poiNodeId = locationItemModel.poiNodeId;
            locationRet.cityId = locationItemModel.cityId;
            locationRet.address = locationItemModel.address;
            locationRet.relatedStatus = locationItemModel.relatedStatus;
            locationRet.isOversea = locationItemModel.isOversea;
            locationRet.hasTicket = locationItemModel.hasTicket;
            locationRet.date = journalNodeModel.date;
        }
        return locationRet;
    }

    /**
     * The argument must not be null; date keeps its default because a bare location carries none.
     */
    public static ItineraryLocationViewModel fromLocationItemModel(LocationItemModel locationElementModel) {
        ItineraryLocationViewModel locationRet = new ItineraryLocationViewModel();
        locationRet.poiId = locationElementModel.poiId;
        locationRet.poiName = locationElementModel.poiName;
        locationRet.latitude = locationElementModel.latitude;
        locationRet.longitude = locationElementModel.longitude;
        locationRet.poiType = locationElementModel.poiType;
        locationRet.resourceId = locationElementModel.resourceId;
        locationRet.isLocal = locationElementModel.isLocal;
        locationRet.districtId = locationElementModel.districtId;
        locationRet.districtName = locationElementModel.districtName;
        locationRet.poiNodeId = locationElementModel.poiNodeId;
        locationRet.cityId = locationElementModel.cityId;
        locationRet.address = locationElementModel.address;
        locationRet.relatedStatus = locationElementModel.relatedStatus;
        locationRet.isOversea = locationElementModel.isOversea;
        locationRet.hasTicket = locationElementModel.hasTicket;
        return locationRet;
    }

    /**
     * Returns null unless both the cached address and the cached city are available, so callers
     * must check the result. Otherwise the city becomes a destination-type POI whose poiId stays
     * -1 and whose address stays empty.
     */
    public static ItineraryLocationViewModel getCurLocationViewModel() {
        ItineraryLocationViewModel locRet = new ItineraryLocationViewModel();
        GeoAddress cityInfo = CityModelHelper.getCacheAddress();
        CityModel cityModel = CityModelHelper.getCahcheLocationCity();
        if (cityInfo != null && cityModel != null) {
            locRet.poiName = cityModel.cityName;
            // Concatenating a double onto "" gives its decimal text, so a latitude of 31.2 becomes
            // "31.2".
            locRet.latitude = "" + cityInfo.getLatitude();
            locRet.longitude = "" + cityInfo.getLongitude();
            locRet.poiType = TravelsPoiType.DESTINATION.type;
            locRet.isLocal = false;
            locRet.resourceId = "" + cityModel.districtID;
            locRet.districtId = cityModel.districtID;
            locRet.districtName = cityModel.cityName;
            locRet.cityId = cityModel.cityID;
            locRet.relatedStatus = 1;
        }
        else {
            locRet = null;
        }
        return locRet;
    }

    /**
     * Copies each field one by one, including date and eNodeType, which the conversion methods
     * handle separately. Because String values are immutable, sharing them still leaves the copy
     * independent.
     */
    public ItineraryLocationViewModel getClone() {
        ItineraryLocationViewModel clone = new ItineraryLocationViewModel();
        clone.poiId = this.poiId;
        clone.poiName = this.poiName;
        clone.poiType = this.poiType;
        clone.latitude = this.latitude;
        clone.longitude = this.longitude;
        clone.resourceId = this.resourceId;
        clone.isLocal = this.isLocal;
        clone.districtId = this.districtId;
        clone.districtName = this.districtName;
        clone.poiNodeId = this.poiNodeId;
        clone.date = this.date;
        clone.eNodeType = this.eNodeType;
        clone.cityId = this.cityId;
        clone.address = this.address;
        clone.relatedStatus = this.relatedStatus;
        clone.isOversea = this.isOversea;
        clone.hasTicket = this.hasTicket;
        return clone;
    }

    /**
     * The node type is fixed to POI here rather than read from eNodeType, so this model always
     * converts to a POI node.
     */
    public JournalNodeModel toJournalNodeModel() {
        JournalNodeModel journalNodeModel = new JournalNodeModel();
        journalNodeModel.locationElementModel = toLocationItemModel();
        journalNodeModel.nodeType = IteNodeType.POI.type;
        journalNodeModel.date = this.date;
        return journalNodeModel;
    }

    /**
     * Mirror of fromLocationItemModel; date is not part of LocationItemModel and is carried only
     * by toJournalNodeModel.
     */
    public LocationItemModel toLocationItemModel() {
        LocationItemModel locationItemModel = new LocationItemModel();
        locationItemModel.poiId = this.poiId;
        locationItemModel.poiName = this.poiName;
        locationItemModel.poiType = this.poiType;
        locationItemModel.latitude = this.latitude;
        locationItemModel.longitude = this.longitude;
        locationItemModel.resourceId = this.resourceId;
        locationItemModel.isLocal = this.isLocal;
        locationItemModel.districtId = this.districtId;
        locationItemModel.districtName = this.districtName;
        locationItemModel.cityId = this.cityId;
        locationItemModel.address = this.address;
        locationItemModel.relatedStatus = this.relatedStatus;
        locationItemModel.poiNodeId = this.poiNodeId;
        locationItemModel.isOversea = this.isOversea;
        locationItemModel.hasTicket = this.hasTicket;
        return locationItemModel;
    }
}
