/*
 * Static helpers for the domestic flight booking pages: passenger age classification and
 * validation, fare and package text, and policy and comfort detail views built in code. Validation
 * is layered: validatePassengerInfo runs the name checks, then the credential and birthday checks,
 * then the 14-day rule, and finally checkPassengerRestriction, stopping at the first non-empty
 * message. Ages always come from ToastUtil.getAge and getDaysSinceBirth, measured against a flight
 * date string that callers pass in. Every view is created with the CtripBaseApplication instance
 * as its context, so these builders need no Activity. Navigation helpers reopen the outbound or
 * return flight list with CLEAR_TOP and SINGLE_TOP.
 */
package ctrip.android.view.flight.inland.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.view.R;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.FlightListActivityForReturn;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightComfortInformationModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.ListUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.widget.PersonUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. The constructor is private, so callers use the class directly and never
 * through an instance.
 */
public class FlightPassengerHelper {
    public static int currentState;
    /** 航班动态未读消息数，查询页的关注角标显示它 */
    public static int sharedCounter = 0;
    /**
     * These preference and tag key strings are public and non-final, so any class can reassign
     * them. DIALOG_TAG is final and cannot.
     */
    public static String lastPassengerListKey = "last_flight_passenger_list";
    public static String lastDispatchKey = "last_flight_dispatch";
    public static String dispatchDialogErrorKey = "dispatch_dialog_error";
    /** 只需关闭、不需后续动作的提示框（如改配送失败）的 tag */
    public static final String DIALOG_TAG = "flight_dialog_no_action";
    public static String lastInsuranceKey = "last_flight_insurance";
    public static String lastPackageKey = "last_flight_package";

    private static FlightPassengerHelper INSTANCE = new FlightPassengerHelper();

    private FlightPassengerHelper() {
    }

    /**
     * 根据当前乘机人判断年龄，以此计算符合指定年龄的乘机人的数量；
     *
     * @param passengerType 乘机人类型；
     * @param passengers    当前选中的乘机人列表；
     * @param flightDate    实际起飞时间；
     * @return 符合指定年龄的乘机人的数量；
     */
    public static int countPassengersByCategory(int passengerType,
                                                ArrayList<PersonModel> passengers, String flightDate) {
        // Each passenger falls into at most one bucket, based on age on flightDate. Type 0 counts
        // age 12 and over, type 1 counts ages 2 to 11, and type 2 counts ages 0 to 1 if the person
        // is at least 14 days old. Any other passengerType counts nobody, and a null list gives 0.
        // Example: for ages 30, 8 and 1 (born 200 days earlier), type 0 gives 1, type 1 gives 1
        // and type 2 gives 1. A person younger than 14 days counts under no type.
        int number = 0;
        if (passengers != null) {
            int size = passengers.size();
            for (int i = 0; i < size; i++) {
                PersonModel personModel = passengers.get(i);
                if (passengerType == 0) {           // 成人
                    if (isAgeAtLeast12(personModel, flightDate))
                        number++;
                } else if (passengerType == 1) {    // 儿童
                    if (isAgeBetween2And11(personModel, flightDate))
                        number++;
                } else if (passengerType == 2) {    // 婴儿
                    if (isInfantEligible(personModel, flightDate))
                        number++;
                }
            }
        }
        return number;
    }

    /**
     * 构建一行“标题 + 内容”的界面显示，标题左侧可带图标；
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static ViewGroup createInfoRow(int resId, String title, String context) {
        // Returns null unless both title and content are non-empty. The row is horizontal, and
        // both children have zero width with weights 3 and 5, so they share the width 3/8 to 5/8.
        // On an 800px row that is 300px for the title and 500px for the content. The row sits 16dp
        // below whatever comes before it.
        LinearLayout baseLayout = null;
        if (!StringUtil.emptyOrNull(title) && !StringUtil.emptyOrNull(context)) {
            CtripBaseApplication app = CtripBaseApplication.getInstance();
            baseLayout = new LinearLayout(app);

            LinearLayout.LayoutParams baseLayoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            baseLayoutParams.topMargin = DensityUtil.dipToPixel(16);
            baseLayout.setLayoutParams(baseLayoutParams);
            baseLayout.setOrientation(LinearLayout.HORIZONTAL);

            // 条件的Title；
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.LEFT;
            titleParams.weight = 3;
            TextView titleTextview = new TextView(app);
            // resId is drawn to the left of the title only when it is positive. buildComfortLayout
            // passes 0 for comfort types it has no icon for, which gives a title without an icon.
            setLabelText(titleTextview, resId, 2131624820, title);

            // 条件的内容区；
            TextView contextTextview = new TextView(app);
            LinearLayout.LayoutParams contextParams = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            contextParams.gravity = Gravity.LEFT;
            contextParams.weight = 5;
            setLabelText(contextTextview, 0, 2131624859, context);

            baseLayout.addView(titleTextview, titleParams);
            baseLayout.addView(contextTextview, contextParams);
        }
        return baseLayout;
    }

    private static ViewGroup createComfortItemView(FlightComfortInformationModel comfort) {
        // Returns null if the comfort model or the application is missing, or if the title or
        // content is empty. comfortContent must parse as a float, because createRatingView calls
        // Float.parseFloat on it; isComfortLevelValid checks exactly that. The result is a
        // vertical block: a centred row of title, content and stars, then a divider image 15dp
        // below it.
        LinearLayout layout = null;
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        if (comfort != null && app != null && !StringUtil.emptyOrNull(comfort.comfortTitle) && !StringUtil.emptyOrNull(comfort.comfortContent)) {
            layout = new LinearLayout(app);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);
            layout.setOrientation(LinearLayout.VERTICAL);

            //comfortHorizontalLayout
            LinearLayout comfortHorizontalLayout = new LinearLayout(app);
            LayoutParams comfortHorizontalLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            comfortHorizontalLayout.setLayoutParams(comfortHorizontalLayoutParams);
            comfortHorizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            comfortHorizontalLayout.setGravity(Gravity.CENTER_VERTICAL);

            //comfortTitleTextview
            TextView comfortTitleTextview = new TextView(app);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            comfortTitleTextview.setLayoutParams(titleParams);
            comfortTitleTextview.setTextAppearance(app, 2131624929);
            comfortTitleTextview.setText(comfort.comfortTitle);

            // comfortContentTextview
            TextView comfortContentTextview = new TextView(app);
            comfortContentTextview.setLayoutParams(titleParams);
            comfortContentTextview.setTextAppearance(app, 2131625011);
            comfortContentTextview.setText(comfort.comfortContent);

            comfortHorizontalLayout.addView(comfortTitleTextview);
            comfortHorizontalLayout.addView(comfortContentTextview);

            // The emptiness check above already excludes empty content, and createRatingView
            // returns null only for empty content, so in practice the star row is always added
            // here.
            ViewGroup ratingView = createRatingView(comfort.comfortContent);
            if (ratingView != null) {
                comfortHorizontalLayout.addView(ratingView);
            }

            LinearLayout.LayoutParams dividerImageParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            dividerImageParams.topMargin = DensityUtil.dipToPixel(15);
            ImageView dividerImage = new ImageView(app);
            dividerImage.setBackgroundResource(2130839967);
            dividerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            dividerImage.setLayoutParams(dividerImageParams);

            // 加入布局管理器中；
            layout.addView(comfortHorizontalLayout);
            layout.addView(dividerImage);
        }
        return layout;
    }

    /**
     * 往返合并航班附加信息——儿童/婴儿——去程返程分别展示；
     *
     * @param dptModel 去程
     * @param rtnModel 返程
     * @return 合并后的信息
     */
    public static FlightPolicyInfoViewModel mergeExplainModels(
            FlightPolicyInfoViewModel dptModel,
            FlightPolicyInfoViewModel rtnModel) {

        // Entries are copied field by field into new objects, so the caller's models are left
        // unchanged. All departure entries come first, then all return entries. If both inputs are
        // null, the result is a fresh model with nothing added.
        FlightPolicyInfoViewModel newModel = new FlightPolicyInfoViewModel();
        if (dptModel != null) {
            for (BasicDescriptionViewModel model : dptModel.flightExplainModel) {
                BasicDescriptionViewModel explain = new BasicDescriptionViewModel();
                explain.description = model.description;
                explain.noteType = model.noteType;
                explain.segmentNo = model.segmentNo;
                // Only note types 13 and 14 get a direction prefix. renderPolicyDetails renders
                // these same two types as structured note views, and the prefix tells the two legs
                // apart, for example "儿童" becomes "去程儿童" or "返程儿童". Other titles are copied as
                // they are.
                if (model.noteType == 14 ||
                        model.noteType == 13) {
                    explain.title = "去程" + model.title;
                } else {
                    explain.title = model.title;
                }
                newModel.flightExplainModel.add(explain);
            }
        }

        if (rtnModel != null) {
            for (BasicDescriptionViewModel model : rtnModel.flightExplainModel) {
                BasicDescriptionViewModel explain = new BasicDescriptionViewModel();
                explain.description = model.description;
                explain.noteType = model.noteType;
                explain.segmentNo = model.segmentNo;
                if (model.noteType == 14 ||
                        model.noteType == 13) {
                    explain.title = "返程" + model.title;
                } else {
                    explain.title = model.title;
                }
                newModel.flightExplainModel.add(explain);
            }
        }

        return newModel;
    }

