/*
 * Turns one followed flight, delivered as either a FlightAttendInformationModel or a
 * FlightVarDetailItemModel, into display-ready text through setViewModelFromServiceModel. That
 * method copies raw codes and times, looks up airport, city and airline names, and fills the
 * display fields. Both paths pass a FlightFullVarItemModel to getStateViewModelListByStatusRemark,
 * which turns the status remark into a primary and a secondary timeline; element 0 becomes the
 * main state model and element 1 the sub one. Only the detail-model path fills the time zone
 * models, punctuality, distance, sub status and the follow flag, count and URL. The message
 * methods hand this whole instance to FlightDynamicUtil, so they see whatever the last conversion
 * left in the fields.
 */
package ctrip.sender.flight.board.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightCheckInTypeEnum;
import ctrip.business.enumclass.FlightDelayStatusTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightAttendInformationModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.util.FlightDynamicUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class AttentionFlightViewModel  extends ViewModel{
	/**
	 * In the detail-model path its first two characters are taken as the airline code; a number
	 * shorter than two characters looks up an empty code.
	 */
	public String flightNo="";
	public String attentionDate4Display="";
	public String airlineName4Display="";
	public String departureAirportName4Display="";
	public String arrivalAirportName4Display="";
	
	public String punctualityRate4Display="";
	public String punctualityRateRemark4Display="";
	
	public String totalDistance4Display="";
	
	public String flightMainState4Display="";
	public String flightSubState4Display="";
	
	/**
	 * Replaced outright, not edited, by the first timeline the builder returns; until then it is a
	 * fresh empty model.
	 */
	public TakeOffAndLandingStateViewModel mainTakeOffAndLandingStateModel=new TakeOffAndLandingStateViewModel();
	public TakeOffAndLandingStateViewModel subTakeOffAndLandingStateModel=new TakeOffAndLandingStateViewModel();
	
	/**
	 * Filled only for international routes in the detail-model path: the take-off model shows the
	 * departure in both cities' local times, the landing model shows the arrival in both.
	 */
	public TimeZoneInfoViewModel takeOffTimeZoneModel=new TimeZoneInfoViewModel();
	public TimeZoneInfoViewModel landingTimeZoneModel=new TimeZoneInfoViewModel();
	

	
	public String departureAirportCode="";
	public String arrivalAirportCode="";
	
	/**
	 * Raw plan times as received; display strings are derived from them through DateUtil.
	 */
	public String planDepartDateTime="";
	public String planArriveDateTime="";
	
	/**
	 * Raw date taken from departDate or attendDate depending on the source model, and one part of
	 * getUniqueId.
	 */
	public String attentionDate="";
	
	public boolean isAttention=false;
	public int attentionCount=0;
	
	public String veryZhunURL="";
	
	public String departCityName="";
	public String arriveCityName="";
	public String departZone="";
	public String arriveZone="";
	public String departTerminal="";
	public String arriveTerminal="";
	
	@Override
	public void setViewModelFromServiceModel(CtripBusinessBean b) {
		if(b!=null)
		{
			if(b instanceof FlightAttendInformationModel)
			{
				FlightAttendInformationModel m=(FlightAttendInformationModel)b;
				
				this.flightNo=m.flightNo;
				this.attentionDate=m.departDate;
				this.attentionDate4Display=DateUtil.formatDate(attentionDate);
				this.planDepartDateTime=m.departPlanTime;
				this.planArriveDateTime=m.arrivePlanTime;
				
				
				this.departureAirportCode=m.departAirportCode;
				this.arrivalAirportCode=m.arriveAirportCode;
		
				this.departureAirportName4Display=FlightDBUtils.getCityAirportNamebyAirportCode(this.departureAirportCode);
				this.arrivalAirportName4Display=FlightDBUtils.getCityAirportNamebyAirportCode(this.arrivalAirportCode);
				
				// A null lookup result gives an empty city name rather than an exception.
				CityModel d=FlightDBUtils.getWorldFlightCityModelByStr(4, this.departureAirportCode);
				departCityName=d!=null?d.cityName:"";
				
				CityModel a=FlightDBUtils.getWorldFlightCityModelByStr(4,this.arrivalAirportCode);
				arriveCityName=a!=null?a.cityName:"";
				
				this.airlineName4Display=FlightDynamicUtil.getAirlineNameFromFlightNo(this.flightNo);
				
				this.flightMainState4Display=m.statusRemark;
				
				this.departTerminal=m.departTerminalName;
				this.arriveTerminal=m.arriveTerminalName;
				
				FlightDynamicUtil.isIntlFlightCity(departureAirportCode, arrivalAirportCode);
				// Rebuilds the attend model as a FlightFullVarItemModel so the shared timeline
				// builder can be reused; every cross-day count here, including the planned
				// arrival, is measured from the planned departure date.
				FlightFullVarItemModel fi=new FlightFullVarItemModel();
				
				fi.planDepartDate=m.departPlanTime;
				fi.planArriveDate=m.arrivePlanTime;
				
				fi.flightFullIntervalModel.planArrive= FlightDynamicUtil.getFlightDynamicCrossDayNum(fi.planDepartDate,fi.planArriveDate);
				
				fi.actualDepartDate=m.actualDepartTime;
				
				fi.flightFullIntervalModel.actualDepart= FlightDynamicUtil.getFlightDynamicCrossDayNum(fi.planDepartDate,fi.actualDepartDate);
				
				
				fi.actualArriveDate=m.actualArriveTime;
				
				fi.flightFullIntervalModel.actualArrive= FlightDynamicUtil.getFlightDynamicCrossDayNum(fi.planDepartDate,fi.actualArriveDate);
				
				
				
				fi.estimateDepartDate=m.estimateDeparTime;
				fi.flightFullIntervalModel.estimateDepart= FlightDynamicUtil.getFlightDynamicCrossDayNum(fi.planDepartDate,fi.estimateDepartDate);
				
				fi.estimateArriveDate=m.estimateArriveTime;
				fi.flightFullIntervalModel.estimateArrive= FlightDynamicUtil.getFlightDynamicCrossDayNum(fi.planDepartDate, fi.estimateArriveDate);
				
				
				fi.statusRemark=m.statusRemark;
				fi.delayStatusType=m.delayStatusType;
				// The builder returns two models, so both branches below run on this path.
				ArrayList<TakeOffAndLandingStateViewModel> l= this.getStateViewModelListByStatusRemark(fi);
				if(l!=null)
				{
					if(l.size()>0)
					{
						mainTakeOffAndLandingStateModel=l.get(0);
						
						// Titles get parentheses only on this path, so a title T becomes (T); an
						// empty or null title becomes an empty string.
						mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title=addPeranthese(mainTakeOffAndLandingStateModel.takeOffTimeDescModel.title);
						mainTakeOffAndLandingStateModel.landingTimeDescModel.title=addPeranthese(mainTakeOffAndLandingStateModel.landingTimeDescModel.title);
						
						//跨天数如果不为空，需要拼上一个天
						if(!StringUtil.emptyOrNull(mainTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display))
						{
							// Turns a cross-day text such as +1 into +1天; an empty string means no
							// day change and gets no suffix.
							mainTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display+="天";
						}
						if(!StringUtil.emptyOrNull(mainTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display))
						{
							mainTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display+="天";
						}
						
					}
					if(l.size()>1)
					{
						subTakeOffAndLandingStateModel=l.get(1);
						
						subTakeOffAndLandingStateModel.takeOffTimeDescModel.title=addPeranthese(subTakeOffAndLandingStateModel.takeOffTimeDescModel.title);
						subTakeOffAndLandingStateModel.landingTimeDescModel.title=addPeranthese(subTakeOffAndLandingStateModel.landingTimeDescModel.title);
						
						if(!StringUtil.emptyOrNull(subTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display))
						{
							subTakeOffAndLandingStateModel.takeOffFlightCrossDate4Display+="天";
						}
						if(!StringUtil.emptyOrNull(subTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display))
						{
							subTakeOffAndLandingStateModel.arrivelFlightCrossDate4Display+="天";
						}
					}
					
				}
				
				
			}else if(b instanceof FlightVarDetailItemModel)
			{
				
				FlightVarDetailItemModel m=(FlightVarDetailItemModel)b;
				
				// When flightVarModel is null, the codes, times, timelines and main state keep
				// their earlier values, but the follow date, airline name and the fields after the
				// block are still set.
				if(m.flightVarModel!=null)
				{
					this.flightNo=m.flightVarModel.flightNo;
					
					
					this.departureAirportCode=m.flightVarModel.departAirportCode;
					this.arrivalAirportCode=m.flightVarModel.arriveAirportCode;
					
					this.planDepartDateTime=m.flightVarModel.planDepartDate;
					this.planArriveDateTime=m.flightVarModel.planArriveDate;
					
					//准点率要做成相应的格式
					if(!StringUtil.emptyOrNull(m.flightVarModel.punctualityRate))
					{
						// A rate is shown only when it parses to a value from 0 to 100 inclusive,
						// and the raw string is printed, not the float. For example, "92.5" gives
						// 今日准点率: 92.5% when the follow date counts as today, and the 历史 prefix
						// otherwise.
						float f= StringUtil.toFloat(m.flightVarModel.punctualityRate);
						
						if(f>=0&&f<=100)
						{
							if(DateUtil.isToday(m.attendDate, 2))
							{
								this.punctualityRate4Display="今日准点率: "+m.flightVarModel.punctualityRate+"%";
							}else
								this.punctualityRate4Display="历史准点率: "+m.flightVarModel.punctualityRate+"%";
						}else
							this.punctualityRate4Display="";
			
					}else
						this.punctualityRate4Display="";
					
					
			
					
					this.departureAirportName4Display=FlightDBUtils.getCityAirportNamebyAirportCode(this.departureAirportCode);
					this.arrivalAirportName4Display=FlightDBUtils.getCityAirportNamebyAirportCode(this.arrivalAirportCode);
					
					CityModel d=FlightDBUtils.getWorldFlightCityModelByStr(4, departureAirportCode);
					CityModel a=FlightDBUtils.getWorldFlightCityModelByStr(4, arrivalAirportCode);
					
					departCityName=d!=null?d.cityName:"";
					arriveCityName=a!=null?a.cityName:"";
					
					this.departTerminal=m.flightVarModel.departTerminal;
					this.arriveTerminal=m.flightVarModel.arriveTerminal;
					
					// Decides whether the time zone models are shown and whether the local-time
					// conversion below runs.
					boolean isIntlFlight= FlightDynamicUtil.isIntlFlightCity(departureAirportCode, arrivalAirportCode);
	
					
					
					// flightVarModel goes straight to the builder, so its own interval offsets and
					// status are used; no parentheses or day suffix are added on this path.
					ArrayList<TakeOffAndLandingStateViewModel> l= this.getStateViewModelListByStatusRemark(m.flightVarModel);
					if(l!=null)
					{
						if(l.size()>0)
						{
							mainTakeOffAndLandingStateModel=l.get(0);
							
							
						}
						if(l.size()>1)
						{
							subTakeOffAndLandingStateModel=l.get(1);
						
							
						}
						
					}
					
					
					if(!isIntlFlight)
					{
						takeOffTimeZoneModel.isNeedDisplay=false;
						landingTimeZoneModel.isNeedDisplay=false;
					}else
					{
						
						takeOffTimeZoneModel.isNeedDisplay=true;
						landingTimeZoneModel.isNeedDisplay=true;
					
						// A 待定 description means the main timeline has no time for that end, so
						// only that end's time zone block is hidden.
						if("待定".equals(this.mainTakeOffAndLandingStateModel.takeOffTimeDescModel.description))
						{
							takeOffTimeZoneModel.isNeedDisplay=false;
						}
						
						if("待定".equals(this.mainTakeOffAndLandingStateModel.landingTimeDescModel.description))
						{
							landingTimeZoneModel.isNeedDisplay=false;
						}
						
						takeOffTimeZoneModel.remark="以下时间均为出发城市当地时间";
						takeOffTimeZoneModel.departureCityName= d!=null? d.cityName+"当地时间:":"当地时间:";
						takeOffTimeZoneModel.arrivalCityName=a!=null?a.cityName+"当地时间:":"当地时间:";
					
						landingTimeZoneModel.remark="以下时间均为到达城市当地时间";
						landingTimeZoneModel.departureCityName= d!=null? d.cityName+"当地时间:":"当地时间:";
						landingTimeZoneModel.arrivalCityName=a!=null?a.cityName+"当地时间:":"当地时间:";
					
						// Times come from the main timeline, so they are estimates for a delayed
						// flight with Actual delay status, and otherwise the planned or actual
						// times the builder picked.
						takeOffTimeZoneModel.departureTime4Display= DateUtil.formatTime(this.mainTakeOffAndLandingStateModel.departDateTime);
						
						landingTimeZoneModel.arrivalTime4Display=DateUtil.formatTime(this.mainTakeOffAndLandingStateModel.arriveDateTime);
						
						takeOffTimeZoneModel.departureDate4Display=DateUtil.formatDate(this.mainTakeOffAndLandingStateModel.departDateTime);
						landingTimeZoneModel.arrivalDate4Display=DateUtil.formatDate(this.mainTakeOffAndLandingStateModel.arriveDateTime);
					
						departZone=m.flightVarModel.depZones;
						arriveZone=m.flightVarModel.arrZones;
						
						// Zone strings are read as hour offsets; the minute shift below is (other
						// zone minus own zone) times 60, cast to int.
						float fd=StringUtil.toFloat(m.flightVarModel.depZones);
						
						float fa=StringUtil.toFloat(m.flightVarModel.arrZones);
						
						
						
						// 按时区差（分钟）换算到对方城市的当地时间
						String dArrTime=DateUtil.addToCalendar(this.mainTakeOffAndLandingStateModel.departDateTime,Calendar.MINUTE,(int)((fa-fd)*60));
		
						
						// Converts the arrival time into departure-city local time, the reverse of
						// the shift above. With depZones 8 and arrZones -5, the departure is moved
						// by -780 minutes to get arrival-city time, and the arrival is moved by
						// +780 minutes here; a zone of 5.5 gives 330 minutes.
						String aDepTime=DateUtil.addToCalendar(this.mainTakeOffAndLandingStateModel.arriveDateTime,Calendar.MINUTE,(int)((fd-fa)*60));
						
						takeOffTimeZoneModel.arrivalTime4Display=DateUtil.formatTime(dArrTime);
						landingTimeZoneModel.departureTime4Display=DateUtil.formatTime(aDepTime);
						
						takeOffTimeZoneModel.arrivalDate4Display=DateUtil.formatDate(dArrTime);
						landingTimeZoneModel.departureDate4Display=DateUtil.formatDate(aDepTime);
					
					}
					
					// Read by the sub-status logic below, which branches on this text.
					this.flightMainState4Display=m.flightVarModel.statusRemark;
					
				}
					
				
				
				
				// Set outside the null check, so on this path the follow date is always taken from
				// the detail model.
				this.attentionDate=m.attendDate;
				this.attentionDate4Display=DateUtil.formatDate(attentionDate);
				
				String airlineCode=flightNo.length()>=2?flightNo.substring(0, 2):"";
				
				this.airlineName4Display=FlightDBUtils.getAirlineNameByCode(airlineCode).airlineName;
				
				// The sub status depends on the main state. Delayed or normal flights with
				// check-in data use the check-in text; taken-off and arrived flights use the
				// prompt messages. In any other case the field keeps its previous value.
				if(("延误".equals(this.flightMainState4Display)||"正常".equals(this.flightMainState4Display))&&m.flightVarExModel!=null)
				{
					// changeSubStatus yields an empty string for Unknow or an unmatched status,
					// which lets a delayed flight fall back to the delay reason.
					this.flightSubState4Display=changeSubStatus(m.flightVarExModel.checkInStatus);
					
					//这个信息要主要。从flightvarmodel中吧
					if(StringUtil.emptyOrNull(this.flightSubState4Display))
					{
						if("延误".equals(this.flightMainState4Display))
						{
							if(m.flightVarModel!=null)
							{
								this.flightSubState4Display=m.flightVarModel.delayReason;
							}
						}
					}
				}else
					if("起飞".equals(this.flightMainState4Display)&&m.flightDetailPromptModel!=null)
					{
						this.flightSubState4Display=m.flightDetailPromptModel.departMsg;
					}else
						if("到达".equals(this.flightMainState4Display)&&m.flightDetailPromptModel!=null)
						{
							this.flightSubState4Display=m.flightDetailPromptModel.arriveMsg;
						}
				
				// The remark is shown only when statusBitMap is exactly 1; any other value clears
				// it.
				if(m.statusBitMap==1)
				{
					if(!StringUtil.emptyOrNull(m.punctualityRateRemark))
					{
						this.punctualityRateRemark4Display=m.punctualityRateRemark;
					}else
						this.punctualityRateRemark4Display="";
				}else
					this.punctualityRateRemark4Display="";
					
				
				// For example, 1200 gives 全程1200公里; a distance of 0 or less leaves the previous
				// text in place.
				if(m.distance>0)
				{
					this.totalDistance4Display="全程"+m.distance+"公里";
				}
				
				this.isAttention=m.isAttention;
				this.attentionCount=m.attentionCount;
				
				this.veryZhunURL=m.veryZhunURL;
				
				
			}
		}
	}
	/**
	 * Always returns exactly two models. m1 is the primary timeline. m2 is a planned-time
	 * comparison line, filled only for delayed flights with Actual delay status and for taken-off,
	 * diverted, returned or arrived flights; in every other case it is returned as constructed.
	 */
	public ArrayList<TakeOffAndLandingStateViewModel> getStateViewModelListByStatusRemark(FlightFullVarItemModel m)
	{
		ArrayList<TakeOffAndLandingStateViewModel> l=new ArrayList<TakeOffAndLandingStateViewModel>();

		TakeOffAndLandingStateViewModel m1=new TakeOffAndLandingStateViewModel();
		TakeOffAndLandingStateViewModel m2=new TakeOffAndLandingStateViewModel();
		
		m1.isNeedDisplay=true;
		
		// m1 starts from the plan, and the status branches below overwrite only the parts they
		// change.
		m1.departDateTime=m.planDepartDate;
		m1.arriveDateTime=m.planArriveDate;
		
		m1.takeOffTimeDescModel.title="计划起飞";
		m1.takeOffTimeDescModel.description= DateUtil.formatTime(m1.departDateTime);
		
		m1.landingTimeDescModel.title="计划到达";
		m1.landingTimeDescModel.description=DateUtil.formatTime(m1.arriveDateTime);
		
		

		// A null interval model and an offset of 0 both give an empty cross-day text.
		if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planDepart!=0)
		{
			m1.takeOffFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planDepart);
		}else
			m1.takeOffFlightCrossDate4Display="";
		
		if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planArrive!=0)
		{
			m1.arrivelFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planArrive);
		}else
			m1.arrivelFlightCrossDate4Display="";
		
		///////////展示预计的数据时间线///////////////////////////////////////////
		if("延误".equals(m.statusRemark))
		{
			// A delayed flight whose delay status is not Actual keeps the plan timeline in m1 and
			// leaves m2 unfilled.
			if(m.delayStatusType==FlightDelayStatusTypeEnum.Actual)
			{
				m1.takeOffTimeDescModel.title="预计起飞";
				
				// Without an estimate, departDateTime stays at the planned time while the
				// description reads 待定; the time zone code in setViewModelFromServiceModel checks
				// that word.
				if(!FlightDynamicUtil.emptyOrNull(m.estimateDepartDate))
				{
					m1.departDateTime=m.estimateDepartDate;
					m1.takeOffTimeDescModel.description= DateUtil.formatTime(m1.departDateTime);
					
					if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.estimateDepart!=0)
					{
						m1.takeOffFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.estimateDepart);
					}else
						m1.takeOffFlightCrossDate4Display="";
				}else
				{
					m1.takeOffTimeDescModel.description="待定";
					m1.takeOffFlightCrossDate4Display="";
				}
				
				
				m1.landingTimeDescModel.title="预计到达";
				
				if(!FlightDynamicUtil.emptyOrNull(m.estimateArriveDate))
				{
					m1.arriveDateTime=m.estimateArriveDate;
					m1.landingTimeDescModel.description=DateUtil.formatTime(m1.arriveDateTime);
				
					
					
					if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.estimateArrive!=0)
					{
						m1.arrivelFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.estimateArrive);
					}else
						m1.arrivelFlightCrossDate4Display="";
				}else
				{
					m1.landingTimeDescModel.description="待定";
					m1.arrivelFlightCrossDate4Display="";
				}
				
				
				
				
				m2.isNeedDisplay=true;
				
				// m2 carries the planned times under a bare 计划 title as the comparison line, with
				// plan-based cross-day texts.
				m2.takeOffTimeDescModel.title="计划";
				m2.takeOffTimeDescModel.description=DateUtil.formatTime(m.planDepartDate);
				
				
				m2.landingTimeDescModel.title="计划";
				m2.landingTimeDescModel.description=DateUtil.formatTime(m.planArriveDate);
				
				if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planDepart!=0)
				{
					m2.takeOffFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planDepart);
				}else
					m2.takeOffFlightCrossDate4Display="";
				
				if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planArrive!=0)
				{
					m2.arrivelFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planArrive);
				}else
					m2.arrivelFlightCrossDate4Display="";
				
			}
		}else
		///////////////////////展示实际的时间线///////////////////////////////////
		if("起飞".equals(m.statusRemark)||"备降".equals(m.statusRemark)||"返航".equals(m.statusRemark))
		{
			// For taken-off, diverted and returned flights the departure shown is the actual one
			// and the arrival is the estimate.
			m1.takeOffTimeDescModel.title="实际起飞";
			m1.departDateTime=m.actualDepartDate;
			
			if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.actualDepart!=0)
			{
				m1.takeOffFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.actualDepart);
			}else
				m1.takeOffFlightCrossDate4Display="";
			
			m1.takeOffTimeDescModel.description= DateUtil.formatTime(m1.departDateTime);
			
			m1.landingTimeDescModel.title="预计到达";
			
			if(!FlightDynamicUtil.emptyOrNull(m.estimateArriveDate))
			{
				// The estimate also becomes arriveDateTime, which feeds the landing-side local
				// time conversion.
				m1.arriveDateTime=m.estimateArriveDate;
				
				m1.landingTimeDescModel.description=DateUtil.formatTime(m.estimateArriveDate);
				
				
				
				if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.estimateArrive!=0)
				{
					m1.arrivelFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.estimateArrive);
				}else
					m1.arrivelFlightCrossDate4Display="";
			}else
			{
				m1.landingTimeDescModel.description="待定";
				m1.arrivelFlightCrossDate4Display="";
			}
			
			
			m2.isNeedDisplay=true;
			
			m2.takeOffTimeDescModel.title="计划";
			m2.takeOffTimeDescModel.description=DateUtil.formatTime(m.planDepartDate);
			
			
			m2.landingTimeDescModel.title="计划";
			m2.landingTimeDescModel.description=DateUtil.formatTime(m.planArriveDate);
			
			if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planDepart!=0)
			{
				m2.takeOffFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planDepart);
			}else
				m2.takeOffFlightCrossDate4Display="";
			
			if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planArrive!=0)
			{
				m2.arrivelFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planArrive);
			}else
				m2.arrivelFlightCrossDate4Display="";
			
		}else 
			/////////////////////////////显示计划和实际的时间线///////////////////////////////////
			if("到达".equals(m.statusRemark))
			{
				// For an arrived flight both ends show actual times.
				m1.takeOffTimeDescModel.title="实际起飞";
				m1.departDateTime=m.actualDepartDate;
				
				if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.actualDepart!=0)
				{
					m1.takeOffFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.actualDepart);
				}else
					m1.takeOffFlightCrossDate4Display="";
				
				m1.takeOffTimeDescModel.description= DateUtil.formatTime(m1.departDateTime);
				
				
				m1.landingTimeDescModel.title="实际到达";
				
				// Actual times are used here without an empty check, so a missing actual time
				// shows whatever DateUtil.formatTime returns for it.
				m1.arriveDateTime=m.actualArriveDate;
				
				if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.actualArrive!=0)
				{
					m1.arrivelFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.actualArrive);
				}else
					m1.arrivelFlightCrossDate4Display="";
				
				
				m1.landingTimeDescModel.description=DateUtil.formatTime(m1.arriveDateTime);
				
				
				///////////////添加第二条（计划）时间线//////////////////////////////////
				
				m2.isNeedDisplay=true;
				
				m2.takeOffTimeDescModel.title="计划";
				m2.takeOffTimeDescModel.description=DateUtil.formatTime(m.planDepartDate);
				
				
				m2.landingTimeDescModel.title="计划";
				m2.landingTimeDescModel.description=DateUtil.formatTime(m.planArriveDate);
				
				if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planDepart!=0)
				{
					m2.takeOffFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planDepart);
				}else
					m2.takeOffFlightCrossDate4Display="";
				
				if(m.flightFullIntervalModel!=null&&m.flightFullIntervalModel.planArrive!=0)
				{
					m2.arrivelFlightCrossDate4Display=getCrossDayStr(m.flightFullIntervalModel.planArrive);
				}else
					m2.arrivelFlightCrossDate4Display="";
				
			}
			
			
		
		// Callers read index 0 as the main timeline and index 1 as the sub timeline, so this order
		// matters.
		l.add(m1);
		l.add(m2);
		
		
		return l;
		
		
	}
	
	//将值机状态转换为显示文字
	public String changeSubStatus(FlightCheckInTypeEnum type)
	{
		
		String returnStr = "";
		// A null type matches none of the branches and also yields an empty string.
		if(type==FlightCheckInTypeEnum.Unknow)
		{
			returnStr = "";
		}else if(type==FlightCheckInTypeEnum.Checking )
		{
			returnStr = "正在值机";
		}else if(type==FlightCheckInTypeEnum.Checked )
		{
			returnStr = "值机结束";
		}else if(type==FlightCheckInTypeEnum.Boarding )
		{
			returnStr = "正在登机";
		}else if(type==FlightCheckInTypeEnum.PlsBoarding )
		{
			returnStr = "催促登机";
		}else if(type==FlightCheckInTypeEnum.Boarded )
		{
			returnStr = "登机结束";
		}
		return returnStr;
	}

	
	/**
	 * Formats a day offset: 1 gives +1, -1 gives -1 and 0 gives an empty string, which callers
	 * treat as no day change.
	 */
	private String getCrossDayStr(int arg)
	{
		String s="";
		
		if(arg>0)
		{
			s="+"+arg;
		}else
			if(arg<0)
				s=""+arg;
		
		return s;
		
	}
	
	/**
	 * Returns an empty string for empty or null text; otherwise it returns the text, with a line
	 * break and 当地 added when the flag is set.
	 */
	private String jointLocalRemark(boolean isIntlAircraft,String str)
	{
		String returnStr="";
		
		if(StringUtil.emptyOrNull(str))
		{
			returnStr="";
		}else
		{
			returnStr=str;
			if(isIntlAircraft)
			{
				returnStr+="\n当地";
			}
		}
		
		return returnStr;
	}
	
	/**
	 * For example, 计划 becomes (计划); empty or null input becomes an empty string, so the result is
	 * never null.
	 */
	private String addPeranthese(String str)
	{
		String tmpStr = "";
		
		if(StringUtil.emptyOrNull(str))
		{
			tmpStr = "";
		}else
		{
			tmpStr = "(" + str + ")";
		}
		return tmpStr;
	}
	
	

	/**
	 * 得到唯一的Id
	 */
	public String getUniqueId() {

		// Joins the four values without separators; for example, AB123, AAA, BBB and a date string
		// D give AB123AAABBBD.
		return flightNo + departureAirportCode + arrivalAirportCode+attentionDate;
	}
	/**
	 * 独立于动态项查询时的某一根航线对应的历史航班推送消息列表model
	 */
	public ArrayList<PushMessageHistoryModel> getPushMessageList() {
		// The lookup receives this whole instance, so it should run only after
		// setViewModelFromServiceModel has filled the fields.
		return FlightDynamicUtil.getTotalMessageByAttentionFlightModel(this);
	}
	/**
	 * 独立于动态项查询时的某一根航线对应的历史航班推送消息列表中未读消息的Count
	 */	
	public int getUnReadMessageCount()
	{
		// Like getPushMessageList, this depends on the fields filled by
		// setViewModelFromServiceModel.
		return FlightDynamicUtil.getUnReadMessageCountByAttentionFlightModel(this);
	}
	/**
	 * 某一个航班是否有推送消息
	 */
	public boolean isContainMessage() {
		boolean isMessage=false;
		// Any exception from the lookup is printed and the method returns false, so a failed
		// lookup looks the same as having no messages.
		try {
		
			ArrayList<PushMessageHistoryModel> array=FlightDynamicUtil.getTotalMessageByAttentionFlightModel(this);
			if(array!=null && array.size()>0)
			{
				isMessage=true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isMessage;
	}
}
