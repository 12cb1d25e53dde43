/*
 * Routes car-product requests by the integer real service code in the request bean to one of two
 * handlers, each of which just runs ServiceRequestExecutor.execute with its response bean class
 * and returns the entity unchanged. A code with no case gets an entity marked with server code "1"
 * and error 91002.
 */
package ctrip.business;

import ctrip.business.carProduct.CarProductRecommendResponse;
import ctrip.business.carProduct.CarRecommandSearchResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;

public class CarProductDispatcher {

    private static CarProductDispatcher instance = null;

    private CarProductDispatcher() {

    }

    public static CarProductDispatcher getInstance() {
        if (instance == null) {
            instance = new CarProductDispatcher();
        }
        return instance;
    }

    public ResponseEntity dispatch(RequestEntity request) {
        ResponseEntity ret;
        // A non-numeric or empty code makes Integer.parseInt throw NumberFormatException out of
        // dispatch.
        int serviceCode = Integer.parseInt(request.getRequestBean().getRealServiceCode());
        switch (serviceCode) {
            case 23000906:
                ret = instance.carProductRecommend(request);
                break;
            case 23002101:
                ret = instance.carRecommandSearch(request);
                break;
            // Unmatched codes execute nothing and return error 91002 with text from ErrorMessages.
            default:
                ret = ResponseEntity.getInstance();
                ret.setServerCode("1");
                ret.setErrorCode(91002);
                ret.setErrorInfo(ErrorMessages.getErrorMessage(91002));
                break;
        }
        return ret;
    }

    public ResponseEntity carRecommandSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor
                .execute(request, CarRecommandSearchResponse.class);
        return ret;
    }

    public ResponseEntity carProductRecommend(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                CarProductRecommendResponse.class);
        return ret;
    }
}
