package ctrip.business.util;

/**
 * All fields start as "" so readers never see null; toString shows only sourceId and telephone.
 */
public class ChannelUtil$ChannelInfo {
        public String sourceId;
        public String telephone;
        public String alianceId;// 联盟ID
        public String ouId;
        public String sId;

        public ChannelUtil$ChannelInfo() {
            sourceId = "";
            telephone = "";
            alianceId = "";
            ouId = "";
            sId = "";
        }

        /**
         * Values equal ChannelUtil's default source ID and phone and are returned as a new object
         * each call.
         */
        public static ChannelUtil$ChannelInfo getDefaultChannelInfo() {
            ChannelUtil$ChannelInfo result = new ChannelUtil$ChannelInfo();
            result.sourceId = "8892";
            result.telephone = "4001234567";
            result.alianceId = "";
            result.ouId = "";
            result.sId = "";

            return result;
        }

        @Override
        public String toString() {
            return "sourceId:" + sourceId + ",telephone:" + telephone;
        }
    }