    public static String buildDeviceInfoParam() {
        JSONObject deviceinfo = DeviceInfoUtil.getDeviceInfo();
        String clientID = deviceinfo.optString("clientID");
        String IP = deviceinfo.optString("IP");
        String longitude = deviceinfo.optString("longitude");
        String latitude = deviceinfo.optString("latitude");
        String OS = deviceinfo.optString("OS");
        StringBuffer deviceInfoBuffer = new StringBuffer();
        deviceInfoBuffer.append(clientID)
                .append("|")
                .append(IP)
                .append("|")
                .append(longitude)
                .append("|")
                .append(latitude)
                .append("|")
                .append(OS);

        return deviceInfoBuffer.toString();
    }

    /**
     * 查找附加信息内容中指定位置的部分，
     *
     * @param dptRtnFlag 去返程标识；
     * @param cartridges 附加信息选项；
     */
    public static String getCartridgeContentPart(int dptRtnFlag, ArrayList<CartridgeInformationModel> cartridges) {
        // Only cartridges with type 1 and switch 0 are read. Every match overwrites part, so the
        // last such cartridge in the list wins. Its content is split on "|" and dptRtnFlag picks
        // the index: content "A|B" gives "A" for 0 and "B" for 1. If the index is past the end,
        // the earlier value stays, which starts as an empty string.
        String part = "";
        if (cartridges != null) {
            for (CartridgeInformationModel model : cartridges) {
                if (model.cartridgeType == 1 && model.cartridgeSwitch == 0) {
                    String content = model.cartridgeContent;
                    if (StringUtil.emptyOrNull(content))
                        continue;
                    String parts[] = content.split("\\|");
                    if (parts != null && dptRtnFlag < parts.length)
                        part = parts[dptRtnFlag];
                }
            }
        }
        return part;
    }

    /**
     * 转换剩余时间作为文案提示；
     *
     * @param timeOffsetSeconds 偏移时间；分钟数；
     */
    public static String formatRemainingTime(long timeOffsetSeconds) {
        // The input is treated as minutes: division by 60 gives the hours and the remainder gives
        // the minutes. 135 gives "(仅剩：2小时15分钟)", and 45 gives "(仅剩：45分钟)" because the hour part is
        // left out when it is zero. The minute part is always printed, even when it is 0.
        StringBuilder remains = new StringBuilder();

        remains.append("(" + "仅剩：");

        long hours = timeOffsetSeconds / 60;
        long minutes = timeOffsetSeconds % 60;

        if (hours > 0L) {
            remains.append(hours).append("小时");
        }
        remains.append(minutes).append("分钟)");

        return remains.toString();
    }

    /**
     * 查找机票组件显示信息；
     *
     * @param type      机票组件类型
     * @param currModel 当前航班的机票组件信息
     * @param otherModel 返程航班的机票组件信息
     * @param countPerson 乘机人数
     */
    public static String buildPackageSummary(
            FlightPackageTypeEnum type,
            FlightPolicyInfoViewModel currModel,
            FlightPolicyInfoViewModel otherModel,
            int countPerson) {

        // Both legs are scanned only when their tag marks them as multiple-package. Every selected
        // package of the requested type adds its minCount to totalNum, while the name and price
        // come from the last match found, with the return leg scanned after the departure leg.
        int totalNum = 0;
        String packageName = "";
        int packagePrice = 0;

        boolean isContains = false;
        if (currModel != null && currModel.tagInfoModel.isMultiplePackage) {
            for (FlightPackageViewModel packageModel : currModel.flightCartridgeModel) {
                if (packageModel.packageType == type
                        && packageModel.isSelectBuy) {            // 是否选中；
                    isContains = true;
                    packageName = packageModel.packageName;
                    packagePrice = packageModel.price.priceValue;
                    totalNum += packageModel.minCount;
                }
            }
        }

        if (otherModel != null && otherModel.tagInfoModel.isMultiplePackage) {
            for (FlightPackageViewModel packageModel : otherModel.flightCartridgeModel) {
                if (packageModel.packageType == type
                        && packageModel.isSelectBuy) {            // 是否选中；
                    isContains = true;
                    packageName = packageModel.packageName;
                    packagePrice = packageModel.price.priceValue;
                    totalNum += packageModel.minCount;
                }
            }
        }

        StringBuilder insuranceDescr = new StringBuilder();
        // The output is "name|￥price|xN", where N = countPerson × totalNum. Example: minCount 1 on
        // each leg and 2 passengers gives "x4". If nothing selected matches, the result is an
        // empty string, not a zero-count entry.
        if (isContains) {
            insuranceDescr
                    .append(packageName).append("|")
                    .append("\uffe5" + StringUtil.toDecimalString(packagePrice)).append("|")
                    .append("x").append(countPerson * totalNum);
        }
        return insuranceDescr.toString();
    }

    /**
     * 机票组件单项价格金额显示；
     */
    public static String formatPackageTotalPrice(FlightPackageViewModel packageModel) {
        // The unit price is multiplied by minCount before formatting: minCount 2 at price 30
        // formats 60. A null model gives an empty string; a model with a null price is not guarded
        // against.
        return packageModel != null ?
                StringUtil.toDecimalString(packageModel.minCount * packageModel.price.priceValue)
                : "";
    }

    /**
     * 构建舱位等级及折扣信息显示
     */
    public static String getGradeDisplayText(FlightPolicyInfoViewModel priceModel) {
        // The class name and grade are always shown for a non-null model. The discount part is
        // skipped for travel packages and for discounts that are not above 0.
        StringBuilder gradeText = new StringBuilder();
        if (priceModel != null) {
            gradeText.append(priceModel.flightGradeModel.displayClass4Display)
                    .append(priceModel.flightGradeModel.classGradeForDisplay);
            if (!priceModel.tagInfoModel.isTravelPackage) {
                float discount = StringUtil.toFloat(priceModel.flightPolicyPriceModel.adultPriceModel.discount);
                if (!(discount <= 0.0F)) {
                    // A discount below 10 is shown through a format string, after
                    // appendDecimalZero turns "8" into "8.0". A discount of 10 or more uses a
                    // separate fixed string that takes no argument.
                    if (discount < 10.0F) {
                        gradeText.append(CtripBaseApplication.getInstance().
                                getString(2131559809,
                                        FlightPassengerHelper.appendDecimalZero(priceModel.flightPolicyPriceModel.adultPriceModel.discount)));
                    } else
                        gradeText.append(CtripBaseApplication.getInstance().getString(2131559756));
                }
            }
        }
        return gradeText.toString();
    }

    /**
     * 格式化时间格式，HH:mm，例如12:20；
     *
     * @param time
     * @return HH:mm，例如12:20；
     */
    public static String formatTimeHHmm(String time) {
        // The input must be at least 12 characters long, with the hour at positions 8–9 and the
        // minutes at 10–11, as in a yyyyMMddHHmm… stamp. "201603291220" gives "12:20". Shorter
        // input and null give an empty string.
        if (time == null || time.length() < 12) return "";
        return time.substring(8, 10) + ":" + time.substring(10, 12);
    }

    public static String validateEnglishName(String enName, int credentialType) {
        // The checks run in a fixed order: length first (40 or more is rejected), then the
        // "last/first middle" shape, then the allowed characters. Only the first failure is
        // reported, and an empty string means the name passed. enName must not be null, because
        // length() is called before anything else.
        if (enName.length() >= 40) {
            return "英文姓名长度必须小于40个字符";
        } else if (PersonUtil.isValidENType(enName) == 0) {
            return "英文姓名必须符合\"last/first middle\"";
        } else if (PersonUtil.isValidEnForPassenger(enName) == 0) {
            return "英文姓名不能填写除\"/\"以外的特殊字符、数字、中文";
        } else {
            return "";
        }
    }

    public static String validateChineseName(
            String nameCN, String nameEN, int credentialType) {
        // An empty Chinese name gives one of two messages, depending on whether an English name
        // was entered. Otherwise the GBK length bounds are checked before the character pattern,
        // and an empty string means the name passed.
        if (StringUtil.emptyOrNull(nameCN)) {
            if (!StringUtil.emptyOrNull(nameEN)) {
                return "请参考姓名填写说明，填写正确的中文姓名或英文姓名";
            } else {
                return "请填写姓名";
            }
        } else if (validateMinChineseLength(nameCN) == 0) {
            return "请填写正确的中文姓名";
        } else if (validateMaxChineseLength(nameCN) == 0) {
            return "请填写正确的中文姓名";
        } else if (isChineseName(nameCN) == 0) {
            // When the pattern fails, a name with a digit gets the message about rare characters,
            // which suggests pinyin in their place. Any other failure gets the general
            // name-instructions message.
            return containsDigit(nameCN) ?
                    "请填写正确的中文姓名，生僻字可用拼音代替，例：“王\u9b33”可输入“王yan”" :
                    "请参考姓名填写说明，填写正确的中文姓名或英文姓名";
        } else {
            return "";
        }
    }

    public static int isChineseName(String chineseName) {
        // 以中文开头，后面可跟英文字母
        String pattern = "^[\u4e00-\u9fa5]{1,}[a-zA-Z]{0,}$";
        // matches() tests the whole string: one or more characters in U+4E00–U+9FA5, then only
        // ASCII letters. "王yan" and "王明" pass, while "yan王" and "王 明" fail. The result is returned
        // as the int 1 or 0 that validateChineseName compares against.
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(chineseName);
        return m.matches() ? 1 : 0;
    }

