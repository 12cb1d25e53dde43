// Stand-in for the Alipay SDK's result checker (outside code, not served): only what this app calls.
// It reads Alipay's result string (resultStatus={..};memo={..};result={..}). The signature of the
// result can only be verified with Alipay's public key, which can't be had, so a signed result
// never passes: getSignStatus answers 0 without a signature and 1 (check failed) otherwise.
package ctrip.base.logical.component.commonview.pay.alipay;

public class PayResult {

    public static final int RESULT_INVALID_PARAM = 0;
    public static final int RESULT_CHECK_SIGN_FAILED = 1;
    public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

    private final String resultStatus;
    private final String memo;
    private final String result;

    public PayResult(String rawResult) {
        resultStatus = getValue(rawResult, "resultStatus");
        memo = getValue(rawResult, "memo");
        result = getValue(rawResult, "result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public int getSignStatus() {
        int signIndex = result.indexOf("&sign=");
        if (signIndex < 0 || result.indexOf("&sign_type=") < 0) {
            return RESULT_INVALID_PARAM;
        }
        return RESULT_CHECK_SIGN_FAILED;
    }

    private static String getValue(String content, String key) {
        if (content == null) {
            return "";
        }
        String prefix = key + "={";
        int begin = content.indexOf(prefix);
        if (begin < 0) {
            return "";
        }
        begin += prefix.length();
        int end = content.indexOf("}", begin);
        return end < 0 ? "" : content.substring(begin, end);
    }
}
