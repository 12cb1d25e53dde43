/*
 * Defines the four food index rows, each with an icon resource, title, subtitle and target url;
 * the list shows them in declaration order.
 */
package ctrip.android.view.destination.food;

import ctrip.android.view.R;
import ctrip.android.view.h5.url.WebAppPaths;

enum FoodPageType {

    HIGHFOOD(
            R.drawable.dest_food_icon_item_highquality,
            "高端美食",
            "高额返现 悦行尊享",
            "ctrip://wireless/h5?page=index.html&path=topshop"
    ),
    FOODGUIDE(
            R.drawable.dest_food_icon_item_foodguide,
            "美食指南",
            "特色美食 吃在当地",
            WebAppPaths.getWebAppFileUrl() + "food/index.html#foods/home"
    ),
    GLOBALSHOPPING(
            R.drawable.dest_food_icon_item_globalshopping,
            "全球购 ",
            "高达10%返现 更享多重礼遇",
            "ctrip://wireless/h5?page=index.html#index&path=shopping"
    ),
    /**
     * Its url is a format template with %d, %s and %d for district id, city name and global flag,
     * so it must go through String.format before it is opened.
     */
    SHOPPINGGUIDE(
            R.drawable.dest_food_icon_item_shopguide,
            "购物指南",
            "地方特产 文化礼品",
            "ctrip://wireless/destination/toShoppingGuide?districtId=%d&cityName=%s&isGlobal=%d"
    ),
    ;

    int iconResId;

    String title;

    String subtitle;

    /**
     * Only SHOPPINGGUIDE holds placeholders; the other urls are opened unchanged.
     */
    String url;

    FoodPageType(int iconResId, String title, String subtitle, String url) {
        this.iconResId = iconResId;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
}
