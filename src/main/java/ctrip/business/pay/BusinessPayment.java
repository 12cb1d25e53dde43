/*
 * Routes a payment request to one handler chosen by its numeric service code and returns that
 * handler's ResponseEntity. Every handler passes the request to ServiceRequestExecutor.execute
 * together with the response class it expects back. Many handlers then read the decoded result's
 * result field: when the executor reported status "0" but the server signalled a failure, they
 * turn the entity into status "1" with an error code and the server's resultMessage. A code with
 * no handler gets status "1" and error 91002. execCommand calls the handlers through the static
 * instance, so getInstance must have run before it.
 */
package ctrip.business.pay;

import ctrip.business.ErrorMessages;
import ctrip.business.ServiceRequestExecutor;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.payment.BankDataSearchResponse;
import ctrip.business.payment.CheckVerificationCodeResponse;
import ctrip.business.payment.GetAccountInfoResponse;
import ctrip.business.payment.PayServiceMapResponse;
import ctrip.business.payment.PaymentCreditCardSearchResponse;
import ctrip.business.payment.PaymentCreditCardUpdateResponse;
import ctrip.business.payment.PaymentInformationSearchResponse;
import ctrip.business.payment.PaymentListSearchResponse;
import ctrip.business.payment.PaymentSmsEnquiryResponse;
import ctrip.business.payment.PaymentSubmitSearchResponse;
import ctrip.business.payment.PaymentSubmitSearchV3Response;
import ctrip.business.payment.PaymentThirdPartySignatureSearchResponse;
import ctrip.business.payment.QueryCardInfoByCardNoResponse;
import ctrip.business.payment.QuerySubPayInfoResponse;
import ctrip.business.payment.QueryTicketInfoResponse;
import ctrip.business.payment.SendVerificationCodeResponse;
import ctrip.business.payment.UpopActivateResponse;

public class BusinessPayment {
    /**
     * Shared object created lazily by getInstance; execCommand dispatches through it rather than
     * through this.
     */
    private static BusinessPayment instance = null;

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static BusinessPayment getInstance() {
        if (instance == null) {
            instance = new BusinessPayment();
        }
        return instance;
    }

