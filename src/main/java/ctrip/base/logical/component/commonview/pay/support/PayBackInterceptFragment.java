package ctrip.base.logical.component.commonview.pay.support;

/**
 * 支付流程中的页面：返回键先交给页面处理
 */
public interface PayBackInterceptFragment {

    /**
     * @return true 页面已处理返回；false 按正常返回
     */
    boolean interceptBack();
}
