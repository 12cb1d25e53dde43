/*
 * Builds four int tables, once when the class is first initialized, that turn constants of four
 * payment enums into small case numbers starting at 1, indexed by each constant's ordinal. Each
 * table is sized from its enum's values() at run time, so a constant not assigned here keeps the
 * default 0, which matches no case. Every assignment sits in its own try block, so a constant that
 * no longer exists at run time loses only its own entry. The tables are filled one after another
 * in the order the fields are declared.
 */
package ctrip.sender.pay.sender;

import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.pay.model.CreditCardViewPageModel$PayCardOperateEnum;

// Ordinal lookup tables for the switches on payment enums in CtripPaymentSender
class CtripPaymentSender$27
{

    /**
     * Sized from BasicOperateTypeEnum.values(), so there is one slot per constant. For example,
     * Add's slot holds 1 and ReUpdate's slot holds 5, while any other constant reads 0.
     */
    static final int $SwitchMap$ctrip$business$enumclass$BasicOperateTypeEnum[] = new int[BasicOperateTypeEnum.values().length];
    /**
     * Assigned inside the static block, not inline, and only ADD, UPDATE and CHECK get nonzero
     * cases (1 to 3).
     */
    static final int $SwitchMap$ctrip$business$pay$model$CreditCardViewPageModel$PayCardOperateEnum[];
    static final int $SwitchMap$ctrip$business$enumclass$PaymentCardTypeCategoryEnum[];
    static final int $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[];

    static 
    {
        try
        {
            // Catching NoSuchFieldError per entry stops one absent constant from aborting class
            // initialization, and that constant's slot just stays 0.
            $SwitchMap$ctrip$business$enumclass$BasicOperateTypeEnum[BasicOperateTypeEnum.Add.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicOperateTypeEnum[BasicOperateTypeEnum.Update.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicOperateTypeEnum[BasicOperateTypeEnum.Check.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicOperateTypeEnum[BasicOperateTypeEnum.ReAdd.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicOperateTypeEnum[BasicOperateTypeEnum.ReUpdate.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) { }
        // Allocated right before its entries are written, since indexing the still-null field
        // earlier would throw NullPointerException.
        $SwitchMap$ctrip$business$pay$model$CreditCardViewPageModel$PayCardOperateEnum = new int[CreditCardViewPageModel$PayCardOperateEnum.values().length];
        try
        {
            $SwitchMap$ctrip$business$pay$model$CreditCardViewPageModel$PayCardOperateEnum[CreditCardViewPageModel$PayCardOperateEnum.ADD.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$pay$model$CreditCardViewPageModel$PayCardOperateEnum[CreditCardViewPageModel$PayCardOperateEnum.UPDATE.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$pay$model$CreditCardViewPageModel$PayCardOperateEnum[CreditCardViewPageModel$PayCardOperateEnum.CHECK.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        $SwitchMap$ctrip$business$enumclass$PaymentCardTypeCategoryEnum = new int[PaymentCardTypeCategoryEnum.values().length];
        try
        {
            $SwitchMap$ctrip$business$enumclass$PaymentCardTypeCategoryEnum[PaymentCardTypeCategoryEnum.CCD.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$PaymentCardTypeCategoryEnum[PaymentCardTypeCategoryEnum.CCY.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$PaymentCardTypeCategoryEnum[PaymentCardTypeCategoryEnum.DC.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            // NULL is an ordinary constant of this enum and gets case 4, so a switch can branch on
            // it just like CCD, CCY or DC.
            $SwitchMap$ctrip$business$enumclass$PaymentCardTypeCategoryEnum[PaymentCardTypeCategoryEnum.NULL.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        // Seven BasicPayTypeEnum constants are mapped below, from Credit as 1 to Guarantee as 7.
        $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum = new int[BasicPayTypeEnum.values().length];
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[BasicPayTypeEnum.Credit.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[BasicPayTypeEnum.Third.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[BasicPayTypeEnum.Traval.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[BasicPayTypeEnum.AliPay.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[BasicPayTypeEnum.Cash.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[BasicPayTypeEnum.Wallet.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            // Guarantee is the last mapped constant, and any further BasicPayTypeEnum constants
            // read 0 in this table.
            $SwitchMap$ctrip$business$enumclass$BasicPayTypeEnum[BasicPayTypeEnum.Guarantee.ordinal()] = 7;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
