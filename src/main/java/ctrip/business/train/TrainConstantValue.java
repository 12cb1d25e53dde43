/*
 * Holds string constants for the train booking screens. These are dictionary and configuration
 * lookup keys, plus fallback texts that callers must split, substitute or render as HTML before
 * showing them; some hold markup, some pipe-separated fields and some brace placeholders. The
 * class has no methods or state, so every member is a compile-time constant that Java inlines into
 * each class that reads it. Changing a value therefore takes effect only once those callers are
 * recompiled.
 */
package ctrip.business.train;

public class TrainConstantValue {
    /**
     * Two parts joined by a single '|', a short title before it and a prompt after it. Keep
     * exactly one separator so that splitting on '|' still gives two pieces.
     */
    public static final String BOOK_BAR_LOGIN_TEXT = "12306买票|登录12306帐号,预订更快捷！";
    /**
     * The next two values extend this one by one more dotted segment, so any match on this name as
     * a prefix would also match them.
     */
    public static final String CTRIP_CONFIG_TRAIN = "ctrip.config.train";
    public static final String CTRIP_CONFIG_TRAIN_12306 = "ctrip.config.train.12306";
    public static final String CTRIP_CONFIG_TRAIN_NOTE = "ctrip.config.train.note";
    public static final String CTRIP_FILE_FILEHASH = "ctrip.file.filehash";
    public static final String CTRIP_FILE_LUA = "ctrip.file.lua";
    public static final String CTRIP_FILE_TRAIN = "ctrip.file.train";
    /**
     * Three '|' fields: two integers, then a message. The message must not contain '|', or it
     * would break into extra fields. The constant on the next line uses the same layout with a
     * different second number and message.
     */
    public static final String DEFAULT_12306_WORKTIME = "420|1350|22:30--07:00为系统维护时间，该时段的订单将在次日工作时间处理。";
    public static final String DEFAULT_12306_WORKTIME_QIANG = "420|1380|23:00--07:00为系统维护时间，该时段不能抢票。";
    /**
     * Unlike the HTML_ constants, these defaults are plain text with no markup, except the pay
     * hint below, which contains a <br> tag.
     */
    public static final String DEFAULT_ORDER_DETAIL_DELIVERY_DESC = "送票上门提供预售期58天内的车票配送，超过58天的车票，将在预售期开始后第一时间送票。如不能出票，3-7个工作日退款至您的原支付账户。配送票不支持在线退改签，如需退改签，请在开车前凭购票时的有效证件到火车站退改签窗口办理。";
    public static final String DEFAULT_ORDER_DETAIL_HINT = "亲，您的抢票订单是直接支付给12306的，若需退改签请前去12306官网办理。";
    public static final String DEFAULT_ORDER_PAY_HINT = "请选择12306支付方式<br>抢票订单是直接支付给12306的";
    /**
     * Entries are separated by '|', and each entry has three comma-separated fields: the label
     * shown, a code such as AlipayWeb, and an icon name. Labels must contain neither ',' nor '|',
     * or the entry would split wrongly.
     */
    public static final String DEFAULT_PAY_BANK_LIST = "支付宝客户端支付,AlipayWeb,icon_alipay_64|支付宝手机网页支付,AlipayWap,icon_alipay_64|招商银行,CMBWap,bank_cmb|建设银行,CCBWap,bank_ccb|工商银行,ICBCWap,bank_icbc|农业银行,ABCWap,bank_abc|中国银行,BOCWap,bank_boc|中国银联,ZGYLWap,unionpay";
    public static final String DICT_CODE_12306_MODE = "12306mode2";
    public static final String DICT_CODE_12306_PASSWORD = "12306.user.password";
    public static final String DICT_CODE_12306_PAY_BANK_LIST = "android.12306.bank";
    public static final String DICT_CODE_12306_SHOWLOGIN_MODE = "showlogin";
    public static final String DICT_CODE_12306_USER_NAME = "12306.user.name";
    public static final String DICT_CODE_12306_WORKTIME = "worktime";
    public static final String DICT_CODE_12306_WORKTIME_QIANG = "qiang.worktime";
    public static final String DICT_CODE_BOOK_BAR_LOGIN = "book.bar.login";
    public static final String DICT_CODE_BUY_HINT = "buy.hint";
    public static final String DICT_CODE_H5_QIANGPIAO = "h5qiangpiao";
    public static final String DICT_CODE_LOGIN_12306_HINT = "login.top.hint";
    /**
     * Shares the value "book.hint" with DICT_CODE_T6_BOOK_HINT, so both names read and write the
     * same dictionary entry.
     */
    public static final String DICT_CODE_ORDER_BOOK_HINT = "book.hint";
    public static final String DICT_CODE_ORDER_DETAIL_DELIVERY_DESC = "order.detail.delivery.text";
    public static final String DICT_CODE_ORDER_OPEN_DELIVERY = "order.showdelivery";
    public static final String DICT_CODE_ORDER_RESULT_DG = "orderresult.dg";
    public static final String DICT_CODE_ORDER_RESULT_DGPS = "orderresult.dgps";
    public static final String DICT_CODE_ORDER_RESULT_DGWP = "orderresult.dgwp";
    public static final String DICT_CODE_ORDER_RESULT_ZL = "orderresult.zl";
    public static final String DICT_CODE_ORDER_TAKE_HINT = "take.hint";
    public static final String DICT_CODE_PAY_TIME = "pay.time";
    public static final String DICT_CODE_PAY_TIME2 = "pay.time2";
    public static final String DICT_CODE_QIANG_MINSPAN = "qiang.minspan";
    public static final String DICT_CODE_REFUND_DONE = "refund.done";
    public static final String DICT_CODE_REFUND_HINT = "refund.hint";
    public static final String DICT_CODE_ROB_TICKET_CODE_LENGTH = "qiang.code.length";
    public static final String DICT_CODE_STATION_LAST_UPDATE_TIME = "station.last.update.time";
    /**
     * Same key string as DICT_CODE_ORDER_BOOK_HINT. Giving this constant its own value would make
     * the two lookups reach different entries.
     */
    public static final String DICT_CODE_T6_BOOK_HINT = "book.hint";
    public static final String DICT_CODE_T6_LUA_ACTION = "lua.actions";
    public static final String DICT_CODE_T6_NON_SHOW_LOGIN = "t6.non.show.login";
    public static final String DICT_CODE_T6_REFUND_HINT = "t6.refund.hint";
    public static final String DICT_CODE_TRAIN_BOOK_BOOKTYPE_DESC = "book.type.text";
    public static final String DICT_CODE_TRAIN_BOOK_DAYS = "trainbookdays";
    public static final String DICT_CODE_TRAIN_BOOK_ZT_HINE = "zt.hint";
    public static final String DICT_CODE_TRAIN_HOTCITY = "hotcity";
    public static final String DICT_CODE_TRAIN_INQUIRE_BOTTOM_NOTICE = "home.hint";
    public static final String DICT_CODE_TRAIN_RECOMMENT_FLIGHT = "train.recomment.flight2";
    public static final String DICT_CODE_TRAIN_STATION = "train_station";
    public static final String DICT_CODE_TRAIN_STATION_UPDATE = "train_station_update";
    public static final String DICT_CODE_YOUNG_APP_URL = "youth.url";
    /**
     * Unlike most DICT_CODE keys, this value begins with "local.", so it cannot collide with the
     * unprefixed keys above.
     */
    public static final String DICT_CONFIG_TRAIN_12306_USER_BIRTHDAY = "local.12306.userbirthday";
    public static final String DICT_CONFIG_TRAIN_HASHMAP = "config.hash.map";
    public static final String DICT_ORDER_DETAIL_HINT = "order.detail.hint";
    public static final String DICT_ORDER_PAY_HINT = "order.payhint";
    public static final String Dict_CODE_12306_MODE_X = "12306mode.x";
    /**
     * HTML fragment built from <font color> tags and <br> line breaks. It needs an HTML-aware
     * renderer; shown as plain text, the tags would appear literally.
     */
    public static final String HTML_ORDER_BOOK_DESC = "<font color=#06A2D0>取票说明：</font><br>凭订票时登记的证件和电子订单号，可在全国任意火车站或代售点取票。<br>代售点、车站窗口取异地票，收取5元手续费。<br><br><font color=#06A2D0>退票说明：</font><br>在线退票时间：07:00-22:00（其他时间须去火车站窗口办理。）<br>在线退票要求：根据铁路局规定，发车前3小时，且未取票，可在携程申请退票。<br>配送票出票成功后不支持在线退改签。<br><br><font color=#06A2D0>退票手续费：</font><br>手续费按退票时间梯次收取： <br>发车前15天（不含）以上退票，不收取退票费。<br>49小时以上，收取票面5%退票费。<br>25小时～49小时，收取票面10%退票费。<br>25小时以内，收取票面20%退票费。<br>最终退款以铁路局实退为准。";
    /**
     * {time} is a literal placeholder that must be replaced with the remaining payment time before
     * display. This constant and the next one hold identical text.
     */
    public static final String HTML_ORDER_DETAIL_PAY_TIME = "座席已锁定成功,请在<font color='#ff7d16'>{time}</font>内完成支付。";
    public static final String HTML_ORDER_DETAIL_PAY_TIME2 = "座席已锁定成功,请在<font color='#ff7d16'>{time}</font>内完成支付。";
    /**
     * Same markup style as HTML_ORDER_BOOK_DESC, with <font> headings separating the pickup,
     * refund and fee sections.
     */
    public static final String HTML_ORDER_DETAIL_TAKE_HINT = "<font color=#06A2D0>取票说明：</font><br>发车前凭订票时登记的证件和电子订单号，可在全国任意火车站或代售点取票。<br>代售点、车站窗口取异地票，收取5元手续费。<br><br><font color=#06A2D0>退票说明：</font><br>在线退票时间：07:00-23:00（其他时间须去火车站窗口办理。）<br>在线退票要求：根据铁路局规定，发车前2小时，且未取票，可在线申请退票。<br><br><font color=#06A2D0>退票手续费：</font><br>12306订单手续费按退票时间梯次收取：<br>开车前15天（不含）以上，不收取退票费；<br>开车前48小时以上，手续费5%；<br>开车前24-48小时，手续费10%；<br>开车前24小时内，手续费20%；<br>最终退款以铁路局实退为准。";
    /**
     * Result messages use the form headline|detail, with one '|' each. The two constants that
     * follow share this layout.
     */
    public static final String HTML_ORDER_RESULT_DG = "您的订单已经成功提交！|我们会尽快处理。";
    public static final String HTML_ORDER_RESULT_DG_DELIVELY = "您的订单已经成功提交！|收到票款后会为您尽快出票。";
    public static final String HTML_ORDER_RESULT_ZL = "您的订单已在处理中！|稍候将收到订票结果短信通知！";
    /**
     * The longest HTML fragment. It uses the same colour-tag headings, so any renderer that
     * handles the shorter ones also handles this one.
     */
    public static final String HTML_ORDER_RETURN_TICKET_DESC = "开车前可在任何火车站或代售点换取纸质车票，纸质车票可以直接作为报销凭据。<br><br><font color=#06A2D0>取票说明：</font><br>1，使用二代居民身份证购票的，可凭购票时所使用的乘车人有效二代居民身份证原件到车站售票窗口、铁路客票代售点或车站自动售（取）票机上办理换票手续。<br>2，二代居民身份证无法自动识读或者使用二代居民身份证以外的其他有效身份证件购票的，需出示购票时所使用的乘车人有效身份证件原件和窗口取票号（短信中以大写字母E开头的号码），到车站售票窗口或铁路运输企业授权的铁路客票代售点，由售票员录入证件号码和窗口取票号并核实后办理换票手续。<br>3，有效身份证件信息、窗口取票号等经核实一致的，予以换票；不一致的，不予换票。<br>注：部分高铁动车组列车可持二代居民身份证直接检票进站。<br><br><font color=#06A2D0>取票手续费：</font><br>在车站售票窗口换取本地乘车站车票时，不收取任何服务费；换取其他乘车地车站车票时，每张车票收取5元异地售票手续费。<br>在铁路客票代售点窗口换票时（包含本地和异地），每张车票收取5元客票销售服务费。在自动售（取）机上换票时，不收服务费。<br><br><font color=#06A2D0>退票说明：</font><br>车票预订成功后，没有换取纸质车票且离发车时间大于3小时，您可在线申请退票。退票服务时间：7:00-22:00。非退票服务时间内退票、已取纸质票、或离产品内显示的火车发车时间小于4小时，您须在发车前携带纸质车票及购票时使用的有效身份证件至车站售票窗口同样办理。<br><br><font color=#06A2D0>退票手续费：</font><br>2013年9月1日起对每张车票按梯次收取退票手续费：开车前49小时以上，手续费5%；开车前25-49小时之间，手续费10%；开车前25小时内，手续费20%；最终退款以铁路局实退为准。<br><br><font color=#06A2D0>改签说明：</font><br>1，预订成功后，如需办理订单内的车票改签，您必须换取纸质车票后携带预订时所使用的乘车人有效身份证件原件，在列车开车前前往车站改签窗口办理相关手续。车票只能改签一次；已经改签的车票不能再次改签，但可在改签后车票载明的列车开车前退票。<br>2，铁路客票代售点不能办理改签、退票手续。使用二代居民身份证以外的其他有效身份证件预订或者二代居民身份证不能识读的，还须携带预订成功后提供给您的窗口取票号。";
    /**
     * Contains four placeholders, {oldfrom}, {oldto}, {newfrom} and {newto}, each to be replaced
     * with a station name. Any left unreplaced would display verbatim, braces included.
     */
    public static final String TEXT_BOOK_ZT_HINT = "{oldfrom}-{oldto}直达无票，我们为您推荐{newfrom}-{newto}区间票,您可以先上车,上车后再补票,补票区间可能无座。";
}
