/*
 * Static helpers for flight screens that turn server models into display text and pick each
 * passenger's default documents. Several methods join detail-note lists into single strings,
 * either plain newline-separated text or a marker-delimited format whose feasibility
 * canListConvert2FormatString checks. The passenger-document methods read and write the shared
 * SessionCache person list and read stored card history through FlightDBUtils. In each passenger's
 * didSelectedAirlineCardList, slot 0 holds the ticketing-airline document and slot 1 the
 * applying-airline document. The remaining methods are small converters for dates, durations,
 * class grades, payment result codes and map lookups.
 */
package ctrip.business.flight;

import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.flight.model.FlightInlandDetailStringModel;
import ctrip.business.flight.model.FlightInlandOrderDetailStringModel;
import ctrip.business.flight.model.FlightInlandOrderNoteExtendInformationModel;
import ctrip.business.flight.model.FlightNoteExtendInformationModel;
import ctrip.business.flight.model.FlightStringModel;
import ctrip.business.intFlight.model.FlightIntlDetailStringModel;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.DbAssignTypeEnum;
import ctrip.business.viewmodel.FlightGetCityModelConditionEnum;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 机票底层通用工具类，本类存放通用各业务的一些类似于建立模型的方法
 */
public class FlightCommUtil {

    /**
     * 获取列表描述，将FlightStringModel列表传入，将description合并后返回
     *
     * @param list
     * @return
     */
    public static String getDescStringWithList(ArrayList<FlightStringModel> list) {

        // Items are joined with "\n" and no trailing newline, so ["a","b"] gives "a\nb". The
        // separator test checks the text built so far, so a leading empty description drops the
        // separator: ["", "b"] gives "b".
        String resultString = "";
        for (FlightStringModel item : list) {
            if (resultString.length() > 0) {
                resultString = resultString + "\n" + item.description;
            } else {
                resultString = item.description;
            }
        }

        return resultString;
    }

    /**
     * 获取列表描述，将BasicStringModel列表传入，将content合并后返回
     *
     * @param list
     * @return
     */
    public static String getDescStringWithList2(ArrayList<BasicStringModel> list) {

        // Same join as getDescStringWithList, but over BasicStringModel.content: ["a","b"] gives
        // "a\nb", and an empty first content means no leading separator.
        String resultString = "";
        for (BasicStringModel item : list) {
            if (resultString.length() > 0) {
                resultString = resultString + "\n" + item.content;
            } else {
                resultString = item.content;
            }
        }

        return resultString;
    }

    /**
     * @param list
     * @return 返回desc合并后的string
     */
    public static String getDescStringWithList3(
            ArrayList<FlightIntlDetailStringModel> list) {
        // Same newline join over FlightIntlDetailStringModel.desc; an empty list returns "".
        String resultString = "";
        for (FlightIntlDetailStringModel item : list) {
            if (resultString.length() > 0) {
                resultString = resultString + "\n" + item.desc;
            } else {
                resultString = item.desc;
            }
        }
        return resultString;
    }

    /**
     * 将国内详情说明列表拼成一个字符串返回
     *
     * @param list
     * @return
     */
    public static String getInlandDescStringWithList(
            ArrayList<FlightInlandDetailStringModel> list) {
        // Output depends on list size. Zero items give "". One item gives "title:desc", or desc
        // alone, with no bullet. Several items get a bullet each.
        String resultString = "";
        int size = list.size();
        if (size > 0) {
            if (size > 1) {

                // With several items, each entry ends in "\n" and a blank line is added between
                // entries. Two items [(A,x),(no title,y)] give "● A:x\n\n● y\n", which keeps a
                // trailing newline.
                for (int i = 0; i < size; i++) {

                    FlightInlandDetailStringModel temp = list.get(i);
                    if (!StringUtil.emptyOrNull(temp.noteSecondTitle)) {
                        resultString = resultString + "● " + temp.noteSecondTitle + ":" + temp.desc + "\n";
                    } else {
                        resultString = resultString + "● " + temp.desc + "\n";
                    }

                    // The extra newline is skipped after the last entry, so entries are separated
                    // by exactly one blank line.
                    if (i < size - 1) {
                        resultString = resultString + "\n";
                    }
                }
            } else {
                // A single note is shown without the bullet prefix and without a trailing newline.
                FlightInlandDetailStringModel temp = list.get(0);
                if (!StringUtil.emptyOrNull(temp.noteSecondTitle)) {
                    resultString = resultString + temp.noteSecondTitle + ":" + temp.desc;
                } else {
                    resultString = temp.desc;
                }
            }
        }
        return resultString;
    }

