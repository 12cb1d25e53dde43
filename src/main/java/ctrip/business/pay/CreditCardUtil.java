/*
 * Converts server card records into on-screen card models. The card's status bitmap sets expiry
 * state, risk control and feature flags, and each policy bitmap sets which input fields the add,
 * check and update forms need. compareTwoCalendarByMonth returns the signed month gap between two
 * year-month strings.
 */
package ctrip.business.pay;

import ctrip.business.pay.model.CardTableModel;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.PayCardInputCtrlViewModel;
import ctrip.business.payment.model.CardPolicyInformationModel;
import ctrip.business.payment.model.CreditCardModel;
import ctrip.foundation.util.StringUtil;

public class CreditCardUtil {
    /**
     * Reads the first six characters as yyyyMM and returns datetime1 minus datetime2 in months;
     * for example "202403" against "202311" gives 2024*12+3-2023*12-11 = 4.
     */
    public static int compareTwoCalendarByMonth(String datetime1, String datetime2) {
        // Returns 2 when either string is null, empty or shorter than six characters.
        if (StringUtil.emptyOrNull(datetime1) || datetime1.length() < 6 || StringUtil.emptyOrNull(datetime2) || datetime2.length() < 6) {
            return 2;
        } else {
            int y1 = StringUtil.toInt(datetime1.substring(0, 4));
            int y2 = StringUtil.toInt(datetime2.substring(0, 4));
            int m1 = StringUtil.toInt(datetime1.substring(4, 6));
            int m2 = StringUtil.toInt(datetime2.substring(4, 6));
            return y1 * 12 + m1 - y2 * 12 - m2;
        }
    }

