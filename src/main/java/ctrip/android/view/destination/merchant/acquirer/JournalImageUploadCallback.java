/*
 * Receives the result of a local merchant's cover-picture upload, which goes through the journal
 * upload service. On success it stores the returned id as the cover image id and advances the
 * owner's upload sequence; any failure sends message 2 and shows a dialog.
 */
package ctrip.android.view.destination.merchant.acquirer;

import ctrip.android.view.destination.support.DialogHelper;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.IDataEvent;

import org.json.JSONObject;

class JournalImageUploadCallback
  implements IDataEvent<String>
{
  final MerchantClaimClickListener owner;
  final String picPath;
  final int index;

  JournalImageUploadCallback(MerchantClaimClickListener owner, String picPath, int index)
  {
    this.owner = owner;
    this.picPath = picPath;
    this.index = index;
  }
  
  public void onJournalUploadResponse(int resultCode, String result)
  {
    if (resultCode != 0)
    {
      this.owner.handler.obtainMessage(2).sendToTarget();
      DialogHelper.showInfo(this.owner.activity, this.owner.activity.getResources().getString(2131559069));
      return;
    }
    try
    {
      JSONObject json = new JSONObject(result);
      // Unlike the card upload response, this one also carries a success flag; false stops the
      // sequence with a retry message instead of the generic error.
      if (!json.getBoolean("success"))
      {
        this.owner.handler.obtainMessage(2).sendToTarget();
        DialogHelper.showInfo(this.owner.activity, "头像上传失败\n请重试");
      }
      else
      {
        // The id comes from the "data" field of the first element of the "data" array, converted
        // by StringUtil.toInt; a negative value is thrown so the catch block handles it.
        int picId = StringUtil.toInt(((JSONObject)json.getJSONArray("data").get(0)).getString("data"));
        if (picId < 0) {
          throw new IllegalArgumentException("the value of data is error");
        }
        // Only the cover image id is set here, and only when the path still matches coverImg
        // case-insensitively.
        if ((this.owner.merchant.isLoalMerchant) && (this.picPath.equalsIgnoreCase(this.owner.merchant.merchantsModel.coverImg))) {
          this.owner.merchant.merchantsModel.coverImgId = picId;
        }
        // When this is the last picture, index + 1 equals the list size, so uploadImageAt submits
        // the claim.
        this.owner.uploadImageAt(this.index + 1);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.owner.handler.obtainMessage(2).sendToTarget();
      DialogHelper.showInfo(this.owner.activity, this.owner.activity.getResources().getString(2131559069));
    }
  }
  
  public void onProcessFinish(int resultCode, String result)
  {
    onJournalUploadResponse(resultCode, result);
  }
}