    /**
     * 获取列表描述，将FlightInlandDetailStringModel列表传入，将desc合并后返回
     *
     * @param list
     * @return
     */
    public static String getInlandDescStringWithList2(
            ArrayList<FlightInlandDetailStringModel> list) {

        // Plain newline join over desc that ignores noteSecondTitle, unlike
        // getInlandDescStringWithList: [x,y] gives "x\ny".
        String resultString = "";
        for (FlightInlandDetailStringModel item : list) {
            if (resultString.length() > 0) {
                resultString = resultString + "\n" + item.desc;
            } else {
                resultString = item.desc;
            }
        }

        return resultString;
    }

    /**
     * 将国内详情说明列表转换为带标记的格式字符串
     *
     * @param modelList
     * @return
     */
    public static String getInlandFormatStringWithList(
            ArrayList<FlightInlandDetailStringModel> modelList) {
        // Builds a marker-delimited string that a consumer splits on "@flag", "@note", "@eq",
        // "@and", "@desc" and "@line".
        String resultString = "";
        int size = modelList.size();
        if (size > 0) {
            resultString = "";
            // Worked example: one item with noteFlag "1", title "T", extensions (a,b) and (c,"")
            // and desc "d" gives "1@flagT@notea@eqb@andc@descd".
            for (int i = 0; i < size; i++) {
                FlightInlandDetailStringModel temp = modelList.get(i);
                // Every item contributes its noteFlag followed by "@flag", even when it has no
                // second title.
                resultString = resultString + temp.noteFlag + "@flag";
                // Extensions and desc are written only when a second title exists, so an untitled
                // item contributes just "flag@flag" and its desc is dropped. With a title,
                // extendInforList is iterated, so it must be non-null.
                if (!StringUtil.emptyOrNull(temp.noteSecondTitle)) {
                    resultString = resultString + temp.noteSecondTitle + "@note";
                    for (int j = 0; j < temp.extendInforList.size(); j++) {
                        FlightNoteExtendInformationModel extendModel = temp.extendInforList.get(j);
                        resultString = resultString + extendModel.extendTitle;
                        // "@eq" and the content appear only for non-empty content, so an extension
                        // may be a bare title.
                        if (!StringUtil.emptyOrNull(extendModel.extendContent)) {
                            resultString = resultString + "@eq" + extendModel.extendContent;
                        }
                        // "@and" separates extensions and is not written after the last one.
                        if (j != temp.extendInforList.size() - 1) {
                            resultString = resultString + "@and";
                        }
                    }
                    if (!StringUtil.emptyOrNull(temp.desc)) {
                        resultString = resultString + "@desc" + temp.desc;
                    }
                }
                // "@line" separates items and is not written after the last item.
                if (i != size - 1) {
                    resultString = resultString + "@line";
                }
            }
        }

        return resultString;
    }

    /**
     * 根据订单详情说明模型创建国内详情说明模型
     *
     * @return
     */
    public static FlightInlandDetailStringModel createDetailStringModelFromOrder(
            FlightInlandOrderDetailStringModel orderModel) {
        // Converts an order-side note into the detail-side model so the order page can reuse the
        // join and format helpers above.
        FlightInlandDetailStringModel resultModel = new FlightInlandDetailStringModel();

        resultModel.desc = orderModel.desc;
        resultModel.noteFlag = orderModel.noteFlag;
        resultModel.noteSecondTitle = orderModel.noteSecondTitle;
        resultModel.secondTitleType = orderModel.secondTitleType;
        // Each extension is copied into a new FlightNoteExtendInformationModel and appended to the
        // list the new model already holds. Title and content are copied as references.
        for (FlightInlandOrderNoteExtendInformationModel extendModel : orderModel.extendInforList) {
            FlightNoteExtendInformationModel temp = new FlightNoteExtendInformationModel();
            temp.extendTitle = extendModel.extendTitle;
            temp.extendContent = extendModel.extendContent;

            resultModel.extendInforList.add(temp);
        }

        return resultModel;
    }

