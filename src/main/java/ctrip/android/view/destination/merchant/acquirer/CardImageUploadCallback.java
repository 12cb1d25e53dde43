/*
 * Receives the result of one card or license picture upload, records the returned picture id on
 * the owner's merchant, and moves the owner's upload sequence to the next index. On any failure it
 * instead sends message 2 to the owner's handler and shows an error dialog.
 */
package ctrip.android.view.destination.merchant.acquirer;

import ctrip.android.view.destination.support.DialogHelper;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.IDataEvent;

import org.json.JSONObject;

class CardImageUploadCallback
  implements IDataEvent<String>
{
  final MerchantClaimClickListener owner;
  final String picPath;
  final int index;

  CardImageUploadCallback(MerchantClaimClickListener owner, String picPath, int index)
  {
    this.owner = owner;
    this.picPath = picPath;
    this.index = index;
  }
  
  public void onProcessFinish(int resultCode, String result)
  {
    onUploadResponse(resultCode, result);
  }
  
  public void onUploadResponse(int resultCode, String result)
  {
    // A non-zero resultCode counts as a failed upload: message 2 goes to the handler before the
    // dialog, and the sequence stops here.
    if (resultCode != 0)
    {
      this.owner.handler.obtainMessage(2).sendToTarget();
      DialogHelper.showInfo(this.owner.activity, this.owner.activity.getResources().getString(2131559069));
      return;
    }
    try
    {
      // the first entry of "data" holds the id of the uploaded picture
      int picId = StringUtil.toInt(((JSONObject)new JSONObject(result).getJSONArray("data").get(0)).getString("data"));
      // A negative id is thrown into the catch block below, so it fails the same way as a
      // malformed response.
      if (picId < 0) {
        throw new IllegalArgumentException("the value of data is error");
      }
      // The id is stored by matching picPath case-insensitively against the merchant's paths in
      // the order card, license, cover; a path matching none of them still advances the sequence.
      if (this.picPath.equalsIgnoreCase(this.owner.merchant.cardPicPath)) {
        this.owner.merchant.cardPicId = picId;
      } else if (this.picPath.equalsIgnoreCase(this.owner.merchant.licensePicPath)) {
        this.owner.merchant.licensePicId = picId;
      } else if ((this.owner.merchant.isLoalMerchant) && (this.picPath.equalsIgnoreCase(this.owner.merchant.merchantsModel.coverImg))) {
        this.owner.merchant.merchantsModel.coverImgId = picId;
      }
      // Continuing at index + 1 means each callback starts the next upload, so uploads run
      // strictly one after another.
      this.owner.uploadImageAt(this.index + 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.owner.handler.obtainMessage(2).sendToTarget();
      DialogHelper.showInfo(this.owner.activity, this.owner.activity.getResources().getString(2131559069));
    }
  }
}
