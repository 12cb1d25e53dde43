package ctrip.sender.widget;

import ctrip.business.controller.ResponseEntity;

/**
 * Callback for loading the user's default address and address list.
 */
public interface GetAddressListInterface
{

    /**
     * 返回用户默认的地址、地址列表
     * @param isSuccess 是否获取服务器数据成功。
     * @param responseEntity 包含数据。
     */
    public abstract void GetAddressFinished(boolean isSuccess, ResponseEntity responseEntity);
}