    /**
     * 获取国内发票抬头，抬头为空时取第一个已选乘客的显示名
     *
     * @return
     */
    public static String getFlightInvoiceTitle(
            ArrayList<CustomerUserInvoiceModel> invoiceList,
            String flightInvoiceTitle, ArrayList<PersonModel> selectedList) {
        // A non-empty title is returned unchanged. An empty or null title is replaced by the first
        // selected passenger's domestic display name. With no passengers it returns the original
        // empty or null value.
        if (StringUtil.emptyOrNull(flightInvoiceTitle)) {
            if (selectedList != null && selectedList.size() > 0) {
                return selectedList.get(0).getInlandDispalyName();
            }

        }
        return flightInvoiceTitle;
    }

    /**
     * 获取国际发票抬头，抬头为空时取第一个已选乘客的姓名
     *
     * @return
     */
    public static String getIntlFlightInvoiceTitle(
            ArrayList<CustomerUserInvoiceModel> invoiceList,
            String flightInvoiceTitle, ArrayList<PersonModel> selectedList) {
        // Same fallback as getFlightInvoiceTitle, but uses the first passenger's nameFinal, which
        // suits international bookings.
        if (StringUtil.emptyOrNull(flightInvoiceTitle)) {
            if (selectedList != null && selectedList.size() > 0) {
                return selectedList.get(0).nameFinal;
            }
        }
        return flightInvoiceTitle;
    }


    /**
     * 根据出发时间转换为 MM-DD格式
     *
     * @param startDate 格式类似于 yyyyMMdd
     * @return
     */
    public static String getMMDDFromDateString(String startDate) {
        String resultString = "";
        // Expects at least 8 characters in yyyyMMdd order and takes indexes 4–5 and 6–7, so
        // "yyyyMMdd" yields "MM-dd". Shorter or empty input returns "". Characters are not checked
        // for digits.
        if (!StringUtil.emptyOrNull(startDate) && startDate.length() >= 8) {
            resultString = startDate.substring(4, 6) + "-"
                    + startDate.substring(6, 8);
        }
        return resultString;
    }

    /**
     * 获取星期几
     *
     * @param ymd
     * @return
     */
    public static String getWeekDayByDate(String ymd) {
        // Parsing and weekday naming are done by DateUtil; ymd must be in whatever format
        // DateUtil.toCalendar accepts.
        return DateUtil.getWeekName(DateUtil.toCalendar(ymd));
    }


    /**
     * 根据舱等码返回舱等
     *
     * @param classGrade
     * @return
     */
    public static String getClassGradeFromFlightClass(String classGrade) {
        String str = "";
        // Only the four codes Y, C, F and S map to names (economy, business, first, premium
        // economy). Any other code, including null, is returned unchanged.
        if ("Y".equals(classGrade)) {
            str = "经济舱";
        } else if ("C".equals(classGrade)) {
            str = "公务舱";
        } else if ("F".equals(classGrade)) {
            str = "头等舱";
        } else if ("S".equals(classGrade)) {
            str = "超级经济舱";
        } else {
            str = classGrade;
        }
        return str;
    }


    /**
     * @param flightClassGradeEnum 自定义舱等枚举
     */

    public static String getClassGradeFromFlightGradeEnum(FlightClassGradeEnum flightClassGradeEnum) {
        String str = "";
        // Unlike the string version, any enum value other than Y, C, F and S falls back to
        // economy. A null argument throws NullPointerException at the switch.
        switch (flightClassGradeEnum) {
            case Y:
                str = "经济舱";
                break;
            case C:
                str = "公务舱";
                break;

            case F:
                str = "头等舱";
                break;
            case S:
                str = "超级经济舱";
                break;
            default:
                str = "经济舱";
                break;
        }
        return str;
    }

    /**
     * Steps 1, 2 and 3 map to the prefixes high-end, value and luxury. Any other step returns "",
     * so callers can concatenate the prefix unconditionally.
     */
    public static String getClassGradePrefixForDisplayText(int step) {
        String classGrade = "";
        switch (step) {
            case 1:
                classGrade = "高端";
                break;
            case 2:
                classGrade = "超值";
                break;
            case 3:
                classGrade = "豪华";
                break;
        }
        return classGrade;
    }

