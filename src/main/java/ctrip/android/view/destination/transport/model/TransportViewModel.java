/*
 * Turns the detail-search responses for train stations, ports, bus stations and airports into one
 * serializable view model, so the transport screens can read it without knowing which response it
 * came from. Each static parse method copies fields from its response type. It maps that type's
 * own id and name onto transportId and transportName, and it sets poiType so callers can tell the
 * source apart. A field a parser does not copy keeps its initializer. Lists and nested models are
 * assigned by reference, so the model and the response share them.
 */
package ctrip.android.view.destination.transport.model;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.business.districtEx.DistrictAirportDetailSearchResponse;
import ctrip.business.districtEx.DistrictBStationDetailSearchResponse;
import ctrip.business.districtEx.DistrictPortDetailSearchResponse;
import ctrip.business.districtEx.DistrictRStationDetailSearchResponse;
import ctrip.business.districtEx.model.AirportInfoItemModel;
import ctrip.business.districtEx.model.DistrictAirportTerminalDtoModel;
import ctrip.business.districtEx.model.DistrictAirportTicketDtoModel;
import ctrip.business.districtEx.model.DistrictRStationProductModel;
import ctrip.business.districtEx.model.DistrictTransportModelModel;
import ctrip.business.districtEx.model.NearPoiCountModel;

import java.util.ArrayList;

/**
 * 交通目的地 交通view model.
 */
public class TransportViewModel extends TransportBaseViewModel {
    private static final long serialVersionUID = 415428090059307121L;
    public String imageCoverUrl;
    /**
     * Empty-string and zero defaults stay in place for any field a parser skips, e.g. phoneNumber
     * on an airport model stays "".
     */
    public String districtName = "";
    public int districtId = 0;
    public int imageTotal = 0;
    public String commentScore = "";
    /**
     * transportId and transportName hold the station, port or airport id and name; none of the
     * parsers sets the inherited id, englishName or resourceType.
     */
    public int transportId = 0;
    public String transportName = "";
    public int poiId = 0;
    public String address = "";
    public String introduction = "";
    public String officalWeb = "";
    public String phoneNumber = "";
    public int commentCount = 0;
    public NearPoiCountModel nearCountModel;
    /**
     * Coordinates are kept as the strings received from the response, with no parsing or range
     * check.
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * This field and the four after it are set only by parseAirport; train, ship and bus models
     * leave them null.
     */
    public DistrictAirportTicketDtoModel airportTicketModel;
    public DistrictAirportTicketDtoModel getCarModel;
    public DistrictAirportTicketDtoModel setCarModel;
    public ArrayList<AirportInfoItemModel> airportList;
    public ArrayList<DistrictAirportTerminalDtoModel> terminalList;
    /**
     * Only parseAirport copies this; every other model keeps false.
     */
    public boolean hasCar = false;
    public boolean isInChina = false;
    public ArrayList<DistrictTransportModelModel> refTransportList;
    /**
     * Only parseTrain copies this list; the other three parsers leave it null.
     */
    public ArrayList<DistrictRStationProductModel> refProductList;
    /**
     * Each parser sets this to TRAIN, SHIP, BUS or AIRPORT; it is null on an instance created
     * directly with new.
     */
    public PoiType poiType;


    /**
     * Copies a railway station response, including phoneNumber and refProductList. A null response
     * throws NullPointerException on the first field read.
     */
    public static TransportViewModel parseTrain(DistrictRStationDetailSearchResponse response) {
        TransportViewModel model = new TransportViewModel();
        model.imageCoverUrl = response.imageCoverUrl;
        model.imageTotal = response.imageTotal;
        model.commentScore = response.commentScore;
        model.transportId = response.rStationId;
        model.transportName = response.rStationName;
        model.poiId = response.poiId;
        model.address = response.address;
        model.introduction = response.introduction;
        model.officalWeb = response.officalWeb;
        model.commentCount = response.commentCount;
        model.phoneNumber = response.phoneNumber;
        model.nearCountModel = response.nearCountModel;
        model.isInChina = response.isInChina;
        model.refTransportList = response.refTransportList;
        model.refProductList = response.refProductList;
        model.districtName = response.districtName;
        model.districtId = response.districtId;
        model.latitude = response.latitude;
        model.longitude = response.longitude;
        model.poiType = PoiType.TRAIN;
        return model;
    }

