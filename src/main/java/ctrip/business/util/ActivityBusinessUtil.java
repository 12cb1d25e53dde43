/*
 * Builds promotional activity view models from advertising records and formats their titles for
 * display. getAdvertiseActivityInfo loads a record through AdvertiseDao and converts it with
 * changeModel. handleBasicActivityInfoViewModel later picks one converted model by activity type,
 * only for member-logged-in users, and fills a price into its title. When no usable activity is
 * found, both public methods return a NoActivity model rather than null.
 */
package ctrip.business.util;

import android.net.Uri;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.database.AdvertiseDao;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.AdvertiseActivityInfoViewModel;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.CalculateType;
import ctrip.foundation.util.UriUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityBusinessUtil {
   /**
    * Copies an advertising record into a view model tagged with the given type. A null record, or
    * one without an activity, yields a NoActivity model with its other fields left unset.
    */
   private static BasicActivityInfoViewModel changeModel(AdvertiseActivityInfoViewModel model
           , BasicActivityInfoViewModel.ActivityType type) {
      BasicActivityInfoViewModel result = new BasicActivityInfoViewModel();
      if(model != null && model.isHasActivity) {
         result.activityType = type;
         // A calcType of 1 maps to OrderCalc and 2 maps to UnitPriceCalc; any other value leaves
         // calcType unset by this method. Records that need no calculation get NoCalc.
         if(model.isNeedCalc) {
            if(model.calcType == 1) {
               result.calcType = BasicActivityInfoViewModel.CalculateType.OrderCalc;
            } else if(model.calcType == 2) {
               result.calcType = BasicActivityInfoViewModel.CalculateType.UnitPriceCalc;
            }
         } else {
            result.calcType = BasicActivityInfoViewModel.CalculateType.NoCalc;
         }

         result.activityTitle = model.aDTitle;
         result.activityURL = model.actionURL;
         // Turns each literal backslash followed by n in the remark into a real line break; the
         // remark must not be null here.
         result.activityRemark = model.aDRemark.replaceAll("\\\\n", "\\\n");
         result.activityPrice = model.price;

         // URL-decodes the action URL as UTF-8, replacing the raw copy set above. A null or empty
         // URL, or a decoding failure, leaves an empty string.
         if(!StringUtil.emptyOrNull(model.actionURL)) {
            try {
               result.activityURL = URLDecoder.decode(model.actionURL, "UTF-8");
            } catch (UnsupportedEncodingException e) {
               result.activityURL = "";
               e.printStackTrace();
            }
         } else {
            result.activityURL = "";
         }

         // getTitleFromURLParam decodes the already decoded URL once more before reading its title
         // parameter.
         result.h5Title = getTitleFromURLParam(result.activityURL);
      } else {
         result.activityType = BasicActivityInfoViewModel.ActivityType.NoActivity;
      }

      return result;
   }

   /**
    * changeModel always returns a model, so the result here is never null; it is then stamped with
    * the three lookup keys.
    */
   public static BasicActivityInfoViewModel getAdvertiseActivityInfo(Advertise_Business_Type businessType
           , Advertise_Business_SubType subBusinessType, Advertise_Page_Type pageType
           , BasicActivityInfoViewModel.ActivityType type) {
      AdvertiseActivityInfoViewModel basicActivityInfoViewModel = AdvertiseDao.getActivityInfo(businessType, subBusinessType, pageType);
      BasicActivityInfoViewModel activityInfoViewModel = changeModel(basicActivityInfoViewModel, type);
      activityInfoViewModel.businessType = businessType;
      activityInfoViewModel.subBusinessType = subBusinessType;
      activityInfoViewModel.pageType = pageType;
      return activityInfoViewModel;
   }

   /**
    * Fills the {0} placeholder with a yen-prefixed price. UnitPriceCalc multiplies the unit price
    * by count and by the number of legs: 1 for one-way, 2 for round trip, 0 for any other trip
    * type. OrderCalc uses the price as it is. Example: unit price 100, count 3, round trip gives 2
    * × 300 = 600. A total of zero or less clears the title to empty. A title without {0}, or any
    * other calc type, is returned unchanged.
    */
   private static String getCombineTitle(String title
           , BasicActivityInfoViewModel.CalculateType calculateType, PriceType priceType, int count, TripTypeEnum tripType) {
      String returnTitle = title;
      if(title.contains("{0}")) {
         int tripTypeCount = 0;
         PriceType tempPriceType = new PriceType();
         if (calculateType == BasicActivityInfoViewModel.CalculateType.UnitPriceCalc) {
            if(tripType == TripTypeEnum.OW) {
               tripTypeCount = 1;
            } else if(tripType == TripTypeEnum.RT) {
               tripTypeCount = 2;
            }

            tempPriceType.priceValue = tripTypeCount * (priceType.priceValue * count);
            if (tempPriceType.priceValue > 0) {
               returnTitle = title.replace("{0}", " ￥" + tempPriceType.getPriceValueForDisplay());
            } else {
               returnTitle = "";
            }
         } else if(calculateType == BasicActivityInfoViewModel.CalculateType.OrderCalc) {
            tempPriceType.priceValue = priceType.priceValue;
            if (tempPriceType.priceValue > 0) {
               returnTitle = title.replace("{0}", " ￥" + tempPriceType.getPriceValueForDisplay());
            } else {
               returnTitle = "";
            }
         }
      }

      return returnTitle;
   }

   /**
    * Returns the URL's title query parameter after one more UTF-8 decode. It returns an empty
    * string when the URL is empty, has no title, or fails to decode.
    */
   private static String getTitleFromURLParam(String url) {
      String title = "";
      if(!StringUtil.emptyOrNull(url)) {
         try {
            Uri actionURI = Uri.parse(URLDecoder.decode(url, "UTF-8"));
            HashMap<String, String> paramsMap = UriUtil.getQueryParams(actionURI);
            title = paramsMap.get("title");
            if(StringUtil.emptyOrNull(title)) {
               title = "";
            }
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return title;
         }
      }

      return title;
   }


   /**
    * Only member-logged-in users get an activity, and for them the list must not be null.
    */
   public static BasicActivityInfoViewModel handleBasicActivityInfoViewModel(ArrayList<BasicActivityInfoViewModel> list
           , BasicActivityInfoViewModel.ActivityType type, int count, TripTypeEnum tripType) {
      BasicActivityInfoViewModel model = null;
      if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
         // No break, so a clone of the last entry whose type matches is kept when several entries
         // share that type.
         for (BasicActivityInfoViewModel infoViewModel : list) {
            if (infoViewModel.activityType == type) {
               model = infoViewModel.clone();
            }
         }
         // A NoCalc model keeps its title as given; other calc types get the price substituted,
         // which may leave the title empty.
         if (model != null && model.calcType != BasicActivityInfoViewModel.CalculateType.NoCalc) {
            model.activityTitle = getCombineTitle(model.activityTitle
                    , model.calcType, model.activityPrice, count, tripType);
         }
      }else {
         model = null;
      }

      // Covers a logged-out user, no matching entry and an empty list alike.
      if(model == null) {
         model = new BasicActivityInfoViewModel();
         model.activityType = BasicActivityInfoViewModel.ActivityType.NoActivity;
      }

      return model;
   }
}
