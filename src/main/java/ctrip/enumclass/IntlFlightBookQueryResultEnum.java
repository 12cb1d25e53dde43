package ctrip.enumclass;

//
//国际机票满舱(订座)与QTE(运价)检测结果
//
public enum IntlFlightBookQueryResultEnum {
	/**
	 * 未检测
	 */
	NULL,
	/**
	 * 两项检测均无结果
	 */
	ALL_NORESULT,
	/**
	 * 订座已售完
	 */
	SEATBOOK_SOLDOUT,
	/**
	 * 订座未满，QTE无结果
	 */
	SEATBOOK_NOFULL_QTE_NORESULT,
	/**
	 * 订座未满，运价无变化
	 */
	SEATBOOK_NOFULL_QTE_NOCHANGE,
	/**
	 * 订座未满，运价有变化
	 */
	SEATBOOK_NOFULL_QTE_CHANGE,
	/**
	 * 订座无结果，运价无变化
	 */
	SEATBOOK_NORESULT_QTE_NOCHANGE,
	/**
	 * 订座无结果，运价有变化
	 */
	SEATBOOK_NORESULT_QTE_CHANGE
}
