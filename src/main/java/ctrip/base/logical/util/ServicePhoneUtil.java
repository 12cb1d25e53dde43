/*
 * Resolves a customer-service phone number for the channel id held in AppConfig.channelIdValue,
 * either raw or split with hyphens, and keeps the code of the current page for other callers to
 * read. getServicePhone looks the id up in a fixed switch. Only when that yields an empty string
 * does it ask ChannelUtil.getChannelTelephone, and then it falls back to a built-in number.
 * getFormattedServicePhone takes that result and only reshapes it. The id is read afresh on each
 * call and nothing is cached, so a change to AppConfig.channelIdValue shows up on the next call.
 * isSpecialChannel, isHotlineEnabled and getHotlineSuffix switch on the same id, while
 * currentPageCode is separate static state written through a package-private setter.
 */
package ctrip.base.logical.util;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.AppConfig;
import ctrip.business.util.ChannelUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Every member is static and the class holds no per-instance data. The one mutable field is
 * currentPageCode, and all phone and flag results are recomputed from the global channel id
 * whenever they are asked for.
 */
public class ServicePhoneUtil {

    /** The code of the page shown last (set by CtripActionLogUtil.logPage); "" before any. */
    private static String currentPageCode = "";

    /**
     * Package-private, so only classes in ctrip.base.logical.util can change the page code. The
     * argument is stored as given with no check, so a null here makes getCurrentPageCode return
     * null instead of the initial empty string. Each call simply replaces the previous code.
     */
    static void setCurrentPageCode(String pageCode) {
        currentPageCode = pageCode;
    }

    /** The code of the page the user is on, which picks the service line's keys for a call. */
    public static String getCurrentPageCode() {
        // Returns the last stored value, or "" if the setter has not run yet. No default is
        // substituted, so callers must handle whatever the setter was given, null included.
        return currentPageCode;
    }

    /**
     * 获取服务电话
     */
    public static String getFormattedServicePhone(){
        // The raw value has already passed through every fallback in getServicePhone, so the same
        // formatting applies to a number from the switch table, one from ChannelUtil and the
        // built-in last resort.
        String phoneString = getServicePhone();
        // Values of six characters or fewer, and empty ones, are returned untouched. The bound
        // matters: with exactly six characters substring(6, 6) is empty and the result would end
        // in a bare hyphen, and with fewer than six substring(3, 6) would throw
        // StringIndexOutOfBoundsException.
        if (!StringUtil.isEmpty(phoneString) && phoneString.length() > 6) {
            // Cuts at fixed positions into 3, 3 and the rest: the ten-character built-in value
            // 4000000016 becomes 400-000-0016, and a seven-character 1234567 becomes 123-456-7.
            // Positions alone decide the cuts, so a longer value just lengthens the last group,
            // and no character is checked to be a digit.
            phoneString = phoneString.substring(0, 3) + "-" + phoneString.substring(3, 6) + "-" + phoneString.substring(6, phoneString.length());
        }
        // When the guard failed this is the unchanged input, so the method returns strings with or
        // without hyphens depending only on their length.
        return phoneString;
    }