    public static boolean containsDigit(String text) {
        // find() succeeds as soon as any ASCII digit appears anywhere in the text; the text does
        // not have to be all digits.
        String patternStr = "[0-9]+";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    public static int validateMinChineseLength(String chineseName) {
        try {
            // In GBK a Chinese character takes 2 bytes and an ASCII letter takes 1. So 4 bytes
            // means at least two Chinese characters, or one Chinese character plus two letters.
            // "王" (2 bytes) is rejected, while "王明" (4) and "王yan" (5) pass.
            if (chineseName.getBytes("GBK").length < 4) return 0;
        } catch (UnsupportedEncodingException e) {
            // If the charset is not available, the exception is printed and the method falls
            // through to 1, so the name passes the length check.
            e.printStackTrace();
        }
        return 1;
    }

    public static int validateMaxChineseLength(String chineseName) {
        try {
            // More than 29 GBK bytes fails. That allows at most 14 Chinese characters (28 bytes),
            // or 14 characters plus one letter.
            if (chineseName.getBytes("GBK").length > 29) return 0;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static String getPassengerCountError(ArrayList<PersonModel> passengerList, int minAdultCount, int maxPerCharterFlight, String adultText, String colunText) {
        // Adults are passengers whose ticket type is not 1, 2 or 3. Checks run in priority order
        // and only the first failure is returned. A null list is handled: both counts come back as
        // 0, and the size() call is reached only when infantNum is above 0.
        int adultNum = countPassengersByTicketType(passengerList, 0);
        String tipStr = "";

        // The minimum-adult rule applies only once at least one adult is selected, so a list with
        // no adults never triggers it.
        if (minAdultCount > 0 && adultNum > 0 && adultNum < minAdultCount) {
            tipStr = "购买成人票数不满" + minAdultCount + "人，请继续选择登机人或重新选择其它价格";
        } else if (hasMixedChildAndInfantTickets(passengerList)) {           // 儿童与婴儿混合购票；
            tipStr = "儿童票和婴儿票须分别提交";
        } else if (adultNum > maxPerCharterFlight) {
            tipStr = "对不起,因票数有限,最多只能添加" + maxPerCharterFlight + "名登机人";
        }else {
            // With 0 adults and every passenger an infant, an accompanying adult is required. With
            // 2 adults and 3 infants, the one-infant-per-adult message is returned. 1 adult with 1
            // infant passes.
            int infantNum = countPassengersByTicketType(passengerList, 2);
            if (infantNum > 0 && infantNum == passengerList.size()) {
                tipStr = "婴儿须有成人陪同，请添加同行成年登机人继续预订。";
            } else if (infantNum > adultNum && adultNum > 0) {
                tipStr = "一位成人只允许带一位婴儿，请继续选择或新增乘机人。";
            }
        }
        return tipStr;
    }

    private static boolean hasMixedChildAndInfantTickets(ArrayList<PersonModel> cacheMainPassengerList) {
        // Returns true as soon as both a child ticket (1) and an infant ticket (2) have been seen,
        // in either order. A null list, or a list with only one of the two types, gives false.
        if (cacheMainPassengerList == null) {
            return false;
        } else {
            boolean foundChild = false;
            boolean foundInfant = false;
            for (PersonModel personModel : cacheMainPassengerList) {
                if (personModel.flightTicketType == 2) {
                    foundInfant = true;
                    if (foundChild) {
                        return true;
                    }
                } else if (personModel.flightTicketType == 1) {
                    foundChild = true;
                    if (foundInfant) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 拼接证件名称，以逗号分隔
     */
    public static String joinIdCardNames(List<IDCardChildModel> list) {
        // Entries that are null or have no name are left out of the joined text. An empty or null
        // list gives an empty string.
        StringBuffer buffer = new StringBuffer();
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                IDCardChildModel model = list.get(i);
                if (model != null && !StringUtil.emptyOrNull(model.idCardName)) {
                    if (i > 0) {
                        buffer.append(",");
                    }
                    buffer.append(model.idCardName);
                }
            }
        }
        return buffer.toString();
    }

    /**
     * 检查乘机人是否受限
     */
    public static String checkPassengerRestriction(
            boolean isBuyTicket,
            PersonModel person,
            List<IDCardChildModel> viewCredentialInfoList,
            String flightDate,
            String secondFlightDate,
            boolean isReserved2Child,
            boolean isReserved2Infant,
            String name,
            boolean hasCNOrEN) {
        // A credential type outside the allowed list is reported first. Age rules are checked only
        // when buying a ticket. When not buying, a matching credential always gives an empty
        // string.
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        String tipStr = "";
        // 证件类型不匹配
        if (!hasMatchingIdCardType(person, viewCredentialInfoList)) {
            // Four messages are chosen from two flags. hasCNOrEN picks whether the text names the
            // passenger without listing the allowed credentials; isBuyTicket picks between the
            // booking wording and the other wording. The allowed credential names are joined with
            // commas.
            tipStr = hasCNOrEN ?
                    isBuyTicket ?
                            app.getString(2131559549, name) :
                            app.getString(2131559985, joinIdCardNames(viewCredentialInfoList)) :
                    isBuyTicket ?
                            app.getString(2131559548, joinIdCardNames(viewCredentialInfoList), name) :
                            app.getString(2131559984, joinIdCardNames(viewCredentialInfoList));
        } else {
            if (isBuyTicket) {
                // 婴儿
                if (person.flightTicketType == 2) {
                    // A ticket type that disagrees with the age on the first leg is only logged;
                    // it does not stop the booking.
                    if (!isInfantEligible(person, flightDate)) {
                        LogUtil.e("非婴儿不应该预订婴儿票！");
                    }
                    // Ages are also checked on the second leg's date. An infant who turns 2 by
                    // then, or a child who turns 12, must book the two legs separately. These
                    // checks return at once, before the cabin checks below.
                    if (ToastUtil.getAge(person, secondFlightDate) >= 2) {
                        return "" + name + "第二程起飞当日已满2岁，" +
                                "不允许购买婴儿票。如仍需购买婴儿票，两程须分开预订，" +
                                "或可拨打示例旅行客服电话预订excute";
                    }
                }
                // 儿童
                if (person.flightTicketType == 1) {
                    if (!isAgeBetween2And11(person, flightDate)) {
                        LogUtil.e("非儿童不应该预订儿童票！");
                    }
                    if (ToastUtil.getAge(person, secondFlightDate) >= 12) {
                        return "" + name + "第二程起飞当日已满12岁，" +
                                "不允许购买儿童票。如仍需购买儿童票，两程须分开预订，" +
                                "或可拨打示例旅行客服电话预订excute";
                    }
                }
                // 儿童不支持预订此舱位
                if (isAgeBetween2And11(person, flightDate)
                        && !isReserved2Child) {
                    return app.getString(2131559551, name);
                }
                // 婴儿不支持预订此舱位
                if (isInfantEligible(person, flightDate)
                        && !isReserved2Infant) {
                    return app.getString(2131559550, name);
                }
            }
        }
        return tipStr;
    }

    /**
     * 检查乘机人信息是否完善并符合规则；
     *
     * @param isCredentialTypeSelectable 未填证件时，为true提示选择证件类型，否则提示填写有效证件；
     * @param isBuyTicket             是否购票；
     * @param person                  乘机人；
     * @param flightDate              根据实际出发的日期，依据此日期计算时候满足等条件；
     * @param nextFlightDate          第二程的起飞时间；
     * @param isReserved2Child        当前选择的舱位，是否支持儿童预订
     * @param isReserved2Infant       当前选择的舱位，是否支持婴儿预订
     * @return 校验不通过时的错误信息；
     */
    public static String validatePassengerInfo(
            boolean isCredentialTypeSelectable,
            boolean isBuyTicket,
            PersonModel person,
            List<IDCardChildModel> cardTypeList,
            String flightDate,
            String nextFlightDate,
            boolean isReserved2Child,
            boolean isReserved2Infant,
            boolean hasCNOrEN) {

        // nameCN and nameEN must not be null, because nameCN is trimmed and nameEN's length is
        // read. Validation returns the first failing message in this order: name, credential
        // presence, number and birthday, per-credential age, 14-day rule, then
        // checkPassengerRestriction and the credential flag. An empty string means success, and in
        // that case person.nameFinal has been set.
        IDCardChildModel viewCredentialInfo = person.idCardChildModel;
        int credentialType = 0;
        String credentialNo = null;
        if (viewCredentialInfo != null) {
            credentialType = viewCredentialInfo.iDCardType;
            credentialNo = viewCredentialInfo.iDCardNo;
        }
        boolean isIdentityCard = credentialType == 1;

        String enName = person.nameEN;
        // trim() drops the outer whitespace, then every ASCII space inside is removed, so "王 明"
        // becomes "王明" before it is checked.
        String cnName = person.nameCN.trim().replaceAll(" ", "");
        String errorMsg = "";
        // 0. 姓名检验；
        errorMsg = validateChineseName(cnName, enName, credentialType);
        boolean foundChineseError = !StringUtil.emptyOrNull(errorMsg);
        boolean foundEnglishError = !StringUtil.emptyOrNull(validateEnglishName(enName, credentialType));
        // With credential type 1, only the Chinese name counts, and its error is returned as it
        // is. Every other credential accepts either a valid Chinese name or a valid English name.
        if (isIdentityCard) {                   // 身份证使用中文姓名
            if (foundChineseError) {
                return errorMsg;
            }
        } else {                                // 其他证件，中英文姓名都需要检查；
            if (StringUtil.emptyOrNull(cnName) && StringUtil.emptyOrNull(enName))
                return "请填写姓名";

            // A valid Chinese name is replaced by the English name only for credential type 2 when
            // nationality is not exactly "CN". Here the comparison is case-sensitive, while
            // applyEnglishNameFallback ignores case.
            if (!foundChineseError) {           // 中文姓名是合法的；
                if (!foundEnglishError && (credentialType == 2
                        && !"CN".equals(person.nationality)))
                    cnName = enName;
            } else {                            // 中文姓名不合法；
                if (foundEnglishError) {        // 英文姓名不合法
                    return "请参考姓名填写说明，填写正确的中文姓名或英文姓名";
                } else {                        // 英文姓名合法
                    cnName = enName;
                }
            }
        }
        // Credential type 0, or no credential at all, means none was chosen. The wording depends
        // on whether the caller lets the user pick a type.
        if (viewCredentialInfo == null || viewCredentialInfo.iDCardType == 0) {// 证件是否输入
            return isCredentialTypeSelectable ?
                    "请选择证件类型" :
                    "请填写您的有效证件 ";
        } else {
            credentialType = viewCredentialInfo.iDCardType;
            credentialNo = viewCredentialInfo.iDCardNo;
            // Credential type 1 does not need a birthday field; fillBirthdayFromIdCard can derive
            // one from the number. Every other credential needs one. A number longer than 20
            // characters is refused for every credential type.
            if (StringUtil.emptyOrNull(credentialNo)) {
                return "请填写证件号码";
            } else if (!isIdentityCard && StringUtil.emptyOrNull(person.birthday)) {
                return "请填写出生日期";
            } else if (credentialNo != null && credentialNo.length() > 20) {    // 证件的长度上限
                return "证件号码不可多于20位";
            }
            if (credentialType == 1) {
                // A 15-character number is refused before the general validity check runs, so it
                // gets the specific first-generation-card message.
                if (credentialNo != null && credentialNo.length() == 15) {
                    return "根据国家法律规定，第一代居民身份证" +
                            "自2013年1月1日起停止使用。" +
                            "请填写您的18位身份证号";
                } else if (PersonUtil.isValidIDCard(credentialNo) == 0) {
                    return "请填写正确的身份证号码";
                }
            } else {
                // Non-ID credentials must be letters and digits only. Their age comes from the
                // birthday on flightDate, and a negative age means the birthday is after the
                // flight. Credential type 4 has no age limit.
                if (PersonUtil.isEnAndNum(credentialNo) == 0) {
                    return "证件号码只能是英文或数字";
                } else {
                    String birthDayArr = person.birthday;
                    int age = ToastUtil.getAge(person, flightDate);
                    if (PersonUtil.isBirthdayOrDateEmpty(birthDayArr) == 0) {
                        return "请填写出生日期";
                    } else if (age < 0) {
                        return "请填写正确的出生日期";
                    }
                    // 各种证件的年龄时效性限制；
                    switch (credentialType) {
                        case 4:
                            break;
                        case 25:    // 户口簿
                            // The limits are checked against the completed age in years, so age 16
                            // is refused for card type 25 and age 12 for card type 27.
                            if (age >= 16)
                                return "年龄已满16岁，不允许使用户口簿";
                            break;
                        case 27:    // 出生证明
                            if (age >= 12)
                                return "年龄已满12岁，不允许使用出生证明";
                            break;
                    }
                }
            }

            /** 航班日期出生时间差*/
            int ageFlightSpace = ToastUtil.getDaysSinceBirth(person, flightDate);
            // This check runs for every credential type, including type 1. Someone born 13 days
            // before the flight is refused, and someone born 14 days before passes.
            if (ageFlightSpace < 14) {
                return "出生不满14天的婴儿不能登机";
            } else {
                // nameFinal is set here first, because checkPassengerRestriction uses it as the
                // name in its messages. applyEnglishNameFallback may overwrite it afterwards.
                person.nameFinal = cnName;

                String tipInfo = checkPassengerRestriction(isBuyTicket, person, cardTypeList, flightDate, nextFlightDate, isReserved2Child, isReserved2Infant, person.nameFinal, hasCNOrEN);
                if (StringUtil.emptyOrNull(tipInfo)) {
                    // Bit 2 of the credential's flag must be set for ticket purchase. Flag 3
                    // passes, while flag 1 gives the restricted-credential message. This runs only
                    // after the restriction check has returned nothing.
                    if ((viewCredentialInfo.flag & 2) != 2) {
                        return "登机人" + cnName + "的" + viewCredentialInfo.idCardName + "受限不能购买机票，请使用其他证件";
                    } else {
                        // 非中国国籍的护照乘客改用英文姓名；
                        if (applyEnglishNameFallback(person))
                            return "";
                    }
                } else {
                    return tipInfo;
                }
            }
        }
        return "";
    }

    private static boolean applyEnglishNameFallback(PersonModel model) {
        // Applies to credential type 2 only: a non-Chinese nationality (case-insensitive) with a
        // valid English name sets nameFinal to nameEN and returns true. In validatePassengerInfo
        // the empty string is returned either way, so what matters is the change to nameFinal.
        IDCardChildModel credentialInfo = model.idCardChildModel;
        if (credentialInfo.iDCardType == 2) {
            boolean isChinaNationality = "CN".equalsIgnoreCase(model.nationality);

            if (!StringUtil.emptyOrNull(model.nameEN)) {
            }
            boolean hasEnglishName = StringUtil.emptyOrNull(validateEnglishName(model.nameEN, credentialInfo.iDCardType));
            if (!isChinaNationality && hasEnglishName) {
                model.nameFinal = model.nameEN;
                return true;
            }
        }
        return false;
    }

    public static ArrayList<PersonModel> fillBirthdayFromIdCard(ArrayList<PersonModel> personList) {
        // The list is changed in place and the same list is returned. personList must not be null.
        // Only type-1 credentials that pass the ID check have their birthday overwritten.
        int size = personList.size();
        for (int i = 0; i < size; i++) {
            PersonModel personModel = personList.get(i);
            IDCardChildModel credentialInfo = personModel.idCardChildModel;
            if (credentialInfo != null && credentialInfo.iDCardType == 1) {
                String credentialNO = credentialInfo.iDCardNo;
                if (PersonUtil.isValidIDCard(credentialNO) == 1) {      // 验证身份证合法性
                    if (credentialNO.length() == 18) {
                        // Characters 6–13 of an 18-character number are a yyyyMMdd date.
                        // "XXXXXX19900307XXXX" gives "19900307".
                        personModel.birthday = credentialNO.substring(6, 14);
                    } else if (credentialNO.length() == 15) {
                        // Characters 6–11 of a 15-character number are yyMMdd, and "19" is put in
                        // front: "900307" gives "19900307". It is stored only when the result is a
                        // valid date.
                        String reservedYear = credentialNO.substring(6, 12);
                        String birthday = "19" + reservedYear;
                        if (StringUtil.isValidDate(birthday)) {
                            personModel.birthday = birthday;
                        }
                    }
                }
            }
        }
        return personList;
    }

    public static void sendWebViewRefreshBroadcast(Context context) {
        // The receiver gets the action "update web view", with a "userInfo" extra holding the JSON
        // text {"lowpricerssRefresh":"Yes"}.
        Intent intent = new Intent();
        intent.setAction("update web view");
        JSONObject object = new JSONObject();
        try {
            object.put("lowpricerssRefresh", "Yes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("userInfo", object.toString());
        context.sendBroadcast(intent);
    }

    public static void startFlightListActivity(Context context, boolean isNeedRefresh) {
        // With CLEAR_TOP and SINGLE_TOP, if the list activity is already in the task, the
        // activities above it are finished and the existing instance receives the intent through
        // onNewIntent instead of being recreated. KEY_ISNEED_REFRESH tells it whether to reload.
        Intent dptFlightListIntent = new Intent(context, FlightListActivity.class);
        dptFlightListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        dptFlightListIntent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
        context.startActivity(dptFlightListIntent);
    }

    public static void renderPolicyDetails(
            ViewGroup container,
            FlightPolicyInfoViewModel model,
            BasicActivityInfoViewModel activityInfoModel,
            boolean isShowPromotion,
            boolean isShowGift) {
        // The container is cleared only when it is not null, but every addView below uses it, so
        // it must not be null. model must not be null either, since its tag is read before the
        // null check near the end. Sections are added in order: refund policy, explanation notes,
        // promotions and activity, gifts, youth tag.
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        if (container != null)
            container.removeAllViews();

        // Section titles sit 15dp below what comes before them, and their body text sits 10dp
        // below its title.
        int itemMarginTop = DensityUtil.dipToPixel(15F);
        int subItemMarginTop = DensityUtil.dipToPixel(10F);

        // 退改签政策
        if (model.tagInfoModel.isKweiApply) {
            // 退改签政策大标题
            TextView kwei_title = new TextView(app);
            // The refund-policy block is a bold-style title with its description below it, shown
            // only when the tag says the policy applies.
            kwei_title.setTextAppearance(app, 2131625033);
            LinearLayout.LayoutParams kwei_title_params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            kwei_title_params.topMargin = itemMarginTop;
            kwei_title.setLayoutParams(kwei_title_params);
            kwei_title.setText(model.kweiModel.title);
            container.addView(kwei_title);

            // 退改签政策内容
            TextView kwei_content = new TextView(app);
            LinearLayout.LayoutParams kwei_content_params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            kwei_content_params.topMargin = subItemMarginTop;
            kwei_content.setLayoutParams(kwei_content_params);
            kwei_content.setTextAppearance(app, 2131624859);
            kwei_content.setText(model.kweiModel.description);
            container.addView(kwei_content);
        }

        // 退改签、儿童、婴儿等附加信息说明
        for (BasicDescriptionViewModel explainModel : model.flightExplainModel) {

            // 说明的标题
            TextView title = new TextView(app);
            title.setTextAppearance(app, 2131625033);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = itemMarginTop;
            title.setLayoutParams(titleParams);
            title.setText(explainModel.title);
            container.addView(title);

            // Each note starts out as plain text. Only when the structured view is built
            // successfully does it replace the plain text.
            boolean sequential = true;      // 是否按普通文本显示，仅当内容能解析为说明布局时除外；

            // Types 13 and 14 with a non-empty description try the structured layout.
            // buildNoteViewForDesc returns null for a malformed description, and then the raw text
            // is shown instead. The description must not be null here, because its length is read.
            if ((explainModel.noteType == 13 || explainModel.noteType == 14) &&
                    explainModel.description.length() != 0) {
                View noteView = buildNoteViewForDesc(explainModel.description);
                if (noteView != null) {
                    container.addView(noteView);
                    sequential = false;
                }
            }

            if (sequential) {
                // 说明的内容
                TextView contentView = new TextView(app);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                contentParams.topMargin = subItemMarginTop;
                contentView.setLayoutParams(contentParams);
                contentView.setTextAppearance(app, 2131624859);
                contentView.setText(explainModel.description);
                container.addView(contentView);
            }
        }

        // 优惠政策说明（包含优惠包以及机票活动描述）
        if (isShowPromotion) {
            // 优惠包描述
            List<FlightInlandPromotionViewModel> promotionList = model.flightPromotionList;
            // Promotions are read only when isShowPromotion is true. flightPromotionList must then
            // be non-null.
            if (promotionList.size() != 0) {
                for (FlightInlandPromotionViewModel viewModel : promotionList) {
                    // Only rebate promotions are shown: a title formatted with the rebate amount,
                    // then the promotion's description.
                    if (viewModel.promotionType == FlightInlandPromotionTypeEnum.Rebate) {
                        // 优惠包类型描述
                        TextView promotionDescr = new TextView(app);
                        promotionDescr.setTextAppearance(app, 2131624929);
                        LinearLayout.LayoutParams promotionDescrParams = new LinearLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        promotionDescrParams.topMargin = itemMarginTop;
                        promotionDescr.setLayoutParams(promotionDescrParams);
                        promotionDescr.setText(app.getString(2131559704, viewModel.promotionPrice.getPriceValueForDisplay()));
                        container.addView(promotionDescr);

                        // 优惠包详细描述；
                        TextView detailPromotion = new TextView(app);
                        LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        detailParams.topMargin = subItemMarginTop;
                        detailPromotion.setLayoutParams(detailParams);
                        detailPromotion.setTextAppearance(app, 2131624608);
                        detailPromotion.setText(viewModel.promotionDescription);
                        container.addView(detailPromotion);
                    }
                }
            }

            // 机票活动描述
            if (!StringUtil.emptyOrNull(activityInfoModel.activityTitle)) {

                // 机票活动大标题
                TextView activity_title = new TextView(app);
                // The activity block is shown only when it has a title. activityInfoModel must not
                // be null whenever isShowPromotion is true.
                activity_title.setTextAppearance(app, 2131624929);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.topMargin = itemMarginTop;
                activity_title.setLayoutParams(titleParams);
                activity_title.setText(activityInfoModel.activityTitle);
                container.addView(activity_title);

                // 机票活动内容
                TextView activity_content = new TextView(app);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                contentParams.topMargin = subItemMarginTop;
                activity_content.setLayoutParams(contentParams);
                activity_content.setTextAppearance(app, 2131624608);
                activity_content.setText(activityInfoModel.activityRemark);
                container.addView(activity_content);
            }
        }

        // 机票礼品信息描述
        if (isShowGift) {
            // Each gift entry becomes a title and a description. An empty title falls back to
            // "礼盒".
            int len = model.giftInfoModel.size();
            if (len > 0) {
                for (BasicDescriptionViewModel itemModel : model.giftInfoModel) {

                    // 礼品包大标题
                    TextView gift_title = new TextView(app);
                    gift_title.setTextAppearance(app, 2131624929);
                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    titleParams.topMargin = itemMarginTop;
                    gift_title.setLayoutParams(titleParams);
                    gift_title.setText(StringUtil.emptyOrNull(itemModel.title) ? "礼盒" : itemModel.title);
                    container.addView(gift_title);

                    // 礼品包内容；
                    TextView gift_content = new TextView(app);
                    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    contentParams.topMargin = subItemMarginTop;
                    gift_content.setLayoutParams(contentParams);
                    gift_content.setTextAppearance(app, 2131624608);
                    gift_content.setText(itemModel.description);
                    container.addView(gift_content);
                }
            }
        }

        // 学生特惠标签
        if (model != null && model.tagInfoModel.isYouth) {
            // The youth tag adds fixed text saying the fare is for enrolled students and not for
            // children or infants.
            TextView youth_title = new TextView(app);
            youth_title.setTextAppearance(app, 2131624929);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = itemMarginTop;
            youth_title.setLayoutParams(titleParams);
            youth_title.setText("学生特惠");
            container.addView(youth_title);

            TextView youth_content = new TextView(app);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            contentParams.topMargin = subItemMarginTop;
            youth_content.setLayoutParams(contentParams);
            youth_content.setTextAppearance(app, 2131624608);
            youth_content.setText("限在校学生预订；不适用于儿童/婴儿。");
            container.addView(youth_content);
        }

    }

    public static void loadImageInto(ImageView imageView, String imageUrl, DisplayImageOptions options) {
        // ImageLoader.loadImage loads in the background and reports to the listener, which is
        // given the target view. The view is not updated before this call returns.
        ImageLoader.getInstance().loadImage(imageUrl, options, new AsyncImageloaderListener(imageView));
    }

    private static void setLabelText(TextView textView, int resId, int appearanceStyle, String text) {
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        // Nothing is changed when the view, text or application is missing.
        if (textView == null || text == null || app == null) return;
        if (resId > 0) {
            // The icon goes on the left at its intrinsic size, with 8 pixels between it and the
            // text. The text appearance is applied after the text is set.
            textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            textView.setCompoundDrawablePadding(8);
        }
        textView.setText(text);
        textView.setTextAppearance(app, appearanceStyle);
    }

    /**
     * 出行人卡列表显示，卡类型、卡号等；
     *
     * @param passengerList          确认的出行人列表
     * @param didDepartureAirlineList 去程航司自定义卡列表
     * @param didReturnAirlineList   返程航司自定义卡列表
     */
    public static void fillSelectedAirlineCards(ArrayList<PersonModel> passengerList, ArrayList<AirlinePassengerCardViewModel> didDepartureAirlineList, ArrayList<AirlinePassengerCardViewModel> didReturnAirlineList) {
        // For each passenger, the selected cards are kept when the departure card, or failing that
        // the return card, has a number, an airline code and a type that the leg allows. Otherwise
        // the selection is rebuilt as exactly two slots, departure at index 0 and return at index
        // 1. Slots are filled from the passenger's stored cards, then from a card whose type
        // equals its airline code, then from a card saved in the database.
        if (passengerList != null && passengerList.size() != 0) {
            for (PersonModel passenger : passengerList) {
                if (passenger == null) continue;
                boolean selectedIsLegal, inDeparture = false, inReturn = false;
                selectedIsLegal = true;
                ArrayList<AirlinePassengerCardViewModel> viewCardList = passenger.didSelectedAirlineCardList;
                if (viewCardList != null && viewCardList.size() > 0) {
                    inDeparture = false;
                    inReturn = false;

                    // A departure card without a number or airline code is invalid at once. One
                    // with both is valid only if its cardType appears in the departure leg's
                    // allowed list.
                    AirlinePassengerCardViewModel dptCardModel = viewCardList.get(0);
                    if (!StringUtil.emptyOrNull(dptCardModel.cardNumber) && !StringUtil.emptyOrNull(dptCardModel.ticketAirlineCode)) {
                        for (AirlinePassengerCardViewModel model : didDepartureAirlineList) {
                            if (model.cardType.equals(dptCardModel.cardType)) {
                                inDeparture = true;
                                break;
                            }
                        }
                        if (!inDeparture) {
                            selectedIsLegal = false;
                        }
                    } else {
                        selectedIsLegal = false;
                    }
                    // A second card can make an invalid selection valid again. It needs a number
                    // and airline code, and its type must appear in the return leg's allowed list.
                    if (!selectedIsLegal) {
                        if (viewCardList.size() > 1) {
                            AirlinePassengerCardViewModel rtnCardModel = viewCardList.get(1);
                            if (rtnCardModel.cardNumber != null
                                    && !rtnCardModel.cardNumber.equals("")
                                    && dptCardModel.cardNumber != null
                                    && !dptCardModel.cardNumber.equals("")
                                    && rtnCardModel.ticketAirlineCode != null
                                    && !rtnCardModel.ticketAirlineCode.equals("")) {
                                for (AirlinePassengerCardViewModel model : didReturnAirlineList) {
                                    if (model.cardType.equals(rtnCardModel.cardType)) {
                                        inReturn = true;
                                        break;
                                    }
                                }
                                if (inReturn) {
                                    selectedIsLegal = true;
                                } else {
                                    selectedIsLegal = false;
                                }
                            }
                        }
                    }
                } else {
                    selectedIsLegal = false;
                }

                // The rebuild starts from two empty cards that carry only the first allowed
                // airline name of each leg. A slot that finds no match below keeps that
                // placeholder.
                if (!selectedIsLegal) {
                    ArrayList<AirlinePassengerCardViewModel> dptTemp = new ArrayList<AirlinePassengerCardViewModel>();
                    ArrayList<AirlinePassengerCardViewModel> rtnTemp = new ArrayList<AirlinePassengerCardViewModel>();


                    AirlinePassengerCardViewModel dptCardModel = new AirlinePassengerCardViewModel();
                    if (didDepartureAirlineList != null && didDepartureAirlineList.size() > 0) {
                        dptCardModel.ticketAirlineName = didDepartureAirlineList.get(0).ticketAirlineName;
                    }
                    AirlinePassengerCardViewModel rtnCardModel = new AirlinePassengerCardViewModel();
                    if (didReturnAirlineList != null && didReturnAirlineList.size() > 0) {
                        rtnCardModel.ticketAirlineName = didReturnAirlineList.get(0).ticketAirlineName;
                    }

                    viewCardList.clear();
                    viewCardList.add(dptCardModel);
                    viewCardList.add(rtnCardModel);


                    // Every stored card whose type the leg allows is copied, with the leg's card
                    // metadata and the passenger's number. Only the first copy for each leg is
                    // used later.
                    ArrayList<AirlinePassengerCardViewModel> cardList = passenger.airlinePassengerCardList;
                    for (AirlinePassengerCardViewModel model : cardList) {
                        for (AirlinePassengerCardViewModel ticketModel : didDepartureAirlineList) {
                            if (ticketModel.cardType.equals(model.cardType)) {
                                AirlinePassengerCardViewModel passengerCardModel = new AirlinePassengerCardViewModel();
                                passengerCardModel.cardType = ticketModel.cardType;
                                passengerCardModel.cardName = ticketModel.cardName;
                                passengerCardModel.cardNumber = model.cardNumber;
                                passengerCardModel.ticketAirlineCode = ticketModel.ticketAirlineCode;
                                passengerCardModel.ticketAirlineName = ticketModel.ticketAirlineName;
                                passengerCardModel.cardNamePY = ticketModel.cardNamePY;

                                dptTemp.add(passengerCardModel);
                            }
                        }
                        if (didReturnAirlineList != null) {
                            for (AirlinePassengerCardViewModel ticketModel : didReturnAirlineList) {
                                if (ticketModel.cardType.equals(model.cardType)) {
                                    AirlinePassengerCardViewModel rtnCardModel2 = new AirlinePassengerCardViewModel();
                                    rtnCardModel2.cardType = ticketModel.cardType;
                                    rtnCardModel2.cardName = ticketModel.cardName;
                                    rtnCardModel2.cardNumber = model.cardNumber;
                                    rtnCardModel2.ticketAirlineCode = ticketModel.ticketAirlineCode;
                                    rtnCardModel2.ticketAirlineName = ticketModel.ticketAirlineName;
                                    rtnCardModel2.cardNamePY = ticketModel.cardNamePY;

                                    rtnTemp.add(rtnCardModel2);
                                }
                            }
                        }
                    }
                    if (dptTemp != null && dptTemp.size() > 0) {
                        viewCardList.remove(0);
                        viewCardList.add(0, dptTemp.get(0));
                    } else {
                        if (didDepartureAirlineList != null) {
                            for (AirlinePassengerCardViewModel ticketModel : didDepartureAirlineList) {
                                // When no stored card matches, the first allowed card whose
                                // cardType equals its own airline code is used. It has no number,
                                // so the user still has to enter one.
                                if (ticketModel.cardType.equals(ticketModel.ticketAirlineCode)) {
                                    AirlinePassengerCardViewModel passengerCardModel = new AirlinePassengerCardViewModel();
                                    passengerCardModel.cardType = ticketModel.cardType;
                                    passengerCardModel.cardName = ticketModel.cardName;
                                    passengerCardModel.ticketAirlineCode = ticketModel.ticketAirlineCode;
                                    passengerCardModel.ticketAirlineName = ticketModel.ticketAirlineName;
                                    passengerCardModel.cardNamePY = ticketModel.cardNamePY;

                                    viewCardList.remove(0);
                                    viewCardList.add(0, passengerCardModel);
                                    break;
                                }
                            }
                        }
                    }
                    if (rtnTemp != null && rtnTemp.size() > 0) {
                        viewCardList.remove(1);
                        viewCardList.add(1, rtnTemp.get(0));
                    } else {
                        if (didReturnAirlineList != null) {
                            for (AirlinePassengerCardViewModel ticketModel : didReturnAirlineList) {
                                if (ticketModel.cardType.equals(ticketModel.ticketAirlineCode)) {
                                    AirlinePassengerCardViewModel passengerCardModel = new AirlinePassengerCardViewModel();
                                    passengerCardModel.cardType = ticketModel.cardType;
                                    passengerCardModel.cardName = ticketModel.cardName;
                                    passengerCardModel.ticketAirlineCode = ticketModel.ticketAirlineCode;
                                    passengerCardModel.ticketAirlineName = ticketModel.ticketAirlineName;
                                    passengerCardModel.cardNamePY = ticketModel.cardNamePY;

                                    viewCardList.remove(1);
                                    viewCardList.add(1, passengerCardModel);
                                    break;
                                }
                            }
                        }
                    }

                    // A card saved in the database for this passenger overrides the earlier choice
                    // on each leg whose allowed list contains its type. The same object is placed
                    // in both slots when both legs allow it.
                    HashMap<String, String> savedInfo = null;
                    savedInfo = (HashMap) FlightDBUtils.getPassengerAirlineCard(passenger.inforID);
                    if (savedInfo != null) {
                        AirlinePassengerCardViewModel cardModel = new AirlinePassengerCardViewModel();
                        cardModel.cardType = savedInfo.get("cardType");
                        cardModel.cardName = savedInfo.get("cardName");
                        cardModel.cardNumber = savedInfo.get("cardNumber");
                        boolean dptIsExists = false;
                        boolean rtnIsExists = false;
                        if (!StringUtil.emptyOrNull(cardModel.cardType)) {
                            for (AirlinePassengerCardViewModel model : didDepartureAirlineList) {
                                if (model.cardType.equals(cardModel.cardType)) {
                                    dptIsExists = true;
                                    break;
                                }
                            }
                            if (didReturnAirlineList != null) {
                                for (AirlinePassengerCardViewModel model : didReturnAirlineList) {
                                    if (model.cardType.equals(cardModel.cardType)) {
                                        rtnIsExists = true;
                                        break;
                                    }
                                }
                            }
                            if (dptIsExists) {
                                passenger.didSelectedAirlineCardList.remove(0);
                                passenger.didSelectedAirlineCardList.add(0, cardModel);
                            }
                            if (rtnIsExists) {
                                passenger.didSelectedAirlineCardList.remove(1);
                                passenger.didSelectedAirlineCardList.add(1, cardModel);
                            }
                        }
                    }
                }
            }
        }
    }

    public static String appendDecimalZero(String str) {
        // A non-empty value without a decimal point gets ".0" added: "8" gives "8.0". "8.5", null
        // and empty values are returned unchanged.
        return !StringUtil.emptyOrNull(str) && !str.contains(".") ? str + ".0" : str;
    }

    public static boolean isAgeAtLeast12(PersonModel personModel,
                                         String flightDate) {
        // 12 is the first adult age here, and isAgeBetween2And11 uses the same boundary, so every
        // age of 2 or more falls into exactly one of the two.
        return ToastUtil.getAge(personModel, flightDate) >= 12;
    }

    private static boolean hasMatchingIdCardType(PersonModel currentPerson,
                                                 List<IDCardChildModel> cacheDidCredentialInfoList) {
        // A missing person or credential gives false. A missing or empty allowed list accepts any
        // credential. Otherwise the credential type must equal one entry's type, and a negative
        // type is never accepted.
        if (currentPerson != null &&
                currentPerson.idCardChildModel != null) {
            if (cacheDidCredentialInfoList == null ||
                    cacheDidCredentialInfoList.size() < 1) {
                return true;
            } else {
                int curCredentialType = currentPerson.idCardChildModel.iDCardType;
                if (curCredentialType >= 0) {
                    int size = cacheDidCredentialInfoList.size();
                    for (int i = 0; i < size; i++) {
                        IDCardChildModel model = cacheDidCredentialInfoList.get(i);
                        if (model != null && curCredentialType == model.iDCardType) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 舒适度是否可显示：非空且是大于0的数值；
     */
    public static boolean isComfortLevelValid(String comfortLevel) {
        // "3.5" gives true, while "0", "-1", "abc" and empty give false. Use this before calling
        // anything that parses comfort content.
        if (StringUtil.emptyOrNull(comfortLevel)) {
            return false;
        }
        try {
            return Float.parseFloat(comfortLevel) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 查询开关信息；
     */
    public static boolean isCartridgeSwitchOff(ArrayList<CartridgeInformationModel> cartridgeModel, boolean isCheckType) {
        // isCheckType selects type 2 cartridges when true and type 3 when false. The last matching
        // cartridge decides: switch 0 gives true, anything else gives false. With no matching
        // cartridge, or an empty or null list, the result is false.
        boolean isOpen = false;
        if (cartridgeModel != null && cartridgeModel.size() > 0) {
            for (CartridgeInformationModel model : cartridgeModel) {
                if (isCheckType) {
                    if (2 == model.cartridgeType) {
                        isOpen = model.cartridgeSwitch == 0 ? true
                                : false;
                    }
                } else {
                    if (3 == model.cartridgeType) {
                        if (model.cartridgeSwitch == 0) {
                            isOpen = true;
                        } else {
                            isOpen = false;
                        }
                    }
                }
            }
        }
        return isOpen;
    }

    private static View buildNoteView(String str, int type) {

        // Parses a description into labelled rows. It splits on @line into segments, each read as
        // type@flag title@note items@desc detail, where items are label@eq value joined by @and. A
        // segment with a matching type and no @note, or a layout missing an expected view, makes
        // the whole method return null. Every accepted segment is preceded by a 1dp grey divider,
        // and one more divider closes the list.
        int padding = DensityUtil.dipToPixel(12F);
        int bottomMargin = DensityUtil.dipToPixel(10);

        CtripBaseApplication app = CtripBaseApplication.getInstance();
        LayoutInflater inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;

        // Each title column is fixed at a quarter of the screen width, so titles line up across
        // segments whatever their length.
        LinearLayout.LayoutParams noteTitleParams = new LinearLayout.LayoutParams(
                (int) (screenWidth * 0.25), LayoutParams.WRAP_CONTENT);

        // 拼接“说明”模块的内容区；
        LinearLayout buildLayout = new LinearLayout(app);
        buildLayout.setOrientation(LinearLayout.VERTICAL);
        String NOTE_FLAG = "@line";
        String DESC_FLAG = "@flag";
        String TITLE_FLAG = "@note";
        String ITEM_FLAG = "@desc";
        String AND_FLAG = "@and";
        String EQ_FLAG = "@eq";
        String notes[] = str.split(NOTE_FLAG);

        for (int i = 0; i < notes.length; i++) {
            // A segment whose type differs is skipped. A segment that passes the type check must
            // contain @flag, because its second part is read directly.
            String type_str[] = notes[i].split(DESC_FLAG);


            // 只处理指定类型的说明
            if ((StringUtil.toInt(type_str[0]) != type)) continue;


            notes[i] = type_str[1];
            if (notes[i].length() == 0) continue;
            {
                // 添加分割线条；
                View dividerLine = new View(app);
                dividerLine.setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));
                buildLayout.addView(dividerLine, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPixel(1));

                // 加载一个整块item，包括左侧的“标题”以及右侧的“内容说明”；
                LinearLayout layout = (LinearLayout) inflater.inflate(2130903262, null);


                // 将每个说明单条解析出单独的标题，以及内容说明；
                String note_title_desc[] = notes[i].split(TITLE_FLAG);

                // Example segment: "1@flag儿童@note年龄@eq2-12岁@and票价@eq50%@desc说明". Here the title is
                // "儿童", the items are "年龄@eq2-12岁@and票价@eq50%", and the detail is "说明".
                if (note_title_desc.length < 2) return null;
                String item_str[] = note_title_desc[1].split(ITEM_FLAG);

                // ——获取左侧的“标题”内容；
                TextView noteTitle = (TextView) layout.findViewById(R.id.tv_content_title);
                if (noteTitle == null) return null;
                noteTitle.setText(note_title_desc[0]);


                // ——右侧的“内容说明”下面可能含有并列的多条说明；
                // 此布局内包含一或多个“标签—内容”；
                LinearLayout contentLayout = (LinearLayout) layout.findViewById(R.id.ll_condition_content);
                if (contentLayout == null) return null;
                noteTitle.setLayoutParams(noteTitleParams);

                boolean hasContent = false;

                // ——“标签+内容”中的“内容”；
                if (!StringUtil.emptyOrNull(item_str[0])) {
                    // Each non-empty item after splitting on @and becomes one inflated label–value
                    // row.
                    String item_values[] = item_str[0].split(AND_FLAG);

                    // 单条数据格式为：标签 + “内容”
                    for (int j = 0; j < item_values.length; j++) {
                        if (StringUtil.emptyOrNull(item_values[j])) continue;
                        hasContent = true;

                        // 复制一份相同格式的“内容”，用于显示同一标题的其他内容；
                        LinearLayout inner_layout = (LinearLayout) inflater.inflate(2130903261, null);
                        if (inner_layout == null) return null;

                        // 将新创建的内容，以竖直序列方式，加入到之前的contentLayout；
                        LinearLayout.LayoutParams newContentParams = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        // The first row has no top margin, and later rows are 12dp apart, so the
                        // block starts level with its title.
                        if (j == 0)
                            newContentParams.setMargins(0, 0, 0, 0);
                        else
                            newContentParams.setMargins(0, padding, 0, 0);
                        inner_layout.setLayoutParams(newContentParams);

                        // 获取“标签+内容”布局，左侧标签，右侧内容；
                        TextView name = (TextView) inner_layout.findViewById(R.id.tv_name);
                        TextView content = (TextView) inner_layout.findViewById(R.id.tv_content);
                        if (name == null || content == null) return null;
                        // The text before @eq is the label and the text after it is the value. An
                        // item without @eq shows only the label, with the value left as the
                        // layout's default.
                        String name_value[] = item_values[j].split(EQ_FLAG);
                        name.setText(name_value[0]);
                        if (name_value.length > 1) {
                            content.setText(name_value[1]);
                        }

                        // 将新增加的label+content记录添加到contentLayout的尾部
                        contentLayout.addView(inner_layout);
                    }
                }

                // The item area is hidden when no non-empty item exists, so an empty container
                // takes no space.
                if (!hasContent)
                    contentLayout.setVisibility(View.GONE);

                // ——获取“内容说明”；
                TextView noteContent = (TextView) layout.findViewById(2131363055);
                if (noteContent == null) return null;
                // The detail text after @desc is shown when present; otherwise its view is hidden.
                if (item_str.length > 1 && !StringUtil.emptyOrNull(item_str[1])) {
                    noteContent.setText(item_str[1]);
                } else {
                    noteContent.setVisibility(View.GONE);
                }

                // 添加一整块item到总布局中；
                buildLayout.addView(layout);
            }
        }

        // 添加底部分割线条；
        View dividerLine = new View(app);
        dividerLine.setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));
        buildLayout.addView(dividerLine, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPixel(1));

        // 在首部添加一个margin；
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 10dp margin is set as the top margin of the whole block.
        params.setMargins(0, bottomMargin, 0, 0);
        buildLayout.setLayoutParams(params);

        return buildLayout;
    }

    public static ViewGroup buildComfortLayout(
            ArrayList<FlightComfortInformationModel> comfortModel) {
        // Returns null for a missing or empty list, or a missing application. The caller's list is
        // reordered in place, first reversed and then sorted.
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        if (comfortModel == null || comfortModel.size() <= 0 ||
                app == null)
            return null;

        // 1、构建舒适服务主布局；
        LinearLayout rootLayoutView = new LinearLayout(app);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootParams.gravity = Gravity.CENTER_VERTICAL;
        rootLayoutView.setLayoutParams(rootParams);
        rootLayoutView.setOrientation(LinearLayout.VERTICAL);

        // 2、类型为1的项单独带星级显示；先对list进行排序；
        Collections.reverse(comfortModel);
        // Collections.sort is stable, so the reversal just before it sets the order among items
        // the comparator treats as equal.
        sortComfortList(comfortModel);

        FlightComfortInformationModel cabinModel = null;
        // 查询类型为1的第一项
        Iterator it = comfortModel.iterator();
        // The first type-1 item after sorting is the only one shown with the star rating.
        // cabinModel is reset on each pass, so it stays null when no type-1 item exists.
        while (it.hasNext()) {
            cabinModel = (FlightComfortInformationModel) it.next();
            if (1 == cabinModel.comfortType) {
                break;
            }
            cabinModel = null;
        }
        if (cabinModel != null) {
            ViewGroup cabinComfortItem = createComfortItemView(cabinModel);
            if (cabinComfortItem != null) {
                rootLayoutView.addView(cabinComfortItem);
            }
        }

        // 3、构建其他舒适服务信息；逆序，跳过类型为1的项；
        int size = comfortModel.size();
        // The remaining items are added from the end of the sorted list to its start. Every type-1
        // item is skipped, including any after the first.
        for (int i = size - 1; i >= 0; i--) {
            FlightComfortInformationModel comfort = comfortModel.get(i);

            if (comfort == null) continue;

            // 查找条件相关的图片显示；
            int res_img = 0;
            // Types 2 to 12 each map to an icon. Any other type keeps 0, which createInfoRow shows
            // without an icon.
            switch (comfort.comfortType) {
                case 1: // 已在上一步处理，跳过不再处理；
                    continue;
                case 2:
                    res_img = 2130838552;
                    break;
                case 3:
                    res_img = 2130838551;
                    break;
                case 4:
                    res_img = 2130838558;
                    break;
                case 5:
                    res_img = 2130838557;
                    break;
                case 6:
                    res_img = 2130838546;
                    break;
                case 7:
                    res_img = 2130838550;
                    break;
                case 8:
                    res_img = 2130838543;
                    break;
                case 9:
                    res_img = 2130838560;
                    break;
                case 10:
                    res_img = 2130838545;
                    break;
                case 11:
                    res_img = 2130838556;
                    break;
                case 12:
                    res_img = 2130838559;
                    break;
            }

            // 构建舒适服务的单项内容；
            ViewGroup comfortItem = createInfoRow(res_img, comfort.comfortTitle, comfort.comfortContent);
            if (comfortItem != null) {
                rootLayoutView.addView(comfortItem);
            }
        }

        return rootLayoutView;
    }

    public static final String[] getStringArrayRes(int resid) {
        // These read resources through the application, so the lookup does not depend on any
        // Activity.
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        return app.getResources().getStringArray(resid);
    }

    public static final String getStringRes(int resid) {
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        return app.getResources().getString(resid);
    }

    public static String getErrorTag(String errorMessage) {
        // Known message fragments map to click tags, and the first match wins. Unknown messages
        // get "PERSON_ERROR". contains() also matches the credential message's form with a
        // trailing space. errorMessage must not be null.
        String tagName = "PERSON_ERROR";
        if (errorMessage.contains("是儿童，不能预订此舱位，请选择其它舱位。")) {
            tagName = "click_tag_for_not_supoort_child";
        } else if (errorMessage.contains("对不起,因票数有限,最多只能添加")) {
            tagName = "click_tag_ticket_not_enough";
        } else if (errorMessage.contains("儿童票和婴儿票须分别提交")) {
            tagName = "click_tag_submit_error_1";
        } else if (errorMessage.contains("一位成人只允许带一位婴儿，请继续选择或新增乘机人。")) {
            tagName = "click_tag_submit_error_2";
        } else if (errorMessage.contains("请填写正确的中文姓名")) {
            tagName = "click_tag_name_error";
        } else if (errorMessage.contains("请填写姓名") ||
                errorMessage.contains("请填写出生日期") ||
                errorMessage.contains("请填写您的有效证件") ||
                errorMessage.contains("请填写证件号码")) {
            tagName = "click_tag_input_nessasery";
        }
        return tagName;
    }

    /**
     * 在证件类型list中，去掉已指定的item，用于乘机人证件类型选择；
     */
    public static ArrayList<IDCardChildModel> getRemainingIdCardTypes(List<IDCardChildModel> cardTypeList) {
        // Starts from a copy of the full credential-type list and removes each type already in
        // cardTypeList. A null or empty cardTypeList, or a failed copy, returns an empty list
        // rather than the full one.
        ArrayList<IDCardChildModel> satisfiedList = new ArrayList<IDCardChildModel>();
        ArrayList<IDCardChildModel> toDidList = ListUtil.cloneList(PersonUtil.getInstance().getIdCardTypeList(153));
        if (cardTypeList != null && cardTypeList.size() >= 1 && toDidList != null) {
            int size = cardTypeList.size();
            for (int i = 0; i < size; i++) {
                IDCardChildModel model = cardTypeList.get(i);
                if (model == null) continue;

                int innerSize = toDidList.size();
                for (int j = 0; j < innerSize; j++) {
                    IDCardChildModel aIDCardModel = toDidList.get(j);
                    if (aIDCardModel == null) continue;
                    if (model.iDCardType == aIDCardModel.iDCardType) {
                        // Removal is by object, and the inner loop stops after the first entry
                        // with that type. If the full list has the same type twice, one copy
                        // stays.
                        toDidList.remove(aIDCardModel);
                        break;
                    }
                }
            }
            satisfiedList = toDidList;
        }
        return satisfiedList;
    }

    public static void startFlightListActivityForRefresh(Context context) {
        // Same navigation as startFlightListActivity, with the refresh flag always set to true.
        Intent dptFlightListIntent = new Intent(context, FlightListActivity.class);
        dptFlightListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        dptFlightListIntent.putExtra("", true);
        dptFlightListIntent.putExtra("KEY_ISNEED_REFRESH", true);
        context.startActivity(dptFlightListIntent);
    }

    public static void startReturnFlightListActivity(Context context, boolean isNeedRefresh) {
        // Reopens the return-flight list with the same flags as the outbound list, passing the
        // given refresh flag.
        Intent returnFlightListIntent = new Intent(context, FlightListActivityForReturn.class);
        returnFlightListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        returnFlightListIntent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
        context.startActivity(returnFlightListIntent);
    }

    /**
     * 根据乘机人当前年龄，判断是否可以被当做儿童进行机票预订
     *
     * @param personModel
     * @param flightDate  例如"20160329"
     * @return
     */
    public static boolean isAgeBetween2And11(PersonModel personModel,
                                             String flightDate) {
        // 2 is included and 12 is excluded: an age of exactly 12 is an adult in isAgeAtLeast12.
        int age = ToastUtil.getAge(personModel, flightDate);
        return age >= 2 && age < 12;
    }

    public static void sortComfortList(ArrayList<FlightComfortInformationModel> comfortModel) {
        // The list is sorted in place with ComfortItemComparator.
        Collections.sort(comfortModel, new ComfortItemComparator());
    }

    /**
     * 根据乘机人当前年龄，判断是否可以被当做婴儿进行机票预订
     *
     * @param personModel
     * @param flightDate  例如"20160329"
     * @return
     */
    public static boolean isInfantEligible(PersonModel personModel,
                                           String flightDate) {
        // The person qualifies at 0 or 1 completed years and at least 14 days since birth. Born 10
        // days before the flight gives false; born 300 days before gives true. Any negative age
        // gives false.
        int age = ToastUtil.getAge(personModel, flightDate);
        if (age < 2 && age >= 0) {
            age = ToastUtil.getDaysSinceBirth(personModel, flightDate);
            return age >= 14;
        }
        return false;
    }

    public static int countPassengersByTicketType(ArrayList<PersonModel> passengerList, int ticketType) {
        // Type 0 counts every passenger whose ticket type is not 1, 2 or 3, so unrecognised types
        // count as adults. Any other type counts exact matches. For ticket types [0, 1, 2, 3, 5],
        // type 0 gives 2.
        int number = 0;
        if (passengerList != null) {
            int size = passengerList.size();
            for (int i = 0; i < size; i++) {
                PersonModel personModel = passengerList.get(i);
                if (ticketType == 0) {           // 成人
                    if (personModel.flightTicketType != 1
                            && personModel.flightTicketType != 2
                            && personModel.flightTicketType != 3) {
                        number++;
                    }
                } else {
                    if (personModel.flightTicketType == ticketType) {
                        number++;
                    }
                }
            }
        }
        return number;
    }

    public static SpannableString buildHighlightSpan(String originStr) {
        // The style covers the text from index 3 to the end, so the string must be at least 3
        // characters long. SPAN_EXCLUSIVE_INCLUSIVE means text added at the end later also takes
        // the style.
        SpannableString spanStr = new SpannableString(originStr);
        spanStr.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131624357), 3, originStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanStr;
    }

    /**
     * 以格式@line@flag1@note“标题”@desc@and“标签1”@eq“内容1”@and“标签2”@eq“内容2”@desc“详细描述”构建说明；
     *
     * @param str
     * @return
     */
    public static View buildNoteViewForDesc(String str) {
        // Only type-1 segments are built. Segments tagged with any other type are skipped.
        return buildNoteView(str, 1);
    }

    public static boolean isValidDiscount(String discount) {
        // The value is accepted when it is above 0 and at most 10: "8.5" and "10" give true, while
        // "0" and "10.5" give false. Non-numeric text makes Float.parseFloat throw.
        boolean result = false;
        if (!StringUtil.emptyOrNull(discount)) {
            float value = Float.parseFloat(discount);
            if (value > 0.0F && value <= 10.0F)
                result = true;
        }
        return result;
    }

    /**
     * 构建舒适度星级评定；
     *
     * @param comfortContent
     * @return
     */
    private static ViewGroup createRatingView(String comfortContent) {
        // Returns null only for empty content. Otherwise the content must parse as a float. Five
        // images each cover a 2-point band of a 0–10 scale and take one of three backgrounds: at
        // or below the band, inside it, or at or above its top.
        LinearLayout ratingLayout = null;
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        if (!StringUtil.emptyOrNull(comfortContent)) {
            float ratingValue = Float.parseFloat(comfortContent);
            ratingLayout = new LinearLayout(app);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtil.dipToPixel(17);
            ratingLayout.setLayoutParams(layoutParams);
            ratingLayout.setOrientation(LinearLayout.HORIZONTAL);
            ratingLayout.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageParams.leftMargin = DensityUtil.dipToPixel(3);

            ImageView imageView1 = new ImageView(app);
            imageView1.setLayoutParams(imageParams);
            imageView1.setAdjustViewBounds(true);
            // The first image treats values within 1e-6 of zero as zero: zero takes the first
            // background, above zero and below 2 takes the second, and the rest take the third.
            if (ratingValue >= -1E-06D && ratingValue <= 1E-06D)
                imageView1.setBackgroundResource(2130838555);
            else if (ratingValue > 1E-06D && ratingValue < 2D)
                imageView1.setBackgroundResource(2130838554);
            else
                imageView1.setBackgroundResource(2130838553);

            ImageView imageView2 = new ImageView(app);
            imageView2.setLayoutParams(imageParams);
            imageView2.setAdjustViewBounds(true);
            // Images 2 to 5 use the bands 2–4, 4–6, 6–8 and 8–10 the same way. A rating of 5 gives
            // the third background on images 1 and 2, the second on image 3, and the first on
            // images 4 and 5.
            if (ratingValue <= 2D)
                imageView2.setBackgroundResource(2130838555);
            else if (ratingValue > 2D && ratingValue < 4D)
                imageView2.setBackgroundResource(2130838554);
            else
                imageView2.setBackgroundResource(2130838553);

            ImageView imageView3 = new ImageView(app);
            imageView3.setLayoutParams(imageParams);
            imageView3.setAdjustViewBounds(true);
            if (ratingValue <= 4D)
                imageView3.setBackgroundResource(2130838555);
            else if (ratingValue > 4D && ratingValue < 6D)
                imageView3.setBackgroundResource(2130838554);
            else
                imageView3.setBackgroundResource(2130838553);

            ImageView imageView4 = new ImageView(app);
            imageView4.setLayoutParams(imageParams);
            imageView4.setAdjustViewBounds(true);
            if (ratingValue <= 6D)
                imageView4.setBackgroundResource(2130838555);
            else if (ratingValue > 6D && ratingValue < 8D)
                imageView4.setBackgroundResource(2130838554);
            else
                imageView4.setBackgroundResource(2130838553);

            ImageView imageView5 = new ImageView(app);
            imageView5.setLayoutParams(imageParams);
            imageView5.setAdjustViewBounds(true);
            if (ratingValue <= 8D)
                imageView5.setBackgroundResource(2130838555);
            else if (ratingValue > 8D && ratingValue < 10D)
                imageView5.setBackgroundResource(2130838554);
            else
                imageView5.setBackgroundResource(2130838553);

            // The images are added left to right from the lowest band, each 3dp from its
            // neighbour, and the group sits 17dp from the content text.
            ratingLayout.addView(imageView1);
            ratingLayout.addView(imageView2);
            ratingLayout.addView(imageView3);
            ratingLayout.addView(imageView4);
            ratingLayout.addView(imageView5);
        }
        return ratingLayout;
    }

}
