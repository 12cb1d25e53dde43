/*
 * Enumerates which flight list page a recommendation appears on, with NONE for no page.
 */
package ctrip.sender.flight.common.enumclass;

/**
 * 机票列表推荐所在的页面：无、推荐航班列表、行程航班列表、空航班列表
 */
public enum FlightRecommendPageType {
	NONE,
	RECOMMEND_FLGIHTLIST,
	ITINERARY_FLIGHTLIST,
	EMPTY_FLIGHTLIST
}