    // Hotline per channel; falls back to the channel's configured number, then to the default hotline.
    public static String getServicePhone(){
        // Starts empty so that an id with no case, which also lands in default, keeps the empty
        // marker that triggers the fallbacks after the switch.
        String strPhone = "";
        // The id is read straight from the shared AppConfig field on each call. Cases are matched
        // by value, not by position, so label order has no effect: 8033 written before 8032
        // behaves exactly as the reverse would, and the same holds for 8043/8042, 8059/8058 and
        // 8083/8082 further down.
        switch (AppConfig.channelIdValue) {
            // Below 8021 only odd ids have labels. An even id such as 8002 or 8010 finds no case,
            // gets "" from default, and is answered by ChannelUtil.getChannelTelephone or, if that
            // is empty too, by the built-in number at the end.
            case 8001:
                strPhone = "4000000001";
                break;
            // Many ids share one string, here 8003, 8005, 8011 and 8015 among others. Each label
            // is independent, so editing the number under one case changes only that channel;
            // moving a whole group to a new number means changing every label that carries it.
            case 8003:
                strPhone = "4000000002";
                break;
            case 8005:
                strPhone = "4000000002";
                break;
            // 8007 and 8009 share the number that returns in the long runs 9155 to 9174, 9206 to
            // 9225 and 9330 to 9349.
            case 8007:
                strPhone = "4000000003";
                break;
            case 8009:
                strPhone = "4000000003";
                break;
            case 8011:
                strPhone = "4000000002";
                break;
            // 8013 has a number used by no other label in the table.
            case 8013:
                strPhone = "4000000004";
                break;
            case 8015:
                strPhone = "4000000002";
                break;
            // 8017 shares its number with 8059, 8987 and 8988, which sit far apart in the table,
            // so a search by value rather than by id range is needed to find all four.
            case 8017:
                strPhone = "4000000005";
                break;
            case 8019:
                strPhone = "4000000006";
                break;
            case 8021:
                strPhone = "4000000007";
                break;
            // From 8021 onward even ids get labels too, so 8022 has its own case; its number
            // appears again only for 8945.
            case 8022:
                strPhone = "4000000008";
                break;
            case 8024:
                strPhone = "4000000009";
                break;
            // 8025 shares its number with 8036, 8038 and 8957.
            case 8025:
                strPhone = "4000000010";
                break;
            // 8027 shares its number with 9534, the one id in the 9500s block that takes this
            // number instead of that block's common one.
            case 8027:
                strPhone = "4000000011";
                break;
            // 8029 maps to the shared number here and is also one of the four ids isSpecialChannel
            // reports as true. The two switches are separate, so dropping the id from one leaves
            // the other unchanged.
            case 8029:
                strPhone = "4000000002";
                break;
            case 8030:
                strPhone = "4000000002";
                break;
            // 8033 and 8032 share a number with 8035, 8039, 8043, 8044, 8062, 8063, 8098, 8910,
            // 8916 and 8917.
            case 8033:
                strPhone = "4000000012";
                break;
            case 8032:
                strPhone = "4000000012";
                break;
            // 8034 shares its number with 8042 and with the run 9068 to 9072.
            case 8034:
                strPhone = "4000000013";
                break;
            case 8035:
                strPhone = "4000000012";
                break;
            case 8036:
                strPhone = "4000000010";
                break;
            case 8037:
                strPhone = "4000000014";
                break;
            case 8038:
                strPhone = "4000000010";
                break;
            case 8039:
                strPhone = "4000000012";
                break;
            case 8040:
                strPhone = "4000000002";
                break;
            case 8041:
                strPhone = "4000000002";
                break;
            case 8043:
                strPhone = "4000000012";
                break;
            case 8042:
                strPhone = "4000000013";
                break;
            case 8044:
                strPhone = "4000000012";
                break;
            // 8045 uses the number shared by the runs 8066 to 8075 and 8919 to 8938 and by several
            // single labels. 8046 has no case before 8047, so that id reaches default, as do 8049
            // and 8051 around the next labels.
            case 8045:
                strPhone = "4000000015";
                break;
            case 8047:
                strPhone = "4000000002";
                break;
            case 8048:
                strPhone = "4000000002";
                break;
            case 8050:
                strPhone = "4000000002";
                break;
            case 8052:
                strPhone = "4000000002";
                break;
            case 8053:
                strPhone = "4000000002";
                break;
            case 8054:
                strPhone = "4000000002";
                break;
            case 8055:
                strPhone = "4000000002";
                break;
            case 8056:
                strPhone = "4000000002";
                break;
            case 8057:
                strPhone = "4000000002";
                break;
            case 8059:
                strPhone = "4000000005";
                break;
            // 8058 returns the same string as the built-in last resort after the switch. Deleting
            // this case would not surely keep the result, because an unlisted id first asks
            // ChannelUtil.getChannelTelephone, and only an empty answer there leads to the
            // built-in number.
            case 8058:
                strPhone = "4000000016";
                break;
            case 8060:
                strPhone = "4000000002";
                break;
            case 8061:
                strPhone = "4000000002";
                break;
            case 8062:
                strPhone = "4000000012";
                break;
            case 8063:
                strPhone = "4000000012";
                break;
            case 8064:
                strPhone = "4000000002";
                break;
            // 8065 and 8076 each have a number no other label uses.
            case 8065:
                strPhone = "4000000017";
                break;
            // 8066 through 8077 all share one number except 8076, so a range edit over this run
            // has to leave that label alone to keep its distinct value.
            case 8066:
                strPhone = "4000000015";
                break;
            case 8067:
                strPhone = "4000000015";
                break;
            case 8068:
                strPhone = "4000000015";
                break;
            case 8069:
                strPhone = "4000000015";
                break;
            case 8070:
                strPhone = "4000000015";
                break;
            case 8071:
                strPhone = "4000000015";
                break;
            case 8072:
                strPhone = "4000000015";
                break;
            case 8073:
                strPhone = "4000000015";
                break;
            case 8074:
                strPhone = "4000000015";
                break;
            case 8075:
                strPhone = "4000000015";
                break;
            case 8076:
                strPhone = "4000000018";
                break;
            case 8077:
                strPhone = "4000000015";
                break;
            case 8078:
                strPhone = "4000000002";
                break;
            case 8079:
                strPhone = "4000000002";
                break;
            case 8080:
                strPhone = "4000000002";
                break;
            case 8081:
                strPhone = "4000000002";
                break;
            // 8082, 8083 and 8089 share a number. 8084 has no label, nor do 8090 and 8091, so
            // those ids end in default and go through the fallbacks.
            case 8083:
                strPhone = "4000000019";
                break;
            case 8082:
                strPhone = "4000000019";
                break;
            case 8085:
                strPhone = "4000000015";
                break;
            case 8086:
                strPhone = "4000000015";
                break;
            case 8087:
                strPhone = "4000000002";
                break;
            case 8088:
                strPhone = "4000000002";
                break;
            case 8089:
                strPhone = "4000000019";
                break;
            case 8092:
                strPhone = "4000000002";
                break;
            case 8093:
                strPhone = "4000000002";
                break;
            case 8094:
                strPhone = "4000000002";
                break;
            case 8095:
                strPhone = "4000000002";
                break;
            case 8096:
                strPhone = "4000000002";
                break;
            case 8097:
                strPhone = "4000000002";
                break;
            // 8098 is followed directly by 8100, so 8099 has no case and falls to default.
            case 8098:
                strPhone = "4000000012";
                break;
            // 8100 to 8103 share a number that returns for 8992 to 8995, 9032 to 9041, 9080 to
            // 9089 and 9104 to 9113.
            case 8100:
                strPhone = "4000000020";
                break;
            case 8101:
                strPhone = "4000000020";
                break;
            case 8102:
                strPhone = "4000000020";
                break;
            case 8103:
                strPhone = "4000000020";
                break;
            case 8104:
                strPhone = "4000000002";
                break;
            case 8105:
                strPhone = "4000000002";
                break;
            // 8106 also appears in isSpecialChannel, which reports true for it.
            case 8106:
                strPhone = "4000000002";
                break;
            case 8107:
                strPhone = "4000000002";
                break;

            // After 8107 the table jumps to 8875, so every id from 8108 to 8874 gets "" from
            // default. For example, 8500 is answered by ChannelUtil or, failing that, by the
            // built-in number.
            case 8875:
                strPhone = "4000000015";
                break;
            case 8876:
                strPhone = "4000000015";
                break;
            case 8877:
                strPhone = "4000000002";
                break;
            case 8878:
                strPhone = "4000000002";
                break;
            case 8879:
                strPhone = "4000000002";
                break;
            // 8880 and 8881 share a number used nowhere else in the table.
            case 8880:
                strPhone = "4000000021";
                break;
            case 8881:
                strPhone = "4000000021";
                break;
            case 8882:
                strPhone = "4000000015";
                break;
            case 8883:
                strPhone = "4000000015";
                break;
            case 8884:
                strPhone = "4000000015";
                break;
            case 8885:
                strPhone = "4000000015";
                break;
            case 8886:
                strPhone = "4000000015";
                break;
            case 8887:
                strPhone = "4000000015";
                break;

            // After 8887 the next label is 8906, so ids 8888 through 8905 reach default as well.
            case 8906:
                strPhone = "4000000015";
                break;
            case 8907:
                strPhone = "4000000002";
                break;
            case 8908:
                strPhone = "4000000002";
                break;
            case 8909:
                strPhone = "4000000002";
                break;
            // 8910 uses the same number as 8032 and 8033, while 8912 nearby uses a different
            // shared number, so adjacent ids need not agree.
            case 8910:
                strPhone = "4000000012";
                break;
            case 8911:
                strPhone = "4000000002";
                break;
            case 8912:
                strPhone = "4000000015";
                break;
            case 8913:
                strPhone = "4000000002";
                break;
            case 8914:
                strPhone = "4000000002";
                break;
            case 8915:
                strPhone = "4000000002";
                break;
            case 8916:
                strPhone = "4000000012";
                break;
            case 8917:
                strPhone = "4000000012";
                break;
            case 8918:
                strPhone = "4000000002";
                break;
            // 8919 through 8938 form an unbroken run with one number, the same one as 8045 and
            // 8066.
            case 8919:
                strPhone = "4000000015";
                break;
            case 8920:
                strPhone = "4000000015";
                break;
            case 8921:
                strPhone = "4000000015";
                break;
            case 8922:
                strPhone = "4000000015";
                break;
            case 8923:
                strPhone = "4000000015";
                break;
            case 8924:
                strPhone = "4000000015";
                break;
            case 8925:
                strPhone = "4000000015";
                break;
            case 8926:
                strPhone = "4000000015";
                break;
            case 8927:
                strPhone = "4000000015";
                break;
            case 8928:
                strPhone = "4000000015";
                break;
            case 8929:
                strPhone = "4000000015";
                break;
            case 8930:
                strPhone = "4000000015";
                break;
            case 8931:
                strPhone = "4000000015";
                break;
            case 8932:
                strPhone = "4000000015";
                break;
            case 8933:
                strPhone = "4000000015";
                break;
            case 8934:
                strPhone = "4000000015";
                break;
            case 8935:
                strPhone = "4000000015";
                break;
            case 8936:
                strPhone = "4000000015";
                break;
            case 8937:
                strPhone = "4000000015";
                break;
            case 8938:
                strPhone = "4000000015";
                break;
            case 8939:
                strPhone = "4000000002";
                break;
            case 8940:
                strPhone = "4000000002";
                break;
            case 8941:
                strPhone = "4000000002";
                break;
            case 8942:
                strPhone = "4000000002";
                break;
            case 8943:
                strPhone = "4000000002";
                break;
            case 8944:
                strPhone = "4000000002";
                break;
            // 8945 sits inside a run of the common number but takes the one 8022 uses, so a range
            // edit over 8939 to 8952 would have to skip it to keep its value.
            case 8945:
                strPhone = "4000000008";
                break;
            case 8946:
                strPhone = "4000000002";
                break;
            case 8947:
                strPhone = "4000000002";
                break;
            case 8948:
                strPhone = "4000000002";
                break;
            case 8949:
                strPhone = "4000000002";
                break;
            case 8950:
                strPhone = "4000000002";
                break;
            case 8951:
                strPhone = "4000000002";
                break;
            case 8952:
                strPhone = "4000000002";
                break;
            // Between 8952 and 8992 several ids have no label, namely 8953, 8955, 8956, 8960,
            // 8971, 8974, 8983, 8985, 8986 and 8989 to 8991. Each of them reaches default and the
            // fallbacks.
            case 8954:
                strPhone = "4000000002";
                break;
            case 8957:
                strPhone = "4000000010";
                break;
            case 8958:
                strPhone = "4000000002";
                break;
            case 8959:
                strPhone = "4000000002";
                break;
            case 8961:
                strPhone = "4000000002";
                break;
            case 8962:
                strPhone = "4000000002";
                break;
            case 8963:
                strPhone = "4000000002";
                break;
            case 8964:
                strPhone = "4000000002";
                break;
            case 8965:
                strPhone = "4000000002";
                break;
            case 8966:
                strPhone = "4000000002";
                break;
            case 8967:
                strPhone = "4000000002";
                break;
            case 8968:
                strPhone = "4000000002";
                break;
            case 8969:
                strPhone = "4000000002";
                break;
            case 8970:
                strPhone = "4000000002";
                break;
            case 8972:
                strPhone = "4000000002";
                break;
            case 8973:
                strPhone = "4000000002";
                break;
            case 8975:
                strPhone = "4000000002";
                break;
            case 8976:
                strPhone = "4000000002";
                break;
            case 8977:
                strPhone = "4000000002";
                break;
            case 8978:
                strPhone = "4000000002";
                break;
            case 8979:
                strPhone = "4000000002";
                break;
            case 8980:
                strPhone = "4000000002";
                break;
            case 8981:
                strPhone = "4000000002";
                break;
            case 8982:
                strPhone = "4000000002";
                break;
            case 8984:
                strPhone = "4000000002";
                break;
            // 8987 and 8988 share their number with 8017 and 8059.
            case 8987:
                strPhone = "4000000005";
                break;
            case 8988:
                strPhone = "4000000005";
                break;
            case 8992:
                strPhone = "4000000020";
                break;
            case 8993:
                strPhone = "4000000020";
                break;
            case 8994:
                strPhone = "4000000020";
                break;
            case 8995:
                strPhone = "4000000020";
                break;
            // 8996 to 9007 return the same string as the built-in last resort. A channel listed
            // here never reaches ChannelUtil, because only an empty switch result leads there.
            case 8996:
                strPhone = "4000000016";
                break;
            case 8997:
                strPhone = "4000000016";
                break;
            case 8998:
                strPhone = "4000000016";
                break;
            case 8999:
                strPhone = "4000000016";
                break;
            case 9000:
                strPhone = "4000000016";
                break;
            case 9001:
                strPhone = "4000000016";
                break;
            case 9002:
                strPhone = "4000000016";
                break;
            case 9003:
                strPhone = "4000000016";
                break;
            case 9004:
                strPhone = "4000000016";
                break;
            case 9005:
                strPhone = "4000000016";
                break;
            case 9006:
                strPhone = "4000000016";
                break;
            case 9007:
                strPhone = "4000000016";
                break;
            // 9008 to 9010 share a number that also covers 9042 to 9049.
            case 9008:
                strPhone = "4000000022";
                break;
            case 9009:
                strPhone = "4000000022";
                break;
            case 9010:
                strPhone = "4000000022";
                break;
            case 9011:
                strPhone = "4000000016";
                break;
            case 9012:
                strPhone = "4000000016";
                break;
            case 9013:
                strPhone = "4000000016";
                break;
            case 9014:
                strPhone = "4000000016";
                break;
            case 9015:
                strPhone = "4000000016";
                break;
            case 9016:
                strPhone = "4000000016";
                break;
            case 9017:
                strPhone = "4000000016";
                break;
            case 9018:
                strPhone = "4000000016";
                break;
            case 9019:
                strPhone = "4000000016";
                break;
            case 9020:
                strPhone = "4000000016";
                break;
            case 9021:
                strPhone = "4000000016";
                break;
            case 9022:
                strPhone = "4000000016";
                break;
            case 9023:
                strPhone = "4000000016";
                break;
            case 9024:
                strPhone = "4000000016";
                break;
            case 9025:
                strPhone = "4000000016";
                break;
            case 9026:
                strPhone = "4000000016";
                break;
            // 9027 to 9031 use the number that fills most of the 9500 to 9581 block.
            case 9027:
                strPhone = "4000000023";
                break;
            case 9028:
                strPhone = "4000000023";
                break;
            case 9029:
                strPhone = "4000000023";
                break;
            case 9030:
                strPhone = "4000000023";
                break;
            case 9031:
                strPhone = "4000000023";
                break;
            case 9032:
                strPhone = "4000000020";
                break;
            case 9033:
                strPhone = "4000000020";
                break;
            case 9034:
                strPhone = "4000000020";
                break;
            case 9035:
                strPhone = "4000000020";
                break;
            case 9036:
                strPhone = "4000000020";
                break;
            case 9037:
                strPhone = "4000000020";
                break;
            case 9038:
                strPhone = "4000000020";
                break;
            case 9039:
                strPhone = "4000000020";
                break;
            case 9040:
                strPhone = "4000000020";
                break;
            case 9041:
                strPhone = "4000000020";
                break;
            case 9042:
                strPhone = "4000000022";
                break;
            case 9043:
                strPhone = "4000000022";
                break;
            case 9044:
                strPhone = "4000000022";
                break;
            case 9045:
                strPhone = "4000000022";
                break;
            case 9046:
                strPhone = "4000000022";
                break;
            case 9047:
                strPhone = "4000000022";
                break;
            case 9048:
                strPhone = "4000000022";
                break;
            case 9049:
                strPhone = "4000000022";
                break;
            // 9050 through 9066 each map to a number of their own, unlike the shared runs around
            // them. 9054's number reappears for 9254 and 9256, and 9061's for 9258 to 9273.
            case 9050:
                strPhone = "4000000024";
                break;
            case 9051:
                strPhone = "4000000025";
                break;
            case 9052:
                strPhone = "4000000026";
                break;
            case 9053:
                strPhone = "4000000027";
                break;
            case 9054:
                strPhone = "4000000028";
                break;
            case 9055:
                strPhone = "4000000029";
                break;
            case 9056:
                strPhone = "4000000030";
                break;
            case 9057:
                strPhone = "4000000031";
                break;
            case 9058:
                strPhone = "4000000032";
                break;
            case 9059:
                strPhone = "4000000033";
                break;
            case 9060:
                strPhone = "4000000034";
                break;
            case 9061:
                strPhone = "4000000035";
                break;
            case 9062:
                strPhone = "4000000036";
                break;
            case 9063:
                strPhone = "4000000037";
                break;
            case 9064:
                strPhone = "4000000038";
                break;
            case 9065:
                strPhone = "4000000039";
                break;
            case 9066:
                strPhone = "4000000040";
                break;
            // 9067 returns the number of 8045's group, while 9068 to 9072 return the one shared
            // with 8034 and 8042.
            case 9067:
                strPhone = "4000000015";
                break;
            case 9068:
                strPhone = "4000000013";
                break;
            case 9069:
                strPhone = "4000000013";
                break;
            case 9070:
                strPhone = "4000000013";
                break;
            case 9071:
                strPhone = "4000000013";
                break;
            case 9072:
                strPhone = "4000000013";
                break;
            case 9073:
                strPhone = "4000000002";
                break;
            case 9074:
                strPhone = "4000000002";
                break;
            case 9075:
                strPhone = "4000000002";
                break;
            case 9076:
                strPhone = "4000000002";
                break;
            case 9077:
                strPhone = "4000000002";
                break;
            case 9078:
                strPhone = "4000000002";
                break;
            case 9079:
                strPhone = "4000000002";
                break;
            case 9080:
                strPhone = "4000000020";
                break;
            case 9081:
                strPhone = "4000000020";
                break;
            case 9082:
                strPhone = "4000000020";
                break;
            case 9083:
                strPhone = "4000000020";
                break;
            case 9084:
                strPhone = "4000000020";
                break;
            case 9085:
                strPhone = "4000000020";
                break;
            case 9086:
                strPhone = "4000000020";
                break;
            case 9087:
                strPhone = "4000000020";
                break;
            case 9088:
                strPhone = "4000000020";
                break;
            case 9089:
                strPhone = "4000000020";
                break;
            case 9090:
                strPhone = "4000000016";
                break;
            case 9091:
                strPhone = "4000000016";
                break;
            case 9092:
                strPhone = "4000000016";
                break;
            case 9093:
                strPhone = "4000000016";
                break;
            case 9094:
                strPhone = "4000000016";
                break;
            case 9095:
                strPhone = "4000000002";
                break;
            case 9096:
                strPhone = "4000000002";
                break;
            case 9097:
                strPhone = "4000000002";
                break;
            case 9098:
                strPhone = "4000000002";
                break;
            case 9099:
                strPhone = "4000000002";
                break;
            case 9100:
                strPhone = "4000000002";
                break;
            // 9101 to 9103 have no labels between 9100 and 9104, so those ids reach default.
            case 9104:
                strPhone = "4000000020";
                break;
            case 9105:
                strPhone = "4000000020";
                break;
            case 9106:
                strPhone = "4000000020";
                break;
            case 9107:
                strPhone = "4000000020";
                break;
            case 9108:
                strPhone = "4000000020";
                break;
            case 9109:
                strPhone = "4000000020";
                break;
            case 9110:
                strPhone = "4000000020";
                break;
            case 9111:
                strPhone = "4000000020";
                break;
            case 9112:
                strPhone = "4000000020";
                break;
            case 9113:
                strPhone = "4000000020";
                break;
            case 9114:
                strPhone = "4000000016";
                break;
            // 9115 has no label, so it is not part of the runs around it and falls to default.
            case 9116:
                strPhone = "4000000015";
                break;
            case 9117:
                strPhone = "4000000015";
                break;
            // 9118 to 9122 each have their own number. After 9122 the table resumes at 9132, which
            // leaves 9123 to 9131 to the fallbacks.
            case 9118:
                strPhone = "4000000041";
                break;
            case 9119:
                strPhone = "4000000042";
                break;
            case 9120:
                strPhone = "4000000043";
                break;
            case 9121:
                strPhone = "4000000044";
                break;
            case 9122:
                strPhone = "4000000045";
                break;
            // 9132 through 9154 again give each id its own number, so a change here affects
            // exactly one channel per label.
            case 9132:
                strPhone = "4000000046";
                break;
            case 9133:
                strPhone = "4000000047";
                break;
            case 9134:
                strPhone = "4000000048";
                break;
            case 9135:
                strPhone = "4000000049";
                break;
            case 9136:
                strPhone = "4000000050";
                break;
            case 9137:
                strPhone = "4000000051";
                break;
            case 9138:
                strPhone = "4000000052";
                break;
            case 9139:
                strPhone = "4000000053";
                break;
            case 9140:
                strPhone = "4000000054";
                break;
            case 9141:
                strPhone = "4000000055";
                break;
            case 9142:
                strPhone = "4000000056";
                break;
            case 9143:
                strPhone = "4000000057";
                break;
            case 9144:
                strPhone = "4000000058";
                break;
            case 9145:
                strPhone = "4000000059";
                break;
            case 9146:
                strPhone = "4000000060";
                break;
            case 9147:
                strPhone = "4000000061";
                break;
            case 9148:
                strPhone = "4000000062";
                break;
            case 9149:
                strPhone = "4000000063";
                break;
            case 9150:
                strPhone = "4000000064";
                break;
            case 9151:
                strPhone = "4000000065";
                break;
            case 9152:
                strPhone = "4000000066";
                break;
            case 9153:
                strPhone = "4000000067";
                break;
            case 9154:
                strPhone = "4000000068";
                break;
            // 9155 to 9174 share one number. 9165 and 9166 inside this run are also the two ids
            // from the 9000s that isSpecialChannel reports as true.
            case 9155:
                strPhone = "4000000003";
                break;
            case 9156:
                strPhone = "4000000003";
                break;
            case 9157:
                strPhone = "4000000003";
                break;
            case 9158:
                strPhone = "4000000003";
                break;
            case 9159:
                strPhone = "4000000003";
                break;
            case 9160:
                strPhone = "4000000003";
                break;
            case 9161:
                strPhone = "4000000003";
                break;
            case 9162:
                strPhone = "4000000003";
                break;
            case 9163:
                strPhone = "4000000003";
                break;
            case 9164:
                strPhone = "4000000003";
                break;
            case 9165:
                strPhone = "4000000003";
                break;
            case 9166:
                strPhone = "4000000003";
                break;
            case 9167:
                strPhone = "4000000003";
                break;
            case 9168:
                strPhone = "4000000003";
                break;
            case 9169:
                strPhone = "4000000003";
                break;
            case 9170:
                strPhone = "4000000003";
                break;
            case 9171:
                strPhone = "4000000003";
                break;
            case 9172:
                strPhone = "4000000003";
                break;
            case 9173:
                strPhone = "4000000003";
                break;
            case 9174:
                strPhone = "4000000003";
                break;
            // 9175 to 9194 share a number that is used again for 9234 to 9252, except 9246.
            case 9175:
                strPhone = "4000000069";
                break;
            case 9176:
                strPhone = "4000000069";
                break;
            case 9177:
                strPhone = "4000000069";
                break;
            case 9178:
                strPhone = "4000000069";
                break;
            case 9179:
                strPhone = "4000000069";
                break;
            case 9180:
                strPhone = "4000000069";
                break;
            case 9181:
                strPhone = "4000000069";
                break;
            case 9182:
                strPhone = "4000000069";
                break;
            case 9183:
                strPhone = "4000000069";
                break;
            case 9184:
                strPhone = "4000000069";
                break;
            case 9185:
                strPhone = "4000000069";
                break;
            case 9186:
                strPhone = "4000000069";
                break;
            case 9187:
                strPhone = "4000000069";
                break;
            case 9188:
                strPhone = "4000000069";
                break;
            case 9189:
                strPhone = "4000000069";
                break;
            case 9190:
                strPhone = "4000000069";
                break;
            case 9191:
                strPhone = "4000000069";
                break;
            case 9192:
                strPhone = "4000000069";
                break;
            case 9193:
                strPhone = "4000000069";
                break;
            case 9194:
                strPhone = "4000000069";
                break;
            // 9195 is followed by 9206, so ids 9196 to 9205 have no case.
            case 9195:
                strPhone = "4000000016";
                break;
            case 9206:
                strPhone = "4000000003";
                break;
            case 9207:
                strPhone = "4000000003";
                break;
            case 9208:
                strPhone = "4000000003";
                break;
            case 9209:
                strPhone = "4000000003";
                break;
            case 9210:
                strPhone = "4000000003";
                break;
            case 9211:
                strPhone = "4000000003";
                break;
            case 9212:
                strPhone = "4000000003";
                break;
            case 9213:
                strPhone = "4000000003";
                break;
            case 9214:
                strPhone = "4000000003";
                break;
            case 9215:
                strPhone = "4000000003";
                break;
            case 9216:
                strPhone = "4000000003";
                break;
            case 9217:
                strPhone = "4000000003";
                break;
            case 9218:
                strPhone = "4000000003";
                break;
            case 9219:
                strPhone = "4000000003";
                break;
            case 9220:
                strPhone = "4000000003";
                break;
            case 9221:
                strPhone = "4000000003";
                break;
            case 9222:
                strPhone = "4000000003";
                break;
            case 9223:
                strPhone = "4000000003";
                break;
            case 9224:
                strPhone = "4000000003";
                break;
            case 9225:
                strPhone = "4000000003";
                break;
            // 9226 to 9228 switch to the built-in default's string. The next label is 9234, so
            // 9229 to 9233 go to default.
            case 9226:
                strPhone = "4000000016";
                break;
            case 9227:
                strPhone = "4000000016";
                break;
            case 9228:
                strPhone = "4000000016";
                break;
            case 9234:
                strPhone = "4000000069";
                break;
            case 9235:
                strPhone = "4000000069";
                break;
            case 9236:
                strPhone = "4000000069";
                break;
            case 9237:
                strPhone = "4000000069";
                break;
            case 9238:
                strPhone = "4000000069";
                break;
            case 9239:
                strPhone = "4000000069";
                break;
            case 9240:
                strPhone = "4000000069";
                break;
            case 9241:
                strPhone = "4000000069";
                break;
            case 9242:
                strPhone = "4000000069";
                break;
            case 9243:
                strPhone = "4000000069";
                break;
            case 9244:
                strPhone = "4000000069";
                break;
            case 9245:
                strPhone = "4000000069";
                break;
            // 9246 is the only id in the 9234 to 9252 run with its own number.
            case 9246:
                strPhone = "4000000070";
                break;
            case 9247:
                strPhone = "4000000069";
                break;
            case 9248:
                strPhone = "4000000069";
                break;
            case 9249:
                strPhone = "4000000069";
                break;
            case 9250:
                strPhone = "4000000069";
                break;
            case 9251:
                strPhone = "4000000069";
                break;
            case 9252:
                strPhone = "4000000069";
                break;
            // 9253 to 9257 alternate: 9254 and 9256 share 9054's number, while 9253, 9255 and 9257
            // each have one of their own.
            case 9253:
                strPhone = "4000000071";
                break;
            case 9254:
                strPhone = "4000000028";
                break;
            case 9255:
                strPhone = "4000000072";
                break;
            case 9256:
                strPhone = "4000000028";
                break;
            case 9257:
                strPhone = "4000000073";
                break;
            // 9258 to 9273 share 9061's number.
            case 9258:
                strPhone = "4000000035";
                break;
            case 9259:
                strPhone = "4000000035";
                break;
            case 9260:
                strPhone = "4000000035";
                break;
            case 9261:
                strPhone = "4000000035";
                break;
            case 9262:
                strPhone = "4000000035";
                break;
            case 9263:
                strPhone = "4000000035";
                break;
            case 9264:
                strPhone = "4000000035";
                break;
            case 9265:
                strPhone = "4000000035";
                break;
            case 9266:
                strPhone = "4000000035";
                break;
            case 9267:
                strPhone = "4000000035";
                break;
            case 9268:
                strPhone = "4000000035";
                break;
            case 9269:
                strPhone = "4000000035";
                break;
            case 9270:
                strPhone = "4000000035";
                break;
            case 9271:
                strPhone = "4000000035";
                break;
            case 9272:
                strPhone = "4000000035";
                break;
            case 9273:
                strPhone = "4000000035";
                break;
            // 9274 to 9283 share a number used nowhere else.
            case 9274:
                strPhone = "4000000074";
                break;
            case 9275:
                strPhone = "4000000074";
                break;
            case 9276:
                strPhone = "4000000074";
                break;
            case 9277:
                strPhone = "4000000074";
                break;
            case 9278:
                strPhone = "4000000074";
                break;
            case 9279:
                strPhone = "4000000074";
                break;
            case 9280:
                strPhone = "4000000074";
                break;
            case 9281:
                strPhone = "4000000074";
                break;
            case 9282:
                strPhone = "4000000074";
                break;
            case 9283:
                strPhone = "4000000074";
                break;
            // 9284 to 9289 return the built-in default's string. The table then jumps to 9330, so
            // 9290 to 9329 reach default.
            case 9284:
                strPhone = "4000000016";
                break;
            case 9285:
                strPhone = "4000000016";
                break;
            case 9286:
                strPhone = "4000000016";
                break;
            case 9287:
                strPhone = "4000000016";
                break;
            case 9288:
                strPhone = "4000000016";
                break;
            case 9289:
                strPhone = "4000000016";
                break;

            // 9330 to 9349 repeat the number of 8007, 8009 and the runs starting at 9155 and 9206.
            case 9330:
                strPhone = "4000000003";
                break;
            case 9331:
                strPhone = "4000000003";
                break;
            case 9332:
                strPhone = "4000000003";
                break;
            case 9333:
                strPhone = "4000000003";
                break;
            case 9334:
                strPhone = "4000000003";
                break;
            case 9335:
                strPhone = "4000000003";
                break;
            case 9336:
                strPhone = "4000000003";
                break;
            case 9337:
                strPhone = "4000000003";
                break;
            case 9338:
                strPhone = "4000000003";
                break;
            case 9339:
                strPhone = "4000000003";
                break;
            case 9340:
                strPhone = "4000000003";
                break;
            case 9341:
                strPhone = "4000000003";
                break;
            case 9342:
                strPhone = "4000000003";
                break;
            case 9343:
                strPhone = "4000000003";
                break;
            case 9344:
                strPhone = "4000000003";
                break;
            case 9345:
                strPhone = "4000000003";
                break;
            case 9346:
                strPhone = "4000000003";
                break;
            case 9347:
                strPhone = "4000000003";
                break;
            case 9348:
                strPhone = "4000000003";
                break;
            case 9349:
                strPhone = "4000000003";
                break;
            // Every label from here up to 9426 returns the built-in default's string.
            case 9350:
                strPhone = "4000000016";
                break;
            case 9351:
                strPhone = "4000000016";
                break;
            case 9352:
                strPhone = "4000000016";
                break;
            case 9353:
                strPhone = "4000000016";
                break;
            case 9354:
                strPhone = "4000000016";
                break;
            case 9355:
                strPhone = "4000000016";
                break;
            case 9356:
                strPhone = "4000000016";
                break;
            case 9357:
                strPhone = "4000000016";
                break;
            case 9358:
                strPhone = "4000000016";
                break;
            case 9359:
                strPhone = "4000000016";
                break;
            case 9360:
                strPhone = "4000000016";
                break;
            case 9361:
                strPhone = "4000000016";
                break;
            case 9362:
                strPhone = "4000000016";
                break;
            case 9363:
                strPhone = "4000000016";
                break;
            case 9364:
                strPhone = "4000000016";
                break;
            case 9365:
                strPhone = "4000000016";
                break;
            case 9366:
                strPhone = "4000000016";
                break;
            case 9367:
                strPhone = "4000000016";
                break;
            case 9368:
                strPhone = "4000000016";
                break;
            // 9369 and 9371 have no labels. Although the labels around them return the built-in
            // default's string, those two ids first ask ChannelUtil, so their result can differ
            // from their neighbors'.
            case 9370:
                strPhone = "4000000016";
                break;
            case 9372:
                strPhone = "4000000016";
                break;
            case 9373:
                strPhone = "4000000016";
                break;
            case 9374:
                strPhone = "4000000016";
                break;
            case 9375:
                strPhone = "4000000016";
                break;
            case 9376:
                strPhone = "4000000016";
                break;
            case 9377:
                strPhone = "4000000016";
                break;
            case 9378:
                strPhone = "4000000016";
                break;
            case 9379:
                strPhone = "4000000016";
                break;
            case 9380:
                strPhone = "4000000016";
                break;
            case 9381:
                strPhone = "4000000016";
                break;
            case 9382:
                strPhone = "4000000016";
                break;
            case 9383:
                strPhone = "4000000016";
                break;
            case 9384:
                strPhone = "4000000016";
                break;
            case 9385:
                strPhone = "4000000016";
                break;
            case 9386:
                strPhone = "4000000016";
                break;
            case 9387:
                strPhone = "4000000016";
                break;
            case 9388:
                strPhone = "4000000016";
                break;
            case 9389:
                strPhone = "4000000016";
                break;
            case 9390:
                strPhone = "4000000016";
                break;
            case 9391:
                strPhone = "4000000016";
                break;
            case 9392:
                strPhone = "4000000016";
                break;
            case 9393:
                strPhone = "4000000016";
                break;
            case 9394:
                strPhone = "4000000016";
                break;
            case 9395:
                strPhone = "4000000016";
                break;
            case 9396:
                strPhone = "4000000016";
                break;
            case 9397:
                strPhone = "4000000016";
                break;
            case 9398:
                strPhone = "4000000016";
                break;
            case 9399:
                strPhone = "4000000016";
                break;
            case 9400:
                strPhone = "4000000016";
                break;
            case 9401:
                strPhone = "4000000016";
                break;
            case 9402:
                strPhone = "4000000016";
                break;
            // 9403 to 9405 have no labels and take the fallback path, unlike 9402 and 9406.
            case 9406:
                strPhone = "4000000016";
                break;
            case 9407:
                strPhone = "4000000016";
                break;
            case 9408:
                strPhone = "4000000016";
                break;
            case 9409:
                strPhone = "4000000016";
                break;
            case 9410:
                strPhone = "4000000016";
                break;
            case 9411:
                strPhone = "4000000016";
                break;
            case 9412:
                strPhone = "4000000016";
                break;
            case 9413:
                strPhone = "4000000016";
                break;
            case 9414:
                strPhone = "4000000016";
                break;
            case 9415:
                strPhone = "4000000016";
                break;
            case 9416:
                strPhone = "4000000016";
                break;
            case 9417:
                strPhone = "4000000016";
                break;
            case 9418:
                strPhone = "4000000016";
                break;
            case 9419:
                strPhone = "4000000016";
                break;
            case 9420:
                strPhone = "4000000016";
                break;
            case 9421:
                strPhone = "4000000016";
                break;
            case 9422:
                strPhone = "4000000016";
                break;
            case 9423:
                strPhone = "4000000016";
                break;
            case 9424:
                strPhone = "4000000016";
                break;
            case 9425:
                strPhone = "4000000016";
                break;
            case 9426:
                strPhone = "4000000016";
                break;

            // After 9426 the table resumes at 9500, leaving 9427 to 9499 to default. Most of this
            // last block shares one number.
            case 9500:
                strPhone = "4000000023";
                break;
            case 9501:
                strPhone = "4000000023";
                break;
            case 9502:
                strPhone = "4000000023";
                break;
            case 9503:
                strPhone = "4000000023";
                break;
            case 9504:
                strPhone = "4000000023";
                break;
            case 9505:
                strPhone = "4000000023";
                break;
            // 9506 has no label, so it falls to default even though its neighbors share a number.
            case 9507:
                strPhone = "4000000023";
                break;
            case 9508:
                strPhone = "4000000023";
                break;
            case 9509:
                strPhone = "4000000023";
                break;
            case 9510:
                strPhone = "4000000023";
                break;
            case 9511:
                strPhone = "4000000023";
                break;
            // 9512, 9514, 9515 and 9517 each break the block's common number with one of their
            // own.
            case 9512:
                strPhone = "4000000075";
                break;
            case 9513:
                strPhone = "4000000023";
                break;
            case 9514:
                strPhone = "4000000076";
                break;
            case 9515:
                strPhone = "4000000077";
                break;
            case 9516:
                strPhone = "4000000023";
                break;
            case 9517:
                strPhone = "4000000078";
                break;
            case 9518:
                strPhone = "4000000023";
                break;
            case 9519:
                strPhone = "4000000023";
                break;
            case 9520:
                strPhone = "4000000023";
                break;
            case 9521:
                strPhone = "4000000023";
                break;
            case 9522:
                strPhone = "4000000023";
                break;
            case 9523:
                strPhone = "4000000023";
                break;
            case 9524:
                strPhone = "4000000023";
                break;
            case 9525:
                strPhone = "4000000023";
                break;
            case 9526:
                strPhone = "4000000023";
                break;
            case 9527:
                strPhone = "4000000023";
                break;
            case 9528:
                strPhone = "4000000023";
                break;
            case 9529:
                strPhone = "4000000023";
                break;
            case 9530:
                strPhone = "4000000023";
                break;
            case 9531:
                strPhone = "4000000023";
                break;
            case 9532:
                strPhone = "4000000023";
                break;
            case 9533:
                strPhone = "4000000023";
                break;
            // 9534 uses 8027's number instead of the block's common one.
            case 9534:
                strPhone = "4000000011";
                break;
            case 9535:
                strPhone = "4000000023";
                break;
            case 9536:
                strPhone = "4000000023";
                break;
            case 9537:
                strPhone = "4000000023";
                break;
            case 9538:
                strPhone = "4000000023";
                break;
            case 9539:
                strPhone = "4000000023";
                break;
            case 9540:
                strPhone = "4000000023";
                break;
            case 9541:
                strPhone = "4000000023";
                break;
            case 9542:
                strPhone = "4000000023";
                break;
            case 9543:
                strPhone = "4000000023";
                break;
            case 9544:
                strPhone = "4000000023";
                break;
            case 9545:
                strPhone = "4000000023";
                break;
            case 9546:
                strPhone = "4000000023";
                break;
            case 9547:
                strPhone = "4000000023";
                break;
            case 9548:
                strPhone = "4000000023";
                break;
            case 9549:
                strPhone = "4000000023";
                break;
            case 9550:
                strPhone = "4000000023";
                break;
            case 9551:
                strPhone = "4000000023";
                break;
            case 9552:
                strPhone = "4000000023";
                break;
            case 9553:
                strPhone = "4000000023";
                break;
            case 9554:
                strPhone = "4000000023";
                break;
            case 9555:
                strPhone = "4000000023";
                break;
            case 9556:
                strPhone = "4000000023";
                break;
            case 9557:
                strPhone = "4000000023";
                break;
            case 9558:
                strPhone = "4000000023";
                break;
            case 9559:
                strPhone = "4000000023";
                break;
            case 9560:
                strPhone = "4000000023";
                break;
            case 9561:
                strPhone = "4000000023";
                break;
            case 9562:
                strPhone = "4000000023";
                break;
            case 9563:
                strPhone = "4000000023";
                break;
            case 9564:
                strPhone = "4000000023";
                break;
            case 9565:
                strPhone = "4000000023";
                break;
            case 9566:
                strPhone = "4000000023";
                break;
            case 9567:
                strPhone = "4000000023";
                break;
            case 9568:
                strPhone = "4000000023";
                break;
            case 9569:
                strPhone = "4000000023";
                break;
            case 9570:
                strPhone = "4000000023";
                break;
            case 9571:
                strPhone = "4000000023";
                break;
            case 9572:
                strPhone = "4000000023";
                break;
            case 9573:
                strPhone = "4000000023";
                break;
            case 9574:
                strPhone = "4000000023";
                break;
            case 9575:
                strPhone = "4000000023";
                break;
            case 9576:
                strPhone = "4000000023";
                break;
            case 9577:
                strPhone = "4000000023";
                break;
            case 9578:
                strPhone = "4000000023";
                break;
            case 9579:
                strPhone = "4000000023";
                break;
            case 9580:
                strPhone = "4000000023";
                break;
            // 9581 is the highest id with a case, so any larger id ends in default.
            case 9581:
                strPhone = "4000000023";
                break;
            // Resetting to "" keeps the empty marker explicit even though strPhone already starts
            // empty. Unlisted ids, ids below 8001 and ids in the unlisted ranges all end here.
            default:
                strPhone = "";
                break;
        }

        // Only an empty switch result reaches this call, so a channel with its own case never
        // consults the configured channel telephone.
        if (StringUtil.isEmpty(strPhone)) {
            // The application instance from CtripBaseApplication.getInstance() is passed to
            // ChannelUtil. A non-empty string from it is used as is and skips the built-in number
            // below.
            strPhone = ChannelUtil.getChannelTelephone(CtripBaseApplication.getInstance());
        }

        // The built-in string is the same one that 8058 and the 9350 to 9426 labels return, so the
        // value alone does not tell whether it came from the table or from this fallback.
        if (StringUtil.isEmpty(strPhone))
            strPhone = "4000000016";
        // The result is returned unformatted; getFormattedServicePhone is the method in this class
        // that adds hyphens to it.
        return strPhone;
    }

