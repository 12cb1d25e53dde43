/*
 * Declares HTTP calls bound by Command4Http annotations, each of which gives a URL and an
 * HttpMethod. Every method returns void, so results arrive through an IDataEvent<String>.
 * editDistrictJournal sends a prebuilt JSON string over POST as the parameter named body, while
 * both upload methods use POST_IMG.
 */
package ctrip.sender.destination.inter;

import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.core.http.anno.Command4Http;
import ctrip.sender.destination.core.http.anno.HttpMethod;
import ctrip.sender.destination.core.http.anno.HttpParam;
import ctrip.sender.destination.core.http.anno.ParamType;

/**
 * In both upload methods, the HttpParam named File is marked ParamType.FILE and receives a file
 * path rather than bytes. The other parameters are plain strings under their HttpParam names,
 * which differ from the Java names in places: typeId becomes typeID, isNew becomes new, latitude
 * and longitude become lat and lon, shootTime becomes shoottime, and source becomes sourceType in
 * uploadIDCardImg.
 */
public interface IDestinationService
{

	/**
	 * 编辑目的地旅游日志
	 * @param iDataEvent
	 * @param jsonString
	 */
	@Command4Http(url = "https://api.example/restapi/soa2/10129/AddWeiTravelForApp.json", method = HttpMethod.POST)
	void editDistrictJournal(IDataEvent<String> iDataEvent, @HttpParam("body") String jsonString);

	/**
	 * 上传目的地旅游日志图片
	 * @param iDataEvent
	 * @param filePath
	 */
	@Command4Http(url = "https://imgupload.example/uploadphotosvc/photoupload.ashx", method = HttpMethod.POST_IMG)
	void uploadDistrictJournalImg(IDataEvent<String> iDataEvent,
								  @HttpParam("type") String type,
								  @HttpParam("typeID") String typeId,
								  @HttpParam("token") String token,
								  @HttpParam("randomKey") String randomKey,
								  @HttpParam("new") String isNew,
								  @HttpParam("source") String source,
								  @HttpParam(value = "File", paramType = ParamType.FILE) String filePath,
								  @HttpParam("phonetype") String phoneType,
								  @HttpParam("lat") String latitude,
								  @HttpParam("lon") String longitude,
								  @HttpParam("shoottime") String shootTime);

	/**
	 * 上传身份证、护照照片
	 * @param token
	 * @param source
	 * @param filePath
	 */
	@Command4Http(url = "https://imgupload.example/uploadphotosvc/ProtectPhotoUpload.ashx", method = HttpMethod.POST_IMG)
	void uploadIDCardImg(IDataEvent<String> iDataEvent,
						 @HttpParam("token") String token,
						 @HttpParam("sourceType") String source,
						 @HttpParam(value = "File", paramType = ParamType.FILE) String filePath);
}
