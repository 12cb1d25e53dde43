/*
 * Request bean for voice search. It serializes the service version, the source XML string, an
 * entry-point code, province, city and county names, latitude, longitude and a session string as
 * fields 0 to 8. clone() copies the bean and logs any failure, and no field is replaced because
 * all are ints or Strings.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class VoiceSearchRequest extends CtripBusinessBean implements Cloneable
{

	public VoiceSearchRequest() {
		realServiceCode = "30100301";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	
	@SerializeField(
		format="", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String sourceXml = "";
	
	/**
	 * Per the format text: 0 none (default), 1 flights, 2 hotels, 3 train tickets, 4 attraction
	 * tickets, 5 destinations, 6 travel guides, 61 group tours, 62 weekend trips, 63 independent
	 * travel, 64 cruises, 65 local tours, 70 group buying.
	 */
	@SerializeField(
			format="0. 无（默认）;1. 机票;2. 酒店;3. 火车票;4. 门票;5. 目的地;6:攻略 ;61：团队游 ;62 周末游 ;63 自由行 ;64 邮轮 ;65:当地;70:团购", 
			index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int entryModel = 0;
	
	/**
	 * provinceName and countyName are optional, while cityName is required.
	 */
	@SerializeField(
			format="", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String provinceName = "";
	
	@SerializeField(
			format="", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String cityName = "";
	
	@SerializeField(
			format="", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String countyName = "";

	/**
	 * Latitude and longitude are the only fields with a non-zero length (16). They use the Default
	 * type with serverType Double, yet are held as Strings that default to empty.
	 */
	@SerializeField(
			format="", index = 6, length = 16, require = true, serverType = "Double", type = SerializeType.Default)
	public String latitude = "";

	@SerializeField(
			format="",index = 7, length = 16, require = true, serverType = "Double", type = SerializeType.Default)
	public String longitude = "";

	@SerializeField(
			format="", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String session = "";

    
    @Override
    public VoiceSearchRequest clone(){
    	// tmp stays null when super.clone() throws, so callers must check the result.
    	VoiceSearchRequest tmp = null;
    	try{
    		tmp = (VoiceSearchRequest)super.clone();
    	}catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return tmp;
    }
}
