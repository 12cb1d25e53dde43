/*
 * Builds a new two-count summary of a journal detail response, taking both counts from
 * ItineraryHelper over the same model.nodeList; model must be non-null, since its nodeList is read
 * directly.
 */
package ctrip.sender.destination.action;

import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.sender.destination.help.ItineraryHelper;

/**
 * 游记的图片统计：已上传的图片数和还在本地待上传的图片数
 */
public class ItineraryTotalAction {

	public ItineraryTotalModel getItineraryTotalModel(DistrictJournalDetailSearchResponse model) {
		ItineraryTotalModel totalModel = new ItineraryTotalModel();
		totalModel.imgCount = ItineraryHelper.getImgCount(model.nodeList);
		totalModel.finishImgCount = ItineraryHelper.getFinishImgCount(model.nodeList);
		return totalModel;
	}

	public static class ItineraryTotalModel {
		/**
		 * 待上传(本地)的图片数
		 */
		public int imgCount = 0;
		/**
		 * 已上传的图片数
		 */
		public int finishImgCount = 0;
	}
}
