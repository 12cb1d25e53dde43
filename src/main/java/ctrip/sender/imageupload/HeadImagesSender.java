/*
 * Uploads a user's head image to the account service and stores the returned icon URLs in the
 * session cache. One shared instance, reached through getInstance, builds a multipart form from
 * three things: the stored auth ticket, a fixed channel value and the bytes of the first given
 * path. It then posts the form asynchronously through HttpHelper. If the JSON reply has a Result
 * of 0, the cached icon list is replaced with four sized URLs and doSuccess is called; any other
 * result, a parse error, a network failure or a file error calls doFail on the callback stored by
 * the latest call.
 */
package ctrip.sender.imageupload;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import ctrip.business.http.HttpHelper;
import ctrip.business.http.RequestCallback;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.util.LogUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers use getInstance, so one instance and its callback field serve every caller.
 */
public class HeadImagesSender extends Sender {
    /**
     * Set by sendHeadImages when the upload can go ahead, and read by the response handlers and
     * sendFailedCallBack. Because the instance is shared, a second call made before the first
     * response arrives replaces the callback that the first response will notify.
     */
    ImageUploadCallBack mImageUploadCallBack = null;
    /**
     * Alphabet for generateBoundary: 64 characters made of '-', '_', the ten digits and the lower
     * and upper case letters.
     */
    private static final char[] MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /** constructor */
    HeadImagesSender() {
    }

    /**
     * 单例.
     * @return HeadImagesSender
     */
    public final static HeadImagesSender getInstance() {
        // The holder's static field is built when HeadImagesSenderHolder is first initialized, so
        // every call returns that same object.
        return HeadImagesSenderHolder.instance;
    }

    /**
     * 请求成功,保存图片地址到缓存
     * @param json json对象
     * @throws JSONException
     */
    final void saveImageUrls(JSONObject json) throws JSONException {
        // Writes go into the session cache's user icon list in place; if that list is null,
        // nothing is stored and no exception is raised.
        ArrayList<BasicItemSettingModel> imageList = SessionCache.getInstance().getUserInfoViewModel().userIconList;
        if (imageList != null) {
            // The list is cleared before the keys are read, so a missing key makes getString throw
            // after the list has been emptied or partly refilled; the caller in sendHeadImages
            // catches that and reports failure.
            imageList.clear();
            String imageUrlPost = json.getString("ImageURL_180_180");
            BasicItemSettingModel item180 = new BasicItemSettingModel();
            item180.itemValue = imageUrlPost;
            // Sizes map to item types 4, 3, 2 and 1 for the 180, 100, 50 and 30 pixel images, and
            // they are added in that order.
            item180.itemType = 4;
            imageList.add(item180);
            LogUtil.d("ImageURL_180_180 url is:" + imageUrlPost);
            
            imageUrlPost = json.getString("ImageURL_100_100");
            BasicItemSettingModel item100 = new BasicItemSettingModel();
            item100.itemValue = imageUrlPost;
            item100.itemType = 3;
            imageList.add(item100);
            LogUtil.d("ImageURL_100_100 url is:" + imageUrlPost);
            
            imageUrlPost = json.getString("ImageURL_50_50");
            BasicItemSettingModel item50 = new BasicItemSettingModel();
            item50.itemValue = imageUrlPost;
            item50.itemType = 2;
            imageList.add(item50);
            LogUtil.d("ImageURL_50_50 url is:" + imageUrlPost);

            imageUrlPost = json.getString("ImageURL_30_30");
            BasicItemSettingModel item = new BasicItemSettingModel();
            item.itemValue = imageUrlPost;
            item.itemType = 1;
            imageList.add(item);
            LogUtil.d("ImageURL_30_30 url is:" + imageUrlPost);
        }
    }
    
    final void sendFailedCallBack()
    {
        if (mImageUploadCallBack != null) {
            mImageUploadCallBack.doFail();
        }
    }
    
    /**
     * Returns 30 to 40 characters drawn from MULTIPART_CHARS; for example, a count draw of 5 gives
     * a 35-character boundary for MultipartBuilder.
     */
    protected String generateBoundary() {
        final StringBuilder buf = new StringBuilder();
        final Random rand = new Random();
        final int count = rand.nextInt(11) + 30; // a random size from 30 to 40
        for (int i = 0; i < count; i++) {
            buf.append(MULTIPART_CHARS[rand.nextInt(MULTIPART_CHARS.length)]);
        }

        return buf.toString();
    }

