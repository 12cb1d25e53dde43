/*
 * A followed flight route, with the owning user id and a list of push-message read flags. Equality
 * depends on matching departure and arrival city codes and on the owner being the user who is
 * currently logged in.
 */
package ctrip.business.viewmodel;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.flight.model.AttentionAirLineModel;
import ctrip.business.flight.model.PushMessageIsReadModel;

import java.util.ArrayList;

public class AttentionAirLineIsReadModel extends AttentionAirLineModel {

	private String userid = "";
	// 得到通知列表
	private ArrayList<PushMessageIsReadModel> pushMessageIsReadList = new ArrayList<PushMessageIsReadModel>();

	public ArrayList<PushMessageIsReadModel> getPushMessageIsReadList() {
		return pushMessageIsReadList;
	}

	public String getUserid() {
		return userid;
	}

	public void setPushMessageIsReadList(ArrayList<PushMessageIsReadModel> pushMessageIsReadList) {
		this.pushMessageIsReadList = pushMessageIsReadList;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public boolean equals(Object object) {
		boolean isEquals = false;
		// Any AttentionAirLineModel is accepted, including instances that carry no userid.
		if (object != null && object instanceof AttentionAirLineModel) {
			AttentionAirLineModel temp = (AttentionAirLineModel) object;
			// The user check compares the cached current user id with this object's userid, not
			// with the other object's. If the cached id is null, a NullPointerException is thrown.
			// With matching cities, equals returns true only when this object belongs to the
			// logged-in user.
			if (temp.departCityCode == departCityCode && temp.arriveCityCode == arriveCityCode
					&& BusinessController.getAttribute(CacheKeyEnum.user_id).equals(userid)) {
				isEquals = true;
			}
		}
		return isEquals;
	}
}
