/*
 * Builds and sends the payment-center service requests and turns their responses into state on a
 * shared PaymentCacheBean. Each public send method runs a check through
 * checkValueAndGetSenderResul, fills a request from the cache bean and the caller's models, and
 * passes it with one of the static nested callbacks to senderService. The callback then writes
 * results back into the cache bean or the caller's models. The payment-list callback fills card
 * lists, supported pay-type bits, tickets, wallet, cash and guarantee data, and the submit request
 * later reads that state together with what the verification and risk-control calls stored.
 * Continue-to-pay is a separate pair: an information query fills the cache bean's continue-to-pay
 * model, and the signature request reads it back.
 */
package ctrip.sender.pay.sender;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.DbUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.other.model.SubBaseDataModel;
import ctrip.business.pay.PaymentDBUtil;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.CreditCardViewPageModel;
import ctrip.business.pay.model.PaymentType;
import ctrip.business.payment.BankDataSearchRequest;
import ctrip.business.payment.BankDataSearchResponse;
import ctrip.business.payment.CheckVerificationCodeRequest;
import ctrip.business.payment.GetAccountInfoRequest;
import ctrip.business.payment.GetAccountInfoResponse;
import ctrip.business.payment.PaymentCreditCardUpdateRequest;
import ctrip.business.payment.PaymentInformationSearchRequest;
import ctrip.business.payment.PaymentInformationSearchResponse;
import ctrip.business.payment.PaymentListSearchRequest;
import ctrip.business.payment.PaymentListSearchResponse;
import ctrip.business.payment.PaymentSmsEnquiryRequest;
import ctrip.business.payment.PaymentSmsEnquiryResponse;
import ctrip.business.payment.PaymentSubmitSearchRequest;
import ctrip.business.payment.PaymentSubmitSearchResponse;
import ctrip.business.payment.PaymentThirdPartySignatureSearchRequest;
import ctrip.business.payment.PaymentThirdPartySignatureSearchResponse;
import ctrip.business.payment.QueryCardInfoByCardNoRequest;
import ctrip.business.payment.QueryCardInfoByCardNoResponse;
import ctrip.business.payment.QuerySubPayInfoRequest;
import ctrip.business.payment.QuerySubPayInfoResponse;
import ctrip.business.payment.QueryTicketInfoRequest;
import ctrip.business.payment.QueryTicketInfoResponse;
import ctrip.business.payment.SendVerificationCodeRequest;
import ctrip.business.payment.SendVerificationCodeResponse;
import ctrip.business.payment.UpopActivateRequest;
import ctrip.business.payment.UpopActivateResponse;
import ctrip.business.payment.model.ActivatedCardInformationModel;
import ctrip.business.payment.model.AddCardInformationModel;
import ctrip.business.payment.model.BaseBankInfoModel;
import ctrip.business.payment.model.CashABInformationModel;
import ctrip.business.payment.model.CashInformationModel;
import ctrip.business.payment.model.CheckCardInformationModel;
import ctrip.business.payment.model.CreditCardModel;
import ctrip.business.payment.model.DCCInfoEntityModel;
import ctrip.business.payment.model.GuaranteeCommitInformationModel;
import ctrip.business.payment.model.PayCreditCardInformationModel;
import ctrip.business.payment.model.PayOrderInformationModel;
import ctrip.business.payment.model.PayThirdPartyInformationExtModel;
import ctrip.business.payment.model.PayThirdPartyInformationModel;
import ctrip.business.payment.model.PayTicketInformationExtModel;
import ctrip.business.payment.model.PayTicketInformationModel;
import ctrip.business.payment.model.PayTravelTicketModel;
import ctrip.business.payment.model.PayTypeTravelTicketModel;
import ctrip.business.payment.model.SubBankInfoModel;
import ctrip.business.payment.model.ThirdPartyInformationModel;
import ctrip.business.payment.model.WalletPayInformationModel;
import ctrip.business.payment.model.WhitePaymentWayEntityModel;
import ctrip.business.system.CustomerTicketVerifyRequest;
import ctrip.business.util.FileLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;
import ctrip.sender.pay.model.ContinueToPayInfoViewModel;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.pay.model.PayInfoModel;
import ctrip.sender.pay.model.PayOrderInfoViewModel;
import ctrip.sender.pay.model.RiskSubtypeInfo;
import ctrip.sender.pay.model.TravelTicketPaymentModel;
import ctrip.sender.pay.model.WalletPaymentViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.payment.PaymentSubmitSearchV3Response;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.sender.pay.model.RiskControlInfo;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.system.LoadCacheBean;

/**
 * 支付中心api sender
 */
public class CtripPaymentSender extends Sender {
    /**
     * Prefix for the payment log lines written in non-product builds. The two response loggers in
     * PaymentListCallback and PaymentSubmitCallback spell out the same text instead of using this
     * constant, so changing it here does not change their lines.
     */
    private final static String SERVICE_LOG_TAG = "SERVICE_LOG_TAG | ";

    /**
     * Payment-way IDs are compared case-insensitively everywhere they are used. Either of the two
     * Alipay IDs maps to pay-type bit 4 and the scan-code ID to bit 8, both in supportPayType and
     * in the numbers stored as the last pay type.
     */
    private final static String EB_MobileAlipay = "EB_MobileAlipay";
    private final static String OGP_Alipay = "OGP_Alipay";
    private final static String WechatScanCode = "WechatScanCode";

    /**
     * Written to the platform field of the requests built here; the bank-data request sets the
     * same number as a literal instead of using this constant.
     */
    private final static int PLATFORM_ANDROID = 2;

    /**
     * The one shared sender, created on the first getInstance call and handed to each callback, so
     * the callbacks can reach the package-level fill helpers.
     */
    private static CtripPaymentSender instance;
    /**
     * Private, so instances come only from getInstance.
     */
    private CtripPaymentSender() {

    }

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static CtripPaymentSender getInstance() {
        if (instance == null) {
            instance = new CtripPaymentSender();
        }

        return instance;
    }