    /**
     * Fills childCard from fatherCard and returns childCard; a null fatherCard leaves childCard
     * unchanged. needAddDetail chooses between copying the card's own details and blanking them so
     * that only card-type data remains.
     */
    public static CreditCardViewItemModel transFatherToChildClassFor3(
            CreditCardViewItemModel childCard, CreditCardModel fatherCard, boolean needAddDetail) {
        if (fatherCard != null) {
            childCard.cardTypeId = fatherCard.cardTypeID;
            if (needAddDetail) {
                childCard.last4Code = fatherCard.last4Code;
                childCard.setCardNum(fatherCard.cardNumFirstAndLast);
                // Bit 1 of the status bitmap decides whether the mobile number is copied.
                if ((fatherCard.cardStatusBitMap & 1) == 1) {
                    childCard.phoneNO = fatherCard.mobilephone;
                }
                childCard.setExpireDate(fatherCard.expireDate);
                childCard.cardInfoId = fatherCard.cardInfoId;
                childCard.cardStatusBitMap = fatherCard.cardStatusBitMap;
                // Bit 0x20 takes precedence over 0x40, so a bitmap with both bits set is shown as
                // EXPIRED.
                if ((fatherCard.cardStatusBitMap & 0x20) == 32) {
                    childCard.expiredStatus = CreditCardViewItemModel.CreditCardExpiredEnum.EXPIRED;
                } else if ((fatherCard.cardStatusBitMap & 0x40) == 64) {
                    childCard.expiredStatus = CreditCardViewItemModel.CreditCardExpiredEnum.GOINGEXPIRED;
                } else {
                    childCard.expiredStatus = CreditCardViewItemModel.CreditCardExpiredEnum.NORMAL;
                }
            } else {
                // Without details the personal fields are blanked. The copied bitmap also loses
                // bit 1 and then whichever of 0x20 or 0x40 the else-if reaches first; for example
                // 0x23 becomes 0x02.
                childCard.last4Code = "";
                childCard.setCardNum("");
                childCard.phoneNO = "";
                childCard.setExpireDate("");
                childCard.cardInfoId = 0;
                childCard.expiredStatus = CreditCardViewItemModel.CreditCardExpiredEnum.NORMAL;
                childCard.cardStatusBitMap = fatherCard.cardStatusBitMap;
                if ((fatherCard.cardStatusBitMap & 1) == 1) {
                    --childCard.cardStatusBitMap;
                }
                if ((fatherCard.cardStatusBitMap & 0x20) == 32) {
                    childCard.cardStatusBitMap -= 32;
                } else if ((fatherCard.cardStatusBitMap & 0x40) == 64) {
                    childCard.cardStatusBitMap -= 64;
                }
            }
            childCard.cardTypeMain = fatherCard.cardTypeMain;
            childCard.activityDesc = fatherCard.activityDesc;
            // Bit 0x100 marks the card as needing risk control and is read from fatherCard's
            // bitmap whichever branch ran.
            childCard.isNeedRiskCtrl = ((fatherCard.cardStatusBitMap & 0x100) == 256);
            // A CardTableModel takes its display name from its own ItemName, which comes from the
            // database row.
            if (childCard instanceof CardTableModel) {
                childCard.cardTypeName = ((CardTableModel)childCard).ItemName;
            }

            childCard.paymentWayID = fatherCard.paymentWayID;
            childCard.cardTypeCategory = fatherCard.cardTypeCategory;

            // policy type 1: add, 2: check, 3: update
            for (CardPolicyInformationModel cardPolicyModel : fatherCard.cardPolicyBitMapList) {
                switch (cardPolicyModel.cardPolicyType) {
                    case 1:
                        transPolicyMapToCtrlModel(childCard.inputCtrl_Add, cardPolicyModel.cardPolicySubBitMap);
                        break;
                    case 2:
                        transPolicyMapToCtrlModel(childCard.inputCtrl_Check, cardPolicyModel.cardPolicySubBitMap);
                        break;
                    case 3:
                        transPolicyMapToCtrlModel(childCard.inputCtrl_Update, cardPolicyModel.cardPolicySubBitMap);
                        break;
                }
            }
            // Bits 2, 4, 8 and 0x10 map to the overseas, pre-authorisation, foreign card charge
            // and DCC flags; each flag is set both ways, so stale values never survive.
            if ((fatherCard.cardStatusBitMap & 2) == 2) {
                childCard.isOverSea = true;
            } else {
                childCard.isOverSea = false;
            }
            if ((fatherCard.cardStatusBitMap & 4) == 4) {
                childCard.isSupportPreAuth = true;
            } else {
                childCard.isSupportPreAuth = false;
            }
            if ((fatherCard.cardStatusBitMap & 8) == 8) {
                childCard.isHaveForeignCardCharge = true;
            } else {
                childCard.isHaveForeignCardCharge = false;
            }
            if ((fatherCard.cardStatusBitMap & 0x10) == 16) {
                childCard.isSupportDCC = true;
            } else {
                childCard.isSupportDCC = false;
            }
        }
        return childCard;
    }

    /**
     * Each of the eight low bits of policyMap sets one need-flag and every flag is assigned, so 0
     * clears them all; for example 0x41 sets only needCVV and needExpireDate.
     */
    private static void transPolicyMapToCtrlModel(PayCardInputCtrlViewModel ctrlModel, int policyMap) {
        if ((policyMap & 1) == 1) {
            ctrlModel.needCVV = true;
        } else {
            ctrlModel.needCVV = false;
        }
        if ((policyMap & 2) == 2) {
            ctrlModel.needName = true;
        } else {
            ctrlModel.needName = false;
        }
        if ((policyMap & 4) == 4) {
            ctrlModel.needCardType = true;
        } else {
            ctrlModel.needCardType = false;
        }
        if ((policyMap & 8) == 8) {
            ctrlModel.needCardNo = true;
        } else {
            ctrlModel.needCardNo = false;
        }
        if ((policyMap & 0x10) == 16) {
            ctrlModel.needPhoneNo = true;
        } else {
            ctrlModel.needPhoneNo = false;
        }
        if ((policyMap & 0x20) == 32) {
            ctrlModel.needVerfyCode = true;
        } else {
            ctrlModel.needVerfyCode = false;
        }
        if ((policyMap & 0x40) == 64) {
            ctrlModel.needExpireDate = true;
        } else {
            ctrlModel.needExpireDate = false;
        }
        if ((policyMap & 0x80) == 128) {
            ctrlModel.needBankCardNO = true;
        } else {
            ctrlModel.needBankCardNO = false;
        }
    }
}
