package ctrip.business.baffle;

/**
 * @Description:获取挡板配置的request
 */
public class GetBaffleConfigRequest extends ClientBaseRequest {

}
