package ctrip.sender.destination.inter;

import ctrip.business.districtEx.DistrictClaimMerchantsValidRequest;
import ctrip.business.districtEx.DistrictClaimMerchantsValidResponse;
import ctrip.business.districtEx.DistrictLocalMerchantsQualificationAddRequest;
import ctrip.business.districtEx.DistrictLocalMerchantsQualificationAddResponse;
import ctrip.business.districtEx.DistrictLocalMerchantsSearchRequest;
import ctrip.business.districtEx.DistrictLocalMerchantsSearchResponse;
import ctrip.business.districtEx.DistrictMerchantsAddRequest;
import ctrip.business.districtEx.DistrictMerchantsAddResponse;
import ctrip.business.districtEx.DistrictMerchantsClaimRequest;
import ctrip.business.districtEx.DistrictMerchantsClaimResponse;
import ctrip.business.districtEx.DistrictMerchantsTagSearchRequest;
import ctrip.business.districtEx.DistrictMerchantsTagSearchResponse;
import ctrip.business.districtEx.DistrictMyLocalMerchantsQualificationSearchRequest;
import ctrip.business.districtEx.DistrictMyLocalMerchantsQualificationSearchResponse;
import ctrip.business.districtEx.DistrictUserAgreementSearchRequest;
import ctrip.business.districtEx.DistrictUserAgreementSearchResponse;
import ctrip.business.districtEx.model.BaseMessageItemModel;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.districtEx.model.LocalMerchantsMessageItemModel;
import ctrip.business.districtEx.model.MerchantsMessageItemModel;
import ctrip.business.districtEx.model.SecondTagItemModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.common.ProtcolParam;
import ctrip.sender.destination.common.RequestParam;
import ctrip.sender.destination.core.DataEvent;

import java.util.ArrayList;

public interface MerchantsSender {// 本地商家相关请求

	/**
	 * 
	 * @param event
	 *            发送事件的实例。
	 * @param 餐馆名称
	 *            IN_resourceName
	 * @param 类型
	 *            IN_resourceType
	 * @param 英文名
	 *            IN_eName
	 * @param 地址
	 *            IN_address
	 * @param 纬度
	 *            IN_latitude
	 * @param 经度
	 *            IN_longitude
	 * @param 标签
	 *            IN_tagList
	 * @param 营业时间
	 *            IN_shopTime
	 * @param 简介
	 *            IN_introduction
	 * @param 图片列表
	 *            IN_pictrueList
	 * @param 官方网站
	 *            IN_officialWeb
	 * @param 官方微博
	 *            IN_officialMicroBlog
	 * @param 官方微信
	 *            IN_officialMicroMessage
	 * @param 交通
	 *            IN_traffic
	 * @param 其他
	 *            IN_other
	 * @param 电话
	 *            IN_telephone
	 * @param 邮箱
	 *            IN_email
	 * @param 提交时间
	 *            IN_publishTime
	 * @param 目的地ID
	 *            IN_districtId
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictMerchantsAddRequest.class)
	SenderResultModel SendDistrictMerchantsAdd(
			DataEvent<DistrictMerchantsAddResponse> event,
			@ProtcolParam(fieldName = "resourceName") String IN_resourceName,
			@ProtcolParam(fieldName = "resourceType") int IN_resourceType,
			@ProtcolParam(fieldName = "eName") String IN_eName,
			@ProtcolParam(fieldName = "address") String IN_address,
			@ProtcolParam(fieldName = "latitude") String IN_latitude,
			@ProtcolParam(fieldName = "longitude") String IN_longitude,
			@ProtcolParam(fieldName = "tagList") ArrayList<SecondTagItemModel> IN_tagList,
			@ProtcolParam(fieldName = "shopTime") String IN_shopTime,
			@ProtcolParam(fieldName = "introduction") String IN_introduction,
			@ProtcolParam(fieldName = "pictrueList") ArrayList<DistrictPictrueItemModel> IN_pictrueList,
			@ProtcolParam(fieldName = "officialWeb") String IN_officialWeb,
			@ProtcolParam(fieldName = "officialMicroBlog") String IN_officialMicroBlog,
			@ProtcolParam(fieldName = "officialMicroMessage") String IN_officialMicroMessage,
			@ProtcolParam(fieldName = "traffic") String IN_traffic,
			@ProtcolParam(fieldName = "other") String IN_other,
			@ProtcolParam(fieldName = "telephone") String IN_telephone,
			@ProtcolParam(fieldName = "email") String IN_email,
			@ProtcolParam(fieldName = "publishTime") String IN_publishTime,
			@ProtcolParam(fieldName = "districtId") int IN_districtId);
	
	/**
	 * 本地商家搜索
	 * @param event 接受返回数据的监听器
	 * @param flag 若传1，表示小区搜索； 若传2，表示地标搜索
	 * @return Merchants
	 */
	@RequestParam(requestBean = DistrictLocalMerchantsSearchRequest.class) 
	SenderResultModel getDistrictLocalMerchantsSearch(DataEvent<DistrictLocalMerchantsSearchResponse> event,
			@ProtcolParam(fieldName = "flag") int IN_flag);
	
