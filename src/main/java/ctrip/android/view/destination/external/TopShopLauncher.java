/*
 * Builds intents for a merchant's shop page and a groupon product page; both path templates end
 * with an open query key, so ids are appended directly, as product 5 and merchant 9 give
 * ...productid=5&merchantid=9.
 */
package ctrip.android.view.destination.external;

import android.content.Context;
import android.content.Intent;

public class TopShopLauncher {
    private static String MERCHANT_SHOP_PATH = "topshop/index.html#productshop?saleschannel=55554680&merchantid=";
    private static String PRODUCT_GROUPON_PATH = "topshop/index.html#productgroupon?saleschannel=55554680&productid=";

    public static Intent createMerchantShopIntent(Context context, int merchantId) {
        return H5Launcher.createH5Intent(context, MERCHANT_SHOP_PATH + merchantId, "");
    }

    public static Intent createProductGrouponIntent(Context context, int productId, int merchantId) {
        return H5Launcher.createH5Intent(context, PRODUCT_GROUPON_PATH + productId + "&merchantid=" + merchantId, "");
    }
}
