/*
 * Maps action names to the handlers that carry them out, and is how routed URLs and H5 calls find
 * what to run. Each constant builds its own handler instance once, when the enum class is first
 * initialized. A static map keyed by constant name is filled from all constants after they exist,
 * so a name string can be resolved in one lookup. Callers pass the exact constant name, such as
 * the path segment the router strips from a URL, and get back the handler or null.
 */
package ctrip.android.view.destination.h5;

import ctrip.android.view.destination.h5.action.ActDetailAction;
import ctrip.android.view.destination.h5.action.ActListAction;
import ctrip.android.view.destination.h5.action.AddPoiCommentAction;
import ctrip.android.view.destination.h5.action.AddScheduleAction;
import ctrip.android.view.destination.h5.action.AnswerAction;
import ctrip.android.view.destination.h5.action.AskAction;
import ctrip.android.view.destination.h5.action.CommentMainAction;
import ctrip.android.view.destination.h5.action.DestMainAction;
import ctrip.android.view.destination.h5.action.DestinationSearchAction;
import ctrip.android.view.destination.h5.action.GSHomeAction;
import ctrip.android.view.destination.h5.action.GSLocalAction;
import ctrip.android.view.destination.h5.action.H5MerchantAction;
import ctrip.android.view.destination.h5.action.HotCityListAction;
import ctrip.android.view.destination.h5.action.ImageListAction;
import ctrip.android.view.destination.h5.action.IteCommentAction;
import ctrip.android.view.destination.h5.action.IteDetailAction;
import ctrip.android.view.destination.h5.action.IteListAction;
import ctrip.android.view.destination.h5.action.IteMainAction;
import ctrip.android.view.destination.h5.action.IteNewAction;
import ctrip.android.view.destination.h5.action.IteRefTravelListAction;
import ctrip.android.view.destination.h5.action.LineListAction;
import ctrip.android.view.destination.h5.action.LinkUrlAction;
import ctrip.android.view.destination.h5.action.ListMapAction;
import ctrip.android.view.destination.h5.action.LocalAction;
import ctrip.android.view.destination.h5.action.LocalTtdAction;
import ctrip.android.view.destination.h5.action.MapAction;
import ctrip.android.view.destination.h5.action.MerchantAction;
import ctrip.android.view.destination.h5.action.MerchantsCertificationAction;
import ctrip.android.view.destination.h5.action.MyActivity;
import ctrip.android.view.destination.h5.action.MyComment;
import ctrip.android.view.destination.h5.action.MyGSHomeAction;
import ctrip.android.view.destination.h5.action.MyIteAction;
import ctrip.android.view.destination.h5.action.NearByTtdListAction;
import ctrip.android.view.destination.h5.action.POIMapAction;
import ctrip.android.view.destination.h5.action.PoiCommentAction;
import ctrip.android.view.destination.h5.action.ShoppingGuideAction;
import ctrip.android.view.destination.h5.action.SubjectAction;
import ctrip.android.view.destination.h5.action.TtdAction;
import ctrip.android.view.destination.h5.action.TtdInfoAction;
import ctrip.android.view.destination.h5.action.TtdListAction;
import ctrip.android.view.destination.h5.action.UploadPoiImage;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ActionEntityType {

	/**
	 * Matching is case-sensitive on these exact spellings, so "toTTDList" resolves but "toTtdList"
	 * does not.
	 */
	toTtdInfo(new TtdInfoAction()),
	toTTDList(new TtdListAction()),
	toTTD(new TtdAction()),
	/**
	 * Shares its handler class with toTtdInfo but holds a separate instance, so both names run the
	 * same action logic.
	 */
	toResInfo(new TtdInfoAction()),

	toDestMain(new DestMainAction()),
	toDestQuery(new DestinationSearchAction()),

	toIteMain(new IteMainAction()),
	toMyIte(new MyIteAction()),
	toIteList(new IteListAction()),
	toIteDetail(new IteDetailAction()),
	toPoiRefTravelList(new IteRefTravelListAction()),
	toJourney(new LineListAction()),
	toCreateTravels(new IteNewAction()),

	toActList(new ActListAction()),

	toCommetMain(new CommentMainAction()),
	toPoiCommet(new PoiCommentAction()),
	toActDetail(new ActDetailAction()),

	toShoppingGuide(new ShoppingGuideAction()),
	
	toZhuanti(new SubjectAction()),
	
	
	/**
	 * Handled by the same class as toZhuanti, each with its own instance.
	 */
	toPoiList(new SubjectAction()),
	
	
	toAddPoiCommet(new AddPoiCommentAction()),
	
	toDangDi(new LocalAction()),
	
	toAsk(new AskAction()),
	toAnswer(new AnswerAction()),
	toMapNavi(new MapAction()),
	
	toPreviewImage(new ImageListAction()),
	
	toDangDiList(new LocalTtdAction()),
	
	toIteComment(new IteCommentAction()),
	
	
	toShequ(new MyGSHomeAction()),
	
	toAddLocalMerchant(new H5MerchantAction()),
	
	
	toMyActivityList(new MyActivity()),
	toMyComment(new MyComment()),
	
	toHotCityList(new HotCityListAction()),
	
	toAddSchedule(new AddScheduleAction()), 
	toListMap(new ListMapAction()),
	toPOIMap(new POIMapAction()),
	toOperation(new LinkUrlAction()),
	
	toHome(new GSHomeAction()),
	toNearby(new GSLocalAction()),
	toAddMerchant(new MerchantAction()),
	toUploadPoiImage(new UploadPoiImage()),
	toNearPoi(new NearByTtdListAction()),
	toMerchantsQualification(new MerchantsCertificationAction()),
	/**
	 * The trailing semicolon closes the constant list; new routes go above it with a handler built
	 * by its own constructor.
	 */
	;
	
	/**
	 * Name-to-handler index. Enum constants are created before this field is assigned, so the
	 * constructor must not touch it or it would see null.
	 */
	private static Map<String,ActionHolder> lookup = new HashMap<String,ActionHolder>();

	static {
	    // Runs once after every constant and the map exist; a later constant can never share a
	    // name, so each key maps to one handler.
	    for(ActionEntityType s : EnumSet.allOf(ActionEntityType.class)){
	        lookup.put(s.name(), s.getActionHolder());
	    }
	        
	}
	
	ActionHolder actionHolder;
	
	/**
	 * Only stores the handler; registration in the lookup map happens afterwards in the static
	 * block.
	 */
	ActionEntityType(ActionHolder at){
		actionHolder = at;
	}
	
	/**
	 * Returns null for any name that is not a constant here, including null and the empty string;
	 * callers must check before calling doAction.
	 */
	public static ActionHolder getActionHolder(String name){
		return lookup.get(name);
	}

	/**
	 * Same handler the map holds for this constant's name.
	 */
	public ActionHolder getActionHolder() {
		return actionHolder;
	}
	
}
