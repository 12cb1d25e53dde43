package ctrip.sender.widget;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.viewcache.widget.H5PipeCachebean;

/**
 * Validates the pipe request in order: cache bean, service code, head, body. Only the first
 * failure is reported.
 */
class H5PipeRequestSender$1 implements Sender.CheckValueInterface {

    final H5PipeRequestSender sender;
    final H5PipeCachebean cacheBean;
    final String serviceCode;
    final String head;
    final String body;


    H5PipeRequestSender$1(H5PipeRequestSender sender, H5PipeCachebean cachebean, String serviceCode, String head, String body) {
        this.sender = sender;
        this.cacheBean = cachebean;
        this.serviceCode = serviceCode;
        this.head = head;
        this.body = body;
    }


    @Override
    public boolean checkValue(String pageSource, StringBuilder validTipInfo) {
        boolean flag = true;
        if (this.cacheBean == null) {
            flag = false;
            validTipInfo.append("payCacheBean can't be Null");
        } else if (StringUtil.isEmpty(this.serviceCode)) {
            flag = false;
            validTipInfo.append("serviceCode can't be emptyOrNull");
        } else if (StringUtil.isEmpty(this.head)) {
            flag = false;
            validTipInfo.append("requestHead can't be emptyOrNull");
        } else if (StringUtil.isEmpty(this.body)) {
            flag = false;
            validTipInfo.append("requestBody can't be emptyOrNull");
        }

        return flag;
    }
}
