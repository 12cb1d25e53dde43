/*
 * Routes district requests by the integer real service code in the request bean to six handlers,
 * each calling ServiceRequestExecutor.execute with the response bean class it expects. No handler
 * looks at fields of the returned bean, so the entity's server code and errors are exactly what
 * the executor set. dispatch calls handlers through the singleton from getInstance, and a code
 * with no case gets an entity marked with server code "1" and error 91002 without any request
 * being executed.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.district.DistrictCommentListSearchResponse;
import ctrip.business.district.DistrictDetailSearchResponse;
import ctrip.business.district.DistrictImageListSearchResponse;
import ctrip.business.district.DistrictNoteDetailSearchResponse;
import ctrip.business.district.DistrictNoteListSearchResponse;
import ctrip.business.district.DistrictSearchTypeSearchResponse;

public class DistrictDispatcher {

    /**
     * Created lazily by getInstance; the first call creates it and later calls reuse it.
     */
    private static DistrictDispatcher instance = null;

    private DistrictDispatcher() {

    }

    public static DistrictDispatcher getInstance() {
        if (instance == null) {
            instance = new DistrictDispatcher();
        }
        return instance;
    }

    public ResponseEntity dispatch(RequestEntity request) {
        ResponseEntity ret;
        // The code must parse as a decimal int; empty or non-numeric text throws
        // NumberFormatException out of dispatch.
        int serviceCode = Integer.parseInt(request.getRequestBean().getRealServiceCode());
        switch (serviceCode) {
            case 21000101:
                ret = instance.districtDetailSearch(request);
                break;
            case 21000301:
                ret = instance.districtImageListSearch(request);
                break;
            case 21000901:
                ret = instance.districtNoteListSearch(request);
                break;
            case 21010701:
                ret = instance.districtNoteDetailSearch(request);
                break;
            case 21011101:
                ret = instance.districtCommentListSearch(request);
                break;
            case 21011301:
                ret = instance.districtSearchTypeSearch(request);
                break;
            // Any code other than the six listed, for example 21000201, lands here and gets error
            // 91002 with text from ErrorMessages.
            default:
                ret = ResponseEntity.getInstance();
                ret.setServerCode("1");
                ret.setErrorCode(91002);
                ret.setErrorInfo(ErrorMessages.getErrorMessage(91002));
                break;
        }
        return ret;
    }

    /**
     * Pass-through handler: the bean class only tells the executor what to build, and no result
     * field is checked.
     */
    public ResponseEntity districtDetailSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                DistrictDetailSearchResponse.class);
        return ret;
    }

    public ResponseEntity districtImageListSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                DistrictImageListSearchResponse.class);
        return ret;
    }

    public ResponseEntity districtNoteListSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                DistrictNoteListSearchResponse.class);
        return ret;
    }

    public ResponseEntity districtNoteDetailSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                DistrictNoteDetailSearchResponse.class);
        return ret;
    }

    public ResponseEntity districtCommentListSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                DistrictCommentListSearchResponse.class);
        return ret;
    }

    public ResponseEntity districtSearchTypeSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                DistrictSearchTypeSearchResponse.class);
        return ret;
    }
}