    /**
     * Reports true for four channel ids, 8029, 8106, 9165 and 9166, and false for every other id.
     * It does not consult the phone table, so these ids still get their own numbers from
     * getServicePhone.
     */
    public static boolean isSpecialChannel() {
        // Starts false, which is the answer for any id that takes default.
        boolean special = false;

        // Reads the same global id as getServicePhone at the moment of the call, with no caching
        // of its own.
        switch (AppConfig.channelIdValue) {
            // The first three cases have no break, so control falls through each assignment down
            // to the break under 9166. Every step sets true, so entering at any of the four labels
            // gives the same result.
            case 8029:
                special = true;
            case 8106:
                special = true;
            case 9165:
                special = true;
            case 9166:
                special = true;
                break;
            // Any other id leaves special at false.
            default:
                break;
        }

        return special;
    }

    /**
     * The switch holds only a default label, so enabled stays false and the method returns false
     * for every channel id.
     */
    public static boolean isHotlineEnabled() {
        // This is the only assignment; nothing in the switch changes it.
        boolean enabled = false;

        switch (AppConfig.channelIdValue) {

            default:
                break;
        }

        return enabled;
    }

    /**
     * Only a default label exists, so the suffix is "" for every channel id, and appending it to a
     * number leaves the number unchanged.
     */
    public static String getHotlineSuffix() {
        // This initial value is what every call returns, since the switch never reassigns it.
        String suffix = "";

        switch (AppConfig.channelIdValue) {

            default:
                break;
        }

        return suffix;
    }
}
