/*
 * Keeps the counts for favorites, invoices and promo codes taken from a response, along with its
 * return code and message.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.other.model.MyFavoriteTypeModel;
import ctrip.business.other.model.MyInvoiceTypeModel;
import ctrip.business.other.model.MyPromocodeTypeModel;
import ctrip.tourcache.TourActivityCache;

public class MyCtripNonOrderStatisticsCacheBean extends TourActivityCache
{
  int returnCode = 0;
  String returnMsg = "";
  MyInvoiceTypeModel myInvoice = null;
  MyFavoriteTypeModel myFavorite = null;
  MyPromocodeTypeModel myPromocode = null;

  /**
   * A section not yet received counts as 0, so the matching has-method reports false for it.
   */
  public int countMyFavorite()
  {
    if (this.myFavorite == null) return 0;
    return this.myFavorite.totalCount;
  }

  public int countMyInvoice() {
    if (this.myInvoice == null) return 0;
    return this.myInvoice.totalCount;
  }

  public int countMyPromocode() {
    if (this.myPromocode == null) return 0;
    return this.myPromocode.totalCount;
  }

  public boolean hasMyFavorite() {
    return countMyFavorite() != 0;
  }

  public boolean hasMyInvoice() {
    return countMyInvoice() != 0;
  }

  public boolean hasMyPromocode() {
    return countMyPromocode() != 0;
  }

  /**
   * Stores clones of the three models and a new copy of the message, so later changes to the
   * arguments do not reach this cache. Every argument must be non-null. It always returns 0.
   */
  public int setResponseValues(MyInvoiceTypeModel myInvoice, MyFavoriteTypeModel myFavorite, MyPromocodeTypeModel myPromocode, int returnCode, String returnMsg)
  {
    this.myInvoice = myInvoice.clone();
    this.myFavorite = myFavorite.clone();
    this.myPromocode = myPromocode.clone();
    this.returnCode = returnCode;
    this.returnMsg = new String(returnMsg);

    return 0;
  }
}
