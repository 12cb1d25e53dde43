package ctrip.sender.widget;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

/**
 * Rejects a search whose keyword is null or empty, adding a message to validTipInfo.
 */
class CitySearchWidgetSender$1 implements Sender.CheckValueInterface {

    final CitySearchWidgetSender sender;
    final String keyword;


    CitySearchWidgetSender$1(CitySearchWidgetSender sender, String keyword) {
        this.sender = sender;
        this.keyword = keyword;
    }


    @Override
    public boolean checkValue(String pageSource, StringBuilder validTipInfo) {
        boolean isValudate = true;
        if (StringUtil.isEmpty(this.keyword)) {
            validTipInfo.append("keyword can't be empty");
            isValudate = false;
        }
        return isValudate;
    }
}