    /**
     * Copies a port response, with portId and portName as the transport id and name;
     * refProductList and the airport-only fields stay null.
     */
    public static TransportViewModel parseShip(DistrictPortDetailSearchResponse response) {
        TransportViewModel model = new TransportViewModel();
        model.imageCoverUrl = response.imageCoverUrl;
        model.imageTotal = response.imageTotal;
        model.commentScore = response.commentScore;
        model.transportId = response.portId;
        model.transportName = response.portName;
        model.poiId = response.poiId;
        model.address = response.address;
        model.introduction = response.introduction;
        model.officalWeb = response.officalWeb;
        model.commentCount = response.commentCount;
        model.phoneNumber = response.phoneNumber;
        model.nearCountModel = response.nearCountModel;
        model.isInChina = response.isInChina;
        model.refTransportList = response.refTransportList;
        model.latitude = response.latitude;
        model.longitude = response.longitude;
        model.districtName = response.districtName;
        model.districtId = response.districtId;
        model.poiType = PoiType.SHIP;
        return model;
    }

    /**
     * The id comes from bStationId, but the name is read from the response's rStationName field.
     */
    public static TransportViewModel parseBus(DistrictBStationDetailSearchResponse response) {
        TransportViewModel model = new TransportViewModel();
        model.imageCoverUrl = response.imageCoverUrl;
        model.imageTotal = response.imageTotal;
        model.commentScore = response.commentScore;
        model.transportId = response.bStationId;
        model.transportName = response.rStationName;
        model.poiId = response.poiId;
        model.address = response.address;
        model.introduction = response.introduction;
        model.officalWeb = response.officalWeb;
        model.commentCount = response.commentCount;
        model.phoneNumber = response.phoneNumber;
        model.nearCountModel = response.nearCountModel;
        model.isInChina = response.isInChina;
        model.refTransportList = response.refTransportList;
        model.latitude = response.latitude;
        model.longitude = response.longitude;
        model.districtName = response.districtName;
        model.districtId = response.districtId;
        model.poiType = PoiType.BUS;
        return model;
    }

    /**
     * Copies an airport response, including the ticket model, getCarModel, setCarModel, the
     * airport and terminal lists and hasCar; phoneNumber is not read here, so it stays an empty
     * string.
     */
    public static TransportViewModel parseAirport(DistrictAirportDetailSearchResponse response) {
        TransportViewModel model = new TransportViewModel();
        model.imageCoverUrl = response.imageCoverUrl;
        model.imageTotal = response.imageTotal;
        model.commentScore = response.commentScore;
        model.transportId = response.airportId;
        model.transportName = response.airportName;
        model.poiId = response.poiId;
        model.address = response.address;
        model.introduction = response.introduction;
        model.officalWeb = response.officalWeb;
        model.commentCount = response.commentCount;
        model.nearCountModel = response.nearCountModel;
        model.airportTicketModel = response.airportTicketModel;
        model.getCarModel = response.getCarModel;
        model.setCarModel = response.setCarModel;
        model.airportList = response.airportList;
        model.terminalList = response.terminalList;
        model.hasCar = response.hasCar;
        model.isInChina = response.isInChina;
        model.refTransportList = response.refTransportList;
        model.latitude = response.latitude;
        model.longitude = response.longitude;
        model.districtName = response.districtName;
        model.districtId = response.districtId;
        model.poiType = PoiType.AIRPORT;
        return model;
    }

}
