/*
 * Drives the claim flow when the claim view is clicked. It reads the merchant from the view's tag,
 * builds the ordered list of picture paths and shows progress through the handler; for a local
 * merchant it first checks the name through ClaimValidateCallback. The pictures are then uploaded
 * one at a time, each upload callback calling uploadImageAt with the next index. Once the index
 * passes the end of the list, the claim is submitted and ClaimSubmitCallback handles the reply.
 * activity, merchant, handler and picPaths are shared with all these callbacks, which read them
 * through their owner field.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

public class MerchantClaimClickListener
  implements View.OnClickListener
{
  GSBaseActivity activity;
  @SuppressLint({"HandlerLeak"})
  Handler handler = new MerchantClaimHandler(this);
  ParcelPoiMerchant merchant;
  /**
   * Ordered card, license, then an optional cover, and cleared and refilled on every click; the
   * callbacks' indexes point into this list.
   */
  ArrayList<String> picPaths = new ArrayList();
  
  /**
   * Maps the two flags to a claim type: non-local and valid 0, local and valid 1, non-local and
   * not valid 2, local and not valid 3.
   */
  private int getClaimType(ParcelPoiMerchant merchant)
  {
    if (merchant.isLoalMerchant)
    {
      if (merchant.isClaimMerchantsValid) {
        return 1;
      }
      return 3;
    }
    if (merchant.isClaimMerchantsValid) {
      return 0;
    }
    return 2;
  }
  
  private void submitClaim()
  {
    ModuleManager.getMerchantsSender().sendDistrictMerchantsClaim(new ClaimSubmitCallback(this), getClaimType(this.merchant), this.merchant.transfer2MessageItemMode(), this.merchant.transfer2MerchantsMessageItemModel(), this.merchant.transfer2LocalMerchantsMessageItemModel(), DateUtil.getCurrentTime());
  }
  
  private void uploadCardImage(int index, String path)
  {
    ModuleManager.getDestinationService().uploadIDCardImg(new CardImageUploadCallback(this, path, index), "token", "101", path);
  }
  
  private void uploadJournalImage(int index, String path)
  {
    ModuleManager.getDestinationService().uploadDistrictJournalImg(new JournalImageUploadCallback(this, path, index), "comment", "2", "YOUR-UPLOAD-APP-ID", "xxx", "1", "2", path, "2", "", "", "");
  }
  
  private void validateClaimMerchants()
  {
    ModuleManager.getMerchantsSender().sendDistrictClaimMerchantsValid(new ClaimValidateCallback(this), 0, 0, 2, this.merchant.merchantsModel.merchantsName);
  }
  
  // Uploads the pictures one by one starting at index, then submits the claim.
  void uploadImageAt(int index)
  {
    // Reaching the end submits the claim, so a list holding only empty paths submits straight
    // away.
    if (index >= this.picPaths.size())
    {
      submitClaim();
      return;
    }
    String path = this.picPaths.get(index);
    // Empty paths are skipped by recursing with index + 1, so a missing picture does not block the
    // sequence.
    if (StringUtil.isEmpty(path))
    {
      uploadImageAt(index + 1);
      return;
    }
    try
    {
      // a local merchant's cover picture is always the last entry and goes through the journal upload
      if ((index == this.picPaths.size() - 1) && (this.merchant.isLoalMerchant) && (this.merchant.merchantsModel != null) && (path.equals(this.merchant.merchantsModel.coverImg)))
      {
        uploadJournalImage(index, path);
        return;
      }
      uploadCardImage(index, path);
    }
    catch (Exception e)
    {
      // An exception here is only logged; no message 2 is sent, so the progress dialog stays
      // shown.
      e.printStackTrace();
    }
  }
  
  public void onClick(View view)
  {
    this.merchant = ((ParcelPoiMerchant)view.getTag());
    this.activity = ((GSBaseActivity)view.getContext());
    this.picPaths.clear();
    this.picPaths.add(this.merchant.cardPicPath);
    this.picPaths.add(this.merchant.licensePicPath);
    // The cover is added only when it has no id yet, so a cover that was already uploaded is not
    // sent again.
    if ((this.merchant.isLoalMerchant) && (this.merchant.merchantsModel.coverImgId <= 0)) {
      this.picPaths.add(this.merchant.merchantsModel.coverImg);
    }
    // Message 1 shows the progress dialog; each callback's failure or final reply sends message 2
    // to dismiss it.
    this.handler.obtainMessage(1).sendToTarget();
    if (this.merchant.isLoalMerchant)
    {
      validateClaimMerchants();
      return;
    }
    uploadImageAt(0);
  }
}