    /**
     * 根据出票航空公司和申请航空公司的证件列表，设置每个常旅客默认选中的证件
     *
     * @param ticketAirlineCompany
     * @param applyAirlineCompany
     */


    public static void getPersonWidgetShowList(ArrayList<AirlinePassengerCardViewModel> ticketAirlineCompany, ArrayList<AirlinePassengerCardViewModel> applyAirlineCompany) {


        // The person list is edited in place and written back to the session at the end. Each
        // person's didSelectedAirlineCardList ends up with slot 0 for the ticketing airline and
        // slot 1 for the applying airline.
        ArrayList<PersonModel> personList = SessionCache.getInstance().getPersonList();
        for (PersonModel model : personList) {
            /*
			 * 判断每个常旅客的是否存在非历史且合法的证件
			 */
            boolean hasAvailableSelectList = false;
            // Step 1: keep the person's current choice when slot 0 has an airline code and a card
            // number and its card type is still accepted by the ticketing airline.
            // ticketAirlineCompany is iterated here without a null check, so it must be non-null.
            if (model.didSelectedAirlineCardList != null && model.didSelectedAirlineCardList.size() > 0) {
                AirlinePassengerCardViewModel tempCard = model.didSelectedAirlineCardList.get(0);
                if (tempCard.ticketAirlineCode != null && (!tempCard.ticketAirlineCode.equals("")) && tempCard.cardNumber != null && (!tempCard.cardNumber.equals(""))) {
                    for (AirlinePassengerCardViewModel card : ticketAirlineCompany) {
                        if (card.cardType.equals(tempCard.cardType)) {
                            hasAvailableSelectList = true;
                            break;
                        }
                    }
                }
            }
            if (hasAvailableSelectList) {
                continue;
            }

            /*
			 * 判断常机票人的是否存在合乎要求的历史选中
			 */
            boolean hasValidHistorySelectedList = false;
            // Step 2: keep the choice when slot 1 exists, both slots have card numbers, slot 1 has
            // an airline code, and slot 1's card type is accepted by the applying airline.
            if (model.didSelectedAirlineCardList != null && model.didSelectedAirlineCardList.size() > 1) {
                AirlinePassengerCardViewModel tempCard = model.didSelectedAirlineCardList.get(1);
                if (tempCard.cardNumber != null && (!tempCard.cardNumber.equals("")) && model.didSelectedAirlineCardList.get(0).cardNumber != null && (!model.didSelectedAirlineCardList.get(0).cardNumber.equals("")) && tempCard.ticketAirlineCode != null && (!tempCard.ticketAirlineCode.equals(""))) {
                    for (AirlinePassengerCardViewModel card : applyAirlineCompany) {
                        if (card.cardType.equals(tempCard.cardType)) {
                            hasValidHistorySelectedList = true;
                            break;
                        }
                    }
                }
            }

            if (hasValidHistorySelectedList) {
                continue;
            }
            // Step 3: rebuild both slots from scratch. First come placeholders that carry only
            // each airline's name, so the list has exactly two entries before the index-based
            // replacements below.
            ArrayList<AirlinePassengerCardViewModel> firstList = new ArrayList<AirlinePassengerCardViewModel>();
            ArrayList<AirlinePassengerCardViewModel> secondList = new ArrayList<AirlinePassengerCardViewModel>();
            AirlinePassengerCardViewModel emptyModel = new AirlinePassengerCardViewModel();
            if (ticketAirlineCompany != null && ticketAirlineCompany.size() > 0) {
                emptyModel.ticketAirlineName = ticketAirlineCompany.get(0).ticketAirlineName;
            }
            AirlinePassengerCardViewModel emptyModelForApply = new AirlinePassengerCardViewModel();
            if (applyAirlineCompany != null && applyAirlineCompany.size() > 0) {
                emptyModelForApply.ticketAirlineName = applyAirlineCompany.get(0).ticketAirlineName;
            }

            // clear() discards any previous selection, including the partially valid slots
            // rejected above.
            model.didSelectedAirlineCardList.clear();
            model.didSelectedAirlineCardList.add(emptyModel);
            model.didSelectedAirlineCardList.add(emptyModelForApply);
            // For each document the person owns, a copy is made for each airline entry with the
            // same card type. The copy has the airline's names and codes and the person's number.
            // The order of matches follows the person's own card list.
            for (AirlinePassengerCardViewModel personCard : model.airlinePassengerCardList) {

                for (AirlinePassengerCardViewModel temp : ticketAirlineCompany) {
                    if (temp.cardType.equals(personCard.cardType)) {
                        AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                        cellDataModel.cardType = temp.cardType;
                        cellDataModel.cardName = temp.cardName;
                        cellDataModel.cardNumber = personCard.cardNumber;
                        cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                        cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                        cellDataModel.cardNamePY = temp.cardNamePY;
                        firstList.add(cellDataModel);
                    }
                }
                if (applyAirlineCompany != null) {
                    for (AirlinePassengerCardViewModel temp : applyAirlineCompany) {
                        if (temp.cardType.equals(personCard.cardType)) {
                            AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                            cellDataModel.cardType = temp.cardType;
                            cellDataModel.cardName = temp.cardName;
                            cellDataModel.cardNumber = personCard.cardNumber;
                            cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                            cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                            cellDataModel.cardNamePY = temp.cardNamePY;
                            secondList.add(cellDataModel);
                        }
                    }
                }
            }
            // Slot 0 takes the first matching owned document. Without one, it takes the ticketing
            // airline's entry whose cardType equals its ticketAirlineCode, copied without a card
            // number. remove followed by add at the same index replaces the slot and keeps the
            // size at two.
            if (firstList != null && firstList.size() > 0) {
                model.didSelectedAirlineCardList.remove(0);
                model.didSelectedAirlineCardList.add(0, firstList.get(0));
            } else if (ticketAirlineCompany != null) {
                for (AirlinePassengerCardViewModel temp : ticketAirlineCompany) {
                    if (temp.cardType.equals(temp.ticketAirlineCode)) {
                        AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                        cellDataModel.cardType = temp.cardType;
                        cellDataModel.cardName = temp.cardName;
                        cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                        cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                        cellDataModel.cardNamePY = temp.cardNamePY;
                        model.didSelectedAirlineCardList.remove(0);
                        model.didSelectedAirlineCardList.add(0, cellDataModel);
                        break;
                    }
                }
            }

            // Slot 1 is filled in the same way from secondList or from the applying airline's
            // self-coded entry. If neither exists, the name-only placeholder stays.
            if (secondList != null && secondList.size() > 0) {
                model.didSelectedAirlineCardList.remove(1);
                model.didSelectedAirlineCardList.add(1, secondList.get(0));
            } else if (applyAirlineCompany != null) {
                for (AirlinePassengerCardViewModel temp : applyAirlineCompany) {
                    if (temp.cardType.equals(temp.ticketAirlineCode)) {
                        AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                        cellDataModel.cardType = temp.cardType;
                        cellDataModel.cardName = temp.cardName;
                        cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                        cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                        cellDataModel.cardNamePY = temp.cardNamePY;
                        model.didSelectedAirlineCardList.remove(1);
                        model.didSelectedAirlineCardList.add(1, cellDataModel);
                        break;
                    }
                }
            }

            // Step 4: stored card history for this person, looked up by inforID, overrides the
            // slots chosen above. A null result keeps the step 3 choice.
            HashMap<String, Object> dict = FlightDBUtils.getPassengerAirlineCard(model.inforID);
            if (dict == null) {
                continue;
            }
            String cardType = (String) dict.get("cardType");
            // An empty stored card type skips only this person; later persons are still processed.
            if (cardType == null || cardType.equals("")) {
                continue;
            }
            // The stored type replaces slot 0 only when the ticketing airline accepts it, and uses
            // the stored card number rather than the person's current one.
            for (AirlinePassengerCardViewModel temp : ticketAirlineCompany) {
                if (temp.cardType.equals(cardType)) {
                    AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                    cellDataModel.cardType = temp.cardType;
                    cellDataModel.cardName = temp.cardName;
                    cellDataModel.cardNumber = (String) dict
                            .get("cardNumber");
                    cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                    cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                    cellDataModel.cardNamePY = temp.cardNamePY;
                    model.didSelectedAirlineCardList.remove(0);
                    model.didSelectedAirlineCardList.add(0, cellDataModel);
                    break;
                }
            }
            // The same stored type independently replaces slot 1 when the applying airline accepts
            // it, so one history entry can fill both slots.
            if (applyAirlineCompany != null) {
                for (AirlinePassengerCardViewModel temp : applyAirlineCompany) {
                    if (temp.cardType.equals(cardType)) {
                        AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                        cellDataModel.cardType = temp.cardType;
                        cellDataModel.cardName = temp.cardName;
                        cellDataModel.cardNumber = (String) dict
                                .get("cardNumber");
                        cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                        cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                        cellDataModel.cardNamePY = temp.cardNamePY;
                        model.didSelectedAirlineCardList.remove(1);
                        model.didSelectedAirlineCardList.add(1, cellDataModel);
                        break;
                    }
                }
            }
        }
        // The edited list is stored back under the personList key so that later session readers
        // see the new defaults.
        SessionCache.getInstance().put(
                SessionCache.SessionCacheEnum.personList, personList);
    }

