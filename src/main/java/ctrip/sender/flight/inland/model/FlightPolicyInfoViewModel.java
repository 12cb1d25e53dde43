/*
 * Turns a server policy-detail model into display state for one fare policy: prices per passenger
 * type, promotion tags, grade, notes, remarks and add-on packages. setViewModelFromServiceModel
 * fills all of this in one pass. It reads isCombineAroundTrip, isItinerary and cartridViewModel
 * (spaceInfo, travelPackageInfo, diyPackageInfo), so these must be set before the call.
 * loadLastRecord works only on the tag flags and the flightCartridgeModel that the conversion
 * builds, so it has an effect only after it. getComparePriceList formats the competitor promotions
 * collected during conversion.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.model.FlightInlandNoteInformationModel;
import ctrip.business.flight.model.FlightInlandPackageInformationModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPriceDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPromotionDetailInformationModel;
import ctrip.business.flightCommon.model.FlightRemarkInformationModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightInlandGradeViewModel;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FlightPolicyInfoViewModel extends ViewModel {
    public boolean isDefaultShow = false;
    public String productID = "";
    public String policyId = "";
    /**
     * Flags are only ever set to true by the conversion and never cleared, so they reflect every
     * promotion type seen.
     */
    public FlightPolicyTagViewModel tagInfoModel = new FlightPolicyTagViewModel();
    public FlightPolicyPriceInfoViewModel flightPolicyPriceModel = new FlightPolicyPriceInfoViewModel();
    public int quantity = 0;
    public String saleLimitRemark = "";
    public boolean isCombineAroundTrip = false;
    public boolean isItinerary = false;
    public String combineGradeDisplayName = "";

    public List<FlightInlandPromotionViewModel> flightPromotionList = new ArrayList<>();

    public FlightInlandGradeViewModel flightGradeModel = new FlightInlandGradeViewModel();
    public BasicDescriptionViewModel childBabyTicketDesc = new BasicDescriptionViewModel();
    /**
     * Replaced by a new list on each conversion, so explain notes never accumulate across calls.
     */
    public ArrayList<BasicDescriptionViewModel> flightExplainModel = new ArrayList<>();
    public FlightPurchaseExplainViewModel hxPurchaseExplainModel = new FlightPurchaseExplainViewModel();
    public FlightPolicyRemarkViewModel flightPolicyRemarkViewModel = new FlightPolicyRemarkViewModel();
    public BasicDescriptionViewModel kweiModel = new BasicDescriptionViewModel();
    public ArrayList<FlightPackageViewModel> flightCartridgeModel = new ArrayList<>();
    /**
     * True only when loadLastRecord found a saved multiple-package selection; false when the
     * record had no entry.
     */
    public boolean hasLoadFinish = false;
    public ArrayList<BasicDescriptionViewModel> giftInfoModel = new ArrayList<>();
    /**
     * Input configuration that the conversion reads, so it must be filled before
     * setViewModelFromServiceModel runs.
     */
    public FlightInlandCartridViewModel cartridViewModel = new FlightInlandCartridViewModel();
    public boolean isOpened = false;
    public boolean isOperated = false;
    /**
     * Stays -1 unless a DIYPackage promotion arrives while isCombineAroundTrip or isItinerary is
     * already true.
     */
    public int mutiplePackageSegmentNo = -1;

    /**
     * Splits the pipe-separated type codes and resolves each one against totalPackageList, keeping
     * the order of the display string and skipping codes with no match. Example: "3|5" with only a
     * type-5 package yields one model. An empty string or an empty list gives an empty result.
     */
    private ArrayList<FlightPackageViewModel> generateCartridModel(String displayPackageList, ArrayList<FlightInlandPackageInformationModel> totalPackageList) {
        ArrayList<FlightPackageViewModel> packageList = new ArrayList<>();
        if (!StringUtil.emptyOrNull(displayPackageList) && totalPackageList != null && totalPackageList.size() > 0) {
            String[] displayPackages = displayPackageList.split("\\|");
            if (displayPackages != null && displayPackages.length > 0) {
                for (int i = 0; i < displayPackages.length; i++) {
                    FlightPackageViewModel pm = new FlightPackageViewModel();
                    FlightInlandPackageInformationModel packageInfo = getPackageModel(displayPackages[i], totalPackageList);
                    if (packageInfo != null) {
                        pm.setViewModelFromServiceModel(packageInfo);
                        packageList.add(pm);
                    }
                }
            }
        }
        return packageList;
    }

    /**
     * Parses the code with StringUtil.toInt and returns the clone() of the first package whose
     * type value equals it, or null when none matches.
     */
    private FlightInlandPackageInformationModel getPackageModel(String packageTypeStr, ArrayList<FlightInlandPackageInformationModel> packageList) {
        FlightInlandPackageInformationModel rltPack = null;
        int packageType = StringUtil.toInt(packageTypeStr);
        for (FlightInlandPackageInformationModel pack : packageList) {
            if (packageType == pack.basicInfoModel.packageType.getValue()) {
                rltPack = pack.clone();
                break;
            }
        }
        return rltPack;
    }

    /**
     * Marks as selected each package whose type appears in diyPackageDefault. Only the first
     * package of each type is marked, and existing selections are never cleared.
     */
    private void initPackageDefault() {
        if (!StringUtil.emptyOrNull(cartridViewModel.diyPackageDefault) && flightCartridgeModel != null) {
            String[] selectPackageList = cartridViewModel.diyPackageDefault.split("\\|");
            for (String str : selectPackageList) {
                int packageType = StringUtil.toInt(str);
                for (FlightPackageViewModel packViewModel : flightCartridgeModel) {
                    if (packViewModel.packageType.getValue() == packageType) {
                        packViewModel.isSelectBuy = true;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Sets isSelectBuy on the first package matching each code. Codes with no package are ignored,
     * and nothing is ever deselected. selectPackageList must be non-null because split is called
     * on it directly.
     */
    private void initPackageSelect(String selectPackageList) {
        if (flightCartridgeModel != null) {
            String[] pkgArr = selectPackageList.split("\\|");
            for (String pkgStr : pkgArr) {
                int packType = StringUtil.toInt(pkgStr);
                for (FlightPackageViewModel packViewModel : flightCartridgeModel) {
                    if (packViewModel.packageType.getValue() == packType) {
                        packViewModel.isSelectBuy = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Compares the raw code strings, not parsed numbers, so "05" and "5" do not match. Example:
     * diyPackageInfo "1|2|3" and lastSelect "3|7" leave [3] after retainAll, giving true. A null
     * or empty lastSelect gives false.
     */
    private boolean isRetainPackage(String lastSelect) {
        boolean isRetain = false;
        if (!StringUtil.emptyOrNull(lastSelect)) {
            // Copied into an ArrayList because retainAll would fail on the fixed-size list that
            // Arrays.asList returns.
            List list1 = new ArrayList<>(Arrays.asList(cartridViewModel.diyPackageInfo.split("\\|")));
            List list2 = Arrays.asList(lastSelect.split("\\|"));
            list1.retainAll(list2);
            if (list1.size() > 0) {
                isRetain = true;
            }
        }
        return isRetain;
    }

    /**
     * One entry per Competitor promotion, in list order: the competitor name, a space, a fixed
     * symbol, then the display price. A display price of "-1" is shown as "--".
     */
    public ArrayList<String> getComparePriceList() {
        ArrayList<String> list = new ArrayList<>();
        for (FlightInlandPromotionViewModel vm : flightPromotionList) {
            if (vm.promotionType == FlightInlandPromotionTypeEnum.Competitor) {
                String comparePrice = vm.promotionPrice.getPriceValueForDisplay();
                if ("-1".equals(comparePrice)) {
                    comparePrice = "--";
                }
                list.add(vm.competitorName + " \uffe5" + comparePrice);
            }
        }
        return list;
    }

    /**
     * A travel package always selects type 5. A multiple package restores the saved selection when
     * at least one saved code is still offered, and otherwise falls back to diyPackageDefault.
     * With neither tag set, nothing changes. lastRecord must be non-null when the multiple-package
     * branch runs.
     */
    public void loadLastRecord(HashMap<String, Object> lastRecord) {
        if (tagInfoModel.isTravelPackage) {
           initPackageSelect("5");
        } else if (tagInfoModel.isMultiplePackage && flightCartridgeModel != null) {
            Object lastObj = lastRecord.get("last_multiple_package_select");
            if (lastObj != null) {
                // The saved value must be a String; any other type throws ClassCastException here.
                String lastSelect = (String) lastObj;
                if (isRetainPackage(lastSelect)) {
                    initPackageSelect(lastSelect);
                } else {
                    initPackageSelect(cartridViewModel.diyPackageDefault);
                }
                hasLoadFinish = true;
            } else {
                hasLoadFinish = false;
                if (flightCartridgeModel != null) {
                    initPackageSelect(cartridViewModel.diyPackageDefault);
                }
            }
        }
    }

    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean model) {
        // Other model types are ignored. flightPromotionList and giftInfoModel are appended to
        // rather than reset, so converting twice duplicates their entries. flightExplainModel and
        // flightCartridgeModel are rebuilt.
        if (model instanceof FlightInlandPolicyDetailInformationModel) {
            FlightInlandPolicyDetailInformationModel inlandModel = (FlightInlandPolicyDetailInformationModel) model;
            isDefaultShow = inlandModel.defaultShow;
            productID = inlandModel.policyID;
            policyId = inlandModel.policyID;
            quantity = inlandModel.quantity;
            flightPolicyRemarkViewModel.remarkTitle = inlandModel.remarkTitle;
            boolean hasChild = false;
            boolean isApplyChild = false;
            //价格
            for (FlightInlandPriceDetailInformationModel priceModel : inlandModel.priceList) {
                // isApplyChild reflects only the last Adult entry, because each Adult entry
                // overwrites it. A later entry of the same passenger type overwrites the earlier
                // price model.
                switch (priceModel.passengerType) {
                    case Adult:
                        flightPolicyPriceModel.adultPriceModel.setViewModelFromServiceModel(priceModel);
                        if (priceModel.isApplyChild) {
                            isApplyChild = true;
                        } else {
                            isApplyChild = false;
                        }
                        break;
                    case Child:
                        flightPolicyPriceModel.childPriceModel.setViewModelFromServiceModel(priceModel);
                        hasChild = true;
                        break;
                    case Baby:
                        flightPolicyPriceModel.babyPriceModel.setViewModelFromServiceModel(priceModel);
                        break;
                }
            }
            // The fixed restriction text is used only when there is no Child price and the last
            // Adult price does not apply to children. Example: entries Adult(isApplyChild=false)
            // and Baby give the fixed text. Otherwise the field is cleared so the server sale note
            // is used below.
            if (!hasChild && !isApplyChild) {
                saleLimitRemark = "\u4e0d\u652f\u6301\u513f\u7ae5/\u5a74\u513f\u9884\u8ba2";
            } else {
                saleLimitRemark = "";
            }
            //销售限制
            if (StringUtil.emptyOrNull(saleLimitRemark)) {
                saleLimitRemark = inlandModel.salePolicyInfoModel.saleNote;
            }
            combineGradeDisplayName = inlandModel.gradesDisplayName;
            //价格标签
            for (FlightInlandPromotionDetailInformationModel pm : inlandModel.promotionList) {
                FlightInlandPromotionViewModel vm = new FlightInlandPromotionViewModel();
                vm.setViewModelFromServiceModel(pm);

                // Each promotion sets at most one tag, but every promotion is kept in
                // flightPromotionList whatever its type.
                if (pm.promotionType == FlightInlandPromotionTypeEnum.Package) {
                    tagInfoModel.isTravelPackage = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.Insurance) {
                    tagInfoModel.isHuiFeiBao = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.Mobileonly) {
                    tagInfoModel.isMobilePrivate = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.BusinessFirst) {
                    tagInfoModel.isBusinessProduct = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.FlashSale) {
                    tagInfoModel.isFlashSale = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.InWaiting) {
                    tagInfoModel.isInWaiting = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.DIYPackage) {
                    tagInfoModel.isMultiplePackage = true;
                    // The trip flags must be set before conversion, or the segment number stays
                    // -1.
                    if (isCombineAroundTrip || isItinerary) {
                        mutiplePackageSegmentNo = pm.segmentNo;
                    }
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.GiftPackage) {
                    tagInfoModel.isLihePackage = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.Competitor) {
                    tagInfoModel.isComparePrice = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.KApply) {
                    tagInfoModel.isKweiApply = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.OnlyStudent) {
                    tagInfoModel.isYouth = true;
                } else if (pm.promotionType == FlightInlandPromotionTypeEnum.AirlineMarketing) {
                    tagInfoModel.isAirlineMarket = true;
                }

                flightPromotionList.add(vm);
            }

            //舱位等级
            if (inlandModel.gradesList != null && inlandModel.gradesList.size() > 0) {
                // Only the first grade is shown, combined with the spaceInfo from
                // cartridViewModel.
                flightGradeModel.setViewModelFromServiceModel(inlandModel.gradesList.get(0), cartridViewModel.spaceInfo);
            }

            //detail
            flightExplainModel = new ArrayList<>();
            for (FlightInlandNoteInformationModel nm : inlandModel.noteList) {
                // Note types not listed are ignored. Types 6 to 9 fill fixed slots, so a later
                // note of the same type overwrites an earlier one.
                switch (nm.noteType) {
                    // Note types 1, 2 and 4 each get their own model; kweiModel keeps the last
                    // one.
                    case 1:
                    case 2:
                    case 4:
                        kweiModel = new BasicDescriptionViewModel();
                        kweiModel.segmentNo = nm.segmentNo;
                        kweiModel.title = nm.noteTitle;
                        kweiModel.noteType = nm.noteType;
                        kweiModel.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        flightExplainModel.add(kweiModel);
                        break;
                    case 6://含险机票购买说明
                        hxPurchaseExplainModel.hxPayDesc.title = nm.noteTitle;
                        hxPurchaseExplainModel.hxPayDesc.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        break;
                    case 7://为什么选择含险机票
                        hxPurchaseExplainModel.hxIsWhatDesc.title = nm.noteTitle;
                        hxPurchaseExplainModel.hxIsWhatDesc.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        break;
                    case 8://含险机票买什么
                        hxPurchaseExplainModel.hxFeatureDesc.title = nm.noteTitle;
                        hxPurchaseExplainModel.hxFeatureDesc.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        break;
                    case 9://含险机票购买须知
                        hxPurchaseExplainModel.hxAttentionDesc.title = nm.noteTitle;
                        hxPurchaseExplainModel.hxAttentionDesc.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        break;
                    case 10:
                    case 12:
                        BasicDescriptionViewModel flight12Model = new BasicDescriptionViewModel();
                        flight12Model.segmentNo = nm.segmentNo;
                        flight12Model.title = nm.noteTitle;
                        flight12Model.noteType = nm.noteType;
                        flight12Model.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        flightExplainModel.add(flight12Model);
                        break;
                    case 13:
                    case 14:
                        BasicDescriptionViewModel flight13Model = new BasicDescriptionViewModel();
                        flight13Model.segmentNo = nm.segmentNo;
                        flight13Model.title = nm.noteTitle;
                        flight13Model.noteType = nm.noteType;

                        // Uses the formatted rendering when the helper reports that the list can
                        // be converted, and the plain description otherwise.
                        if (FlightCommUtil.canListConvert2FormatString(nm.noteList)) {
                            flight13Model.description = FlightCommUtil.getInlandFormatStringWithList(nm.noteList);
                        } else {
                            flight13Model.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        }
                        flightExplainModel.add(flight13Model);
                        break;
                    case 15://赠品说明
                        BasicDescriptionViewModel flight15Model = new BasicDescriptionViewModel();
                        flight15Model.segmentNo = nm.segmentNo;
                        flight15Model.title = nm.noteTitle;
                        flight15Model.noteType = nm.noteType;
                        flight15Model.description = FlightCommUtil.getInlandDescStringWithList(nm.noteList);
                        // Gift notes go to giftInfoModel, which this method never resets.
                        giftInfoModel.add(flight15Model);
                        break;
                }
            }

            //退改签
            for (FlightRemarkInformationModel rm : inlandModel.flightRemarkList) {
                // A later remark of the same passenger type overwrites the earlier one.
                switch (rm.passengerType) {
                    case Adult:
                        flightPolicyRemarkViewModel.adultRemarkModel.setViewModelFromServiceModel(rm);
                        break;
                    case Child:
                        flightPolicyRemarkViewModel.childRemarkModel.setViewModelFromServiceModel(rm);
                        break;
                    case Baby:
                        flightPolicyRemarkViewModel.babyRemarkModel.setViewModelFromServiceModel(rm);
                        break;
                }
            }

            //搭配商品
            flightCartridgeModel = new ArrayList<>();
            // The travel package takes precedence: if both tags are set, only travelPackageInfo is
            // used. An empty info string leaves flightCartridgeModel empty.
            if (tagInfoModel.isTravelPackage) {
                if (!StringUtil.emptyOrNull(cartridViewModel.travelPackageInfo)) {
                    flightCartridgeModel.addAll(generateCartridModel(cartridViewModel.travelPackageInfo, inlandModel.packageList));
                }
            } else if (tagInfoModel.isMultiplePackage) {
                if (!StringUtil.emptyOrNull(cartridViewModel.diyPackageInfo)) {
                    flightCartridgeModel.addAll(generateCartridModel(cartridViewModel.diyPackageInfo, inlandModel.packageList));
                }
            }
        }
    }
}
