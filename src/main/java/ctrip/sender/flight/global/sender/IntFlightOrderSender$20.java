/*
 * Holds switch-map tables: each array is indexed by an enum constant's ordinal and holds a fixed
 * case number (1, 2, 3, …). A switch can index the array with constant.ordinal() and branch on
 * that number, so case numbers stay the same even if the enum's ordinal order changes. Each array
 * is sized to the enum's full constant count, so any constant not listed keeps 0. Every entry is
 * written in its own try block, and a NoSuchFieldError for a constant absent at runtime is
 * swallowed, so the remaining entries still load.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.business.cache.ApplicationCache;

class IntFlightOrderSender$20 {
    /**
     * This array is allocated at its declaration while the other six are allocated in the static
     * block just before their entries are written; all are filled once class initialization ends.
     */
    static final int[] $SwitchMap$ctrip$business$enumclass$FlightTripTypeEnum = new int[FlightTripTypeEnum.values().length];
    static final int[] $SwitchMap$ctrip$enumclass$EFlightDeliveryType;
    static final int[] $SwitchMap$ctrip$business$cache$ApplicationCache$LoginStatusEnum;
    static final int[] $SwitchMap$ctrip$enumclass$FlightPackageTypeEnum;
    static final int[] $SwitchMap$ctrip$business$enumclass$FlightIntlPromotionDetailTypeEnum;
    static final int[] $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum;
    static final int[] $SwitchMap$ctrip$business$enumclass$TripTypeEnum;

    static {
        try {
            // OW gets 1 and RT gets 2; any other FlightTripTypeEnum constant stays 0.
            $SwitchMap$ctrip$business$enumclass$FlightTripTypeEnum[FlightTripTypeEnum.OW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$enumclass$FlightTripTypeEnum[FlightTripTypeEnum.RT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The three delivery types get 1 to 3 in the order written here, which need not match
        // their ordinals.
        $SwitchMap$ctrip$enumclass$EFlightDeliveryType = new int[EFlightDeliveryType.values().length];
        try {
            $SwitchMap$ctrip$enumclass$EFlightDeliveryType[EFlightDeliveryType.eNotNeedExpenseAccount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$enumclass$EFlightDeliveryType[EFlightDeliveryType.eDelivery.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$enumclass$EFlightDeliveryType[EFlightDeliveryType.eExpress.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Member login maps to 1 and non-member login to 2; any other login state stays 0.
        $SwitchMap$ctrip$business$cache$ApplicationCache$LoginStatusEnum = new int[ApplicationCache.LoginStatusEnum.values().length];
        try {
            $SwitchMap$ctrip$business$cache$ApplicationCache$LoginStatusEnum[ApplicationCache.LoginStatusEnum.MemberLogin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$cache$ApplicationCache$LoginStatusEnum[ApplicationCache.LoginStatusEnum.NonMemberLogin.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Insurance packages map to 1 and gift-card packages to 2.
        $SwitchMap$ctrip$enumclass$FlightPackageTypeEnum = new int[FlightPackageTypeEnum.values().length];
        try {
            $SwitchMap$ctrip$enumclass$FlightPackageTypeEnum[FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$enumclass$FlightPackageTypeEnum[FlightPackageTypeEnum.FLIGHT_PACKAGE_GIFTCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Rebate, Promote, Gift, Coupon and GiftPackage map to 1 to 5; if one constant is missing
        // at runtime its slot stays 0 and the others still load.
        $SwitchMap$ctrip$business$enumclass$FlightIntlPromotionDetailTypeEnum = new int[FlightIntlPromotionDetailTypeEnum.values().length];
        try {
            $SwitchMap$ctrip$business$enumclass$FlightIntlPromotionDetailTypeEnum[FlightIntlPromotionDetailTypeEnum.Rebate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$enumclass$FlightIntlPromotionDetailTypeEnum[FlightIntlPromotionDetailTypeEnum.Promote.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$enumclass$FlightIntlPromotionDetailTypeEnum[FlightIntlPromotionDetailTypeEnum.Gift.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$enumclass$FlightIntlPromotionDetailTypeEnum[FlightIntlPromotionDetailTypeEnum.Coupon.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$enumclass$FlightIntlPromotionDetailTypeEnum[FlightIntlPromotionDetailTypeEnum.GiftPackage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Adult maps to 1 and Child to 2; any other passenger type stays 0.
        $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum = new int[BasicPassengerTypeEnum.values().length];
        try {
            $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum[BasicPassengerTypeEnum.Adult.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum[BasicPassengerTypeEnum.Child.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // OW maps to 1 and RT to 2.
        $SwitchMap$ctrip$business$enumclass$TripTypeEnum = new int[TripTypeEnum.values().length];
        try {
            $SwitchMap$ctrip$business$enumclass$TripTypeEnum[TripTypeEnum.OW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$business$enumclass$TripTypeEnum[TripTypeEnum.RT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