    /**
     * 根据出发、到达城市判断航段是国内还是国际
     */
    public static DbAssignTypeEnum getFlightSegmentType(FlightGetCityModelConditionEnum conditionEnum, String departCity, String arrivalCity) {

        // The result stays DB_ASSIGN_UNKNOW when either city string is not found under the given
        // lookup condition.
        DbAssignTypeEnum typeEnum = DbAssignTypeEnum.DB_ASSIGN_UNKNOW;
        CityModel departCityModel = FlightDBUtils.getWorldFlightCityModelByStr(conditionEnum.getValue(), departCity);
        CityModel arrivalCityModel = FlightDBUtils.getWorldFlightCityModelByStr(conditionEnum.getValue(), arrivalCity);
        if (departCityModel != null && arrivalCityModel != null) {
            // The segment is domestic only when both ends are domestic. One foreign end makes it
            // international.
            if (departCityModel.countryEnum == CityModel.CountryEnum.Domestic && arrivalCityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                typeEnum = DbAssignTypeEnum.DB_ASSIGN_DOMESTIC;
            } else {
                typeEnum = DbAssignTypeEnum.DB_ASSIGN_INTL;
            }
        }
        return typeEnum;
    }

    /**
     * 根据时间差获取转换为分钟数,返回差值
     */
    public static int getBetweenDateTime(String beginDate, String endDate) {

        // The result is the millisecond gap divided by 60,000, truncated toward zero, with the
        // sign flipped. A between of -5,400,000 gives -90, returned as 90.
        long between = DateUtil.compareCalendar(beginDate, endDate, 4); // 得到两者的毫秒数
        long day = between / (60 * 1000);
        return -(int) day;

    }

