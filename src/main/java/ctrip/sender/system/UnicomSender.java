/*
 * Obtains the device's mobile number over one particular carrier network and sends member requests
 * through the inherited Sender machinery. getLocalMobileNumber drives the flow: getNetCGURL
 * requests a gateway address using the signed URL from generateURL, then getMobile calls that
 * address and DES-decrypts the returned number with decode. The number is stored in
 * BusinessController before activeForUnicomInfo may send it. checkMobileNumberBind is a separate
 * request whose callback records the bind result in BusinessController.isBindCtrip. getInstance
 * hands out one shared instance, so its cache setting is shared by every caller.
 */
package ctrip.sender.system;

import android.util.Base64;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.other.ChinaUnicomMobileLoginRequest;
import ctrip.business.other.OtherMemberValidateRequest;
import ctrip.business.other.OtherMemberValidateResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UnicomSender extends Sender {
    /**
     * Created lazily; the constructor is private, so getInstance is the only way to obtain an
     * instance.
     */
    private static UnicomSender instance = null;
    /**
     * Key material for decode; DESKeySpec needs at least 8 bytes and uses the first 8 as the DES
     * key.
     */
    private static final byte[] DESkey = "changeme".getBytes();//设置密钥
    /**
     * Vector for CBC decryption in decode; DES in CBC mode needs an 8-byte vector, or cipher.init
     * fails.
     */
    private static final byte[] DESIV = "changeme".getBytes();//设置向量
    static String lastCheckMobile = "";


    private static final int DEFAULT = 0;

    private UnicomSender() {
    }

    /**
     * Builds the signed request address as spID, then a seconds timestamp, then response, the MD5
     * hex of the id, timestamp and shared string joined together, then a fresh Axon_key. For
     * example, currentTimeMillis 1234567 gives timestamp 1234, and the signature is computed over
     * the id followed by 1234 and the shared string.
     */
    private String generateURL() {
        StringBuffer url = new StringBuffer();
        url.append("http://www.ishwap.com/inet?");
        url.append("spID=");
        // Integer division drops the milliseconds, so the timestamp and signature change at most
        // once per second.
        Long timestamp = System.currentTimeMillis() / 1000;
        String signOrign = "YOUR_SP_ID" + timestamp.toString() + "changeme";
        String sign = getMD5Str(signOrign);
        url.append("YOUR_SP_ID").append("&").append("timestamp").append("=")
                .append(timestamp);
        url.append("&").append("response").append("=").append(sign);
        url.append("&").append("Axon_key").append("=").append(getGUID());
        return url.toString();
    }

    /**
     * Strips the four hyphens from the 36-character UUID text, leaving 32 hex characters; each
     * call gives a new value.
     */
    private String getGUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "");
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UnicomSender getInstance() {
        if (instance == null) {
            instance = new UnicomSender();
        }
        return instance;
    }

    /**
     * Changes the cache setting on the single shared instance, so the change also applies to every
     * earlier holder of it.
     */
    public static UnicomSender getInstance(boolean MOBILESEGMENT_USE_CACHE) {
        UnicomSender userSender = getInstance();
        userSender.setUseCache(MOBILESEGMENT_USE_CACHE);
        return userSender;
    }

    /**
     * 作用为：生成MD5值
     */
    private String getMD5Str(String sourceString) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(sourceString.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Hashes the UTF-8 bytes fed in above into 16 bytes.
        byte[] bytes = md.digest();

        StringBuffer md5Value = new StringBuffer();
        // Each byte is masked with 0xFF so negative bytes are not sign-extended, and a single hex
        // digit gets a leading 0. Byte 0x0A becomes "0a" and byte -1 becomes "ff", so 16 bytes
        // give 32 lowercase characters.
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1)
                md5Value.append("0").append(
                        Integer.toHexString(0xFF & bytes[i]));
            else
                md5Value.append(Integer.toHexString(0xFF & bytes[i]));
        }
        return md5Value.toString();
    }

    /**
     * Calls the gateway address, reads the "mob" field of the JSON reply and decrypts it with
     * decode. A non-200 status or any exception, including a decrypt failure or a missing field,
     * returns the empty string, so callers must test for empty rather than null.
     */
    private String getMobile(String url) {
        String mobileString = "";
        HttpGet httpRequest = new HttpGet(url);
        HttpResponse response;
        try {
            response = new DefaultHttpClient().execute(httpRequest);
            if (response.getStatusLine().getStatusCode() == 200) {
                String strResult = EntityUtils.toString(response.getEntity());
                JSONObject obj = new JSONObject(strResult);
                mobileString = obj.getString("mob");
                mobileString = decode(mobileString);
                return mobileString;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobileString;
    }

    /**
     * Asks the fixed endpoint for a gateway address using the signed URL, then puts that address
     * in place of the base part of the same URL, keeping its query string. On a non-200 status or
     * an exception it returns inet, which is empty unless the failure came after the "url" field
     * was read.
     */
    private String getNetCGURL() {
        String inet = "";
        String netCGURL = generateURL();
        HttpGet httpRequest = new HttpGet(netCGURL);
        HttpResponse response;
        try {
            response = new DefaultHttpClient().execute(httpRequest);
            if (response.getStatusLine().getStatusCode() == 200) {
                String strResult = EntityUtils.toString(response.getEntity());
                JSONObject obj = new JSONObject(strResult);
                inet = obj.getString("url");
                // replaceAll treats its first argument as a regular expression and its second as a
                // replacement pattern, so a dollar sign or backslash in the returned address is
                // interpreted rather than copied.
                netCGURL = netCGURL.replaceAll("http://www.ishwap.com/inet",
                        inet);
                return netCGURL;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inet;
    }

    /**
     * 发送使用联通手机号登录的请求
     *
     * @param phoneNumber 电话号码
     */
    public SenderResultModel activeForUnicomInfo(final String phoneNumber) {

        // This check always passes, so the request is built for any phoneNumber, including null or
        // empty, unless checkValueAndGetSenderResul itself refuses.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String key, StringBuilder checkValueReason) {
                        return true;

                    }
                }, "checkMobileNumberBind");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            ChinaUnicomMobileLoginRequest chinaUnicomMobileLoginRequest = new ChinaUnicomMobileLoginRequest();
            chinaUnicomMobileLoginRequest.phoneNumber = phoneNumber;
            chinaUnicomMobileLoginRequest.channelID = "10010";
            requestEntity.addRequest(chinaUnicomMobileLoginRequest);

            // 可以发送
            if (senderResultModel.isCanSender()) {
                // These callbacks only report the outcome: success returns true and failure
                // returns false, and no response data is read.
                this.senderService(senderResultModel, new SenderCallBack() {

                    @Override
                    public boolean senderSuccess(SenderTask senderTask, int index) {
                        // 发送成功
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask senderTask, int index) {
                        return false;
                    }
                }, requestEntity);
            }

        }

        return senderResultModel;
    }

    /**
     * 检查手机号码是否绑定
     */
    public SenderResultModel checkMobileNumberBind(final String mobileNumber) {
        // An empty or null mobileNumber fails the check, and the reason is written into
        // checkValueReason, so no request is built.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String key, StringBuilder checkValueReason) {
                        if (StringUtil.emptyOrNull(mobileNumber)) {
                            checkValueReason.append("mobileNumber can't be emptyOrNull");
                            return false;
                        }
                        return true;

                    }
                }, "checkMobileNumberBind");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            OtherMemberValidateRequest otherMemberValidateRequest = new OtherMemberValidateRequest();
            otherMemberValidateRequest.phoneNumber = mobileNumber;
            requestEntity.addRequest(otherMemberValidateRequest);

            // 可以发送
            if (senderResultModel.isCanSender()) {
                this.senderService(senderResultModel, new SenderCallBack() {

                    @Override
                    public boolean senderSuccess(SenderTask senderTask, int index) {
                        // The response at this callback's index is cast to
                        // OtherMemberValidateResponse; resultCode 0 marks the number as bound, and
                        // any other code marks it as not bound.
                        OtherMemberValidateResponse checkMemberResponse = (OtherMemberValidateResponse) senderTask
                                .getResponseEntityArr()[index].getResponseBean();
                        if (checkMemberResponse.resultCode == 0) {
                            BusinessController.isBindCtrip = true;
                        } else {
                            BusinessController.isBindCtrip = false;
                        }
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask senderTask, int index) {
                        // A failed send is recorded as not bound, so an earlier true value never
                        // survives a failure.
                        BusinessController.isBindCtrip = false;
                        return false;
                    }
                }, requestEntity);
            }

        }

        return senderResultModel;
    }

    /**
     * 解密
     *
     * @param message 需要解密的字符串
     */
    public String decode(String message) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Decodes the Base64 text and decrypts it with the fixed key and vector. The decoded bytes
        // must fill whole 8-byte blocks, because the cipher removes no padding; otherwise doFinal
        // throws IllegalBlockSizeException to the caller.
        DESKeySpec desKeySpec = new DESKeySpec(DESkey);
        IvParameterSpec iv = new IvParameterSpec(DESIV);
        // 获得一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        // URL-encoded '+' back to its Base64 character
        while (message.contains("%2B")) {
            // replace already swaps every occurrence, and a "+" can never form a new "%2B", so the
            // loop body runs at most once.
            message = message.replace("%2B", "+");
        }
        Cipher cipher = Cipher.getInstance("DES/CBC/Nopadding");
        // First let the cipher know what this object is for
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        String base64_decodeString = message;
        byte[] results = cipher.doFinal(Base64.decode(
                base64_decodeString, Base64.DEFAULT));

        // trim removes leading and trailing characters at or below a space, which drops zero bytes
        // filling the last block and also any real spaces at the ends.
        return new String(results, "UTF-8").trim();
    }

    /**
     * Does anything only when the network type name equals the 3G label compared below; on any
     * other network all state is left untouched.
     */
    public void getLocalMobileNumber() {
        String networkTypeName = NetworkUtil2.getNetworkTypeName();

        if (networkTypeName.equals("联通3G")) {
            String netCGURL = getNetCGURL();
            // The result is stored even when it is empty, so a failed lookup clears any earlier
            // number.
            BusinessController.UnicomMobileNumber = getMobile(netCGURL);
            // Activation runs only if isReadySend was already true on entry, and the flag is set
            // afterwards. A first call therefore stores the number without sending it, and later
            // calls send it.
            if (BusinessController.isReadySend
                    && !StringUtil.emptyOrNull(BusinessController.UnicomMobileNumber))
                activeForUnicomInfo(BusinessController.UnicomMobileNumber);
            BusinessController.isReadySend = true;
        }
    }

}
