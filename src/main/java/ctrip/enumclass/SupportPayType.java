/*
 * Pay types, each with a code string and a second text; every code equals its constant's
 * identifier.
 */
package ctrip.enumclass;

//
//机票支持的支付方式（名称与服务端逗号分隔的支付方式列表一致）
//
public enum SupportPayType {
	/**
	 * 现金
	 */
	CASH("CASH", "现金"),
	/**
	 * 信用卡
	 */
	CCARD("CCARD", "信用卡"),
	/**
	 * 游票
	 */
	Traval("Traval", "游票"),
	ALPAY("ALPAY", "工商银行"),
	LLPAY("LLPAY", "建设银行"),
	LAPAY("LAPAY", "农业银行"),
	TNPAY("TNPAY", "招商银行"),
	PAYPL("PAYPL", "浦发银行"),
	CBPAY("CBPAY", "中国银行"),
	ABPAY("ABPAY", "光大银行"),
	IBPAY("IBPAY", "兴业银行"),
	BCPAY("BCPAY", "交通银行"),
	PDPAY("PDPAY", "平安银行"),
	CMPAY("CMPAY", "民生银行"),
	CNPAY("CNPAY", "中信银行"),
	PSPAY("PSPAY", "邮政银行"),
	CTPAY("CTPAY", "广东发展银行");

	/**
	 * name
	 */
	private String name;
	/**
	 * dis
	 */
	private String dis;

	SupportPayType(String name, String dis) {
		this.name = name;
		this.dis = dis;
	}

	/**
	 * This is a separate method from the final Enum.name(); both give the same text here only
	 * because each code was written to match its identifier.
	 */
	public String getName() {
		return name;
	}

	public String getDis() {
		return dis;
	}
}
