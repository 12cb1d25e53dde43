/*
 * Stateless helpers for flight booking screens. They turn a filter model into a list of typed
 * filter parameters, total rebate promotions and cap them against a coupon balance, split
 * recommendation and code strings, decide which ticket types a passenger kind may buy, and map
 * class-grade and craft-kind enums to display text. getCombinatFilterParams formats its hour
 * bounds with formatHourStr, and getRebateAmount sums promotions before passing the cap to
 * calcRebateAmount. processAvailableTicket uses getFieldValue and getTipMsg to pick the purchase
 * flag and message for each passenger kind, and it changes the ticket models it is given in place.
 */
package ctrip.sender.flight.common.util;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightInlandParamsinformationModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.flight.common.model.FlightCouponInfoModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightTicketTypeViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlightUtil {
    /**
     * Caps the rebate at the limit in rebateLimit. With i == 0 the total itself is capped,
     * otherwise total times i: a total of 30, i of 3 and limit of 50 gives min(90, 50) = 50.
     */
    private static PriceType calcRebateAmount(PriceType rebateTotal, int i, PriceType rebateLimit) {
        PriceType cappedRebate = new PriceType();
        if (i == 0) {
            if (rebateTotal.priceValue > rebateLimit.priceValue) {
                cappedRebate.priceValue = rebateLimit.priceValue;
            } else {
                cappedRebate.priceValue = rebateTotal.priceValue;
            }
        } else if (rebateTotal.priceValue * i > rebateLimit.priceValue) {
            cappedRebate.priceValue = rebateLimit.priceValue;
        } else {
            cappedRebate.priceValue = rebateTotal.priceValue * i;
        }
        return cappedRebate;
    }

    /**
     * Turns an hour into four-digit HHmm text: 7 gives "0700", 15 gives "1500", and 24 gives
     * "2359" so the upper bound stays inside the day.
     */
    private static String formatHourStr(int i) {
        if (i < 10) {
            return "0" + i + "00";
        } else if (i == 24) {
            return "2359";
        } else {
            return i + "00";
        }
    }

    /**
     * Returns the letter code for the five listed grades and "" for any other grade; switching on
     * a null enum throws NullPointerException.
     */
    public static String getClassGradeEName(FlightClassGradeEnum flightClassGradeEnum) {
        String name = "";
        switch (flightClassGradeEnum) {
            case Y:
                name = "Y";
                return "Y";
            case S:
                name = "S";
                return "S";
            case C:
                name = "C";
                return "C";
            case F:
                name = "F";
                return "F";
            case CF:
                name = "CF";
                return "CF";
            default:
                return name;
        }
    }

    /**
     * Same mapping as getClassGradeEName but to Chinese display names: economy, premium economy,
     * business, first, and business plus first. Any other grade gives "".
     */
    public static String getClassGradeName(FlightClassGradeEnum flightClassGradeEnum) {
        String name = "";
        switch (flightClassGradeEnum) {
            case Y:
                name = "经济舱";
                return "经济舱";
            case S:
                name = "超级经济舱";
                return "超级经济舱";
            case C:
                name = "公务舱";
                return "公务舱";
            case F:
                name = "头等舱";
                return "头等舱";
            case CF:
                name = "公务舱+头等舱";
                return "公务舱+头等舱";
            default:
                return name;
        }
    }

    // Builds filter params: 1 time ranges, 2 airports, 3 craft types, 4 classes, 5 airlines.
    public static ArrayList<FlightInlandParamsinformationModel> getCombinatFilterParams(FlightFilterModel flightFilterModel) {
        int airlineIndex;
        int nextAirlineIndex = 0;
        ArrayList<FlightInlandParamsinformationModel> filterParams = new ArrayList<>();
        FlightInlandParamsinformationModel timeParams = new FlightInlandParamsinformationModel();
        timeParams.itemType = 1;
        // Each side is min-max followed by a fixed "|0000-2359" range, and the departure and
        // arrival sides are joined by a comma. For example, depart 6..24 and arrive 0..12 give
        // "0600-2359|0000-2359,0000-1200|0000-2359". This time entry is added even when both
        // ranges cover the whole day.
        String departTimeRange = formatHourStr(flightFilterModel.departMinTime) + "-" + formatHourStr(flightFilterModel.departMaxTime) + "|0000-2359";
        String arriveTimeRange = formatHourStr(flightFilterModel.arriveMinTime) + "-" + formatHourStr(flightFilterModel.arriveMaxTime) + "|0000-2359";
        timeParams.itemValue = departTimeRange + "," + arriveTimeRange;
        filterParams.add(timeParams);
        // All five selection lists must be non-null, since size() is called on each. Only their
        // sizes decide which entries after the time entry are added.
        int departAirportCount = flightFilterModel.selectDepartAirportList.size();
        int arriveAirportCount = flightFilterModel.selectArriveAirportList.size();
        if (departAirportCount > 0 || arriveAirportCount > 0) {
            FlightInlandParamsinformationModel airportParams = new FlightInlandParamsinformationModel();
            // Airports within a side are separated by ";", and the index check skips the separator
            // after the last one. The first half lists departure then arrival ("A;B|C") and the
            // second half swaps the sides ("C|A;B"), so itemValue reads "A;B|C,C|A;B". An empty
            // side leaves nothing on its side of the "|".
            StringBuilder departToArriveAirports = new StringBuilder();
            Iterator<FlightFilterSimpleDataModel> departAirportIterator = flightFilterModel.selectDepartAirportList.iterator();
            int departIndex = 0;
            while (true) {
                if (!departAirportIterator.hasNext()) {
                    break;
                }
                FlightFilterSimpleDataModel departAirport = departAirportIterator.next();
                departToArriveAirports.append(departAirport.dataValue);
                if (departIndex < departAirportCount - 1) {
                    departToArriveAirports.append(";");
                }
                departIndex++;
            }
            departToArriveAirports.append("|");
            Iterator<FlightFilterSimpleDataModel> arriveAirportIterator = flightFilterModel.selectArriveAirportList.iterator();
            int arriveIndex = 0;
            while (true) {
                if (!arriveAirportIterator.hasNext()) {
                    break;
                }
                FlightFilterSimpleDataModel arriveAirport = arriveAirportIterator.next();
                departToArriveAirports.append(arriveAirport.dataValue);
                if (arriveIndex < arriveAirportCount - 1) {
                    departToArriveAirports.append(";");
                }
                arriveIndex++;
            }
            StringBuilder arriveToDepartAirports = new StringBuilder();
            Iterator<FlightFilterSimpleDataModel> reversedArriveIterator = flightFilterModel.selectArriveAirportList.iterator();
            int reversedArriveIndex = 0;
            while (true) {
                if (!reversedArriveIterator.hasNext()) {
                    break;
                }
                FlightFilterSimpleDataModel reversedArriveAirport = reversedArriveIterator.next();
                arriveToDepartAirports.append(reversedArriveAirport.dataValue);
                if (reversedArriveIndex < arriveAirportCount - 1) {
                    arriveToDepartAirports.append(";");
                }
                reversedArriveIndex++;
            }
            arriveToDepartAirports.append("|");
            Iterator<FlightFilterSimpleDataModel> reversedDepartIterator = flightFilterModel.selectDepartAirportList.iterator();
            int reversedDepartIndex = 0;
            while (true) {
                if (!reversedDepartIterator.hasNext()) {
                    break;
                }
                FlightFilterSimpleDataModel reversedDepartAirport = reversedDepartIterator.next();
                arriveToDepartAirports.append(reversedDepartAirport.dataValue);
                if (reversedDepartIndex < departAirportCount - 1) {
                    arriveToDepartAirports.append(";");
                }
                reversedDepartIndex++;
            }
            airportParams.itemType = 2;
            airportParams.itemValue = departToArriveAirports.toString() + "," + arriveToDepartAirports.toString();
            filterParams.add(airportParams);
        }
        // Craft types, classes and airlines are joined with "|" rather than ";", and the same
        // string is written on both sides of the comma, for example "X|Y,X|Y". Each entry is added
        // only when its list is non-empty.
        if (flightFilterModel.selectCraftTypeList.size() > 0) {
            int craftTypeCount = flightFilterModel.selectCraftTypeList.size();
            FlightInlandParamsinformationModel craftTypeParams = new FlightInlandParamsinformationModel();
            StringBuilder craftTypes = new StringBuilder();
            Iterator<FlightFilterSimpleDataModel> craftTypeIterator = flightFilterModel.selectCraftTypeList.iterator();
            int craftIndex = 0;
            while (true) {
                if (!craftTypeIterator.hasNext()) {
                    break;
                }
                FlightFilterSimpleDataModel craftType = craftTypeIterator.next();
                craftTypes.append(craftType.dataValue);
                if (craftIndex < craftTypeCount - 1) {
                    craftTypes.append("|");
                }
                craftIndex++;
            }
            craftTypeParams.itemType = 3;
            craftTypeParams.itemValue = craftTypes.toString() + "," + craftTypes.toString();
            filterParams.add(craftTypeParams);
        }
        if (flightFilterModel.selectFlightClassList.size() > 0) {
            FlightInlandParamsinformationModel classParams = new FlightInlandParamsinformationModel();
            int classCount = flightFilterModel.selectFlightClassList.size();
            StringBuilder classes = new StringBuilder();
            Iterator<FlightFilterSimpleDataModel> classIterator = flightFilterModel.selectFlightClassList.iterator();
            int classIndex = 0;
            while (true) {
                if (!classIterator.hasNext()) {
                    break;
                }
                FlightFilterSimpleDataModel flightClass = classIterator.next();
                classes.append(flightClass.dataValue);
                if (classIndex < classCount - 1) {
                    classes.append("|");
                }
                classIndex++;
            }
            classParams.itemType = 4;
            classParams.itemValue = classes.toString() + "," + classes.toString();
            filterParams.add(classParams);
        }
        if (flightFilterModel.selectAirlineList.size() > 0) {
            FlightInlandParamsinformationModel airlineParams = new FlightInlandParamsinformationModel();
            int airlineCount = flightFilterModel.selectAirlineList.size();
            StringBuilder airlines = new StringBuilder();
            Iterator<FlightFilterSimpleDataModel> airlineIterator = flightFilterModel.selectAirlineList.iterator();
            while (true) {
                // nextAirlineIndex is declared at method scope and only this loop uses it, so the
                // index starts at 0 here.
                airlineIndex = nextAirlineIndex;
                if (!airlineIterator.hasNext()) {
                    break;
                }
                FlightFilterSimpleDataModel airline = airlineIterator.next();
                airlines.append(airline.dataValue);
                if (airlineIndex < airlineCount - 1) {
                    airlines.append("|");
                    nextAirlineIndex = airlineIndex + 1;
                } else {
                    nextAirlineIndex = airlineIndex + 1;
                }
            }
            airlineParams.itemType = 5;
            airlineParams.itemValue = airlines.toString() + "," + airlines.toString();
            filterParams.add(airlineParams);
        }
        // Entries that are not added are skipped rather than left as gaps, so a parameter's
        // position depends on which lists were non-empty; itemType identifies it.
        return filterParams;
    }

    /**
     * Gives the one-character Chinese size label for the large, medium and small craft kinds; any
     * other kind gives "", and null throws NullPointerException.
     */
    public static String getCraftKindSName(FlightCraftKindTypeEnum flightCraftKindTypeEnum) {
        String name = "";
        switch (flightCraftKindTypeEnum) {
            case L:
                name = "大";
                return "大";
            case M:
                name = "中";
                return "中";
            case S:
                name = "小";
                return "小";
            default:
                return name;
        }
    }

    /**
     * Mode 1 reads isChildCanBuy and any other value reads isBabyCanBuy. processAvailableTicket
     * never calls this with 0, so mode 2 means the baby flag.
     */
    private static boolean getFieldValue(FlightTicketTypeViewModel flightTicketTypeViewModel, int i) {
        return i == 1 ? flightTicketTypeViewModel.isChildCanBuy : flightTicketTypeViewModel.isBabyCanBuy;
    }

    /**
     * Adds up promotionPrice.priceValue of every Rebate promotion across all non-null policies;
     * the varargs may be empty. The total times i is then capped at the coupon balance by
     * calcRebateAmount: rebates of 20 and 10 with i = 2 and a balance of 50 give min(60, 50) = 50.
     * When i == 0, a fresh PriceType is returned before the coupon is read, so the coupon may be
     * null only then.
     */
    public static PriceType getRebateAmount(FlightCouponInfoModel flightCouponInfoModel, int i, FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        PriceType priceType = new PriceType();
        for (int policyIndex = 0; policyIndex < flightPolicyInfoViewModelArr.length; policyIndex++) {
            FlightPolicyInfoViewModel flightPolicyInfoViewModel = flightPolicyInfoViewModelArr[policyIndex];
            if (flightPolicyInfoViewModel != null && flightPolicyInfoViewModel.flightPromotionList != null && flightPolicyInfoViewModel.flightPromotionList.size() > 0) {
                for (FlightInlandPromotionViewModel flightInlandPromotionViewModel : flightPolicyInfoViewModel.flightPromotionList) {
                    if (flightInlandPromotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Rebate) {
                        priceType.priceValue += flightInlandPromotionViewModel.promotionPrice.priceValue;
                    }
                }
            }
        }
        return i == 0 ? new PriceType() : calcRebateAmount(priceType, i, flightCouponInfoModel.couponBalance);
    }

    public static String[] getRecommendClass(FlightInlandInforItemModel flightInlandInforItemModel) {
        String[] strArr = null;
        if (flightInlandInforItemModel != null && !StringUtil.isEmpty(flightInlandInforItemModel.recommendNote)) {
            // A limit of -1 keeps trailing empty fields, so the note "a;b;" splits into three
            // parts and returns {"b", ""}. The first field is never returned. A null model, an
            // empty note or fewer than three parts gives null.
            String[] split = flightInlandInforItemModel.recommendNote.split(";", -1);
            if (split != null && split.length >= 3) {
                strArr = new String[]{split[1], split[2]};
            }
        }
        return strArr;
    }

    /**
     * Message for an adult ticket the chosen passenger kind cannot buy: mode 1 gives the child
     * wording, and any other mode gives the baby wording.
     */
    private static String getTipMsg(FlightTicketTypeViewModel flightTicketTypeViewModel, int i) {
        return i == 1 ? "该舱位不支持儿童购买成人票" : "该舱位不支持婴儿购买成人票";
    }

    public static String[] getValicodeAndExpireByExtesion(String str) {
        String[] strArr = {"", ""};
        // Expects exactly two "|"-separated parts: "123|456" gives {"123", "456"}. Anything else
        // gives {"", ""}. Because split drops trailing empty parts, "123|" also gives {"", ""},
        // while "|456" gives {"", "456"}.
        return (StringUtil.isEmpty(str) || str.split("\\|").length != 2) ? strArr : str.split("\\|");
    }

    // Returns an empty list when none of the ticket types is available.
    public static List<FlightTicketTypeViewModel> processAvailableTicket(Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> map, int i) {
        List<FlightTicketTypeViewModel> arrayList = new ArrayList<>();
        // Mode 0 returns an empty list at once without touching the map. With mode 1, adult and
        // child tickets are checked against the child flag. With mode 2, both are checked against
        // the baby flag and the baby ticket is also added. Any other non-zero mode checks like 2
        // but adds no baby ticket. A null map throws on any non-zero mode.
        if (i == 0) {
            arrayList.clear();
            return arrayList;
        }
        FlightTicketTypeViewModel flightTicketTypeViewModel = map.get(BasicPassengerTypeEnum.Adult);
        if (flightTicketTypeViewModel != null) {
            // Changes the map's model in place. A true flag sets isAvailable; a false flag sets
            // only unAvailableTip, so isAvailable keeps whatever value the model already had.
            if (getFieldValue(flightTicketTypeViewModel, i)) {
                flightTicketTypeViewModel.isAvailable = true;
            } else {
                flightTicketTypeViewModel.unAvailableTip = getTipMsg(flightTicketTypeViewModel, i);
            }
            arrayList.add(flightTicketTypeViewModel);
        }
        FlightTicketTypeViewModel flightTicketTypeViewModel2 = map.get(BasicPassengerTypeEnum.Child);
        if (flightTicketTypeViewModel2 != null) {
            if (getFieldValue(flightTicketTypeViewModel2, i)) {
                flightTicketTypeViewModel2.isAvailable = true;
            } else {
                flightTicketTypeViewModel2.unAvailableTip = "该舱位不支持购买儿童票";
            }
            arrayList.add(flightTicketTypeViewModel2);
        }
        if (i == 2) {
            FlightTicketTypeViewModel flightTicketTypeViewModel3 = map.get(BasicPassengerTypeEnum.Baby);
            if (flightTicketTypeViewModel3 != null) {
                if (flightTicketTypeViewModel3.isBabyCanBuy) {
                    flightTicketTypeViewModel3.isAvailable = true;
                } else {
                    flightTicketTypeViewModel3.unAvailableTip = "该舱位不支持购买婴儿票";
                }
                arrayList.add(flightTicketTypeViewModel3);
            }
        }
        // Stops at the first available ticket. When the list is cleared, the map's models still
        // keep the flags and tips written above.
        boolean noneAvailable = true;
        Iterator<FlightTicketTypeViewModel> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().isAvailable) {
                noneAvailable = false;
                break;
            }
        }
        if (noneAvailable) {
            arrayList.clear();
        }
        return arrayList;
    }
}