    /**
     * 将分钟转换成时间日期
     */
    public static String convertMinutesToTimeStr(int minutes) {
        String timeString = "";
        if (minutes > 0) {
            // Splits into days, hours and minutes and omits zero parts. 1500 gives 1 day,
            // (1500-1440)/60 = 1 hour and 0 minutes, so "1天1时". Zero or negative input returns "".
            int dayCount = minutes / (24 * 60);
            int hourCount = (minutes - dayCount * 24 * 60) / 60;
            int minuteCount = minutes - dayCount * 24 * 60 - hourCount * 60;

            if (dayCount > 0) {
                timeString = timeString + dayCount + "天";
            }

            if (hourCount > 0) {
                timeString = timeString + hourCount + "时";
            }

            if (minuteCount > 0) {
                timeString = timeString + minuteCount + "分";
            }
        }
        return timeString;

    }

    /**
     * 根据支付返回码获取后续操作
     */
    public static FlightOperationCodeEnum getFlightOperationCode4Payment(int errorCode) {

        // Codes not listed keep noOperation. Codes 4 and 104 share one result, as do 101 and 106.
        FlightOperationCodeEnum operationCode = FlightOperationCodeEnum.noOperation;

        switch (errorCode) {
            case 102:
                operationCode = FlightOperationCodeEnum.returnOrderFillInAndRefresh;
                break;
            case 103:// toast 弹提示，等待恢复后重试
                operationCode = FlightOperationCodeEnum.popToastAndRetry;
                break;
            case 4:
            case 104:
                operationCode = FlightOperationCodeEnum.goOrderDetail;
                break;
            case 105:// 整个刷新支付页面
                operationCode = FlightOperationCodeEnum.returnPaymentPageAndRefresh;
                break;
            case 106:
            case 101:// 重订去首程并刷新
                operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
                break;
            // 108 has no break, but it falls only into the default branch, which does nothing, so
            // 108 still returns returnOrderDetailAndRefresh.
            case 108:// 返回订单详情并刷新
                operationCode = FlightOperationCodeEnum.returnOrderDetailAndRefresh;
            default:
                break;
        }
        return operationCode;
    }