    /**
     * Copies, by reflection, each field declared directly on the source's class into the field of
     * the same name on the destination's class. A field is copied only when both fields have
     * exactly the same type, and inherited fields are never visited. Both lookups sit inside one
     * try around the whole loop, so the first source field with no same-named destination field
     * throws NoSuchFieldException and ends the copy, leaving every later field uncopied. A null
     * source or destination returns at once. PaymentSubmitCallback uses this to move a V3 submit
     * response into a PaymentSubmitSearchResponse.
     */
    public static void cloneTwoObjectWithSameField(Object oSrc, Object oDst) {
        if (oSrc == null || oDst == null) {
            return;
        }

        Class dstClass = oDst.getClass();
        Field[] fields = oSrc.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                //将private的字段设置为true，即让程序不进行私有字段的Java语言访问检测。
                field.setAccessible(true);
                //通过反射获取或复制对象的属性值  
                Object value = field.get(oSrc);
                String s = field.getName();
                Class<?> type = field.getType();

                // Looked up by name on the destination class; a missing name throws here and jumps
                // to the catch below, which skips the rest of the loop.
                Field dstField = dstClass.getDeclaredField(s);
                dstField.setAccessible(true);
                Class dstType = dstField.getType();
                //通过反射设置或修改对象的属性值
                if (dstType.equals(type)){
                    // A field whose types differ, for example int on one side and long on the
                    // other, keeps its current value on the destination.
                    dstField.set(oDst, value);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /***
     * * 根据传输model来生成payEType
     *
     * @param model
     * @return
     */
    public static BasicPayTypeEnum[] buildPayETypeWithinOrderPaymentModel(OrderSubmitPaymentModel model) {
        // Collects the pay types the submit will declare, in a fixed order: Credit, Third, Traval,
        // Cash, Wallet, Guarantee. A null model returns null; a model with no flags set returns an
        // empty array. For example, isUseCreditCard plus isUseWallet with a wallet amount of 5000
        // gives [Credit, Wallet]. sendVerifyPaymentInfo puts this array in the request's payEType
        // next to the per-type detail models it builds from the same flags.
        BasicPayTypeEnum[] rietrunPayTypeList = null;
        if (model != null) {
            ArrayList<BasicPayTypeEnum> basicPayTypeList = new ArrayList<BasicPayTypeEnum>();
            if (model.isUseCreditCard) {
                basicPayTypeList.add(BasicPayTypeEnum.Credit);
            }

            if (model.isUseThirdPay) {

                // Third is added whether or not a debit-card code is chosen, because both branches
                // add the same value.
                if (model.selectDebitCardForPayment2 != null && !StringUtil.emptyOrNull(model.selectDebitCardForPayment2.debitCardCode)) {
                    basicPayTypeList.add(BasicPayTypeEnum.Third);
                } else {
                    basicPayTypeList.add(BasicPayTypeEnum.Third);
                }

            }
            // Travel money and wallet count only when their used amount is positive. The &&
            // short-circuits, so travelMoneyOfUsed and walletMoneyOfUsed are read only when their
            // flags are set.
            if (model.isUseTravelMoney && model.travelMoneyOfUsed.priceValue > 0) {
                basicPayTypeList.add(BasicPayTypeEnum.Traval);
            }

            if (model.isUseCash) {
                basicPayTypeList.add(BasicPayTypeEnum.Cash);
            }
            if (model.isUseWallet && model.walletMoneyOfUsed.priceValue > 0) {
                basicPayTypeList.add(BasicPayTypeEnum.Wallet);
            }
            if (model.isUseIntegralGuarantee) {
                basicPayTypeList.add(BasicPayTypeEnum.Guarantee);
            }

            // Copies the list into an array of exactly its size, keeping the insertion order
            // above.
            rietrunPayTypeList = new BasicPayTypeEnum[basicPayTypeList.size()];
            for (int i = 0; i < rietrunPayTypeList.length; i++) {
                rietrunPayTypeList[i] = basicPayTypeList.get(i);
            }

        }

        return rietrunPayTypeList;
    }

    /**
     * Maps a numeric business code to its enum: 151 and 144 go to the two hotel types, 152 and 153
     * to the two flight types, 150 to Train and 159 to HotelXH. Any other value, for example 160,
     * falls through to Global.
     */
    public static BasicBusinessTypeEnum convertBusinessTypeFromInt(int businessType) {
        BasicBusinessTypeEnum currentAppBizType = BasicBusinessTypeEnum.Global;
        switch (businessType) {
            case 151:
                currentAppBizType = BasicBusinessTypeEnum.HotelInland;
                break;
            case 144:
                currentAppBizType = BasicBusinessTypeEnum.HotelInternational;
                break;
            case 152:
                currentAppBizType = BasicBusinessTypeEnum.FlightInternational;
                break;
            case 153:
                currentAppBizType = BasicBusinessTypeEnum.FlightInland;
                break;
            case 150:
                currentAppBizType =BasicBusinessTypeEnum.Train;
                break;
            case 159:
                currentAppBizType = BasicBusinessTypeEnum.HotelXH;
                break;
            default:
                break;
        }

        return currentAppBizType;
    }

    /**
     * Turns bank records from the bank-data response into BaseDataSyncModel rows for
     * DatabaseAccess.saveDebitCards. Null bank entries and null sub-entries are skipped. Each row
     * copies the bank's key, ID, code, names and pinyin forms, while dataFor comes from the
     * caller. BankDataSearchCallback passes the request's dataType there, which is 11. The input
     * list itself is iterated directly, so it must be non-null.
     */
    final ArrayList<BaseDataSyncModel> convertDebitIncrementData(ArrayList<BaseBankInfoModel> bankInfoModels, int dataFor) {
        ArrayList<BaseDataSyncModel> result = new ArrayList<BaseDataSyncModel>();
        for (BaseBankInfoModel bankInfoModel : bankInfoModels) {
            if (bankInfoModel == null) {
                continue;
            }
            BaseDataSyncModel baseDataSyncModel = new BaseDataSyncModel();
            // dataSort is stored as text, so a numeric sort value of 3 becomes "3".
            baseDataSyncModel.baseDataActionInfoModel.dataSort = String.valueOf(bankInfoModel.dataSort);
            baseDataSyncModel.baseDataActionInfoModel.dataFor = dataFor;
            baseDataSyncModel.baseDataActionInfoModel.dataVersion = bankInfoModel.dataVersion;
            baseDataSyncModel.baseDataActionInfoModel.categoryBitMap = bankInfoModel.categoryBitMap;
            baseDataSyncModel.baseDataActionInfoModel.operateType.setValue(bankInfoModel.operateType);
            baseDataSyncModel.itemKey = bankInfoModel.bankKey;
            baseDataSyncModel.itemID = bankInfoModel.bankID;
            baseDataSyncModel.itemCode = bankInfoModel.bankCode;
            baseDataSyncModel.itemName = bankInfoModel.bankName;
            baseDataSyncModel.itemShortName = bankInfoModel.bankShortName;
            baseDataSyncModel.itemNamePY = bankInfoModel.bankPinyin;
            baseDataSyncModel.itemFirstLetterPY = bankInfoModel.bankPYInitial;
            baseDataSyncModel.itemNameJP = bankInfoModel.bankShortPY;

            // Each sub-bank becomes a sub-item in which the credit-card bank ID goes to
            // subItemCode and the channel code goes to subItemName.
            for (SubBankInfoModel subBankInfoModel : bankInfoModel.subDataList) {
                if (subBankInfoModel == null) {
                    continue;
                }
                SubBaseDataModel subBaseDataModel = new SubBaseDataModel();
                subBaseDataModel.subItemID = subBankInfoModel.subDataID;
                subBaseDataModel.subItemCode = subBankInfoModel.creditCardBankID;
                subBaseDataModel.subItemName = subBankInfoModel.channelCode;
                baseDataSyncModel.subBaseDataList.add(subBaseDataModel);
            }

            result.add(baseDataSyncModel);
        }


        return result;
    }

    /**
     * Applied by ContinueToPayInfoCallback after a continue-to-pay information query. It only ORs
     * bits into supportPayType and never clears it, so bits from an earlier list query stay set.
     * An Alipay payment-way ID adds bit 4 and records the ID on alipayInfoModel. The scan-code ID
     * adds bit 8, records the ID on weichatInfoModel and loads the rebate texts from the display
     * settings. The third-party paymentWayID must be non-null, because equalsIgnoreCase is called
     * on it.
     */
    final void fillContinueToPaymentInfoDataToCacheBean(PaymentInformationSearchResponse response, PaymentCacheBean cacheBean, BasicBusinessTypeEnum businessEType) {
        PayThirdPartyInformationExtModel payThirdPartyInformationModel = response.thirdPartyInfoModel;
        if (payThirdPartyInformationModel != null) {
            //页面单独标识支付宝、微信
            if (payThirdPartyInformationModel.paymentWayID.equalsIgnoreCase(EB_MobileAlipay) || payThirdPartyInformationModel.paymentWayID.equalsIgnoreCase(OGP_Alipay)) {
                cacheBean.supportPayType = cacheBean.supportPayType | 4;
                cacheBean.alipayInfoModel.paymentWayID = payThirdPartyInformationModel.paymentWayID;
            } else if (payThirdPartyInformationModel.paymentWayID.equalsIgnoreCase(WechatScanCode)) {
                cacheBean.supportPayType = cacheBean.supportPayType | 8;
                cacheBean.weichatInfoModel.paymentWayID = payThirdPartyInformationModel.paymentWayID;
                // The rebate title and remark come from the cache bean's display-setting lookup.
                // They depend on payDisplaySettingsList already holding the settings, which
                // PaymentListCallback stores before it fills the bean.
                cacheBean.wechatRebateTitle = cacheBean.getStringFromPayDisplaySettings(5);
                cacheBean.wechatRebateRemark = cacheBean.getStringFromPayDisplaySettings(6);
            }

        }

        PayTicketInformationExtModel travelTicketModel = response.travelTicketInfoModel;
        // Travel-ticket bit 1 is set only for a positive ticket amount; a zero amount or a missing
        // ticket model leaves supportPayType unchanged.
        if (travelTicketModel != null && travelTicketModel.ticketAmount.priceValue > 0) {
            cacheBean.supportPayType = cacheBean.supportPayType | 1;
        }
    }


    /**
     * Fills the cache bean from a payment-list response: supported pay-type bits, card lists,
     * travel tickets, wallet, cash and guarantee models, and finally the last-used pay type. The
     * steps depend on each other's order. supportPayType must be rebuilt before the card maps are
     * built because getCardInfoMap reads it. The ticket list and the wallet total must be set
     * before setTicketToZeroIfNeed recomputes them. processLastPayTypeInfo runs last, as a
     * fallback for a lastPayInfoModel the card loop left unset. A null bean or response does
     * nothing.
     */
    final void fillPaymentInfoDataToCacheBeanFor2(final PaymentCacheBean cacheBean, final PaymentListSearchResponse response, BasicBusinessTypeEnum businessEType) {
        if (cacheBean != null && response != null) {
            cacheBean.useEType = response.rUseEType;
            // Cleared so that the bits reflect only this response. For example, payEType [Credit,
            // Traval, Wallet] rebuilds it as 2|1|0x40 = 0x43.
            cacheBean.supportPayType = 0;

            if (response.payEType != null && response.payEType.length > 0) {
                for (BasicPayTypeEnum payType : response.payEType) {
                    switch (payType) {
                        case Credit: {
                            cacheBean.supportPayType = cacheBean.supportPayType | 2;
                            break;
                        }
                        case Third: {
                            // Each Alipay or scan-code entry in thirdPartyList sets its bit and
                            // replaces the stored model with a clone. If two Alipay entries are
                            // listed, the later clone wins. Entries with other payment-way IDs set
                            // nothing, and a Third pay type with an empty list adds no bit at all.
                            if (response.thirdPartyList != null && response.thirdPartyList.size() > 0) {
                                for (ThirdPartyInformationModel thirdPartyInformationModel : response.thirdPartyList) {
                                    if (EB_MobileAlipay.equalsIgnoreCase(thirdPartyInformationModel.paymentWayID) || OGP_Alipay.equalsIgnoreCase(thirdPartyInformationModel.paymentWayID)) {
                                        cacheBean.supportPayType = cacheBean.supportPayType | 4;
                                        cacheBean.alipayInfoModel = thirdPartyInformationModel.clone();
                                    } else if (WechatScanCode.equalsIgnoreCase(thirdPartyInformationModel.paymentWayID)) {
                                        cacheBean.supportPayType = cacheBean.supportPayType | 8;
                                        cacheBean.weichatInfoModel = thirdPartyInformationModel.clone();
                                        cacheBean.wechatRebateTitle = cacheBean.getStringFromPayDisplaySettings(5);
                                        cacheBean.wechatRebateRemark = cacheBean.getStringFromPayDisplaySettings(6);
                                    }
                                }
                            }
                            break;
                        }
                        case Traval: {
                            cacheBean.supportPayType = cacheBean.supportPayType | 1;
                            break;
                        }
                        // The AliPay pay type uses its own bit 0x20, separate from bit 4, which
                        // comes from Alipay entries under Third.
                        case AliPay: {
                            cacheBean.supportPayType = cacheBean.supportPayType | 0x20;
                            break;
                        }

                        case Cash: {
                            cacheBean.supportPayType = cacheBean.supportPayType | 0x10;
                            break;
                        }

                        case Wallet: {
                            cacheBean.supportPayType = cacheBean.supportPayType | 0x40;
                            break;
                        }
                        case Guarantee: {
                            cacheBean.supportPayType = cacheBean.supportPayType | 0x80;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }

            }

            // Kept on the bean for later use: sendQuerySubPayInfo sends merchantSupport and
            // foreignCardCharge, and the submit sends foreignCardCharge.
            cacheBean.merchantSupport = response.merchantSupport;
            cacheBean.foreignCardCharge = response.foreignCardCharge;

            //创建数据部分的数据组装  CreditCardsResponseModel
            ArrayList<CreditCardModel> usedCards = new ArrayList<CreditCardModel>();
            ArrayList<CreditCardModel> creditCards = new ArrayList<CreditCardModel>();
            ArrayList<CreditCardModel> debitCards = new ArrayList<CreditCardModel>();

            // Null cards are skipped. A card with status bit 1 also goes into the used-card list,
            // so the same card can appear both there and in the credit or debit group.
            for (CreditCardModel cardResponseModel : response.creditCardList) {
                if (cardResponseModel != null) {
                    // 常用卡列表只关注是否允许常用
                    if ((cardResponseModel.cardStatusBitMap & 1) == 1) {
                        usedCards.add(cardResponseModel);
                    }
                    // 是否设为默认卡
                    if (cacheBean.lastPayInfoModel == null) {
                        // The first card with status bit 0x80 becomes the last-pay choice with pay
                        // type 2, but only while lastPayInfoModel is null. A value already set
                        // before this call is kept.
                        if ((cardResponseModel.cardStatusBitMap & 0x80) == 0x80) {
                            cacheBean.lastPayInfoModel = new PayInfoModel(2, PaymentDBUtil.getCardViewModelFromResponseModel(cardResponseModel));
                        }
                    }
                    // 按卡类别分组
                    switch (cardResponseModel.cardTypeCategory) {
                        case CCY:
                        case CCD: {
                            creditCards.add(cardResponseModel);
                            break;
                        }
                        case DC: {
                            debitCards.add(cardResponseModel);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            // The last guarantee day is formatted once and passed to all three list builders
            // below.
            String strLastGuaranteeDay = DateUtil.formatDate(cacheBean.lastGuranteeDay, 6);

            cacheBean.bankListOfUsed = PaymentDBUtil.getCardInfoListForUsedCard(usedCards, strLastGuaranteeDay);//常用卡列表

            // The credit and debit maps are built with the freshly rebuilt supportPayType; the two
            // lists are then derived from those maps, so the maps must be assigned first.
            cacheBean.bankMapOfCredit = PaymentDBUtil.getCardInfoMap(creditCards, false, cacheBean.supportPayType, strLastGuaranteeDay);
            cacheBean.bankMapOfDebit = PaymentDBUtil.getCardInfoMap(debitCards, true, cacheBean.supportPayType, strLastGuaranteeDay);

            cacheBean.bankListOfCredit = cacheBean.changeCardMapToList(cacheBean.bankMapOfCredit);
            cacheBean.bankListOfDebit = cacheBean.changeCardMapToList(cacheBean.bankMapOfDebit);


            //  旅游券
            cacheBean.travelMoneyOfTotal = response.ticketInfoModel.ticketAmount;
            // The total and payment-way ID are copied from the response by reference.
            // setTicketToZeroIfNeed later changes priceValue on that same PriceType object.
            cacheBean.travelMoneyOfPaymentWayID = response.ticketInfoModel.paymentWayID;
            boolean hasTravelList = !response.ticketInfoModel.travelTicketList.isEmpty();


            // The ticket list is replaced only when the response lists tickets. With an empty list
            // the bean keeps whatever travelTicketList it had before.
            if (hasTravelList) {
                ArrayList<TravelTicketPaymentModel> allTravelTicket = new ArrayList<TravelTicketPaymentModel>();
                for (PayTypeTravelTicketModel payTypeTravelTicketModel : response.ticketInfoModel.travelTicketList) {
                    TravelTicketPaymentModel travelTicketPaymentModel = new TravelTicketPaymentModel();
                    travelTicketPaymentModel.setUpWithProtoModel(payTypeTravelTicketModel);
                    allTravelTicket.add(travelTicketPaymentModel);
                }
                cacheBean.travelTicketList = allTravelTicket;
            }

            //  钱包
            if (!response.walletInfoList.isEmpty()) {
                // Only the first wallet entry is used. It is appended after the tickets, or
                // becomes the only entry, so the one travelTicketList mixes tickets and the
                // wallet. Later loops pick the wallet out by ticketType W.
                WalletPaymentViewModel walletModel = new WalletPaymentViewModel();
                walletModel.setUpWithProtoModel(response.walletInfoList.get(0));

                if (hasTravelList) {
                    cacheBean.travelTicketList.add(walletModel);
                } else {
                    ArrayList<TravelTicketPaymentModel> allTravelTicket = new ArrayList<TravelTicketPaymentModel>();
                    allTravelTicket.add(walletModel);
                    cacheBean.travelTicketList = allTravelTicket;
                }

                // An available wallet gets a new PriceType holding its whole available amount, so
                // later changes to the total do not touch the wallet model's own amount. An
                // unavailable wallet sets the existing total to 0 in place.
                if (walletModel.isAvailab) {
                    cacheBean.walletMoneyOfTotal = new PriceType(walletModel.availabAmount.priceValue); //默认使用全部钱包金额
                } else {
                    cacheBean.walletMoneyOfTotal.priceValue = 0;
                }
                cacheBean.walletMoneyOfPaymentWayID = walletModel.paymentID;
            } else {
                // With no wallet in the response, the total and payment-way ID are cleared so that
                // a wallet from an earlier response is not offered again.
                cacheBean.walletMoneyOfTotal.priceValue = 0;
                cacheBean.walletMoneyOfPaymentWayID = "";
            }

            // Runs only after both the ticket list and the wallet total are in place, because for
            // some business types it recomputes both from the list.
            setTicketToZeroIfNeed(cacheBean, businessEType);

            //现金列表
            if (!response.cashInfoList.isEmpty()) {
                cacheBean.cashInfoModel = response.cashInfoList.get(0).clone();
            }
            //担保金
            if (!response.guaranteeInfoList.isEmpty()) {
                cacheBean.guaranteeInfoModel = response.guaranteeInfoList.get(0).clone();
            }
            processLastPayTypeInfo(cacheBean, response);

        }
    }


    /**
     * 根据服务端拉取的数据组装支付类型,判断最后一次选择的类型是否在返回类型列表中存在
     *
     * @param cacheBean
     * @param response
     */
    private void processLastPayTypeInfo(PaymentCacheBean cacheBean, PaymentListSearchResponse response) {
        // Chooses a fallback last-used pay type when the card loop set none, and stops at the
        // first rule that matches. The order is: a card with status bit 0x80 (type 2), then a
        // third-party entry with status bit 1 that is Alipay (4) or scan-code (8), then a cash
        // entry with status bit 1 (16), then any guarantee entry (128). The numbers match the
        // supportPayType bits and the cases the submit's statistics switch compares against.
        if (cacheBean != null && response != null) {

            // 存在CC则设为上次支付信息
            for (CreditCardModel creditCardModel : response.creditCardList) {
                // Unlike the card loop in the fill method, this loop does not skip null entries.
                if (cacheBean.lastPayInfoModel == null && (creditCardModel.cardStatusBitMap & 0x80) == 0x80) {
                    cacheBean.lastPayInfoModel = new PayInfoModel(2, PaymentDBUtil.getCardViewModelFromResponseModel(creditCardModel));
                    break;
                }
            }

            // 存在第三方支付则设为上次支付信息
            if (cacheBean.lastPayInfoModel == null && response.thirdPartyList != null && response.thirdPartyList.size() > 0) {
                for (ThirdPartyInformationModel thirdPartyInformationModel : response.thirdPartyList) {
                    // Only third-party entries with status bit 1 qualify. An entry with that bit
                    // but an unrecognised payment-way ID is passed over, and the loop moves on to
                    // the next entry.
                    if ((thirdPartyInformationModel.thirdTypeStatus & 1) == 1) {
                        if (EB_MobileAlipay.equalsIgnoreCase(thirdPartyInformationModel.paymentWayID) || OGP_Alipay.equalsIgnoreCase(thirdPartyInformationModel.paymentWayID)) {
                            cacheBean.lastPayInfoModel = new PayInfoModel(4, null);
                            break;
                        } else if (WechatScanCode.equalsIgnoreCase(thirdPartyInformationModel.paymentWayID)) {
                            cacheBean.lastPayInfoModel = new PayInfoModel(8, null);
                            break;
                        }
                    }
                }
            }
            // 存在现金则设为上次支付信息
            if (cacheBean.lastPayInfoModel == null && response.cashInfoList != null && response.cashInfoList.size() > 0) {
                for (CashABInformationModel cashABInformationModel : response.cashInfoList) {
                    if ((cashABInformationModel.cashStatus & 1) == 1) {
                        cacheBean.lastPayInfoModel = new PayInfoModel(16, null);
                        break;
                    }
                }
            }

            // 存在担保则设为上次支付信息
            if (cacheBean.lastPayInfoModel == null && response.guaranteeInfoList != null && response.guaranteeInfoList.size() > 0) {
                cacheBean.lastPayInfoModel = new PayInfoModel(128, null);
            }
        }
    }


    //金额大于等于100才有效，不足100时置0
    final void setTicketToZeroIfNeed(PaymentCacheBean cacheBean, BasicBusinessTypeEnum businessEType) {
        // Runs only for business types where PaymentCacheBean.isNeedPrecisedToJiao returns false.
        // It floors each ticket's available amount below 100 to 0, rebuilds the travel total from
        // the available X and Y tickets, and takes the wallet total from an available W entry.
        // Example: X 250, Y 80 and W 90 become 250, 0 and 0, so the travel total is 250 and the
        // wallet total is 0. The ticket models are changed in place, so the floored amounts are
        // what the page and the submit see afterwards.
        if (!PaymentCacheBean.isNeedPrecisedToJiao(businessEType)) {
            // Reset before summing, because the total copied from the response is replaced by the
            // sum of the tickets.
            cacheBean.travelMoneyOfTotal.priceValue = 0;
            for (int i = 0; i < cacheBean.travelTicketList.size(); i++) {
                TravelTicketPaymentModel temp = cacheBean.travelTicketList.get(i);
                if (temp.availabAmount.priceValue < 100) {
                    temp.availabAmount.priceValue = 0;
                }
                if (temp.isAvailab && (temp.ticketType == TravelTicketTypeEnum.X || temp.ticketType == TravelTicketTypeEnum.Y)) {
                    cacheBean.travelMoneyOfTotal.priceValue += temp.availabAmount.priceValue;
                }

                if (temp.isAvailab && temp.ticketType == TravelTicketTypeEnum.W) {
                    // The wallet total is assigned, not added, so if several available W entries
                    // exist, the last one wins.
                    cacheBean.walletMoneyOfTotal.priceValue = temp.availabAmount.priceValue;
                }
            }

            // The sums are floored too: two X tickets of 40 each are already 0 after the
            // per-ticket rule, while X 120 plus Y 0 gives 120 and is kept.
            if (cacheBean.travelMoneyOfTotal.priceValue < 100) {
                cacheBean.travelMoneyOfTotal.priceValue = 0;
            }

            if (cacheBean.walletMoneyOfTotal.priceValue < 100) {
                cacheBean.walletMoneyOfTotal.priceValue = 0;
            }
        }
    }


    /**
     * Stores the route number from a payment-list response under "payment_route_" plus the
     * business type's value in the private "ctrip_payment_setting" preferences. For example, a
     * type whose value is 5 writes "payment_route_5". A null type writes nothing. apply() queues
     * the write without blocking the caller. PaymentListCallback calls this on both success and
     * failure.
     */
    public static void writePaymentRouteToSharedPrefrence(BasicBusinessTypeEnum _businessEType, int _route) {
        if (_businessEType != null) {
            SharedPreferences sharedPreferences = BusinessController.getApplication().getSharedPreferences(
                    "ctrip_payment_setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor wordMarkEditor = sharedPreferences.edit();
            wordMarkEditor.putInt("payment_route_" + _businessEType.getValue(), _route);
            wordMarkEditor.apply();
        }
    }


    /**
     * 获取用户的信息（手机号 cid etc）
     *
     * @param pageCacheBean
     * @return
     */
    public SenderResultModel sendGetAccountInfo(final PaymentCacheBean pageCacheBean, final boolean needRiskCtrl) {
        // Asks for account status flags. This condition always returns true, so it never blocks
        // the request by itself.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                return true;
            }
        }, "sendGetAccountInfo");

        if (senderResultModel.isCanSender()) {
            final GetAccountInfoRequest _request = new GetAccountInfoRequest();

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);
            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.businessEType = pageCacheBean.mBuzTypeEnum;
            _request.orderID = pageCacheBean.orderInfoModel.orderID;
            _request.requestID = pageCacheBean.requestID;
            // The device information is cloned, so later changes to the cache bean's device model
            // do not alter this queued request.
            _request.deviceInfoModel = pageCacheBean.deviceInformationModel.clone();

            if (needRiskCtrl) {
                // Bit 2 asks for the ticket-password state. AccountInfoCallback applies that part
                // of the answer only when this bit is set.
                _request.opBitMap |= 2;
            }

            // Bit 4 asks for the fingerprint-pay state and is added only with bit 2. For example,
            // risk control plus native fingerprint support adds 2|4 = 6 to opBitMap.
            if (needRiskCtrl && pageCacheBean.isNativeSupportFinger) {
                _request.opBitMap |= 4;
            }

            // The callback keeps the request so that it can read opBitMap back and apply only the
            // parts of the answer that were asked for.
            senderService(senderResultModel, new AccountInfoCallback(this, _request, pageCacheBean), requestEntity);

        }

        return senderResultModel;
    }

    /**
     * 获取银行信息库接口
     *
     * @return
     */
    public SenderResultModel sendGetBankDataSearch() {
        // The local bank table's version and its update flag are both read from the database under
        // KEY_24. The version is parsed with StringUtil.toInt before being sent as dataVersion.
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_24));
        final int dataFor = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_24);
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String title, StringBuilder errorMessage) {
                // Notes a negative local version first; a table not marked for update fails with no
                // message. Sender.checkValue ignores the answer: the request goes anyway.
                if (dataVersion < 0) {
                    errorMessage.append("dataVersion can't be < 0!");
                    return false;
                }
                return dataFor != 0;
            }
        }, "sendGetBankDataSearch");
        if (senderResultModel.isCanSender()) {

            BankDataSearchRequest _request = new BankDataSearchRequest();
            RequestEntity requestEntity = RequestEntity.create();
            _request.dataVersion = dataVersion;
            // dataType 11 is also passed as dataFor for every row saved by BankDataSearchCallback,
            // because that callback reads it back from this request.
            _request.dataType = 11;
            _request.platform = 2;
            // 该接口的版本号取版本号小数点前的数字
            _request.serviceVersion = getServiceVersionForBankData();
            requestEntity.setRequest(_request);
            requestEntity.setFlag(true);

            // The callback converts the returned banks and saves them to the database. It needs
            // the request as well as the response.
            senderService(senderResultModel, new BankDataSearchCallback(this, _request), requestEntity);
        }

