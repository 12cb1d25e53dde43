package ctrip.business.train6.model;

import java.io.Serializable;

/**
 * 火车票支付返回的结果，由TrainOrderPayCacheBean持有
 */
public class PayResponseModel implements Serializable {
}