	/**
	 * 编辑-->标签请求
	 * @param event 接受返回数据的监听器
	 * @param resourceType 1:景点 2:交通 3:美食 4:购物
	 * @return DisplayName类型的List
	 */
	@RequestParam(requestBean = DistrictMerchantsTagSearchRequest.class) 
	SenderResultModel getDistrictMerchantsTagSearch(DataEvent<DistrictMerchantsTagSearchResponse> event,
			@ProtcolParam(fieldName = "resourceType") int IN_resourceType);
	
	/**
	 * 查询营业资格
	 * @param event 接受返回数据的监听器
	 * @param merchantsId
	 * @return MyLocalMerchantsQualificationItemModel
	 */
	@RequestParam(requestBean = DistrictMyLocalMerchantsQualificationSearchRequest.class)
	SenderResultModel getDistrictMyLocalMerchantsQualificationSearch(DataEvent<DistrictMyLocalMerchantsQualificationSearchResponse> event,
			@ProtcolParam(fieldName = "merchantsId") int IN_merchantsId);
	
	/**
	 * 展示TTD协议
	 * @param event 接受返回数据的监听器
	 * @param type  1:隐私协议 2:用户协议
	 * @param resourceType  1:景点 2:交通 3:美食 4:购物
	 * @return DistrictUserAgreementSearchResponse
	 */
	@RequestParam(requestBean = DistrictUserAgreementSearchRequest.class)
	SenderResultModel getDistrictUserAgreementSearch(DataEvent<DistrictUserAgreementSearchResponse> event,
			@ProtcolParam(fieldName = "type") int IN_type,
			@ProtcolParam(fieldName = "resourceType") int IN_resourceType);
	
	/**
	 * 输入任意资源名称，判断是否存在于认领表
	 * @param event 接受返回数据的监听器
	 * @param resourceId 该资源资源ID
	 * @param type  1:景点 2:交通 3:美食 4:购物
	 * @param flag 若传1，表示小区搜索； 若传2，表示地标搜索
	 * @param merchantsName 该资源名称
	 * @return DistrictClaimMerchantsValidResponse
	 */
	@RequestParam(requestBean = DistrictClaimMerchantsValidRequest.class) 
	SenderResultModel sendDistrictClaimMerchantsValid(DataEvent<DistrictClaimMerchantsValidResponse> event,
			@ProtcolParam(fieldName = "resourceId") int IN_resourceId,
			@ProtcolParam(fieldName = "resourceType") int IN_type,
			@ProtcolParam(fieldName = "flag") int IN_flag,
			@ProtcolParam(fieldName = "localMerchantsName") String IN_localMerchantsName);
	/**
	 * 上传营业资格
	 * @param event 接受返回数据的监听器
	 * @param merchantsId
	 * @return DistrictLocalMerchantsQualificationAddResponse
	 */
	@RequestParam(requestBean = DistrictLocalMerchantsQualificationAddRequest.class)
	SenderResultModel sendDistrictLocalMerchantsQualificationAdd(DataEvent<DistrictLocalMerchantsQualificationAddResponse> event,
			@ProtcolParam(fieldName = "merchantsId") int IN_merchantsId,
			@ProtcolParam(fieldName = "qualificationType") int IN_qualificationType,
			@ProtcolParam(fieldName = "imageId") int IN_imageId,
			@ProtcolParam(fieldName = "additionalImageId") int IN_additionalImageId,
			@ProtcolParam(fieldName = "certificateNumber") String IN_certificateNumber,
			@ProtcolParam(fieldName = "enterpriseName") String IN_enterpriseName);
	
	/**
	 * 认领商家
	 * @param event 接受返回数据的监听器
	 * @param type 若传1，表示是否已经修改过； 若传2，表示认领的资源
	 * @param baseMessageModel 基本信息实体对象
	 * @param merchantsMessageModel 景点、购物、美食返回实体对象
	 * @param localMerchantsMessageModel 交通返回实体对象
	 * @param publishTime 提交时间
	 * @return DistrictMerchantsClaimResponse
	 */
	@RequestParam(requestBean = DistrictMerchantsClaimRequest.class) 
	SenderResultModel sendDistrictMerchantsClaim(DataEvent<DistrictMerchantsClaimResponse> event,
			@ProtcolParam(fieldName = "type") int IN_type,
			@ProtcolParam(fieldName = "baseMessageModel") BaseMessageItemModel IN_baseMessageModel,
			@ProtcolParam(fieldName = "merchantsMessageModel") MerchantsMessageItemModel IN_merchantsMessageModel,
			@ProtcolParam(fieldName = "localMerchantsMessageModel") LocalMerchantsMessageItemModel IN_localMerchantsMessageModel,
			@ProtcolParam(fieldName = "publishTime") String IN_publishTime);
	
}