    /**
     * 将分钟转换成时间
     */
    public static String convertMinutesToTimeStr2(int minutes) {
        String timeString = "";
        if (minutes > 0) {
            // Hours are not folded into days here. 1500 gives "25h" and 135 gives "2h15m". A zero
            // part is omitted, and input of zero or below returns "".
            int hourCount = minutes / 60;
            int minuteCount = minutes - hourCount * 60;

            if (hourCount > 0) {
                timeString = timeString + hourCount + "h";
            }

            if (minuteCount > 0) {
                timeString = timeString + minuteCount + "m";
            }
        }
        return timeString;

    }


    /**
     * 将字典根据key 值从字典中返回value
     */

    public static String getObjectForKeyFromMap(HashMap<String, String> map,
                                                String key) {
        String value = null;
        // A null map, an empty or null key, an absent key and a null value all produce "", so
        // callers never get null.
        if (map != null && !StringUtil.emptyOrNull(key)) {
            value = map.get(key);
        }

        return value == null ? "" : value;
    }

    public static String getCombineCityNameWithAddressModel(
            CustomerAddressItemModel addressModel) {
        String name = "";
        if (addressModel != null) {
            // Fields are joined with ";" as province;city;canton. A null field appears as the text
            // "null" through string concatenation, and a null model gives "".
            name = addressModel.provinceName + ";" + addressModel.cityName
                    + ";" + addressModel.cantonName;
        }
        return name;
    }

    public static ArrayList<AirlinePassengerCardViewModel> getDefaultPassengerCard(
            ArrayList<AirlinePassengerCardViewModel> firstList,
            ArrayList<AirlinePassengerCardViewModel> secondList) {
        // Each list contributes at most its first entry whose cardType equals its
        // ticketAirlineCode, copied without a card number.
        ArrayList<AirlinePassengerCardViewModel> defaultList = new ArrayList<AirlinePassengerCardViewModel>();
        if (firstList != null) {
            for (AirlinePassengerCardViewModel temp : firstList) {
                if (temp.cardType.equals(temp.ticketAirlineCode)) {
                    AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                    cellDataModel.cardType = temp.cardType;
                    cellDataModel.cardName = temp.cardName;
                    cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                    cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                    cellDataModel.cardNamePY = temp.cardNamePY;
                    defaultList.add(cellDataModel);
                    break;
                }
            }
        }
        // A null secondList adds an empty model instead. The result can hold zero, one or two
        // entries, and when firstList has no match, the second-list entry ends up at index 0.
        if (secondList != null) {
            for (AirlinePassengerCardViewModel temp : secondList) {
                if (temp.cardType.equals(temp.ticketAirlineCode)) {
                    AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
                    cellDataModel.cardType = temp.cardType;
                    cellDataModel.cardName = temp.cardName;
                    cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
                    cellDataModel.ticketAirlineName = temp.ticketAirlineName;
                    cellDataModel.cardNamePY = temp.cardNamePY;
                    defaultList.add(cellDataModel);
                    break;
                }
            }
        } else {
            defaultList.add(new AirlinePassengerCardViewModel());
        }
        return defaultList;


    }


