/*
 * Static helpers for the hotel screens. highlightKeyword styles every match of a word in a text;
 * applyHighlightSpans and the recursive collectMatchRanges share the static highlightRanges and
 * searchOffset, which highlightKeyword resets first, so highlight calls must not overlap. Other
 * helpers validate names into a DataVeryResult, copy a price view model into a price-detail
 * object, and store a back-price choice in shared preferences. Links pass through decodeLink, then
 * open either in the in-app H5 page or through an ACTION_VIEW intent.
 */
package ctrip.android.view.hotel.common.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.view.R;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.hotel.inland.fragment.HotelPriceDetailInfo;
import ctrip.android.view.hotel.inland.fragment.HotelPriceDetailView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.SettingsStore;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelDetailRoomFilterModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonUtil;
import ctrip.business.cache.CacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.HotelExpensesListViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotelCommonUtil {

    /** Picture options of the hotel list rows: cached, RGB_565, the hotel placeholder while loading. */
    public static DisplayImageOptions getDisplayOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showStubImage(R.drawable.pic_hotel_control).showImageOnFail(R.drawable.pic_hotel_control_error)
                .build();
    }
    /**
     * Holds one map per match with "start" and "end" keys, where end is exclusive. The list is
     * replaced on each highlightKeyword call.
     */
    static List<HashMap<String, Integer>> highlightRanges;
    /**
     * The index in the full text where the substring currently searched by collectMatchRanges
     * begins.
     */
    static int searchOffset = 0;

    /**
     * Returns 1 when nothing was saved; saveBackPriceIndex writes 1 for isBeforePrice and 0
     * otherwise.
     */
    public static int getBackPriceIndex(Context context) {
        return context.getSharedPreferences("backpricesetting", Context.MODE_PRIVATE)
                .getInt("backindex", 1);
    }

    /**
     * The empty-pattern guard matters: indexOf("") is 0, so collectMatchRanges would recurse on
     * the same string forever. When either text is empty, the text is returned without styling.
     */
    public static SpannableString highlightKeyword(String targetText,
                                                   String pattern, int style) {
        // collectMatchRanges adds to the offset and the list, so both must start clean, or old
        // ranges would be styled again.
        searchOffset = 0;
        highlightRanges = new ArrayList<HashMap<String, Integer>>();
        SpannableString returnString = new SpannableString(targetText);
        if (!TextUtils.isEmpty(targetText) && !TextUtils.isEmpty(pattern)) {
            applyHighlightSpans(returnString, targetText, pattern, style);
        }
        return returnString;
    }

    /**
     * Copies the view model field by field. The sub-order price and the guarantee sub-price are
     * copied only when isShowSubOrderPriceTips is set. detailViewModel and its
     * selectGuranteeInformation must be non-null.
     */
    public static HotelPriceDetailInfo buildPriceDetailModel(
            HotelExpensesListViewModel detailViewModel,
            boolean isShowSubOrderPriceTips, boolean isInvoiceSettle,
            int bpromotionDesc, String invoiceSelectName) {
        // The detail view is built on the application context, not on an activity.
        HotelPriceDetailInfo priceDetailInfo = new HotelPriceDetailInfo(
                new HotelPriceDetailView(CtripBaseApplication.getInstance()));
        priceDetailInfo.displayMainOrderPrice = detailViewModel.displayMainOrderPrice;
        if (isShowSubOrderPriceTips) {
            priceDetailInfo.displaySubOrderPrice = detailViewModel.displaySubOrderPrice;
        } else {
            priceDetailInfo.displaySubOrderPrice = null;
        }
        priceDetailInfo.invoiceSelectName = invoiceSelectName;
        priceDetailInfo.promotionDesc = bpromotionDesc;
        priceDetailInfo.isInvoiceSettle = isInvoiceSettle;
        priceDetailInfo.hotelOptionAmount = detailViewModel.hotelOptionAmount;
        priceDetailInfo.couponAmount = detailViewModel.couponAmount;
        priceDetailInfo.dailyPriceList = detailViewModel.dailyPriceList;
        priceDetailInfo.invoiceDeliveryAmount = detailViewModel.invoiceDeliveryAmount;
        priceDetailInfo.displayRoomOrderTotalPrice = detailViewModel.displayRoomOrderTotalPrice;
        priceDetailInfo.displayTaxAmount = detailViewModel.displayTaxAmount;
        // Without a guarantee, only the flag is set, and both guarantee prices keep the values the
        // constructor gave them.
        if (detailViewModel.selectGuranteeInformation.hasGuarantee) {
            priceDetailInfo.guaranteeMainPrice = HotelTinyPriceViewModel
                    .changeModel(detailViewModel.selectGuranteeInformation.mainPrice);
            if (isShowSubOrderPriceTips) {
                priceDetailInfo.guaranteeSubPrice = HotelTinyPriceViewModel
                        .changeModel(detailViewModel.selectGuranteeInformation.subPrice);
            } else {
                priceDetailInfo.guaranteeSubPrice = null;
            }
            priceDetailInfo.hasGuarantee = true;
        } else {
            priceDetailInfo.hasGuarantee = false;
        }
        return priceDetailInfo;
    }

    /**
     * Runs the checks in order (empty, PersonUtil.isValidCN, too short, too long) and returns at
     * the first one that yields 0, with its error id. On success, only nameInLaw is set, and the
     * pass and execute flags keep their DataVeryResult defaults.
     */
    public static DataVeryResult validateChineseName(String username) {
        DataVeryResult dataVeryResult = new DataVeryResult();
        // Despite its name, this is true when the name is empty, which is the failing case.
        boolean cnNameValid = StringUtil.isEmpty(username);
        if (cnNameValid) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131559225);
            return dataVeryResult;
        } else {
            if (PersonUtil.isValidCN(username) == 0) {
                dataVeryResult.setVarifyPass(false);
                dataVeryResult.setShouldExcute(false);
                dataVeryResult.setErrorInfo(2131559204);
                return dataVeryResult;
            } else {
                if (PersonUtil.isCnNameTooLess(username) == 0) {
                    dataVeryResult.setVarifyPass(false);
                    dataVeryResult.setShouldExcute(false);
                    dataVeryResult.setErrorInfo(2131559373);
                    return dataVeryResult;
                } else {
                    if (PersonUtil.isCnNameTooLong(username) == 0) {
                        dataVeryResult.setVarifyPass(false);
                        dataVeryResult.setShouldExcute(false);
                        dataVeryResult.setErrorInfo(2131559366);
                        return dataVeryResult;
                    } else {
                        dataVeryResult.setNameInLaw(username);
                        return dataVeryResult;
                    }
                }
            }
        }
    }

    /**
     * For is3rd with "A" and "20", the result is "A, 可返20)"; with no backCash it is "A)".
     * Otherwise the result is "(可返20)", or "" when backCash is empty.
     */
    public static String buildRefundHint(String orginHint, boolean is3rd,
                                         String backCash) {
        String refundHint = "";
        if (is3rd) {
            refundHint = orginHint;
            if (!StringUtil.isEmpty(backCash)) {
                refundHint = orginHint + ", 可返" + backCash;
            }
            refundHint = refundHint + ")";
        } else if (!StringUtil.isEmpty(backCash)) {
            refundHint = "(可返" + backCash + ")";
        }
        return refundHint;
    }

    /**
     * Compares the date at level 2 with the hotel city's current date and the two days after it,
     * in that order. It returns "" for any other date.
     */
    public static String getDayLabel(Calendar calendar, int cityId) {
        String tag = "";
        Calendar currentCal = HotelCacheableDB.instance()
                .getCurrentDateForHotel(cityId, "", "");
        Calendar tomorrowCal = DateUtil.addToCalendar(currentCal, Calendar.DATE, 1);
        Calendar afterTomorrowCal = DateUtil.addToCalendar(currentCal, Calendar.DATE, 2);
        boolean isToday = DateUtil.isSameByLevel(calendar, currentCal, 2);
        boolean isTomorrow = DateUtil.isSameByLevel(calendar, tomorrowCal, 2);
        boolean isAfterTomorrow = DateUtil.isSameByLevel(calendar,
                afterTomorrowCal, 2);
        if (isToday) {
            tag = "今天";
        } else if (isTomorrow) {
            tag = "明天";
        } else if (isAfterTomorrow) {
            tag = "后天";
        }
        return tag;
    }

    // Recursively records every occurrence of pattern; searchOffset maps positions back to the full text.
    private static List<HashMap<String, Integer>> collectMatchRanges(
            String source, String pattern) {
        // For "abcab" and "ab": pos 0 and len 2 record [0,2), and searchOffset becomes 2. The call
        // then recurses on "cab", where pos 1 and len 3 record [3,5), and the offset becomes 5.
        // Since len now equals the length, it stops. Matches never overlap, so "aaa" with "aa"
        // gives only [0,2).
        if (source.indexOf(pattern) != -1) {
            int pos = source.indexOf(pattern);
            HashMap<String, Integer> node = new HashMap<String, Integer>();
            // This is the end index of the match inside the current substring, not the pattern
            // length.
            int len = pattern.length() + pos;
            node.put("start", searchOffset + pos);
            node.put("end", searchOffset + len);
            LogUtil.e("stat = " + (searchOffset + pos) + "  end="
                    + (searchOffset + len));
            highlightRanges.add(node);
            searchOffset += len;
            // Stops when the match reaches the end of the substring, because nothing is left to
            // search.
            if (len < source.length()) {
                String tmp = source.substring(len);
                LogUtil.e("subStr=  " + tmp + "    k=" + searchOffset);
                collectMatchRanges(tmp, pattern);
            }

            // Both branches return the same shared list, so the caller gets every range collected
            // since the last reset.
            return highlightRanges;
        } else {
            return highlightRanges;
        }
    }

    /**
     * A null extraCache leaves the builder's own cacheBean in place.
     */
    public static void openInlandH5Page(Activity activity, CacheBean extraCache,
                                        H5HotelURL.eH5HotelURLType h5HotelURLType) {
        H5JumpModel.H5JumpModelBuilder h5JumpModelBuilder = new H5JumpModel.H5JumpModelBuilder();
        h5JumpModelBuilder.type = "hotel";
        if (extraCache != null) {
            h5JumpModelBuilder.cacheBean = extraCache;
        }
        h5JumpModelBuilder.modelType = 1;
        h5JumpModelBuilder.hotelPageType = H5HotelURL.eH5HotelType.H5HotelType_InLand;
        h5JumpModelBuilder.hotelActionType = h5HotelURLType;
        H5JumpUtil.jumpToH5Page(activity,
                h5JumpModelBuilder.creator());
    }

    /** The link trimmed, and decoded when it is itself encoded (no "://" in it); as it is when it can't be decoded. */
    private static String decodeLink(String url) {
        url = url.trim();
        try {
            if (!url.contains("://")) {
                url = URLDecoder.decode(url, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Logs the link under "c_advertise", then opens it. A link with a host that
     * StringUtil.isInternalUrl accepts opens in-app; any other link goes to the system through
     * ACTION_VIEW.
     */
    public static void openAdvertiseUrl(Activity activity, String url) {
        url = decodeLink(url);

        if (url != null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("url", url);
            CtripActionLogUtil.logCode("c_advertise", map);
        }

        Uri adUri = Uri.parse(url);
        if ((!TextUtils.isEmpty(adUri.getHost())) && StringUtil.isInternalUrl(url)) {
            H5JumpUtil.openUrl(activity, url);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", adUri);
            // The activity is started from the application context, which is not an activity, so
            // it needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            CtripBaseApplication.getInstance().startActivity(intent);
        }
    }

    public static final void openUrlFromContext(Context context, String url,
                                                int i) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Delegates to openAdvertiseUrl with the application's current activity, not the given
        // context.
        openAdvertiseUrl(CtripBaseApplication.getInstance()
                .getCurrentActivity(), url);
    }

    public static void saveBackPriceIndex(Context context, boolean isBeforePrice) {
        int backpriceIndex = isBeforePrice ? 1 : 0;
        // Mode 0 is the same as MODE_PRIVATE, and the file and key match those read by
        // getBackPriceIndex.
        SharedPreferences settings = context.getSharedPreferences(
                "backpricesetting", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("backindex", backpriceIndex);
        // commit writes synchronously, so getBackPriceIndex sees the value right after this
        // returns.
        editor.commit();
    }

    private static void applyHighlightSpans(SpannableString returnString,
                                            String source, String pattern, int style) {
        LogUtil.e("pattern=" + pattern + "   source=" + source);
        Iterator<HashMap<String, Integer>> iterator = collectMatchRanges(source,
                pattern).iterator();
        while (iterator.hasNext()) {
            HashMap<String, Integer> node = iterator.next();
            // Each range gets its own span object, because setting one span object again moves it
            // rather than adding a second range.
            TextAppearanceSpan span = new TextAppearanceSpan(
                    CtripBaseApplication.getInstance(), style);
            LogUtil.e("start=" + node.get("start") + " end=" + node.get("end"));
            returnString.setSpan(span, node.get("start"),
                    node.get("end"), 33);
        }
    }

    /**
     * Does nothing when traceKey is empty. Empty ids are left out, so the map may be sent empty.
     */
    public static void logTraceWithIds(String traceKey, String hotelId,
                                       String roomId, String orderId) {
        if (!StringUtil.isEmpty(traceKey)) {
            Map<String, Object> extraMap = new HashMap<String, Object>();
            if (!StringUtil.isEmpty(hotelId)) {
                extraMap.put("hotelId", hotelId);
            }

            if (!StringUtil.isEmpty(roomId)) {
                extraMap.put("roomId", roomId);
            }

            if (!StringUtil.isEmpty(orderId)) {
                extraMap.put("orderId", orderId);
            }

            CtripActionLogUtil.logTrace(traceKey, extraMap);
        }
    }

    /**
     * Reads the value cached in SettingsStore first. When that is empty, it loads the user setting
     * from the database and caches it. The result is true for "T" or an empty value; null or any
     * other value gives false.
     */
    public static boolean isSettingEnabled() {
        String appValue = SettingsStore.getInstance().get(DatabaseAccess.SETTING_KEY);
        if (TextUtils.isEmpty(appValue)) {
            appValue = DatabaseAccess.getUserSetting(DatabaseAccess.SETTING_KEY);
            SettingsStore.getInstance().put(DatabaseAccess.SETTING_KEY, appValue);
        }

        return "T".equals(appValue) || "".equals(appValue);
    }

    public static final boolean isSpecialAdditionalType(
            HotelBasicInfoEntityModel entity) {
        // Null-safe: a null entity gives false.
        return entity != null && entity.hotelAdditionalType == 5;
    }

    public static final boolean isSpecialPriceType(
            HotelBasicInformationModel entity) {
        return entity != null && entity.hotelPriceType == 5;
    }

    public static boolean checkPreferentialPrice(
            HotelDetailRoomFilterModel filterModel,
            ArrayList<HotelRoomInfoViewModel> originList,
            ArrayList<HotelRoomInfoViewModel> filterList) {
        // filterModel must be non-null, and the two lists are passed through unchanged.
        return filterModel.hasPreferentialPrice(originList, filterList);
    }

    /**
     * Checks in order: empty text or a lone "/", more than 40 characters, no "/", then the
     * isSlashSeparatedName pattern. For example, "Li/Lei" passes, "Li Lei" fails the slash check,
     * and "李/雷" fails the pattern.
     */
    public static DataVeryResult validateAddress(String name) {
        DataVeryResult dataVeryResult = new DataVeryResult();
        boolean missing = StringUtil.isEmpty(name)
                || name.equals("/");
        if (missing) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131559221);
            return dataVeryResult;
        } else if (name.length() > 40) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131561070);
            return dataVeryResult;
        } else if (!name.contains("/")) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131559416);
            return dataVeryResult;
        } else {
            int result = isSlashSeparatedName(name);
            if (result == 0) {
                dataVeryResult.setVarifyPass(false);
                dataVeryResult.setShouldExcute(false);
                dataVeryResult.setErrorInfo(2131561069);
                return dataVeryResult;
            } else {
                dataVeryResult.setNameInLaw(name);
                return dataVeryResult;
            }
        }
    }

    /**
     * Works like openAdvertiseUrl, but logs nothing and opens internal links through openUrlInH5
     * with no title and the flag false.
     */
    public static void openDeepLink(Activity activity, String ctripUrl) {
        ctripUrl = decodeLink(ctripUrl);

        if (ctripUrl != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("url", ctripUrl);
        }

        Uri adUri = Uri.parse(ctripUrl);
        if ((!TextUtils.isEmpty(adUri.getHost()))
                && StringUtil.isInternalUrl(ctripUrl)) {
            H5JumpUtil.openUrlInH5(activity, ctripUrl, null, false);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", adUri);
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            CtripBaseApplication.getInstance().startActivity(intent);
        }
    }

    public static boolean isMemberLoggedIn() {
        ArrayList<?> mPersonNameList = SessionCache.getInstance().getPersonList();
        // Requires both a member login and at least one person in the session list. getPersonList
        // must not return null.
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
                && mPersonNameList.size() > 0;
    }

    // Returns 1 when the text has the form "Surname/Given name" in Latin letters, otherwise 0.
    public static int isSlashSeparatedName(String name) {
        // matches() must cover the whole text. Each side needs at least one letter after optional
        // spaces, then allows letters, dots, hyphens and spaces. For example, "  Smith/John A."
        // gives 1, while "Smith/" and "Smith/John/Paul" give 0.
        String nameCNExpression = "[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*/[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*";
        Pattern nameCNPattern = Pattern.compile(nameCNExpression);
        Matcher nameCNMatcher = nameCNPattern.matcher(name);
        boolean isNameCNMatched = nameCNMatcher.matches();
        return isNameCNMatched ? 1 : 0;
    }

    public static boolean isEnglishName(String englishName) {
        // Uses the single-segment form of the same pattern: "Mary-Jane Smith" matches, while
        // "O'Neil" fails on the apostrophe.
        String nameENExpression = "[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*";
        Pattern nameENPattern = Pattern.compile(nameENExpression);
        Matcher nameENMatcher = nameENPattern.matcher(englishName);
        return nameENMatcher.matches();
    }
}
