/*
 * Builds one row of a flight list from a product group that may chain several flights, combining
 * the first flight's departure with the last flight's arrival. Flight data gives times, shortened
 * airport names, total duration, a connection count that also counts stops, the connecting city
 * and wait, the set of airlines, and a craft label. From the first policy and its first price it
 * takes price, tax plus fuel, ticket count, mobile tag, rebate and a cabin class label.
 * isRemenberSort is read while the tax label is chosen, so it must be set before
 * setViewModelFromServiceModel is called.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicPromotionTypeEnum;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightTagEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.model.FlightGradeListInformationModel;
import ctrip.business.intFlight.model.FlightIntlProductAttributeInformationModel;
import ctrip.business.intFlight.model.FlightListInformationModel;
import ctrip.business.intFlight.model.FlightPolicyListInformationModel;
import ctrip.business.intFlight.model.FlightPriceListInformationModel;
import ctrip.business.intFlight.model.FlightProductGroupInformationModel;
import ctrip.business.intFlight.model.FlightPromotionTinyInformationModel;
import ctrip.business.intFlight.model.FlightTagInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class IntlFlightSegmentListViewModel extends ViewModel
{
	/**
	 * Becomes true when the first policy carries a Mobile tag.
	 */
	public boolean isMobilePrivate;
	/**
	 * Not set in the constructor, so it stays null unless the first flight has craft info.
	 */
	public String craftName;
	//起飞时间
	public String departTime4Display;
	
	//到达时间
	public String arriveTime4Display;
	
	//飞行时间
	public String totalTime4Display;
	
	//票价
	public String ticketPrice;
	
	//航空公司
	public String airline4Display;
	
	//中转及经停数
	public int connectionCount;
	
	//税费
	public String taxPrice;
    
    //税费信息
    public String taxPrice4Display;
	
	//是否按低价排序
	public boolean isRemenberSort;
	
	/**
	 * Cabin label built from the first one or two grades of the first policy.
	 */
	public String classGrade4Display;
	
	//起飞机场
    public String departAirport4Display;
    /**
     * Terminal of the first flight's departure airport; arriveBuildingShortName takes the last
     * flight's arrival terminal.
     */
    public String departBuildingShortName;
	
	//到达机场
	public String arriveAirport4Display;
    public String arriveBuildingShortName;
	
	/**
	 * Whole-number rebate parsed from the last Rebate promotion of the first policy.
	 */
	public int rebateCount;
    
    //余票量
    public int ticketCount;
	
	//产品ID
	public String productID;
    
    //policyID
    public String policyID;
    
    //航空公司列表
    public ArrayList<String> airlineList;
    
    //市场属性Bitmap标识
    public int attmap;
    
    //特殊说明
    public String spermk;
	
	//联程信息
	public String connectingFlightInfo;

	//联程等待时间
	public int standingTime;
	
	/**
	 * Left empty when the journey involves more than one airline.
	 */
	public String flightNo;
	
	public int dayCount;
	
	/**
	 * Sets defaults that stay in place when the service model has no flights or policies;
	 * craftName is the one field left null.
	 */
	public IntlFlightSegmentListViewModel()
	{
		this.isMobilePrivate = false;
		
		this.departTime4Display = "";
		this.arriveTime4Display = "";
		this.totalTime4Display = "";
		this.ticketPrice = "";
		this.airline4Display = "";
		this.connectionCount = 0;
		this.taxPrice = "";
        this.taxPrice4Display = "";
		this.isRemenberSort = false;
		
		this.classGrade4Display = "";
        this.departAirport4Display = "";
        this.departBuildingShortName = "";
        this.arriveAirport4Display = "";
        this.arriveBuildingShortName = "";
		this.rebateCount = 0;
        this.ticketCount = 0;
		this.productID = "";
        this.policyID = "";
        this.airlineList = new ArrayList<String>();
        this.attmap = 0;
        this.spermk = "";
		this.connectingFlightInfo = "";
		this.standingTime = 0;
		this.flightNo="";
		this.dayCount=0;
	}
    
    /**
     * The size suffix comes from craftKind: L gives 大, M gives 中, and any other kind, including
     * null, gives 小. A name that contains neither 波音 nor 空客 gets the long form, e.g. name "XY"
     * with M gives "XY中型机". A name with either word keeps the short form, "XY中"; a null name
     * returns only the suffix character.
     */
    private String getCraftName(String craftName,FlightCraftKindTypeEnum craftType)
    {
        String yxStr="";
        if(craftType == FlightCraftKindTypeEnum.L)
            yxStr="大";
        else if(craftType == FlightCraftKindTypeEnum.M)
            yxStr="中";
        else
            yxStr = "小";
        
        String finalStr=yxStr;
        if(craftName!=null)
        {
            finalStr=craftName+yxStr;
            //波音和空客机型不追加"型机"
            if(!craftName.contains("波音") && !craftName.contains("空客"))
            {
                finalStr=finalStr.replace("大", "大型机");
                finalStr=finalStr.replace("中", "中型机");
                finalStr=finalStr.replace("小", "小型机");
            }
        }
        return finalStr;
    }
    
    //格式化机场信息
    private String processAirport(String airport)
    {
    	// A null or empty airport name becomes an empty string.
    	if (StringUtil.isEmpty(airport))
    		return "";
    	
    	// Drops "国际", then shortens by byte length in the platform default charset. Under UTF-8 a
    	// five-character CJK name is 15 bytes and kept, while six characters make 18 bytes and
    	// become the first four plus "...".
    	String result = airport.replace("国际", "");
    	int byteNum = result.getBytes().length;
    	if(byteNum > 15)
    	{
    		result = result.substring(0, 4) + "...";
    	}
    	return result;
    }
	
	/**
	 * Zero or negative minutes give an empty string; otherwise the converted time is prefixed with
	 * "约".
	 */
	public String getTotalTimeStr(int totalTime)
	{
		if (totalTime <= 0)
			return "";
		return "约"+FlightCommUtil.convertMinutesToTimeStr2(totalTime);
	}
	
	/**
	 * Only FlightProductGroupInformationModel is handled; any other bean leaves the defaults in
	 * place.
	 */
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel)
	{
		if (serviceModel instanceof FlightProductGroupInformationModel)
		{
			FlightProductGroupInformationModel model = (FlightProductGroupInformationModel)serviceModel;
            //productID
            this.productID = model.productID;
            //attmap
            FlightIntlProductAttributeInformationModel attmapModel = model.productAttributeInfoModel;
            // Without attribute info, attmap stays 0 and spermk stays empty.
            if(attmapModel!=null)
            {
                this.attmap = attmapModel.attributeBitMap;
                this.spermk = attmapModel.specialRemark;
            }
			// An empty flight list skips every flight-derived field, including craftName.
			if(model.flightList.size()>0)
			{
				FlightListInformationModel flightInfo = model.flightList.get(0);
				// First and last flight are the same object for a single-flight product, so
				// departure and arrival then come from that one flight.
				FlightListInformationModel flightEndInfo = model.flightList.get(model.flightList.size() - 1);
				
				//出发和到达时间格式化
				if(flightInfo != null && flightInfo.dateInfoModel != null &&flightInfo.dateInfoModel.departDate != null && flightInfo.dateInfoModel.departDate.length() >= 12)
					this.departTime4Display = flightInfo.dateInfoModel.departDate.substring(8, 10) + ":" + flightInfo.dateInfoModel.departDate.substring(10, 12);
				if (flightEndInfo != null && flightEndInfo.dateInfoModel != null && flightEndInfo.dateInfoModel.arriveDate != null && flightEndInfo.dateInfoModel.arriveDate.length() >= 12)
					this.arriveTime4Display = flightEndInfo.dateInfoModel.arriveDate.substring(8, 10) + ":" + flightEndInfo.dateInfoModel.arriveDate.substring(10, 12);
				
				//机场信息
				this.departAirport4Display = flightInfo.departAirportInfoModel.airportShortName;
				this.departAirport4Display = processAirport(this.departAirport4Display);
                this.departBuildingShortName = flightInfo.departAirportInfoModel.buildingShortName;
				this.arriveAirport4Display = flightEndInfo.arriveAirportInfoModel.airportShortName;
				this.arriveAirport4Display = processAirport(arriveAirport4Display);
                this.arriveBuildingShortName = flightEndInfo.arriveAirportInfoModel.buildingShortName;
				
				//飞行时间格式化(全航段)
				this.totalTime4Display = getTotalTimeStr(model.segmentInfoModel.duration);
				// Total duration and day count come from the segment summary, not from adding up
				// the flights.
				this.dayCount=model.segmentInfoModel.dayCount;
				//中转次数
				this.connectionCount = model.flightList.size()-1;
				
				//联程信息格式化
				for (FlightListInformationModel tmpFlight:model.flightList)
				{
					// connectionCount starts at flights minus one, and each flight marked isStop
					// adds one; e.g. two flights where one stops gives 1 + 1 = 2.
					if(tmpFlight.isStop)
					{
						this.connectionCount = this.connectionCount +1;
					}
					// The index locates the next flight so the connection between them can be
					// described.
					int currentIdx = model.flightList.indexOf(tmpFlight);
					// The last flight has no successor, and each connection overwrites the
					// previous one, so with three flights the text and wait time describe the
					// second-to-third connection.
					if (currentIdx < model.flightList.size()-1) 
					{
						FlightListInformationModel nextFlight = model.flightList.get(currentIdx+1);
						CityModel connectCity = FlightDBUtils.getWorldFlightCityModelByStr(4, nextFlight.departAirportInfoModel.airportCode);
						String connectCityNameStr = null;
						if (connectCity != null) 
						{
							connectCityNameStr = connectCity.cityName;
						}
                        if (connectCityNameStr != null) 
                        {
                        	//限制字符在5个
        					int byteNum = connectCityNameStr.length();
        					// Counts characters here, unlike the byte count in processAirport: a
        					// name over five characters becomes its first four plus "...".
        					if(byteNum > 5)
        					{
        						connectCityNameStr = connectCityNameStr.substring(0, 4) + "...";
        					}
                            // When the city lookup fails, connectingFlightInfo keeps its earlier
                            // value.
                            this.connectingFlightInfo = connectCityNameStr + "转";
                        }
						// The wait is measured from this flight's arrival to the next flight's
						// departure, as computed by getBetweenDateTime.
						int stopSecond = FlightCommUtil.getBetweenDateTime(tmpFlight.dateInfoModel.arriveDate, nextFlight.dateInfoModel.departDate);
						this.standingTime = stopSecond;
					}
				}
				
				//航空公司格式化
                for (FlightListInformationModel tmpFlight:model.flightList)
                {
                    // Collects distinct airline codes in the order first seen; e.g. codes A, B, A
                    // give [A, B], and two entries make the row "多家航空".
                    String currentAirline = tmpFlight.basicInfoModel.airlineCode;
                    boolean hasFind = false;
                    for(String airlineStr:this.airlineList)
                    {
                        if(airlineStr.equals(currentAirline))
                        {
                            hasFind = true;
                            break;
                        }
                    }
                    if(!hasFind)
                        this.airlineList.add(currentAirline);
                }
				// Several airlines clear the flight number; a single airline shows the first
				// flight's number and short name.
				if(this.airlineList.size()>1)
				{
					this.airline4Display = "多家航空";
                    this.flightNo="";
				}
				else
                {
                    this.flightNo = flightInfo.basicInfoModel.flightNo;
                    this.airline4Display = flightInfo.basicInfoModel.airlineShortName;
                }
                // The craft label comes from the first flight only.
                if(flightInfo!=null&&flightInfo.craftInfoModel!=null)
                    this.craftName = getCraftName(flightInfo.craftInfoModel.craftName,flightInfo.craftInfoModel.craftKind);
            }
			
			//政策
			if(model.policyList.size() > 0)
			{
				FlightPolicyListInformationModel policyInfo = model.policyList.get(0);
				if(policyInfo != null)
				{
                    //policyID
                    this.policyID = policyInfo.policyID;
					//价格赋值
					if(policyInfo.priceList.size() > 0)
					{
						FlightPriceListInformationModel priceInfo = policyInfo.priceList.get(0);
						if(priceInfo != null)
						{
							this.ticketPrice = priceInfo.price.getPriceValueForDisplay();
                            PriceType tmfPrice = new PriceType();
                            // Tax and fuel charge are added into one price value so that they
                            // display as a single amount.
                            tmfPrice.priceValue = priceInfo.tax.priceValue+priceInfo.fuelCharge.priceValue;
                            this.taxPrice = tmfPrice.getPriceValueForDisplay();
                            // A combined amount displayed as "0" shows as unknown tax; otherwise
                            // isRemenberSort picks between a tax-included label and "税费￥" plus the
                            // amount.
                            if(this.taxPrice.equals("0"))
                                this.taxPrice4Display = "税费未知";
                            else if(this.isRemenberSort)
                                this.taxPrice4Display = "含税总价";
                            else
                                this.taxPrice4Display = "税费￥"+this.taxPrice;
						}
					}
					
                //余票量处理
                this.ticketCount = policyInfo.quantity;
                    
					//促销赋值
                    for(FlightTagInformationModel tagTmp: policyInfo.tagList)
                    {
                        // The first Mobile tag is enough, so the loop stops there.
                        if(tagTmp.tagType == FlightTagEnum.Mobile)
                        {
                            this.isMobilePrivate = true;
                            break;
                        }
                    }
					for (FlightPromotionTinyInformationModel promotionInfo : policyInfo.promotionList)
					{
						if(promotionInfo.promotionType == BasicPromotionTypeEnum.Rebate)
						{
							// Every Rebate promotion overwrites rebateCount, so the last one wins;
							// a display value that is not a plain integer makes Integer.parseInt
							// throw NumberFormatException.
							this.rebateCount = Integer.parseInt(promotionInfo.price.getPriceValueForDisplay());
						}
					}
					//舱位赋值
					if (policyInfo.gradesList.size()>1) 
					{
						// With two or more grades, only the first two are compared.
						FlightGradeListInformationModel gradeInfo1 = policyInfo.gradesList.get(0);
						FlightGradeListInformationModel gradeInfo2 = policyInfo.gradesList.get(1);
						if (gradeInfo1 != null && gradeInfo2 != null) 
						{
							// The same grade on both gives that single label.
							if (gradeInfo1.classGrade == gradeInfo2.classGrade) 
							{
								this.classGrade4Display = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeInfo1.classGrade);
							}
							else
							{
								String grade11tyStr = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeInfo1.classGrade);
								String grade22tyStr = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeInfo2.classGrade);
								// Two different grades whose labels both contain "经济" collapse to
								// "经济舱".
								if(grade11tyStr.contains("经济")&&grade22tyStr.contains("经济"))
								{
									this.classGrade4Display = "经济舱";
								}
								else
								{
									// Otherwise the labels are joined with "+", with "舱" and "超级"
									// removed; e.g. "超级经济舱" and "公务舱" become "经济+公务".
									this.classGrade4Display = grade11tyStr+"+"+grade22tyStr;
									this.classGrade4Display=this.classGrade4Display.replace("舱", "");
									this.classGrade4Display=this.classGrade4Display.replace("超级", "");
								}
							}
						}
					}
					else if (policyInfo.gradesList.size()>0) 
					{
						// With exactly one grade, its label is used as is.
						FlightGradeListInformationModel gradeInfo = policyInfo.gradesList.get(0);
						if (gradeInfo != null) 
						{
						this.classGrade4Display = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeInfo.classGrade);
						}
					}
				}
			}

		}
	}
}
