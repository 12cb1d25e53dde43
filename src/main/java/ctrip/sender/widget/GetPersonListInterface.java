package ctrip.sender.widget;

import ctrip.business.controller.ResponseEntity;

/**
 * Callback for loading frequent travellers and the traveller list.
 */
public interface GetPersonListInterface
{

    /**
     * 返回常购旅客、旅客列表
     * @param isSuccess 是否获取服务器数据成功。
     * @param responseEntity 包含数据。
     */
    public abstract void GetPersonFinished(boolean isSuccess, ResponseEntity responseEntity);
}
