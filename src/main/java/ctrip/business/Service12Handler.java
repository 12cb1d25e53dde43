/*
 * Lazily creates a single handler and routes each request by the real service code on its request
 * bean. Code 12200101, the code that FlightTaxiInformationModel sets, runs through
 * ServiceRequestExecutor with FlightAirportDetailSearchResponse as the response type; every other
 * code gets an error entity built here.
 */
package ctrip.business;

import ctrip.business.airportInfo.FlightAirportDetailSearchResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;

/**
 * Routes 12xxxxxx (airport information) requests by real service code; unknown codes get error
 * 91002.
 */
public class Service12Handler {

    private static Service12Handler instance = null;

    private Service12Handler() {

    }

    public static Service12Handler getInstance() {
        if (instance == null) {
            instance = new Service12Handler();
        }
        return instance;
    }

    public ResponseEntity dispatch(RequestEntity request) {
        ResponseEntity ret;
        // The code is parsed as a decimal int, so a non-numeric code throws NumberFormatException
        // before the switch is reached.
        int serviceCode = Integer.parseInt(request.getRequestBean().getRealServiceCode());
        switch (serviceCode) {
            case 12200101:
                ret = instance.searchAirportDetail(request);
                break;
            default:
                ret = ResponseEntity.getInstance();
                // Every unmatched code receives result code "1" with error 91002 and that error's
                // text from ErrorMessages.
                ret.setResultCode("1");
                ret.setErrorCode(91002);
                ret.setErrorInfo(ErrorMessages.getErrorMessage(91002));
                break;
        }
        return ret;
    }

    public ResponseEntity searchAirportDetail(RequestEntity request) {
        return ServiceRequestExecutor.execute(request, FlightAirportDetailSearchResponse.class);
    }
}
