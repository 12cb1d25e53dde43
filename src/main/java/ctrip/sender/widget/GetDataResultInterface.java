package ctrip.sender.widget;

import ctrip.business.controller.ResponseEntity;

/**
 * Generic callback raised when a data request finishes.
 */
public interface GetDataResultInterface
{

    /**
     * 获取数据完毕。
     * @param isSuccess 是否获取服务器数据成功。
     * @param responseEntity 包含结果数据。
     */
    public abstract void GetDataFinished(boolean isSuccess, ResponseEntity responseEntity);
}