    /**
     * Chooses a handler from getRealServiceCode of the request bean; the handler's entity is
     * returned as is, and only the default branch builds a new one here.
     */
    public ResponseEntity execCommand(RequestEntity requestEntity) {
        ResponseEntity responseEntity = null;
        // The code is parsed with Integer.parseInt, so a non-numeric code throws
        // NumberFormatException and never reaches the default branch.
        switch (Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode())) {
            case 31000101:
                responseEntity = instance.getPaymentListSearch(requestEntity);
                break;
            case 31000301:
                responseEntity = instance.getPaymentSubmitSearch(requestEntity);
                break;
            // Codes 31000301 and 31000303 both go to getPaymentSubmitSearch and decode into
            // PaymentSubmitSearchResponse.
            case 31000303:
                responseEntity = instance.getPaymentSubmitSearch(requestEntity);
                break;
            case 31000401:
                responseEntity = instance.getPaymentSmsCreate(requestEntity);
                break;
            case 31000501:
                responseEntity = instance.getPaymentCreditCardUpdate(requestEntity);
                break;
            case 31000601:
                responseEntity = instance.getPaymentCreditCardSearch(requestEntity);
                break;
            case 31000701:
                responseEntity = instance.getPayServiceMap(requestEntity);
                break;
            case 31000901:
                responseEntity = instance.getPaymentInformationSearch(requestEntity);
                break;
            case 31001001:
                responseEntity = instance.getPaymentThirdPartySignatureSearch(requestEntity);
                break;
            case 31001101:
                responseEntity = instance.querySubPayInfo(requestEntity);
                break;
            case 31001201:
                responseEntity = instance.getPaymentTicketInfoSearch(requestEntity);
                break;
            case 31001301:
                responseEntity = instance.getQueryCardInfoByNumber(requestEntity);
                break;
            case 31001501:
                responseEntity = instance.getRiskPhoneNumber(requestEntity);
                break;
            case 31001601:
                responseEntity = instance.getRiskVerifyCode(requestEntity);
                break;
            case 31001701:
                responseEntity = instance.getVerifyRiskCode(requestEntity);
                break;
            case 31001801:
                responseEntity = instance.getUpopActive(requestEntity);
                break;
            case 32009507:
                responseEntity = instance.getBankDataSearch(requestEntity);
                break;
            // Unknown code, for example 31009901: status "1", error 91002, and the text that
            // ErrorMessages holds for 91002.
            default:
                responseEntity = ResponseEntity.create();
                responseEntity.setStatusCode("1");
                responseEntity.setErrorCode(91002);
                responseEntity.setErrorMessage(ErrorMessages.getErrorMessage(91002));
        }
        return responseEntity;
    }

    /**
     * Pass-through handler: the executor's entity is returned with no check on the decoded result.
     */
    public ResponseEntity getBankDataSearch(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, BankDataSearchResponse.class);
        return responseEntity;
    }

    /**
     * Success needs both a transport status of "0" and a result of 0; for example status "0" with
     * result 5 returns status "1", error 10001 and the server's resultMessage.
     */
    public ResponseEntity getPayServiceMap(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PayServiceMapResponse.class);
        PayServiceMapResponse response = ((PayServiceMapResponse) responseEntity.getResult());
        // The status test comes first, so the decoded result is read only when the executor
        // reported success; a status other than "0" is returned untouched.
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Returns the executor's entity unchanged, so any business result code inside it is left for
     * the caller to read.
     */
    public ResponseEntity getPaymentCreditCardSearch(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentCreditCardSearchResponse.class);
        return responseEntity;
    }

    /**
     * Same rule as getPayServiceMap: a result other than 0 on a "0" status becomes error 10001.
     */
    public ResponseEntity getPaymentCreditCardUpdate(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentCreditCardUpdateResponse.class);
        PaymentCreditCardUpdateResponse response = ((PaymentCreditCardUpdateResponse) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Same result-0-means-success rule, applied to PaymentInformationSearchResponse.
     */
    public ResponseEntity getPaymentInformationSearch(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentInformationSearchResponse.class);
        PaymentInformationSearchResponse response = ((PaymentInformationSearchResponse) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Pass-through for code 31000101 with no result check.
     */
    public ResponseEntity getPaymentListSearch(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentListSearchResponse.class);
        return responseEntity;
    }

    /**
     * Reached through code 31000401, decoding into PaymentSmsEnquiryResponse with no result check.
     */
    public ResponseEntity getPaymentSmsCreate(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentSmsEnquiryResponse.class);
        return responseEntity;
    }

    /**
     * Shared by codes 31000301 and 31000303; a non-zero result on a "0" status becomes error
     * 10001.
     */
    public ResponseEntity getPaymentSubmitSearch(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentSubmitSearchResponse.class);
        PaymentSubmitSearchResponse response = ((PaymentSubmitSearchResponse) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Decodes into PaymentSubmitSearchV3Response and applies the same result-0-means-success rule
     * as the other checked handlers.
     */
    public ResponseEntity getPaymentSubmitSearchV3(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentSubmitSearchV3Response.class);
        PaymentSubmitSearchV3Response response = ((PaymentSubmitSearchV3Response) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Code 31001001; a result other than 0 on a "0" status becomes error 10001 with the server's
     * message.
     */
    public ResponseEntity getPaymentThirdPartySignatureSearch(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, PaymentThirdPartySignatureSearchResponse.class);
        PaymentThirdPartySignatureSearchResponse response = ((PaymentThirdPartySignatureSearchResponse) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Here success is a result of 1, not 0.
     */
    public ResponseEntity getPaymentTicketInfoSearch(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, QueryTicketInfoResponse.class);
        QueryTicketInfoResponse response = ((QueryTicketInfoResponse) responseEntity.getResult());
        // Result 1 keeps status "0"; result -1 gives error 90005; any other value, for example 0
        // or 2, gives error 10001. Each failure carries resultMessage.
        if (responseEntity.getStatusCode().equals("0") && response.result != 1) {
            responseEntity.setStatusCode("1");
            if (response.result == -1)
                responseEntity.setErrorCode(90005);
            else
                responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Code 31001301 decodes into QueryCardInfoByCardNoResponse and returns with no result check.
     */
    public ResponseEntity getQueryCardInfoByNumber(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, QueryCardInfoByCardNoResponse.class);
        return responseEntity;
    }

    /**
     * Code 31001501 decodes into GetAccountInfoResponse; a result other than 0 on a "0" status
     * becomes error 10001.
     */
    public ResponseEntity getRiskPhoneNumber(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, GetAccountInfoResponse.class);
        GetAccountInfoResponse response = ((GetAccountInfoResponse) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Code 31001601 sends through the executor and returns without reading the decoded
     * SendVerificationCodeResponse.
     */
    public ResponseEntity getRiskVerifyCode(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, SendVerificationCodeResponse.class);
        return responseEntity;
    }

    /**
     * Code 31001801; the result-0-means-success rule applies to UpopActivateResponse.
     */
    public ResponseEntity getUpopActive(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, UpopActivateResponse.class);
        UpopActivateResponse response = ((UpopActivateResponse) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Code 31001701; a result other than 0 on a "0" status becomes error 10001 with the server's
     * message.
     */
    public ResponseEntity getVerifyRiskCode(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, CheckVerificationCodeResponse.class);
        CheckVerificationCodeResponse response = ((CheckVerificationCodeResponse) responseEntity.getResult());
        if (responseEntity.getStatusCode().equals("0") && response.result != 0) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Like getPaymentTicketInfoSearch, success is a result of 1, but every other value, -1
     * included, maps to error 10001.
     */
    public ResponseEntity querySubPayInfo(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, QuerySubPayInfoResponse.class);
        QuerySubPayInfoResponse response = (QuerySubPayInfoResponse) responseEntity.getResult();
        if (responseEntity.getStatusCode().equals("0") && response.result != 1) {
            responseEntity.setStatusCode("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorMessage(response.resultMessage);
        }
        return responseEntity;
    }
}
