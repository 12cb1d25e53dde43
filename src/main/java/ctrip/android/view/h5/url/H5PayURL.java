/*
 * Builds the two inputs for payment help pages in the "payment2" web app. buildPaymentModel packs
 * a chosen tip type into an H5JumpModel, and getPayTipsUrl turns a tip type into the address of
 * its page, a fixed index.html plus a per-tip fragment.
 */
package ctrip.android.view.h5.url;

import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel.H5JumpModelBuilder;
import ctrip.business.cache.CacheBean;

public class H5PayURL {

    public enum eH5PayURLType {
        H5PayURLType_None,
        H5PayURLType_Credit_Security_Tip,
        H5PayURLType_Cvv2_Help,
        H5PayURLType_Cvv2_AMEX_Help,
        H5PayURLType_Card_Expire_Tip,
        H5PayURLType_Used_Card_Agreement
    }

    /**
     * The fields are set on the builder before creator() runs, so the model it returns carries the
     * type string, model type 7 and the tip type.
     */
    public static H5JumpModel buildPaymentModel(eH5PayURLType actionType) {

        H5JumpModelBuilder builder = new H5JumpModelBuilder();

        builder.type = "payment2";
        builder.modelType = 7;
        builder.mPayActionType = actionType;

        H5JumpModel jumpModel = builder.creator();

        return jumpModel;
    }

    public static String getPayTipsUrl(H5PayURL.eH5PayURLType type, CacheBean object) {

        StringBuilder urlBuilder = new StringBuilder();
        // index.html is appended straight after the sub-dir result with no separator added;
        // H5PayURLType_Cvv2_AMEX_Help ends up as index.html#paytips?pathid=tips_5.
        urlBuilder.append(WebAppPaths.getWebAppSubDir("payment2")).append("index.html");
        switch (type) {
            case H5PayURLType_Credit_Security_Tip:
                urlBuilder.append("#paytips?pathid=tips_1");
                break;
            case H5PayURLType_Cvv2_Help:
                urlBuilder.append("#paytips?pathid=tips_2");
                break;
            case H5PayURLType_Cvv2_AMEX_Help:
                urlBuilder.append("#paytips?pathid=tips_5");
                break;
            case H5PayURLType_Card_Expire_Tip:
                urlBuilder.append("#paytips?pathid=tips_3");
                break;
            case H5PayURLType_Used_Card_Agreement:
                urlBuilder.append("#paytips?pathid=tips_4");
                break;
            // H5PayURLType_None gets no fragment, so the bare index.html address is returned.
            default:
                break;
        }
        return urlBuilder.toString();
    }
}