        return senderResultModel;
    }


    /**
     * 获取信用卡详情
     *
     * @param pageCacheBean
     * @return
     */
    public SenderResultModel sendGetCardInfo(final PaymentCacheBean pageCacheBean, final String cardNO) {
        // Looks up card details by card number. This condition always returns true, so it never
        // blocks the request by itself.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                return true;
            }
        }, "sendGetCardInfo");

        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            final QueryCardInfoByCardNoRequest _request = new QueryCardInfoByCardNoRequest();


            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.businessEType = pageCacheBean.mBuzTypeEnum;

            _request.orderID = pageCacheBean.orderInfoModel.orderID;
            // A guarantee flow sends the Guarantee use type; any other flow sends Pay.
            _request.useEType = pageCacheBean.isGurantee ? BasicUseTypeEnum.Guarantee : BasicUseTypeEnum.Pay;
            _request.subUseEType = pageCacheBean.subUseEType;

            _request.cardNumber = cardNO;

            requestEntity.setRequest(_request);

            // CardInfoCallback stores the card list, messages and result code on the bean, whether
            // the call succeeds or fails.
            senderService(senderResultModel, new CardInfoCallback(this, pageCacheBean), requestEntity);
        }

        return senderResultModel;
    }


    /**
     * 为确认单页面提供获取继续支付数据
     *
     * @param pageCacheBean
     * @return
     */
    public SenderResultModel sendGetContinueToPayInfo(final PaymentCacheBean pageCacheBean, final long orderID, final BasicBusinessTypeEnum businessEType, final String billNO, final String externalNO, final PriceType amount) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                // An order ID of 0 makes the condition fail; any other value, negative ones
                // included, passes.
                if (orderID == 0) {
                    return false;
                }
                return true;
            }
        }, "sendGetContinueToPayInfo");

        if (senderResultModel.isCanSender()) {
            // The bill number, external number and order ID go into the bean's shared
            // continue-to-pay model before sending. The callback fills the amounts and payment way
            // into the same object, and sendVerifyContinueToPayInfo later reads all of these
            // fields from it.
            final ContinueToPayInfoViewModel continueToPayInfoViewModel = pageCacheBean.continueToPayInfoViewModel;
            continueToPayInfoViewModel.billNO = billNO;
            continueToPayInfoViewModel.externalNO = externalNO;
            continueToPayInfoViewModel.orderID = orderID;

            final PaymentInformationSearchRequest request = new PaymentInformationSearchRequest();

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(request);

            request.serviceVersion = getServiceVersion();
            request.platform = PLATFORM_ANDROID;
            request.businessEType = businessEType;
            // The request identifies the payment by bill number and business type only; the order
            // ID stays on the view model and goes out with the later signature request.
            request.billNo = billNO;
            request.userSourceType = ApplicationCache.getInstance().getThirdPartySourceType();
            // Set before the response arrives, so the flag stays true even if the query fails.
            pageCacheBean.isContinueToPay = true;
            senderService(senderResultModel, new ContinueToPayInfoCallback(this, pageCacheBean, businessEType, continueToPayInfoViewModel), requestEntity);
        }

        return senderResultModel;
    }

    /**
     * Turns the app version into the short form the bank-data service expects. The first
     * dot-separated part loses its last two characters, which become the minor number with one
     * leading zero dropped. Example: "712.3" gives major "7" and minor "12", so "7.12"; "706.1"
     * gives "7.6". A version with no dot is returned as it is. If the first part is shorter than
     * two characters, for example "6.0", substring throws, the catch swallows it and the original
     * string is returned.
     */
    private static String getServiceVersionForBankData() {
        String _version = AppConfig.appVersion;
        try {
            if (StringUtil.emptyOrNull(_version) == false) {
                String[] seps = _version.split("\\.");
                if (seps.length >= 2) {//006006000
                    String firstPart = seps[0];
                    String major = firstPart.substring(0, firstPart.length() - 2);//00
                    String minorDigits = firstPart.substring(firstPart.length() - 2, firstPart.length());//06
                    String minor;
                    // Only a single leading zero is removed: "06" becomes "6", while "10" stays
                    // "10".
                    if (minorDigits.charAt(0) == '0') {
                        minor = minorDigits.substring(1, minorDigits.length());//6
                    } else
                        minor = minorDigits;
                    _version = major + "." + minor;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return _version;
    }

    /**
     * Returns the whole-number part of the app version, which goes into the serviceVersion field
     * of the requests. Example: "7.6.1" gives 7 and "7" gives 7. An empty or null version, or any
     * non-numeric part among the first two, for example "7.x", ends in the catch and returns 0.
     */
    private static int getServiceVersion() {
        int _version = 0;
        try {
            String vString = AppConfig.appVersion;
            if (StringUtil.emptyOrNull(vString) == false) {
                String[] seps = vString.split("\\.");
                if (seps.length >= 2) {
                    int major = Integer.valueOf(seps[0]);
                    // The parsed value is discarded; the parse only makes a non-numeric second
                    // part throw, so such a version falls back to 0.
                    Integer.valueOf(seps[1]);
                    _version = major;
                } else if (seps.length == 1) {
                    _version = Integer.valueOf(seps[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return _version;
    }


    /**
     * 为订单提交页面提供获取支付数据
     *
     * @param pageCacheBean
     * @param orderID       扩展了整型范围的orderID
     * @return
     */
    public SenderResultModel sendGetPaymentInfo(final PaymentCacheBean pageCacheBean, final long orderID, final BasicBusinessTypeEnum businessEType, final BasicUseTypeEnum rUseEType) {
        // Requests the payment list for an order. An order ID of 0 makes the condition fail.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                if (orderID == 0) {
                    return false;
                }
                return true;
            }
        }, "sendGetPaymentInfo");

        if (senderResultModel.isCanSender()) {
            final PaymentListSearchRequest _request = new PaymentListSearchRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);

            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.businessEType = businessEType;
            // The int field receives the low 32 bits of the ID and orderIDExtend the full value.
            // For example, 3000000000 is sent as -1294967296 in orderID next to the exact long.
            _request.orderID = (int) orderID;
            _request.orderIDExtend = orderID;
            _request.useEType = rUseEType;
            _request.userSourceType = ApplicationCache.getInstance().getThirdPartySourceType();
            _request.subPayType = pageCacheBean.subPayType;
            _request.orderDesc = pageCacheBean.orderInfoModel.orderDesc;
            _request.orderAmount = new PriceType(pageCacheBean.orderInfoModel.mainOrderAmount.priceValue);

            if (pageCacheBean.isIntegralGuarantee) {
                // The guarantee bit is OR'd into the bean itself, not just the request. It
                // persists into later ticket queries and the submit, which also send
                // cacheBean.subUseEType.
                pageCacheBean.subUseEType |= 0x02;
            }

            _request.subUseEType = pageCacheBean.subUseEType;
            _request.requestID = pageCacheBean.requestID;

            if (pageCacheBean.supportPayType != 0) {
                // A nonzero supportPayType already on the bean is sent as the allowed pay-type
                // bits; a value of 0 leaves payTypeList as it was.
                pageCacheBean.payRestrictModel.payTypeList = pageCacheBean.supportPayType;
            }

            // The whitelist is rebuilt from acceptableCCardList, one entry per payment-way ID, and
            // replaces any earlier whitelist. A null or empty list leaves the existing whitelist
            // untouched.
            if (pageCacheBean.acceptableCCardList != null && pageCacheBean.acceptableCCardList.size() > 0) {
                ArrayList<WhitePaymentWayEntityModel> tempList = new ArrayList<WhitePaymentWayEntityModel>();

                for (String cardPaymentWayID : pageCacheBean.acceptableCCardList) {
                    WhitePaymentWayEntityModel whitePaymentWayEntityModel = new WhitePaymentWayEntityModel();
                    whitePaymentWayEntityModel.whitePaymentWayID = cardPaymentWayID;
                    tempList.add(whitePaymentWayEntityModel);
                }
                pageCacheBean.payRestrictModel.whitePaymentWayIDList = tempList;
            }

            // && binds tighter than ||, so the test reads as (non-empty blacklist) or (non-empty
            // whitelist). The flag is only ever set to true here, never cleared.
            if (pageCacheBean.payRestrictModel.blackPaymentWayIDList != null && pageCacheBean.payRestrictModel.blackPaymentWayIDList.size() > 0 || pageCacheBean.payRestrictModel.whitePaymentWayIDList != null && pageCacheBean.payRestrictModel.whitePaymentWayIDList.size() > 0) {
                pageCacheBean.isPayRestrict = true;
            }

            // The bean's restrict model itself goes into the request. The submit later sends the
            // same object again.
            _request.payRestrictModel = pageCacheBean.payRestrictModel;

            SenderCallBack callback = new PaymentListCallback(this, pageCacheBean, businessEType);

            // The request is logged as JSON only in non-product builds.
            if (!FileLogUtil.isProduct()) {
                FileLogUtil.writePaymentLog(SERVICE_LOG_TAG + "31000101-Request:" + JSON.toJSONString(_request));
            }

            senderService(senderResultModel, callback, requestEntity);
        }

        return senderResultModel;
    }

    /**
     * 控风控验证时需要的手机号
     *
     * @param pageCacheBean
     * @return
     */
    public SenderResultModel sendGetRiskPhoneNum(final PaymentCacheBean pageCacheBean) {
        // Fetches the phone number for risk control. This condition always returns true, so it
        // never blocks the request by itself.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                return true;
            }
        }, "sendGetRiskPhoneNum");

        if (senderResultModel.isCanSender()) {
            final GetAccountInfoRequest _request = new GetAccountInfoRequest();

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);
            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.businessEType = pageCacheBean.mBuzTypeEnum;
            _request.orderID = pageCacheBean.orderInfoModel.orderID;
            _request.requestID = pageCacheBean.requestID;
            _request.deviceInfoModel = pageCacheBean.deviceInformationModel.clone();

            // Bit 1 asks for the account's mobile number. RiskPhoneNumCallback stores the number
            // only when this bit is set on the request it holds.
            _request.opBitMap |= 1;

            senderService(senderResultModel, new RiskPhoneNumCallback(this, _request, pageCacheBean), requestEntity);

        }

        return senderResultModel;
    }

    /**
     * 查询子支付方式信息
     *
     * @param pageCacheBean
     * @return
     */
    public SenderResultModel sendQuerySubPayInfo(final PaymentCacheBean pageCacheBean, final BasicBusinessTypeEnum businessEType, final OrderSubmitPaymentModel orderSubmitPaymentModel, final int subPayType) {
        // Queries sub-payment information for the selected card. This condition always returns
        // true, so it never blocks the request by itself.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                return true;
            }

        }, "sendQuerySubPayInfo");

        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            final QuerySubPayInfoRequest request = new QuerySubPayInfoRequest();
            requestEntity.setRequest(request);

            request.serviceVersion = getServiceVersion();
            request.platform = PLATFORM_ANDROID;
            request.ath = "";
            // The sub-pay type is sent as the operation type and also handed to
            // SubPayInfoCallback, which acts only on type 3.
            request.oPType = subPayType;
            request.localCurrency = orderSubmitPaymentModel.orderInfoModel.mainCurrency;
            request.localAmount = orderSubmitPaymentModel.orderInfoModel.mainOrderAmount;
            // The fee and merchantSupport come from the last payment-list response, so that query
            // must have succeeded first for them to hold real values.
            request.fee = pageCacheBean.foreignCardCharge;

            // The card number, expiry and card-info ID all come from the submit model's selected
            // card, which therefore must be set before this call.
            request.cardNumber = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getCardNum();
            request.expireDate = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getExpireDate();
            request.businessEType = businessEType;
            request.cardInfoId = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardInfoId;

            request.merchantSupport = pageCacheBean.merchantSupport;

            senderService(senderResultModel, new SubPayInfoCallback(this, subPayType, pageCacheBean), requestEntity);
        }

        return senderResultModel;
    }

    /**
     * 查询旅游券信息
     *
     * @param pageCacheBean
     * @return
     */
    public SenderResultModel sendQueryTicketInfo(final PaymentCacheBean pageCacheBean, final BasicBusinessTypeEnum businessEType, final BasicUseTypeEnum rUseEType) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                // Fails when the bean or its order info is missing, although the request itself
                // sends no order field.
                if (pageCacheBean == null || (pageCacheBean.orderInfoModel) == null) {
                    return false;
                }
                return true;
            }
        }, "sendQueryTicketInfo");

        if (senderResultModel.isCanSender()) {
            final QueryTicketInfoRequest _request = new QueryTicketInfoRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);
            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.businessEType = businessEType;
            _request.useEType = rUseEType;
            _request.userSourceType = ApplicationCache.getInstance().getThirdPartySourceType();
            _request.subPayType = pageCacheBean.subPayType;
            // subUseEType may already carry the guarantee bit that sendGetPaymentInfo OR'd into
            // the bean.
            _request.subUseEType = pageCacheBean.subUseEType;

            // TicketInfoCallback applies any returned ticket data on both success and failure.
            senderService(senderResultModel, new TicketInfoCallback(this, pageCacheBean), requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 激活银联卡
     *
     * @param pageCacheBean
     * @return
     */
    public SenderResultModel sendUPopActive(final PaymentCacheBean pageCacheBean, final CreditCardViewPageModel creditCardViewPageModel) {
        // Activates a UnionPay card with its CVV2, expiry and phone. This condition always returns
        // true, so it never blocks the request by itself.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                return true;
            }
        }, "sendUPopActive");


        if (senderResultModel.isCanSender()) {
            final UpopActivateRequest _request = new UpopActivateRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);

            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.orderID = pageCacheBean.orderInfoModel.orderID;
            _request.cardTypeCategory = creditCardViewPageModel.selectCreditCard.cardTypeCategory;
            _request.activatedCardInfoModel = new ActivatedCardInformationModel();

            // A card being added is identified by its number with senior type 1; any other
            // operation identifies a saved card by its card-info ID with senior type 2.
            if (creditCardViewPageModel.operateEnum == CreditCardViewPageModel.PayCardOperateEnum.ADD) {
                _request.seniorType = 1;

                _request.activatedCardInfoModel.cardNumber = creditCardViewPageModel.selectCreditCard.getCardNum();

            } else {
                _request.seniorType = 2;
                _request.activatedCardInfoModel.cardInfoId = creditCardViewPageModel.selectCreditCard.cardInfoId;

            }

            _request.activatedCardInfoModel.cVV2 = creditCardViewPageModel.cvvNo;
            _request.activatedCardInfoModel.expireDate = creditCardViewPageModel.selectCreditCard.getExpireDate();
            _request.activatedCardInfoModel.mobilephone = creditCardViewPageModel.selectCreditCard.phoneNO;

            // The callback keeps the request so that, on success, it can store a clone of the
            // activated-card model in the bean's risk-control info.
            senderService(senderResultModel, new UpopActivateCallback(this, pageCacheBean, _request), requestEntity);
        }


        return senderResultModel;
    }

    /**
     * 信用卡换绑
     *
     * @param pCreditCardViewItemModel
     * @return
     */
    public SenderResultModel sendUpdatePhoneNumber(final CreditCardViewItemModel pCreditCardViewItemModel) {
        // Updates the phone number bound to a saved card.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String title, StringBuilder errorMessage) {
                // Notes a missing new phone number. Sender.checkValue ignores the answer: the request goes anyway.
                if (pCreditCardViewItemModel == null || StringUtil.emptyOrNull(pCreditCardViewItemModel.PhoneNONew)) {
                    errorMessage.append("phoneNO can't be emptyOrNull");
                    return false;
                }
                return true;
            }
        }, "sendUpdatePhoneNumber");

        // Unlike the other senders, the request is built and sent without consulting isCanSender.
        final PaymentCreditCardUpdateRequest _request = new PaymentCreditCardUpdateRequest();
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequest(_request);

        _request.serviceVersion = getServiceVersion();
        _request.platform = PLATFORM_ANDROID;

        _request.mobilephone = pCreditCardViewItemModel.PhoneNONew;
        _request.cardTypeID = pCreditCardViewItemModel.cardTypeId;
        _request.cardTypeCategory = pCreditCardViewItemModel.cardTypeCategory;
        _request.cardInfoId = pCreditCardViewItemModel.cardInfoId;

        // UpdatePhoneNumberCallback writes nothing back; it only returns true on success and false
        // on failure.
        senderService(senderResultModel, new UpdatePhoneNumberCallback(this), requestEntity);


        return senderResultModel;
    }

    /**
     * 获取验证码
     *
     * @param pPayOrderInfoViewModel
     * @param ccpm
     * @param pCreditCardViewItemModel
     * @return
     */
    public SenderResultModel sendGetVerfiyCode(final PaymentCacheBean cacheBean, final PayOrderInfoViewModel pPayOrderInfoViewModel, final CreditCardViewPageModel ccpm, final CreditCardViewItemModel pCreditCardViewItemModel) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String title, StringBuilder errorMessage) {
                // Notes the first missing value only. Sender.checkValue ignores the answer: the request goes anyway.
                if (pPayOrderInfoViewModel == null)
                    errorMessage.append("orderInfoModel can't be emptyOrNull");
                else if (ccpm == null)
                    errorMessage.append("cardViewPageModel can't be emptyOrNull");
                else if (pPayOrderInfoViewModel.orderID <= 0L)
                    errorMessage.append("orderID can't be emptyOrNull");
                else if (ccpm.selectCreditCard == null)
                    errorMessage.append("selectCreditCard can't be emptyOrNull");
                else if (pCreditCardViewItemModel == null)
                    errorMessage.append("creditCardModel can't be emptyOrNull");
                else
                    return true;
                return false;
            }
        }, "sendGetVerfiyCode");


        if (senderResultModel.isCanSender()) {

            // The callback writes the returned reference ID onto the card item passed in. The
            // submit later sends the selected card's referenceID in its add, check or update
            // model.
            SenderCallBack callback = new VerifyCodeCallback(this, pCreditCardViewItemModel, cacheBean);

            RequestEntity requestEntity = RequestEntity.create();
            PaymentSmsEnquiryRequest request = new PaymentSmsEnquiryRequest();
            requestEntity.setRequest(request);
            request.serviceVersion = getServiceVersion();
            request.platform = PLATFORM_ANDROID;

            // If the order view model is null, the request goes out with only its version and
            // platform set.
            if (pPayOrderInfoViewModel != null) {
                PriceType priceType = new PriceType();

                // Travel money already applied this time is subtracted from the order amount. For
                // example, 50000 with 12000 used sends 38000, and nothing used sends 50000.
                if (cacheBean.travelMoneyOfUsedThisTime > 0) {
                    priceType.priceValue = pPayOrderInfoViewModel.mainOrderAmount.priceValue - cacheBean.travelMoneyOfUsedThisTime;
                } else {
                    priceType.priceValue = pPayOrderInfoViewModel.mainOrderAmount.priceValue;
                }


                request.orderID = pPayOrderInfoViewModel.orderID;
                request.orderAmount = priceType;
                request.isNewCard = ccpm.isNewCard;
                request.mobilephone = ccpm.selectCreditCard.phoneNO;
                // A new card is identified by its number; a saved card by its type ID and
                // category. The card-info ID is sent in both cases.
                if (ccpm.isNewCard) {
                    request.cardNumber = ccpm.selectCreditCard.getCardNum();
                } else {
                    request.cardTypeID = ccpm.selectCreditCard.cardTypeId;
                    request.cardTypeCategory = ccpm.selectCreditCard.cardTypeCategory;
                }

                request.cardInfoId = ccpm.selectCreditCard.cardInfoId;
            }

            senderService(senderResultModel, callback, requestEntity);
        }

        return senderResultModel;
    }

    /**
     * 获取风控验证码
     *
     * @param pageCacheBean
     * @param pRiskSubtypeInfo
     * @param orderAmount
     * @return
     */
    public SenderResultModel sendGetRiskCtrlVerifyCode(final PaymentCacheBean pageCacheBean, final RiskSubtypeInfo pRiskSubtypeInfo, final PriceType orderAmount) {

        // Sends a risk-control verification code to the phone number in the risk sub-type info.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(final String s, final StringBuilder sb) {
                // Notes missing risk info or its phone number, the first only. Sender.checkValue ignores the
                // answer: the request goes anyway.
                if (pRiskSubtypeInfo == null) {
                    sb.append("riskSubInfo cannot be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(pRiskSubtypeInfo.riskCtrlPhoneNum)) {
                    sb.append("payCacheBean.riskCtrlInfo.riskCtrlPhoneNum cannot be emptyOrNull");
                    return false;
                }
                return true;
            }
        }, "sendGetRiskCtrlVerifyCode");

        if (senderResultModel.isCanSender()) {
            final SendVerificationCodeRequest _request = new SendVerificationCodeRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);

            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.amount = orderAmount;
            _request.phoneNum = pRiskSubtypeInfo.riskCtrlPhoneNum;
            // Credit adds senior-type bit 2, and travel tickets or wallet add bit 1. Any other pay
            // type leaves seniorType at the request's initial value.
            switch (pRiskSubtypeInfo.risk_PayType) {

                case Credit: {
                    _request.seniorType = _request.seniorType | 0x02;
                    break;
                }
                case Traval:
                case Wallet: {
                    _request.seniorType = _request.seniorType | 0x01;
                    break;
                }
            }

            // RiskCtrlVerifyCodeCallback records on the bean whether sending worked and with what
            // message.
            senderService(senderResultModel, new RiskCtrlVerifyCodeCallback(this, pageCacheBean), requestEntity);


        }
        return senderResultModel;
    }

    /**
     * 校验风控验证码
     *
     * @param verificationCode
     * @param pRiskSubtypeInfo
     * @return
     */
    public SenderResultModel sendVerifyRiskCtrlCode(final String verificationCode, final RiskSubtypeInfo pRiskSubtypeInfo) {

        // Checks a risk-control code the user typed in against the service.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(final String s, final StringBuilder sb) {
                // Notes an empty code before missing risk info. Sender.checkValue ignores the answer: the
                // request goes anyway.
                if (StringUtil.emptyOrNull(verificationCode)) {
                    sb.append("verifyCode cannot be emptyOrNull");
                    return false;
                }
                if (pRiskSubtypeInfo == null) {
                    sb.append("riskSubInfo cannot be emptyOrNull");
                    return false;
                }
                return true;
            }
        }, "sendVerifyRiskCtrlCode");

        if (senderResultModel.isCanSender()) {
            final CheckVerificationCodeRequest _request = new CheckVerificationCodeRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);

            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.verificationCode = verificationCode;

            // The same pay-type to senior-type mapping as when the code was requested: bit 2 for
            // Credit, bit 1 for travel tickets and wallet.
            switch (pRiskSubtypeInfo.risk_PayType) {

                case Credit: {
                    _request.seniorType = _request.seniorType | 0x02;
                    break;
                }
                case Traval:
                case Wallet: {
                    _request.seniorType = _request.seniorType | 0x01;
                    break;
                }
            }

            senderService(senderResultModel, new VerifyRiskCtrlCodeCallback(this), requestEntity);
        }

        return senderResultModel;
    }


    /**
     * 旅游券验证密码
     *
     * @param pTravelPassword 旅游券密码
     * @return
     */
    public SenderResultModel sendVerifyTravelTicket(final String pTravelPassword) {
        // Verifies the travel-ticket payment password with the service.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(final String s, final StringBuilder sb) {
                // Notes a null or empty password. Sender.checkValue ignores the answer: the request goes anyway.
                if (StringUtil.emptyOrNull(pTravelPassword)) {
                    sb.append("paymentPassword can't be null!");
                    return false;
                }
                return true;
            }
        }, "sendVerifyTravelTicket");

        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            final CustomerTicketVerifyRequest _request = new CustomerTicketVerifyRequest();
            requestEntity.setRequest(_request);
            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.paymentPassword = pTravelPassword;
            // VerifyTravelTicketCallback stores nothing; the outcome is reported only through its
            // return value.
            senderService(senderResultModel, new VerifyTravelTicketCallback(this), requestEntity);
        }

        return senderResultModel;
    }

    /**
     * 继续支付时提交第三方支付信息
     *
     * @param pageCacheBean
     * @param businessEType
     * @return
     */
    public SenderResultModel sendVerifyContinueToPayInfo(final PaymentCacheBean pageCacheBean, final BasicBusinessTypeEnum businessEType) {
        // Requests the third-party payment signature for continue-to-pay. The model is read from
        // the bean before the check, so the bean must be non-null. Its fields come from
        // sendGetContinueToPayInfo and its callback, so that query must have completed first.
        final ContinueToPayInfoViewModel continueToPayInfoViewModel = pageCacheBean.continueToPayInfoViewModel;
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SenderConditionModel() {
            @Override
            public boolean checkCondition() {
                if (continueToPayInfoViewModel == null) {
                    return false;
                }
                return true;
            }
        }, "sendVerifyContinueToPayInfo");

        if (senderResultModel.isCanSender()) {
            final PaymentThirdPartySignatureSearchRequest _request = new PaymentThirdPartySignatureSearchRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);

            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.businessEType = businessEType;
            _request.billNo = continueToPayInfoViewModel.billNO;
            _request.orderID = continueToPayInfoViewModel.orderID;
            _request.externalNo = continueToPayInfoViewModel.externalNO;
            _request.userSourceType = ApplicationCache.getInstance().getThirdPartySourceType();

            // The pay-type choice is read from the bean's selectPayType, using the same bits as
            // supportPayType: 4 for Alipay and 8 for the scan-code way.
            final boolean isAliPay = PaymentType.containPayType(pageCacheBean.selectPayType, 4);
            final boolean isWeichatPay = PaymentType.containPayType(pageCacheBean.selectPayType, 8);

            PayThirdPartyInformationModel payThird = new PayThirdPartyInformationModel();
            payThird.thirdTypeID = 0;
            payThird.thirdTypeCode = "";
            // The third-party amount is copied only when the information query returned one;
            // otherwise the new model keeps its default amount.
            if (continueToPayInfoViewModel.thirdAmount != null) {
                payThird.thirdAmount = continueToPayInfoViewModel.thirdAmount;
            }
            payThird.paymentWayID = continueToPayInfoViewModel.thirdPayMentWayID;
            // The WeChat way sends sub-type 0, while Alipay and every other way send the bean's
            // alipay_type.
            if (isAliPay) {
                payThird.thirdSubTypeID = pageCacheBean.alipay_type;
            } else if (isWeichatPay) {
                payThird.thirdSubTypeID = 0;
            } else {
                payThird.thirdSubTypeID = pageCacheBean.alipay_type;
            }
            _request.thirdPartyInfoModel = payThird;

            // isAliPay becomes the callback's isUrlPayment flag, which decides whether the
            // returned signature goes into the URL field or the WeChat field.
            senderService(senderResultModel, new ThirdPartySignatureCallback(this, isAliPay, pageCacheBean, isWeichatPay), requestEntity);
        }

        return senderResultModel;
    }

    /**
     * 提交支付
     *
     * @param rUseType
     * @param orderSubmitPaymentModel
     * @return
     */
    public SenderResultModel sendVerifyPaymentInfo(final PaymentCacheBean cacheBean, final BasicUseTypeEnum rUseType, final OrderSubmitPaymentModel orderSubmitPaymentModel, final int opType) {

        // Submits the payment. The request combines the order info, declared pay types, and one
        // detail model per chosen way: tickets, card, third party, cash, guarantee, wallet and
        // touch pay. Each detail model is built only when its flag on the submit model is set.
        // Risk-control codes stored on the bean replace the card's own code only when the matching
        // risk entry passed. Tickets, card and wallet that need risk control add bit 0x08 to the
        // request's adapter bits.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String title, StringBuilder errorMessage) {
                // Notes the first of a missing model, order info or order ID. Sender.checkValue ignores the
                // answer: the request goes anyway.
                if (orderSubmitPaymentModel == null)
                    errorMessage.append("orderSubmitPaymentModel cannot be null!");
                else if (orderSubmitPaymentModel.orderInfoModel == null)
                    errorMessage.append("orderInfoModel cannot be null!");
                else if (orderSubmitPaymentModel.orderInfoModel.orderID == 0L)
                    errorMessage.append("orderID cannot be 0!");
                else
                    return true;
                return false;
            }
        }, "sendVerifyPaymentInfo");
        if (senderResultModel.isCanSender()) {
            final PaymentSubmitSearchRequest _request = new PaymentSubmitSearchRequest();
            // The service code depends on adapter bit 0x04: for example, opAdapterBitMap 0x0C
            // picks 31000303, while 0x08 picks 31000301.
            if ((orderSubmitPaymentModel.opAdapterBitMap & 0x04) == 4) {
                _request.setRealServiceCode("31000303");
            } else {
                _request.setRealServiceCode("31000301");
            }
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(_request);

            BasicBusinessTypeEnum businessEType = orderSubmitPaymentModel.businessTypeEnum;

            _request.serviceVersion = getServiceVersion();
            _request.platform = PLATFORM_ANDROID;
            _request.businessEType = businessEType;
            _request.useEType = rUseType;
            _request.userSourceType = ApplicationCache.getInstance().getThirdPartySourceType();
            _request.subPayType = cacheBean.subPayType;
            _request.subUseEType = cacheBean.subUseEType;
            // The request takes a copy of the model's adapter bits. The 0x08 bits added below
            // change only the request, not orderSubmitPaymentModel.
            _request.oPAdapterBitMap = orderSubmitPaymentModel.opAdapterBitMap;
            _request.requestID = cacheBean.requestID;
            _request.activityKey = cacheBean.activityKey;
            _request.maxActivityCount = cacheBean.maxActivityCount;
            _request.payRestrictModel = cacheBean.payRestrictModel;
            _request.foreignCardFee = orderSubmitPaymentModel.foreignCardFee;
            _request.foreignCardCharge = cacheBean.foreignCardCharge;

            // opType 1 maps to Add and 2 to Update; any other value, 0 included, also maps to Add.
            switch (opType) {
                case 1:
                    _request.operateType = BasicOperateTypeEnum.Add;
                    break;
                case 2:
                    _request.operateType = BasicOperateTypeEnum.Update;
                    break;
                default:
                    _request.operateType = BasicOperateTypeEnum.Add;
                    break;

            }


            PayOrderInformationModel payOrderInformationModel = new PayOrderInformationModel();
            // An exact, case-sensitive "RMB" is sent as "CNY"; any other currency code is passed
            // on as it is. mainCurrency must be non-null, because equals is called on it.
            if (orderSubmitPaymentModel.orderInfoModel.mainCurrency.equals("RMB")) {
                payOrderInformationModel.currency = "CNY";
            } else {
                payOrderInformationModel.currency = orderSubmitPaymentModel.orderInfoModel.mainCurrency;
            }
            payOrderInformationModel.orderAmount = orderSubmitPaymentModel.orderInfoModel.mainOrderAmount;
            // As in the list request, the int field gets the low 32 bits and orderIDExtend the
            // full long.
            payOrderInformationModel.orderID = (int) orderSubmitPaymentModel.orderInfoModel.orderID;
            payOrderInformationModel.orderIDExtend = orderSubmitPaymentModel.orderInfoModel.orderID;
            payOrderInformationModel.orderDesc = orderSubmitPaymentModel.orderInfoModel.orderDesc;
            payOrderInformationModel.externalNo = orderSubmitPaymentModel.orderInfoModel.externalNOForGroup;
            payOrderInformationModel.recallType = orderSubmitPaymentModel.orderInfoModel.recallTypeForPay;
            _request.orderInfoModel = payOrderInformationModel;

            if (orderSubmitPaymentModel != null) {
                _request.payEType = buildPayETypeWithinOrderPaymentModel(orderSubmitPaymentModel);
            }

            PayTicketInformationModel ticketInformationModel = null;
            // Ticket details are sent only when travel money is used with a positive amount;
            // otherwise travelTicketInfoModel is null.
            if (orderSubmitPaymentModel.isUseTravelMoney && orderSubmitPaymentModel.travelMoneyOfUsed.priceValue > 0) {
                boolean passRiskCtrl = false;
                String verifyCodeFromInput = "";
                RiskSubtypeInfo tempRiskInfo = null;
                if (cacheBean.riskCtrlInfo != null && cacheBean.riskCtrlInfo.riskTypeInfoMap != null) {
                    tempRiskInfo = cacheBean.riskCtrlInfo.riskTypeInfoMap.get(BasicPayTypeEnum.Traval);
                    if (tempRiskInfo != null) {
                        // The stored code counts only when a ticket was selected during risk
                        // control, the check passed, and a code was typed in. Then the same code
                        // goes on every ticket sent.
                        if (tempRiskInfo.selectTravelTicketModel != null && tempRiskInfo.riskCtrlPassed && !StringUtil.emptyOrNull(tempRiskInfo.verifyCodeFromInput)) {
                            passRiskCtrl = true;
                            verifyCodeFromInput = tempRiskInfo.verifyCodeFromInput;
                        }
                    }
                }

                ticketInformationModel = new PayTicketInformationModel();
                ticketInformationModel.password = orderSubmitPaymentModel.travelMoneyOfPassword;
                PriceType temp = new PriceType();
                temp.priceValue = orderSubmitPaymentModel.travelMoneyOfUsed.priceValue;
                ticketInformationModel.ticketAmount = temp;
                ticketInformationModel.paymentWayID = orderSubmitPaymentModel.travelMoneyOfPaymentWayID;

                // Only selected entries that are not the wallet (type W) are sent, each with its
                // own usePaymentPrice; the wallet goes out separately below. With an empty bean
                // list, no ticket list is set on the model.
                if (!cacheBean.travelTicketList.isEmpty()) {
                    ArrayList<PayTravelTicketModel> useTravelTicketList = new ArrayList<PayTravelTicketModel>();
                    for (TravelTicketPaymentModel travelTicketModel : cacheBean.travelTicketList) {
                        if (travelTicketModel.isSelected && travelTicketModel.ticketType != TravelTicketTypeEnum.W) {
                            PayTravelTicketModel payTravelTicketModel = new PayTravelTicketModel();
                            payTravelTicketModel.ticketEType = travelTicketModel.ticketType.changeToBasicEnum();
                            payTravelTicketModel.ticketID = travelTicketModel.ticketID;
                            payTravelTicketModel.amount = travelTicketModel.usePaymentPrice;
                            if (passRiskCtrl) {
                                payTravelTicketModel.verifyCode = verifyCodeFromInput;
                            }

                            // Any one ticket that needs risk control sets 0x08, whether or not a
                            // verification code is attached.
                            if (travelTicketModel.isNeedRiskCtrl) {
                                _request.oPAdapterBitMap |= 0x08;
                            }


                            useTravelTicketList.add(payTravelTicketModel);
                        }
                    }

                    ticketInformationModel.travelTicketList = useTravelTicketList;
                }
            }

            _request.travelTicketInfoModel = ticketInformationModel;

            PayCreditCardInformationModel creditCardInformation = null;
            if (orderSubmitPaymentModel.isUseCreditCard) {
                creditCardInformation = new PayCreditCardInformationModel();
                creditCardInformation.paymentWayID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.paymentWayID;

                // A new card is always sent as Add; a saved card follows the page's operation,
                // ADD, UPDATE or CHECK.
                if (orderSubmitPaymentModel.cardViewPageModel.isNewCard) {
                    creditCardInformation.operateType = BasicOperateTypeEnum.Add;
                } else {
                    switch (orderSubmitPaymentModel.cardViewPageModel.operateEnum) {
                        case ADD: {
                            creditCardInformation.operateType = BasicOperateTypeEnum.Add;
                            break;
                        }
                        case UPDATE: {
                            creditCardInformation.operateType = BasicOperateTypeEnum.Update;
                            break;
                        }
                        case CHECK: {
                            creditCardInformation.operateType = BasicOperateTypeEnum.Check;
                            break;
                        }
                    }
                }
                String expiryDate = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getExpireDate();

                boolean passRiskCtrl = false;
                RiskSubtypeInfo tempRiskInfo = null;
                CreditCardViewItemModel bankCardInfo = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard;

                // The stored risk code replaces the card's own code only if the card needs risk
                // control, a Credit risk entry exists for the same card according to
                // is2CardTheSameCard, the check passed, and a code was typed in.
                if (bankCardInfo.isNeedRiskCtrl && cacheBean.riskCtrlInfo != null && cacheBean.riskCtrlInfo.riskTypeInfoMap != null) {
                    tempRiskInfo = cacheBean.riskCtrlInfo.riskTypeInfoMap.get(BasicPayTypeEnum.Credit);
                    if (tempRiskInfo != null) {
                        if (tempRiskInfo.selectBankCard != null && PaymentDBUtil.is2CardTheSameCard(bankCardInfo, tempRiskInfo.selectBankCard) && tempRiskInfo.riskCtrlPassed && !StringUtil.emptyOrNull(tempRiskInfo.verifyCodeFromInput)) {
                            passRiskCtrl = true;
                        }
                    }
                }

                // Bit 0x08 is set for any card that needs risk control, even when no passed code
                // is attached.
                if (bankCardInfo.isNeedRiskCtrl) {
                    _request.oPAdapterBitMap |= 0x08;
                }

                AddCardInformationModel addCardInformationModel = null;
                CheckCardInformationModel chk = null;
                CheckCardInformationModel update = null;

                // Exactly one of the add, check or update models is filled and the other two stay
                // null. Check and Update fill the same CheckCardInformationModel fields but go
                // into different request slots. ReAdd and ReUpdate use the card's own verifyNo and
                // never the risk code.
                switch (creditCardInformation.operateType) {
                    case Add: {
                        addCardInformationModel = new AddCardInformationModel();
                        addCardInformationModel.cardHolder = orderSubmitPaymentModel.cardViewPageModel.cardHolderName;
                        addCardInformationModel.cardNumber = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getCardNum();
                        addCardInformationModel.cardTypeID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeId;
                        addCardInformationModel.cardTypeMain = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeMain;
                        addCardInformationModel.cVV2 = orderSubmitPaymentModel.cardViewPageModel.cvvNo;
                        addCardInformationModel.expireDate = expiryDate;
                        addCardInformationModel.iDCardNumber = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardNo;
                        addCardInformationModel.iDCardType = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardType;
                        addCardInformationModel.isLast4Pay = orderSubmitPaymentModel.cardViewPageModel.saveAsUsedCard;
                        addCardInformationModel.cardTypeCategory = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeCategory;

                        if (passRiskCtrl) {
                            addCardInformationModel.verifyCode = tempRiskInfo.verifyCodeFromInput;
                        } else {
                            addCardInformationModel.verifyCode = orderSubmitPaymentModel.cardViewPageModel.verifyNo;
                        }

                        addCardInformationModel.referenceID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.referenceID;
                        addCardInformationModel.mobilephone = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.phoneNO;

                        break;
                    }
                    case Check: {
                        chk = new CheckCardInformationModel();
                        chk.cardTypeID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeId;
                        chk.cardTypeMain = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeMain;
                        chk.cVV2 = orderSubmitPaymentModel.cardViewPageModel.cvvNo;
                        chk.expireDate = expiryDate;
                        // Check and Update send an empty last4Code and put the value from
                        // getCardNum into cardNumFirstAndLast, not into cardNumber.
                        chk.last4Code = "";
                        chk.cardNumFirstAndLast = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getCardNum();
                        chk.cardTypeCategory = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeCategory;

                        if (passRiskCtrl) {
                            chk.verifyCode = tempRiskInfo.verifyCodeFromInput;
                        } else {
                            chk.verifyCode = orderSubmitPaymentModel.cardViewPageModel.verifyNo;
                        }

                        chk.referenceID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.referenceID;
                        chk.mobilephone = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.phoneNO;
                        chk.cardInfoId = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardInfoId;
                        chk.iDCardNumber = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardNo;
                        chk.cardHolder = orderSubmitPaymentModel.cardViewPageModel.cardHolderName;
                        chk.iDCardType = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardType;

                        break;
                    }

                    case Update: {
                        update = new CheckCardInformationModel();
                        update.cardTypeID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeId;
                        update.cardTypeMain = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeMain;
                        update.cVV2 = orderSubmitPaymentModel.cardViewPageModel.cvvNo;
                        update.expireDate = expiryDate;
                        update.last4Code = "";
                        update.cardNumFirstAndLast = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getCardNum();
                        update.cardTypeCategory = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeCategory;

                        if (passRiskCtrl) {
                            update.verifyCode = tempRiskInfo.verifyCodeFromInput;
                        } else {
                            update.verifyCode = orderSubmitPaymentModel.cardViewPageModel.verifyNo;
                        }

                        update.referenceID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.referenceID;
                        update.mobilephone = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.phoneNO;
                        update.cardInfoId = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardInfoId;

                        update.iDCardNumber = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardNo;
                        update.cardHolder = orderSubmitPaymentModel.cardViewPageModel.cardHolderName;
                        update.iDCardType = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardType;

                        break;
                    }
                    case ReAdd: {
                        addCardInformationModel = new AddCardInformationModel();
                        addCardInformationModel.cardHolder = orderSubmitPaymentModel.cardViewPageModel.cardHolderName;
                        addCardInformationModel.cardNumber = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getCardNum();
                        addCardInformationModel.cardTypeID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeId;
                        addCardInformationModel.cardTypeMain = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeMain;
                        addCardInformationModel.cVV2 = orderSubmitPaymentModel.cardViewPageModel.cvvNo;
                        addCardInformationModel.expireDate = expiryDate;
                        addCardInformationModel.iDCardNumber = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardNo;
                        addCardInformationModel.iDCardType = orderSubmitPaymentModel.cardViewPageModel.idCard.iDCardType;
                        addCardInformationModel.isLast4Pay = orderSubmitPaymentModel.cardViewPageModel.saveAsUsedCard;
                        addCardInformationModel.cardTypeCategory = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeCategory;
                        addCardInformationModel.verifyCode = orderSubmitPaymentModel.cardViewPageModel.verifyNo;

                        addCardInformationModel.referenceID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.referenceID;
                        addCardInformationModel.mobilephone = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.phoneNO;

                        break;
                    }
                    case ReUpdate: {
                        update = new CheckCardInformationModel();
                        // ReUpdate sets cardNumber instead of cardNumFirstAndLast and sends no
                        // holder or ID-card fields.
                        update.cardNumber = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.getCardNum();
                        update.cardTypeID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeId;
                        update.cardTypeMain = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeMain;
                        update.cVV2 = orderSubmitPaymentModel.cardViewPageModel.cvvNo;
                        update.expireDate = expiryDate;
                        update.cardTypeCategory = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeCategory;
                        update.verifyCode = orderSubmitPaymentModel.cardViewPageModel.verifyNo;
                        update.referenceID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.referenceID;
                        update.mobilephone = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.phoneNO;
                        update.cardInfoId = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardInfoId;
                        break;
                    }
                }

                PriceType temp = new PriceType();
                // The card pays what travel money and wallet leave over. For example, 100000 minus
                // 20000 minus 5000 is 75000.
                temp.priceValue = orderSubmitPaymentModel.orderInfoModel.mainOrderAmount.priceValue - orderSubmitPaymentModel.travelMoneyOfUsed.priceValue - orderSubmitPaymentModel.walletMoneyOfUsed.priceValue;

                // Only bits 0x04, 0x08 and 0x10 of the card status are sent: for example 0x85
                // becomes 0x04.
                creditCardInformation.cardStatusBitMap = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardStatusBitMap & 0x1c;

                //传输DCC相关信息
                if (orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.isSupportDCC) {
                    DCCInfoEntityModel tempDC = new DCCInfoEntityModel();
                    tempDC.dCCCurrency = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.dccCurrency;
                    tempDC.dCCExchange = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.dccExchange;
                    tempDC.dCCAmount = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.dccAmount;
                    creditCardInformation.dCCInfoModel = tempDC;
                }

                creditCardInformation.cardAmount = temp;
                creditCardInformation.addCardInfoModel = addCardInformationModel;
                creditCardInformation.checkCardInfoModel = chk;
                creditCardInformation.updateCardInfoModel = update;
                creditCardInformation.paymentWayID = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.paymentWayID;
            }
            _request.creditCardInfoModel = creditCardInformation;

            // 判断本次是否沿用上次的支付方式，用于统计
            if (cacheBean.lastPayInfoModel != null) {
                boolean isStatisticsSame = false;
                switch (cacheBean.lastPayInfoModel.selectPayType) {
                    //上次支付方式为信用卡  需要比较两次的卡信息是否匹配
                    case 2: {
                        // For a card, both the card-info ID and the main card type must match. For
                        // example, the same ID with a different main type counts as a different
                        // way.
                        if (cacheBean.lastPayInfoModel.selectCardModel != null && orderSubmitPaymentModel.cardViewPageModel != null && orderSubmitPaymentModel.cardViewPageModel.selectCreditCard != null) {
                            int oldId = cacheBean.lastPayInfoModel.selectCardModel.cardInfoId;
                            int currentId = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardInfoId;
                            int oldMain = cacheBean.lastPayInfoModel.selectCardModel.cardTypeMain;
                            int currentMain = orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeMain;
                            isStatisticsSame = oldId == currentId && oldMain == currentMain;
                        }
                        break;
                    }
                    // 支付宝
                    case 4: {
                        if (orderSubmitPaymentModel.isUseThirdPay) {
                            final String thirdPayWayTitle = orderSubmitPaymentModel.thirdPayInfo.paymentWayID;
                            isStatisticsSame = EB_MobileAlipay.equalsIgnoreCase(thirdPayWayTitle) || OGP_Alipay.equalsIgnoreCase(thirdPayWayTitle);
                        }
                        break;
                    }
                    // 微信
                    case 8: {
                        if (orderSubmitPaymentModel.isUseThirdPay) {
                            final String thirdPayWayTitle = orderSubmitPaymentModel.thirdPayInfo.paymentWayID;
                            isStatisticsSame = WechatScanCode.equalsIgnoreCase(thirdPayWayTitle);
                        }
                        break;
                    }
                    // 现金
                    case 16: {
                        isStatisticsSame = orderSubmitPaymentModel.isUseCash;
                        break;
                    }
                    // 担保
                    case 128: {
                        isStatisticsSame = orderSubmitPaymentModel.isUseIntegralGuarantee;
                        break;
                    }
                }
                _request.forStatistics = isStatisticsSame ? "1" : "2";
            } else {
                _request.forStatistics = "3";
            }

            // When travel money was used, a suffix records fingerprint state: "|5" opened and
            // used, "|4" opened but not used, "|6" not opened. For example, a repeated way paid
            // with fingerprint gives "1|5".
            if (cacheBean.travelMoneyOfUsedThisTime > 0) {
                if (cacheBean.hasOpenFingerPay) {
                    if (cacheBean.isUseFingerPay) {
                        _request.forStatistics += "|5";
                    } else {
                        _request.forStatistics += "|4";
                    }
                } else {
                    _request.forStatistics += "|6";
                }
            }


            // Unlike continue-to-pay, which reads the bean's selectPayType, the choice here comes
            // from the model's selectThirdPayType, using the same bits 4 and 8.
            boolean isAliPay = PaymentType.containPayType(orderSubmitPaymentModel.selectThirdPayType, 4);
            boolean isWeichatPay = PaymentType.containPayType(orderSubmitPaymentModel.selectThirdPayType, 8);

            PayThirdPartyInformationModel payThird = null;
            if (orderSubmitPaymentModel.isUseThirdPay) {
                payThird = new PayThirdPartyInformationModel();
                payThird.thirdTypeID = 0;
                // The debit-card code is read without a null test, so selectDebitCardForPayment2
                // must be set whenever isUseThirdPay is true.
                payThird.thirdTypeCode = orderSubmitPaymentModel.selectDebitCardForPayment2.debitCardCode;
                PriceType temp = new PriceType();
                // The third party is charged the same remainder as the card: the order amount less
                // the travel money and wallet amounts used.
                temp.priceValue = orderSubmitPaymentModel.orderInfoModel.mainOrderAmount.priceValue - orderSubmitPaymentModel.travelMoneyOfUsed.priceValue - orderSubmitPaymentModel.walletMoneyOfUsed.priceValue;

                payThird.thirdAmount.priceValue = temp.priceValue;
                payThird.paymentWayID = orderSubmitPaymentModel.thirdPayInfo.paymentWayID;
                // Alipay also sends the third-party card number with its sub-type. The scan-code
                // way sends sub-type 0, and other ways send alipay_type.
                if (isAliPay) {
                    payThird.thirdSubTypeID = orderSubmitPaymentModel.alipay_type;
                    payThird.thirdPayCardNum = orderSubmitPaymentModel.thirdPayCardNum;
                } else if (isWeichatPay) {
                    payThird.thirdSubTypeID = 0;
                } else {
                    payThird.thirdSubTypeID = orderSubmitPaymentModel.alipay_type;
                }

            }

            _request.thirdPartyInfoModel = payThird;

            if (orderSubmitPaymentModel.isUseCash) {
                ArrayList<CashInformationModel> cashInformationModels = new ArrayList<CashInformationModel>();
                CashInformationModel temp = new CashInformationModel();
                // The cash and guarantee payment-way IDs come from the models that the
                // payment-list fill cloned from the response.
                temp.paymentWayID = cacheBean.cashInfoModel.paymentWayID;
                PriceType priceType = new PriceType();
                priceType.priceValue = orderSubmitPaymentModel.orderInfoModel.mainOrderAmount.priceValue - orderSubmitPaymentModel.travelMoneyOfUsed.priceValue - orderSubmitPaymentModel.walletMoneyOfUsed.priceValue;
                temp.cashAmount = priceType;

                // The receiving branch and site come from the bean, where the page stores them
                // before submitting.
                temp.receiveBranch = cacheBean.cashOfReceiveBranch;
                temp.receiveSite = cacheBean.cashOfReceiveSite;

                cashInformationModels.add(temp);

                _request.cashInfoList = cashInformationModels;

            }

            if (orderSubmitPaymentModel.isUseIntegralGuarantee) {
                ArrayList<GuaranteeCommitInformationModel> gcinfomodels = new ArrayList<GuaranteeCommitInformationModel>();

                GuaranteeCommitInformationModel temp = new GuaranteeCommitInformationModel();
                temp.paymentWayID = cacheBean.guaranteeInfoModel.paymentWayID;

                // The integral guarantee amount is multiplied by 100 before sending: for example,
                // 50 becomes 5000.
                temp.amount = new PriceType(cacheBean.integralGuaranteeAmount * 100);

                gcinfomodels.add(temp);

                _request.guaranteeInfoList = gcinfomodels;
            }

            if (orderSubmitPaymentModel.isUseWallet) {
                boolean passRiskCtrl = false;
                String verifyCodeFromInput = "";
                // The wallet's stored risk code counts only when a wallet was selected during risk
                // control, the check passed, and a code was typed in.
                if (cacheBean.riskCtrlInfo != null && cacheBean.riskCtrlInfo.riskTypeInfoMap != null) {
                    RiskSubtypeInfo tempRiskInfo;
                    tempRiskInfo = cacheBean.riskCtrlInfo.riskTypeInfoMap.get(BasicPayTypeEnum.Wallet);
                    if (tempRiskInfo != null) {
                        if (tempRiskInfo.selectWalletModel != null && tempRiskInfo.riskCtrlPassed && !StringUtil.emptyOrNull(tempRiskInfo.verifyCodeFromInput)) {
                            passRiskCtrl = true;
                            verifyCodeFromInput = tempRiskInfo.verifyCodeFromInput;
                        }
                    }
                }

                ArrayList<WalletPayInformationModel> walletPayInformationModels = new ArrayList<WalletPayInformationModel>();
                WalletPayInformationModel temp = new WalletPayInformationModel();
                temp.paymentWayID = cacheBean.walletMoneyOfPaymentWayID;
                int grossPrice = 0;
                // Only the first selected, available wallet entry is used, because of the break
                // below. Its usePaymentPrice becomes the amount. If no such entry exists, the
                // amount sent is 0 and no code is attached.
                for (TravelTicketPaymentModel walletModel : cacheBean.travelTicketList) {
                    if (walletModel.ticketType == TravelTicketTypeEnum.W && walletModel.isAvailab && walletModel.isSelected) {
                        grossPrice = grossPrice + walletModel.usePaymentPrice.priceValue;

                        if (passRiskCtrl) {
                            temp.verifyCode = verifyCodeFromInput;
                        }

                        if (walletModel.isNeedRiskCtrl) {
                            _request.oPAdapterBitMap |= 0x08;
                        }
                        break;
                    }
                }

                PriceType walletUserdPrice = new PriceType();
                walletUserdPrice.priceValue = grossPrice;

                temp.amount = walletUserdPrice;

                // The wallet shares the travel-money password field of the submit model.
                temp.password = orderSubmitPaymentModel.travelMoneyOfPassword;

                walletPayInformationModels.add(temp);

                _request.walletPayInfoList = walletPayInformationModels;

            }

            // Touch-pay token, key and a clone of the device info are sent only when adapter bit
            // 16 is set.
            if ((orderSubmitPaymentModel.opAdapterBitMap & 16) == 16) {
                _request.touchPayInfoModel.token = cacheBean.touchPayInfoModel.token;
                _request.touchPayInfoModel.keyGUID = cacheBean.touchPayInfoModel.keyGUID;
                _request.touchPayInfoModel.deviceInfoModel = cacheBean.touchPayInfoModel.deviceInfoModel.clone();
            }

            // Cleared before sending, so the values PaymentSubmitCallback writes come only from
            // this submit.
            cacheBean.errorCode = 0;
            cacheBean.errorMessage = "";

            final boolean isAliPayFinal = isAliPay;
            final OrderSubmitPaymentModel finalOrderSubmitPaymentModel = orderSubmitPaymentModel;
            final boolean isWeichatPayFinal = isWeichatPay;
            // The callback gets the Alipay and scan-code flags so that it can put a returned
            // signature into the matching thirdPayModel field.
            SenderCallBack callback = new PaymentSubmitCallback(this, cacheBean, finalOrderSubmitPaymentModel, isAliPayFinal, isWeichatPayFinal);

            if (!FileLogUtil.isProduct()) {
                // 请求中含卡号、CVV2及密码，不写入日志
                FileLogUtil.writePaymentLog(SERVICE_LOG_TAG + _request.getRealServiceCode() + "-Request");
            }


            senderService(senderResultModel, callback, requestEntity);
        }

        return senderResultModel;
    }

    /**
     * Applies the account-status answer to the bean, but only for the parts the request asked for.
     * Request bit 2 makes status bit 1 set hasSetTicketPassword. Request bit 4 makes status bit 2
     * set hasOpenFingerPay and store the pay token. A missing account model changes nothing.
     */
    static class AccountInfoCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final GetAccountInfoRequest accountInfoRequest;
        final PaymentCacheBean cacheBean;

        AccountInfoCallback(final CtripPaymentSender sender, final GetAccountInfoRequest accountInfoRequest, final PaymentCacheBean cacheBean) {
            super();
            this.sender = sender;
            this.accountInfoRequest = accountInfoRequest;
            this.cacheBean = cacheBean;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            // The response is taken from the task's response array at the index the framework
            // passes in, and the type check below guards the cast.
            final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
            if (responseEntity.getResponseBean() instanceof GetAccountInfoResponse) {
                final GetAccountInfoResponse getAccountInfoResponse = (GetAccountInfoResponse)responseEntity.getResponseBean();
                if (getAccountInfoResponse.accountInfoModel != null) {
                    if ((accountInfoRequest.opBitMap & 0x2) == 0x2) {
                        if ((getAccountInfoResponse.accountInfoModel.statusBitMap & 0x1) == 0x1) {
                            cacheBean.hasSetTicketPassword = true;
                        }
                        else {
                            cacheBean.hasSetTicketPassword = false;
                        }
                    }
                    if ((accountInfoRequest.opBitMap & 0x4) == 0x4) {
                        if ((getAccountInfoResponse.accountInfoModel.statusBitMap & 0x2) == 0x2) {
                            cacheBean.hasOpenFingerPay = true;
                            // The pay token is stored only when fingerprint pay is open; a closed
                            // state leaves any earlier token on the bean.
                            cacheBean.payToken = getAccountInfoResponse.payToken;
                        }
                        else {
                            cacheBean.hasOpenFingerPay = false;
                        }
                    }
                }
            }
            return true;
        }
    }

    /**
     * Saves the bank-data response to the local database as debit-card rows.
     */
    static class BankDataSearchCallback extends SenderCallBack
    {
        BankDataSearchCallback(CtripPaymentSender obj, BankDataSearchRequest bankDataSearchRequest)
        {
            super();
            sender = obj;
            request = bankDataSearchRequest;
        }

        @Override
        public boolean senderFail(SenderTask task, int idx)
        {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int idx)
        {
            BankDataSearchResponse bankDataSearchResponse = (BankDataSearchResponse)task.getResponseEntityArr()[idx].getResponseBean();
            // The request's dataType is passed as dataFor for every row.
            ArrayList debitCardList = sender.convertDebitIncrementData(bankDataSearchResponse.bankList, request.dataType);
            DatabaseAccess.saveDebitCards(debitCardList);
            // The cached deposit-card count is updated only when rows were produced, so an empty
            // response keeps the old count.
            if(debitCardList != null && debitCardList.size() > 0)
                LoadCacheBean.getInstance().depositCardCount = debitCardList.size();
            return true;
        }

        final CtripPaymentSender sender;
        final BankDataSearchRequest request;
    }

    /**
     * Stores the card-lookup result on the bean as cloned lists plus a result code.
     */
    static class CardInfoCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;

        CardInfoCallback(final CtripPaymentSender sender, final PaymentCacheBean cacheBean) {
            super();
            this.sender = sender;
            this.cacheBean = cacheBean;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            // On failure the fields are first reset, with result 1. If the failed call still
            // carried a lookup response, its lists and result replace the reset values.
            cacheBean.cardBinCardInfoList = null;
            cacheBean.cardBinMessageList = null;
            cacheBean.cardBinResult = 1;
            final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
            if (responseEntity.getResponseBean() instanceof QueryCardInfoByCardNoResponse) {
                final QueryCardInfoByCardNoResponse queryCardInfoByCardNoResponse = (QueryCardInfoByCardNoResponse)responseEntity.getResponseBean();
                cacheBean.cardBinCardInfoList = ListUtil.cloneList(queryCardInfoByCardNoResponse.cardInfoList);
                cacheBean.cardBinMessageList = ListUtil.cloneList(queryCardInfoByCardNoResponse.resultMessageList);
                cacheBean.cardBinResult = queryCardInfoByCardNoResponse.result;
            }
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
            if (responseEntity.getResponseBean() instanceof QueryCardInfoByCardNoResponse) {
                final QueryCardInfoByCardNoResponse queryCardInfoByCardNoResponse = (QueryCardInfoByCardNoResponse)responseEntity.getResponseBean();
                cacheBean.cardBinCardInfoList = ListUtil.cloneList(queryCardInfoByCardNoResponse.cardInfoList);
                cacheBean.cardBinMessageList = ListUtil.cloneList(queryCardInfoByCardNoResponse.resultMessageList);
                cacheBean.cardBinResult = queryCardInfoByCardNoResponse.result;
            }
            return true;
        }
    }

    /**
     * On success, fills the bean's pay-type bits and the continue-to-pay model's amounts and
     * third-party way from the information response.
     */
    static class ContinueToPayInfoCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;
        final BasicBusinessTypeEnum businessTypeEnum;
        final ContinueToPayInfoViewModel continueToPayModel;

        ContinueToPayInfoCallback(final CtripPaymentSender sender, final PaymentCacheBean cacheBean, final BasicBusinessTypeEnum businessTypeEnum, final ContinueToPayInfoViewModel continueToPayModel) {
            super();
            this.sender = sender;
            this.cacheBean = cacheBean;
            this.businessTypeEnum = businessTypeEnum;
            this.continueToPayModel = continueToPayModel;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
            if (responseEntity.getResponseBean() instanceof PaymentInformationSearchResponse) {
                final PaymentInformationSearchResponse paymentInformationSearchResponse = (PaymentInformationSearchResponse)responseEntity.getResponseBean();
                if (paymentInformationSearchResponse != null) {
                    // The bits are added to the bean first; the amounts and the third-party
                    // payment-way ID then go onto the model that sendVerifyContinueToPayInfo
                    // reads.
                    sender.fillContinueToPaymentInfoDataToCacheBean(paymentInformationSearchResponse, cacheBean, businessTypeEnum);
                    continueToPayModel.orderAmount = paymentInformationSearchResponse.orderAmount;
                    if (paymentInformationSearchResponse.thirdPartyInfoModel != null) {
                        continueToPayModel.thirdAmount = paymentInformationSearchResponse.thirdPartyInfoModel.thirdAmount;
                        continueToPayModel.thirdPayMentWayID = paymentInformationSearchResponse.thirdPartyInfoModel.paymentWayID;
                    }
                    if (paymentInformationSearchResponse.travelTicketInfoModel != null) {
                        continueToPayModel.ticketAmount = paymentInformationSearchResponse.travelTicketInfoModel.ticketAmount;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Handles the payment-list response: stores the route preference and, on success, fills the
     * bean.
     */
    static class PaymentListCallback extends SenderCallBack
    {
        PaymentListCallback(CtripPaymentSender obj, PaymentCacheBean cachedata, BasicBusinessTypeEnum typeenum)
        {
            super();
            this.sender = obj;
            this.cacheBean = cachedata;
            this.businessType = typeenum;
        }

        @Override
        public boolean senderFail(SenderTask task, int idx)
        {
            ResponseEntity responseEntity = task.getResponseEntityArr()[idx];
            if(responseEntity.getResponseBean() instanceof PaymentListSearchResponse)
            {
                PaymentListSearchResponse paymentListSearchResponse;
                paymentListSearchResponse = (PaymentListSearchResponse)responseEntity.getResponseBean();
                // The route number is stored even when the call fails, as long as a list response
                // came back.
                CtripPaymentSender.writePaymentRouteToSharedPrefrence(cacheBean.mBuzTypeEnum, paymentListSearchResponse.paymentRoute);
            }
            if(!FileLogUtil.isProduct() && responseEntity != null && responseEntity.getResponseBean() != null)
                FileLogUtil.writePaymentLog((new StringBuilder("SERVICE_LOG_TAG | 31000101-Response:")).append(JSON.toJSONString(responseEntity.getResponseBean())).toString());
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int idx)
        {
            ResponseEntity responseEntity = task.getResponseEntityArr()[idx];
            if(responseEntity.getResponseBean() instanceof PaymentListSearchResponse)
            {
                PaymentListSearchResponse paymentListSearchResponse;
                paymentListSearchResponse = (PaymentListSearchResponse)responseEntity.getResponseBean();
                // Display settings are stored before the fill, because the fill reads the WeChat
                // rebate texts from them.
                cacheBean.payDisplaySettingsList = paymentListSearchResponse.payDisplaySettingsList;
                CtripPaymentSender.writePaymentRouteToSharedPrefrence(cacheBean.mBuzTypeEnum, paymentListSearchResponse.paymentRoute);
                sender.fillPaymentInfoDataToCacheBeanFor2(cacheBean, paymentListSearchResponse, businessType);
                if(!FileLogUtil.isProduct())
                    FileLogUtil.writePaymentLog((new StringBuilder("SERVICE_LOG_TAG | 31000101-Response:")).append(JSON.toJSONString(paymentListSearchResponse)).toString());
            }
            return true;
        }

        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;
        final BasicBusinessTypeEnum businessType;
    }

    /**
     * Stores the account's mobile number in the bean's risk-control info, creating that info when
     * it is missing.
     */
    static class RiskPhoneNumCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final GetAccountInfoRequest accountInfoRequest;
        final PaymentCacheBean cacheBean;

        RiskPhoneNumCallback(final CtripPaymentSender sender, final GetAccountInfoRequest accountInfoRequest, final PaymentCacheBean cacheBean) {
            super();
            this.sender = sender;
            this.accountInfoRequest = accountInfoRequest;
            this.cacheBean = cacheBean;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
            if (responseEntity.getResponseBean() instanceof GetAccountInfoResponse) {
                final GetAccountInfoResponse getAccountInfoResponse = (GetAccountInfoResponse)responseEntity.getResponseBean();
                // Acts only when the request asked for the number with bit 1.
                if ((accountInfoRequest.opBitMap & 0x1) == 0x1) {
                    if (cacheBean.riskCtrlInfo == null) {
                        cacheBean.riskCtrlInfo = new RiskControlInfo();
                    }
                    // Marked as already fetched even when no account model came back; in that case
                    // the stored number is empty.
                    cacheBean.riskCtrlInfo.alreadySendGotPhoneNOService = true;
                    if (getAccountInfoResponse.accountInfoModel != null) {
                        cacheBean.riskCtrlInfo.phoneNOBy1501 = getAccountInfoResponse.accountInfoModel.mobilePhone;
                    }
                    else {
                        cacheBean.riskCtrlInfo.phoneNOBy1501 = "";
                    }
                }
            }
            return true;
        }
    }

    /**
     * On success, handles sub-pay type 3 only: the value of each display setting with itemType 2
     * becomes the cash-pay notice, so the last such setting wins.
     */
    static class SubPayInfoCallback extends SenderCallBack
    {

        SubPayInfoCallback(CtripPaymentSender obj, int i, PaymentCacheBean paymentCacheBean)
        {
            super();
            this.sender = obj;
            this.queryType = i;
            this.cacheBean = paymentCacheBean;
        }

        @Override
        public boolean senderFail(SenderTask task, int idx)
        {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int idx)
        {
            QuerySubPayInfoResponse subPayInfoResponse = (QuerySubPayInfoResponse)task.getResponseEntityArr()[idx].getResponseBean();
            switch(queryType)
            {
            case 3:
                	for(BasicItemSettingModel basicItemSettingModel :subPayInfoResponse.payDisplaySettingsList)
                	{
                        if(basicItemSettingModel.itemType == 2)
                        	cacheBean.cashPayNotice = basicItemSettingModel.itemValue;
                	}
                break;
            default:
                break;
            }
            return true;
        }

        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;
    	final int queryType;

    }

    /**
     * Applies a ticket query to the bean on both success and failure, using the same rules as the
     * payment-list fill: the ticket list is replaced only when non-empty, the first wallet entry
     * is appended, and setTicketToZeroIfNeed runs last.
     */
    static class TicketInfoCallback extends SenderCallBack
    {
        TicketInfoCallback(CtripPaymentSender obj, PaymentCacheBean cachedata)
        {
            super();
            this.sender = obj;
            cacheBean = cachedata;
        }

        /**
         * Returns without changes when the response is missing or of another type.
         */
        public void applyQueryTicketResult(SenderTask task, int idx)
        {
            ResponseEntity responseEntity;
            responseEntity = task.getResponseEntityArr()[idx];
            if(!(responseEntity.getResponseBean() instanceof QueryTicketInfoResponse))
                return;
            QueryTicketInfoResponse ticketInfoResponse;
            ticketInfoResponse = (QueryTicketInfoResponse)responseEntity.getResponseBean();
            if(ticketInfoResponse == null)
                return;
            // The total is assigned by reference, so the floor applied later changes the
            // response's own PriceType too.
            cacheBean.travelMoneyOfTotal = ticketInfoResponse.ticketInfoModel.ticketAmount;
            cacheBean.travelMoneyOfPaymentWayID = ticketInfoResponse.ticketInfoModel.paymentWayID;
            boolean hasTravelTicketList = false;
            if(!ticketInfoResponse.ticketInfoModel.travelTicketList.isEmpty())
                hasTravelTicketList = true;
            if(hasTravelTicketList)
            {
                ArrayList travelTicketModelList = new ArrayList();
                for(PayTypeTravelTicketModel payTypeTravelTicketModel : ticketInfoResponse.ticketInfoModel.travelTicketList)
                {
                    TravelTicketPaymentModel travelTicketPaymentModel = new TravelTicketPaymentModel();
                    travelTicketPaymentModel.setUpWithProtoModel(payTypeTravelTicketModel);
                    travelTicketModelList.add(travelTicketPaymentModel);
                }

                cacheBean.travelTicketList = travelTicketModelList;
            }
            if(!ticketInfoResponse.walletInfoList.isEmpty())
            {
                WalletPaymentViewModel walletPaymentViewModel = new WalletPaymentViewModel();
                walletPaymentViewModel.setUpWithProtoModel(ticketInfoResponse.walletInfoList.get(0));
                if(hasTravelTicketList)
                {
                    cacheBean.travelTicketList.add(walletPaymentViewModel);
                } else
                {
                    ArrayList travelTicketPaymentModelList = new ArrayList();
                    travelTicketPaymentModelList.add(walletPaymentViewModel);
                    cacheBean.travelTicketList = travelTicketPaymentModelList;
                }
                // An available wallet gets a new PriceType holding its full amount; otherwise the
                // existing total is set to 0 in place.
                if(walletPaymentViewModel.isAvailab)
                    cacheBean.walletMoneyOfTotal = new PriceType(walletPaymentViewModel.availabAmount.priceValue);
                else
                    cacheBean.walletMoneyOfTotal.priceValue = 0;
                cacheBean.walletMoneyOfPaymentWayID = walletPaymentViewModel.paymentID;
            } else
            {
                cacheBean.walletMoneyOfTotal.priceValue = 0;
                cacheBean.walletMoneyOfPaymentWayID = "";
            }
            // Uses the bean's own business type, because this callback was not given one.
            sender.setTicketToZeroIfNeed(cacheBean, cacheBean.mBuzTypeEnum);
            return;
        }

        @Override
        public boolean senderFail(SenderTask task, int type)
        {
            // Failure also applies any data that came back, so a partial answer still updates the
            // tickets.
            applyQueryTicketResult(task, type);
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int type)
        {
            applyQueryTicketResult(task, type);
            return true;
        }

        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;
    }

    /**
     * On success, records a clone of the activated card on the bean's risk-control info, creating
     * the info and its list when missing. Repeated activations each add an entry.
     */
    static class UpopActivateCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;
        final UpopActivateRequest activateRequest;

        UpopActivateCallback(final CtripPaymentSender sender, final PaymentCacheBean cacheBean, final UpopActivateRequest activateRequest) {
            super();
            this.sender = sender;
            this.cacheBean = cacheBean;
            this.activateRequest = activateRequest;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            if (senderTask.getResponseEntityArr()[n].getResponseBean() instanceof UpopActivateResponse) {
                if (cacheBean.riskCtrlInfo == null) {
                    cacheBean.riskCtrlInfo = new RiskControlInfo();
                }
                if (cacheBean.riskCtrlInfo.activatedCardList == null) {
                    cacheBean.riskCtrlInfo.activatedCardList = new ArrayList<>();
                }
                cacheBean.riskCtrlInfo.activatedCardList.add(activateRequest.activatedCardInfoModel.clone());
            }
            return true;
        }
    }

    /**
     * Reports success or failure of the phone update through its return value only.
     */
    static class UpdatePhoneNumberCallback extends SenderCallBack
    {

        UpdatePhoneNumberCallback(CtripPaymentSender obj)
        {
            super();
            sender = obj;
        }

        @Override
        public boolean senderFail(SenderTask task, int idx)
        {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int idx)
        {
            return true;
        }

        final CtripPaymentSender sender;
    }

    /**
     * Stores the SMS-code result on the card item and the bean: the reference ID, whether result
     * was 0, and the message.
     */
    static class VerifyCodeCallback extends SenderCallBack
    {
        VerifyCodeCallback(CtripPaymentSender obj, CreditCardViewItemModel creditCardViewItemModel, PaymentCacheBean cachedata)
        {
            super();
            this.sender = obj;
            creditCard = creditCardViewItemModel;
            cacheBean = cachedata;
        }

        @Override
        public boolean senderFail(SenderTask task, int idx)
        {
            // On failure the fields are reset first, then overwritten if a response is present.
            creditCard.referenceID = "";
            cacheBean.verifyCodeReulst = false;
            cacheBean.verifyCodeReulstMessage = "";
            PaymentSmsEnquiryResponse paymentSmsEnquiryResponse = (PaymentSmsEnquiryResponse)task.getResponseEntityArr()[idx].getResponseBean();
            if(paymentSmsEnquiryResponse != null)
            {
                creditCard.referenceID = paymentSmsEnquiryResponse.referenceID;
                cacheBean.verifyCodeReulst = paymentSmsEnquiryResponse.result == 0;
                cacheBean.verifyCodeReulstMessage = paymentSmsEnquiryResponse.resultMessage;
            }
            return false;

        }

        @Override
        public boolean senderSuccess(SenderTask task, int idx)
        {
            // On success the response is read without a null test.
            PaymentSmsEnquiryResponse paymentSmsEnquiryResponse = (PaymentSmsEnquiryResponse)task.getResponseEntityArr()[idx].getResponseBean();
            creditCard.referenceID = paymentSmsEnquiryResponse.referenceID;
            cacheBean.verifyCodeReulst = paymentSmsEnquiryResponse.result == 0;
            cacheBean.verifyCodeReulstMessage = paymentSmsEnquiryResponse.resultMessage;
            return true;
        }

        final CtripPaymentSender sender;
        final CreditCardViewItemModel creditCard;
        final PaymentCacheBean cacheBean;
    }

    /**
     * Stores whether sending the risk-control code worked, meaning result 0, together with the
     * message, on the bean.
     */
    static class RiskCtrlVerifyCodeCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;

        RiskCtrlVerifyCodeCallback(final CtripPaymentSender sender, final PaymentCacheBean cacheBean) {
            super();
            this.sender = sender;
            this.cacheBean = cacheBean;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            cacheBean.verifyCodeReulst = false;
            cacheBean.verifyCodeReulstMessage = "";
            // Reads the first response entity rather than the one at the index passed in.
            final SendVerificationCodeResponse sendVerificationCodeResponse = (SendVerificationCodeResponse)senderTask.getResponseEntityArr()[0].getResponseBean();
            if (sendVerificationCodeResponse != null) {
                cacheBean.verifyCodeReulst = (sendVerificationCodeResponse.result == 0);
                cacheBean.verifyCodeReulstMessage = sendVerificationCodeResponse.resultMessage;
            }
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            final SendVerificationCodeResponse sendVerificationCodeResponse = (SendVerificationCodeResponse)senderTask.getResponseEntityArr()[0].getResponseBean();
            if (sendVerificationCodeResponse != null) {
                cacheBean.verifyCodeReulst = (sendVerificationCodeResponse.result == 0);
                cacheBean.verifyCodeReulstMessage = sendVerificationCodeResponse.resultMessage;
            }
            return true;
        }
    }

    /**
     * Reports the risk-control code check only through its return value; nothing is stored.
     */
    static class VerifyRiskCtrlCodeCallback extends SenderCallBack
    {

        VerifyRiskCtrlCodeCallback(CtripPaymentSender obj)
        {
            super();
            sender = obj;
        }

        @Override
        public boolean senderFail(SenderTask task, int type)
        {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int type)
        {
            return true;
        }

        final CtripPaymentSender sender;
    }

    /**
     * Reports the travel-ticket password check only through its return value.
     */
    static class VerifyTravelTicketCallback extends SenderCallBack {
        final CtripPaymentSender sender;

        VerifyTravelTicketCallback(final CtripPaymentSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            return true;
        }
    }

    /**
     * Puts the continue-to-pay signature into the URL field for Alipay or the WeChat field for the
     * scan-code way. The URL flag is tested first, and with neither flag nothing is stored.
     */
    static class ThirdPartySignatureCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final boolean isUrlPayment;
        final PaymentCacheBean cacheBean;
        final boolean isWeChatPayment;

        ThirdPartySignatureCallback(final CtripPaymentSender sender, final boolean isUrlPayment, final PaymentCacheBean cacheBean, final boolean isWeChatPayment) {
            super();
            this.sender = sender;
            this.isUrlPayment = isUrlPayment;
            this.cacheBean = cacheBean;
            this.isWeChatPayment = isWeChatPayment;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
            if (responseEntity.getResponseBean() instanceof PaymentThirdPartySignatureSearchResponse) {
                final PaymentThirdPartySignatureSearchResponse paymentThirdPartySignatureSearchResponse = (PaymentThirdPartySignatureSearchResponse)responseEntity.getResponseBean();
                if (isUrlPayment) {
                    cacheBean.thirdPayModel.url = paymentThirdPartySignatureSearchResponse.sigurature;
                }
                else if (isWeChatPayment) {
                    cacheBean.thirdPayModel.weichatPayURL = paymentThirdPartySignatureSearchResponse.sigurature;
                }
            }
            return true;
        }
    }

    /**
     * Applies the submit response. Failure records the result code and message, and success
     * records the order ID, bill number and any third-party signature. A V3 response is first
     * copied field by field into a PaymentSubmitSearchResponse by cloneTwoObjectWithSameField; any
     * other response type is ignored.
     */
    static class PaymentSubmitCallback extends SenderCallBack {
        final CtripPaymentSender sender;
        final PaymentCacheBean cacheBean;
        final OrderSubmitPaymentModel orderSubmitModel;
        final boolean isUrlPayment;
        final boolean isWeChatPayment;

        PaymentSubmitCallback(final CtripPaymentSender sender, final PaymentCacheBean cacheBean, final OrderSubmitPaymentModel orderSubmitModel, final boolean isUrlPayment, final boolean isWeChatPayment) {
            super();
            this.sender = sender;
            this.cacheBean = cacheBean;
            this.orderSubmitModel = orderSubmitModel;
            this.isUrlPayment = isUrlPayment;
            this.isWeChatPayment = isWeChatPayment;
        }

        @Override
        public boolean senderFail(final SenderTask senderTask, final int n) {
            // Code 1 and an empty message are the defaults left when no usable response came back.
            cacheBean.errorCode = 1;
            cacheBean.errorMessage = "";
            final CtripBusinessBean ctripBusinessBean = senderTask.getResponseEntityArr()[n].getResponseBean();
            if (ctripBusinessBean == null) {
                return false;
            }
            if (!FileLogUtil.isProduct()) {
                FileLogUtil.writePaymentLog("SERVICE_LOG_TAG | " + ctripBusinessBean.getRealServiceCode() + "-Response:" + JSON.toJSONString(ctripBusinessBean));
            }
            PaymentSubmitSearchResponse clone = new PaymentSubmitSearchResponse();
            if (ctripBusinessBean instanceof PaymentSubmitSearchResponse) {
                clone = (PaymentSubmitSearchResponse)ctripBusinessBean;
            }
            else if (ctripBusinessBean instanceof PaymentSubmitSearchV3Response) {
                // Copies only the fields whose names and types match in both response classes.
                CtripPaymentSender.cloneTwoObjectWithSameField(ctripBusinessBean, clone);
            }
            else {
                clone = null;
            }
            if (clone != null) {
                cacheBean.errorCode = clone.result;
                cacheBean.errorMessage = clone.resultMessage;
                // The bill number returned with a failure still goes onto the submit model.
                orderSubmitModel.billNO = clone.billNo;
                // Results 2 and 3 set no extra state; 7 and 10 reset the risk-control info when it
                // exists; other codes map to a flight operation code.
                if (clone.result != 2 && clone.result != 3) {
                    if (clone.result == 7 || clone.result == 10) {
                        if (cacheBean.riskCtrlInfo != null) {
                            cacheBean.riskCtrlInfo.reset();
                        }
                    }
                    else {
                        cacheBean.flightErrorCode = FlightCommUtil.getFlightOperationCode4Payment(cacheBean.errorCode);
                    }
                }
            }
            return false;
        }

        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int n) {
            final CtripBusinessBean ctripBusinessBean = senderTask.getResponseEntityArr()[n].getResponseBean();
            if (ctripBusinessBean == null) {
                return true;
            }
            if (!FileLogUtil.isProduct()) {
                FileLogUtil.writePaymentLog("SERVICE_LOG_TAG | " + ctripBusinessBean.getRealServiceCode() + "-Response:" + JSON.toJSONString(ctripBusinessBean));
            }
            PaymentSubmitSearchResponse clone = new PaymentSubmitSearchResponse();
            if (ctripBusinessBean instanceof PaymentSubmitSearchResponse) {
                clone = (PaymentSubmitSearchResponse)ctripBusinessBean;
            }
            else if (ctripBusinessBean instanceof PaymentSubmitSearchV3Response) {
                CtripPaymentSender.cloneTwoObjectWithSameField(ctripBusinessBean, clone);
            }
            else {
                clone = null;
            }
            if (clone != null) {
                // orderIDExtend is preferred unless it is 0. For example, orderIDExtend 0 with
                // orderID 12345 stores 12345.
                cacheBean.orderInfoModel.orderID = ((clone.orderIDExtend == 0L) ? clone.orderID : clone.orderIDExtend);
                // A signature is taken only when the submit used a third party. The URL flag is
                // checked first, then the WeChat flag.
                if (clone.thirdPartyInfoModel != null && orderSubmitModel.isUseThirdPay) {
                    if (isUrlPayment) {
                        cacheBean.thirdPayModel.url = clone.thirdPartyInfoModel.sigurature;
                    }
                    else if (isWeChatPayment) {
                        cacheBean.thirdPayModel.weichatPayURL = clone.thirdPartyInfoModel.sigurature;
                    }
                }
                orderSubmitModel.billNO = clone.billNo;
                orderSubmitModel.orderInfoModel.orderID = ((clone.orderIDExtend == 0L) ? clone.orderID : clone.orderIDExtend);
                // Train and both flight business types add an order to the travel list.
                if (BasicBusinessTypeEnum.Train == orderSubmitModel.businessTypeEnum) {
                    MyTravelListSender.getInstance().addAnOrder();
                }
                else if (BasicBusinessTypeEnum.FlightInland == orderSubmitModel.businessTypeEnum || BasicBusinessTypeEnum.FlightInternational == orderSubmitModel.businessTypeEnum) {
                    MyTravelListSender.getInstance().addAnOrder();
                }
                // Person data is reset after every successful submit whose response could be read,
                // whatever the business type.
                PersonUtil.resetPersonNonBusinessPropertyToDefault();
            }
            return true;
        }
    }
}
