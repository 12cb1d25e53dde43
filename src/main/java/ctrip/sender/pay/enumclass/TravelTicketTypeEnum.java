/*
 * Maps the payment page's ticket types to and from BasicTravelTicketTypeEnum. X and Y map both
 * ways, W for the wallet becomes BasicTravelTicketTypeEnum.NULL, and any other basic value becomes
 * NULL here.
 */
package ctrip.sender.pay.enumclass;

import ctrip.business.enumclass.BasicTravelTicketTypeEnum;

/**
 * 支付页的券类型：X 任我行，Y 任我游，W 钱包（钱包与券同列，协议里没有对应的券类型）
 */
public enum TravelTicketTypeEnum {
    NULL,
    X,
    Y,
    W;

    /**
     * Anything other than X or Y, including null, yields NULL.
     */
    public static TravelTicketTypeEnum fromBasicEnum(BasicTravelTicketTypeEnum basicEnum) {
        if (basicEnum == BasicTravelTicketTypeEnum.X) {
            return X;
        } else if (basicEnum == BasicTravelTicketTypeEnum.Y) {
            return Y;
        }
        return NULL;
    }

    public BasicTravelTicketTypeEnum changeToBasicEnum() {
        switch (this) {
            case X:
                return BasicTravelTicketTypeEnum.X;
            case Y:
                return BasicTravelTicketTypeEnum.Y;
            default:
                return BasicTravelTicketTypeEnum.NULL;
        }
    }
}