    /**
     * 请求图片上传接口,并处理返回报文 .
     * @param paths 要上传的本地图片路径
     * @return SenderResultModel
     */
    public SenderResultModel sendHeadImages(
            final ArrayList<String> paths, ImageUploadCallBack callback) {
    	LogUtil.d("start sendHeadImages");
        // The check only tests that paths is non-empty; its URL and errorMessage arguments are
        // ignored.
        SenderResultModel retSenderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {
                    public boolean checkValue(String URL, StringBuilder errorMessage) {
                        return paths.size() > 0;
                    }
                }, "sendHeadImages");

        if (retSenderResultModel.isCanSender()) {
            mImageUploadCallBack = callback;
            
            HttpUploadController httpctl = new HttpUploadController();
            FileInputStream fileInStream = null;
            // The stored auth ticket is sent as the AuthToken form field.
            String token = DatabaseAccess.getUserSetting(DatabaseAccess.authTicket);
            LogUtil.d("auth token loaded");
            
            //add file part
            HttpHelper httphelper = HttpHelper.getInstance();
            final MultipartBuilder multipartBuilder = new MultipartBuilder(generateBoundary()).type(MultipartBuilder.FORM);
            httphelper.createFormPart(multipartBuilder, "AuthToken", token);
            httphelper.createFormPart(multipartBuilder, "ChannelType", "APP");
            
            // Only the first path is read and attached; further entries in paths are not sent.
            File file = new File(paths.get(0));
            try {
                fileInStream = new FileInputStream(file);
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                int b;
                // Copies the file one byte at a time into memory, so the whole image is held as a
                // byte array for RequestBody.create.
                while ((b = fileInStream.read()) != -1) {
                    bs.write(b);
                }

                // The part is named Image, uses the local path as its filename and is typed
                // image/jpeg whatever the file's real format.
                httphelper.appendFormPart(multipartBuilder, "Image", paths.get(0), RequestBody.create(MediaType.parse("image/jpeg"), bs.toByteArray()));
                final String Url = "https://account.example/Customer-MainAPP-UploadImage/UploadImage.ashx";
                
                //send message with data
                httphelper.postMultipartAsync(Url,multipartBuilder, new RequestCallback() {
                    @Override
                    public void onResponse(Response response) throws IOException{
                            ResponseBody body = response.body();
                            String respStr = new String(body.bytes(), "utf-8");
                            LogUtil.d("respStr: " + respStr);
                            try {
                                JSONObject jsonObj = new JSONObject(respStr);
                                // optInt gives 0 when Result is absent or not numeric, so such a
                                // reply takes the success branch. saveImageUrls then throws if an
                                // ImageURL key is missing, and the catch below reports failure.
                                int result = jsonObj.optInt("Result");
                                if (result == 0) {
                                    saveImageUrls(jsonObj);
                                    if (mImageUploadCallBack != null) {
                                        mImageUploadCallBack.doSuccess();
                                    }
                                } else {
                                    sendFailedCallBack();
                                }
                                } catch (JSONException e) {
                                    LogUtil.e(HeadImagesSender.class.getName(), e);
                                    sendFailedCallBack();
                                }
                    }

                    @Override
                    public void onFailure(Request request, IOException e){
                        sendFailedCallBack();
                    }
                });
            } catch (FileNotFoundException e) {
                LogUtil.e(HeadImagesSender.class.getName(), e);
                sendFailedCallBack();
            } catch (IOException e) {
                LogUtil.e(HeadImagesSender.class.getName(), e);
                sendFailedCallBack();
            } finally {
                // The stream is closed whether reading succeeded or failed; on success the bytes
                // are already copied, so the queued post no longer needs it.
                if (fileInStream != null) {
                    try {
                        fileInStream.close();
                    } catch (IOException e) {
                        LogUtil.e(HeadImagesSender.class.getName(), e);
                        mImageUploadCallBack.doFail();
                    }
                }
            }
        }

        return retSenderResultModel;
    }
}