    public static boolean canListConvert2FormatString(
            ArrayList<FlightInlandDetailStringModel> list) {
        // Returns false when any extension entry has an empty or null title, because
        // getInlandFormatStringWithList would then write an empty segment between its
        // "@note"/"@and" markers. Notes without extensions and an empty list give true.
        boolean shouldLog = true;
        for (FlightInlandDetailStringModel model : list) {
            if (model.extendInforList != null && model.extendInforList.size() != 0) {
                for (FlightNoteExtendInformationModel extendModel : model.extendInforList) {
                    if (StringUtil.emptyOrNull(extendModel.extendTitle)) {
                        shouldLog = false;
                    }
                }
            }
        }
        return shouldLog;

    }

    public static HashMap<String, ArrayList<AirlinePassengerCardViewModel>> getAirlinePassengerList(
            ArrayList<AirlinePassengerCardViewModel> personPassportCardList, int currentPersonId) {

        // Builds a map from the uppercase first letter of each card's cardNamePY to the cards
        // under that letter. A "历史" entry is added for the stored history card.
        HashMap<String, ArrayList<AirlinePassengerCardViewModel>> airlinePassengerCardDict = new HashMap<String, ArrayList<AirlinePassengerCardViewModel>>();
        // An id of 0 skips the history lookup. The history card is listed only if its non-empty
        // type is among personPassportCardList.
        if (currentPersonId != 0) {
            HashMap<String, Object> historyMap = FlightDBUtils.getPassengerAirlineCard(currentPersonId);
            if (historyMap != null) {
                AirlinePassengerCardViewModel historyCard = new AirlinePassengerCardViewModel();
                historyCard.cardType = (String) historyMap.get("cardType");
                historyCard.cardName = (String) historyMap.get("cardName");
                historyCard.cardNumber = (String) historyMap.get("cardNumber");

                if (historyCard.cardType != null
                        && historyCard.cardType.length() > 0) {
                    boolean shouldContain = false;
                    for (AirlinePassengerCardViewModel card : personPassportCardList) {
                        if (historyCard.cardType.equals(card.cardType)) {
                            shouldContain = true;
                            break;
                        }
                    }
                    if (shouldContain) {
                        ArrayList<AirlinePassengerCardViewModel> list = new ArrayList<AirlinePassengerCardViewModel>();
                        list.add(historyCard);
                        airlinePassengerCardDict.put("历史", list);
                    }
                }
            }
        }
        PersonModel currentModel = null;
        ArrayList<PersonModel> personList = SessionCache.getInstance()
                .getPersonList();
        // Finds the session person with this id, whose own card numbers are used below. With no
        // match, the numbers from personPassportCardList are kept.
        for (PersonModel model : personList) {
            if (model.inforID == currentPersonId) {
                currentModel = model;
                break;
            }
        }
        for (AirlinePassengerCardViewModel temp : personPassportCardList) {
            AirlinePassengerCardViewModel cellDataModel = new AirlinePassengerCardViewModel();
            cellDataModel.cardType = temp.cardType;
            cellDataModel.cardNamePY = temp.cardNamePY;
            cellDataModel.cardName = temp.cardName;
            cellDataModel.ticketAirlineName = temp.ticketAirlineName;
            cellDataModel.ticketAirlineCode = temp.ticketAirlineCode;
            cellDataModel.cardNumber = temp.cardNumber;
            // The grouping key is the first letter of cardNamePY, so "passport" goes under "P". An
            // empty cardNamePY makes substring throw.
            String validCardType = temp.cardNamePY.substring(0, 1)
                    .toUpperCase();
            if (currentModel != null) {
                // Every owned card of the same type overwrites the number, so the last matching
                // card in the person's list wins.
                for (AirlinePassengerCardViewModel model : currentModel.airlinePassengerCardList) {
                    String cardType = model.cardType;
                    if (temp.cardType.equals(cardType)) {
                        cellDataModel.cardNumber = model.cardNumber;
                    }
                }
            }
            ArrayList<AirlinePassengerCardViewModel> temp1 = airlinePassengerCardDict
                    .get(validCardType);
            // Cards sharing a letter are appended in input order to one list, created on first
            // use.
            if (temp1 != null) {
                temp1.add(cellDataModel);
            } else {
                temp1 = new ArrayList<AirlinePassengerCardViewModel>();
                temp1.add(cellDataModel);
                airlinePassengerCardDict.put(validCardType, temp1);
            }
        }
        return airlinePassengerCardDict;
    }
}
