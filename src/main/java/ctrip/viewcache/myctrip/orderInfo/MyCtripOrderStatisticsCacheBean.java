/*
 * Sorts order-count groups into five lists by their orderGroupType and reports summed counts for
 * each list. Items arrive one at a time through addCtripOrderCountGroupItem. The count and has
 * methods then read those lists until removeAll empties them. Nothing clears the lists between
 * fills, so a caller reloading data should call removeAll first, or every count grows with each
 * reload.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.other.model.MyCtripOrderCountGroupItemModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class MyCtripOrderStatisticsCacheBean extends TourActivityCache {
	private ArrayList<MyCtripOrderCountGroupItemModel> unreaderOrderCountGroupList;
	private ArrayList<MyCtripOrderCountGroupItemModel> unpayOrderCountGroupList;
	private ArrayList<MyCtripOrderCountGroupItemModel> noGooutOrderCountGroupList;
	private ArrayList<MyCtripOrderCountGroupItemModel> unCommentOrderCountGroupList;
	private ArrayList<MyCtripOrderCountGroupItemModel> allOrderCountGroupList;

	public MyCtripOrderStatisticsCacheBean() {
		unreaderOrderCountGroupList = new ArrayList<MyCtripOrderCountGroupItemModel>();
		unpayOrderCountGroupList = new ArrayList<MyCtripOrderCountGroupItemModel>();
		noGooutOrderCountGroupList = new ArrayList<MyCtripOrderCountGroupItemModel>();
		unCommentOrderCountGroupList = new ArrayList<MyCtripOrderCountGroupItemModel>();
		allOrderCountGroupList = new ArrayList<MyCtripOrderCountGroupItemModel>();
	}

	/**
	 * Sums each item's orderCount rather than counting items, so two items with counts 3 and 5
	 * give 8; an empty list gives 0.
	 */
	private int countList(ArrayList<MyCtripOrderCountGroupItemModel> list) {
		int total = 0;
		for (MyCtripOrderCountGroupItemModel item : list) {
			total += item.orderCount;
		}
		return total;
	}

	/** 按订单分组类型放入对应列表 */
	public void addCtripOrderCountGroupItem(MyCtripOrderCountGroupItemModel item) {
		// Matches exact values only, so a combined value such as 3 (1 plus 2) or any unlisted
		// value like 0 falls to default and the item is dropped from all lists.
		switch (item.orderGroupType) {
		case 1:
			unreaderOrderCountGroupList.add(item);
			break;
		case 2:
			unpayOrderCountGroupList.add(item);
			break;
		case 4:
			noGooutOrderCountGroupList.add(item);
			break;
		case 8:
			unCommentOrderCountGroupList.add(item);
			break;
		case 16:
			allOrderCountGroupList.add(item);
			break;

		default:
			break;
		}
	}

	public int countAllOrderCountGroupList() {
		return countList(allOrderCountGroupList);
	}

	public int countNoGooutOrderCountGroupList() {
		return countList(noGooutOrderCountGroupList);
	}

	/**
	 * Adds four of the lists and leaves out allOrderCountGroupList, so the sum of type 16 items
	 * never enters this total.
	 */
	public int countTotalOrderCountGroupList() {
		return countNoGooutOrderCountGroupList() + countUnCommentOrderCountGroupList() + countUnpayOrderCountGroupList() + countUnreaderOrderCountGroupList();
	}

	public int countUnCommentOrderCountGroupList() {
		return countList(unCommentOrderCountGroupList);
	}

	public int countUnpayOrderCountGroupList() {
		return countList(unpayOrderCountGroupList);
	}

	public int countUnreaderOrderCountGroupList() {
		return countList(unreaderOrderCountGroupList);
	}

	/**
	 * Tests the summed count, not list size, so a list holding only items whose orderCount is 0
	 * reports false.
	 */
	public boolean hasAllOrderCountGroupList() {
		return countAllOrderCountGroupList() != 0;
	}

	public boolean hasNoGooutOrderCountGroupList() {
		return countNoGooutOrderCountGroupList() != 0;
	}

	public boolean hasUnCommentOrderCountGroupList() {
		return countUnCommentOrderCountGroupList() != 0;
	}

	public boolean hasUnpayOrderCountGroupList() {
		return countUnpayOrderCountGroupList() != 0;
	}

	public boolean hasUnreaderOrderCountGroupList() {
		return countUnreaderOrderCountGroupList() != 0;
	}

	/**
	 * Needed before refilling, since the add method appends and never replaces existing items.
	 */
	public void removeAll() {
		unreaderOrderCountGroupList.clear();
		unpayOrderCountGroupList.clear();
		noGooutOrderCountGroupList.clear();
		unCommentOrderCountGroupList.clear();
		allOrderCountGroupList.clear();
	}
}
