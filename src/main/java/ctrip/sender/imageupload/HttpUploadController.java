/*
 * Uploads images with HttpURLConnection on a pool thread and lets the calling thread wait for the
 * outcome. A caller first invokes uploadImages, which stores the paths, channel and token and
 * schedules run. Next the caller uses waitUntil, which blocks on a one-slot queue until run posts
 * its done marker or 60 seconds pass, and then isAllSuccess or getHttpResult. run builds an
 * HttpConfig and records an HttpResult per attempted path, then passes both to httpSendOneImage.
 * That method writes a multipart body framed by this instance's boundary and parses the reply; a
 * JSON Result of 0 replaces the session cache's icon list with four sized URLs.
 */
package ctrip.sender.imageupload;

import android.util.Log;

import com.squareup.okhttp.internal.Util;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.ThreadPool;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 上传图片的专用HTTP类.
 */
public class HttpUploadController implements Runnable
{
    private static final int MAX_READ_LEN = 2048;
    /** time out: 60s */
    private static final int MAX_TIME_OUT = 60;
    /**
     * Generated once per controller, so every part delimiter in the body and the Content-Type
     * header from getContentType share the same value.
     */
    private String boundary = generateBoundary();
    /**
     * Capacity is one: run adds a single "done" marker when it finishes and waitUntil takes it. A
     * second add before the first is taken would throw IllegalStateException.
     */
    private ArrayBlockingQueue<String> mQueue = new ArrayBlockingQueue<String>(1);
    private ArrayList<String> mPathlist;
    /**
     * Holds one HttpResult per attempted path; run appends to it on the worker thread, and callers
     * read it through getHttpResult after waitUntil returns.
     */
    private ArrayList<HttpResult> mResultArrs = new ArrayList<HttpResult>();
    private String token = null;
    private String channel = null;
    private static final char[] MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    
    /**
     * Outcome of one image post: a success flag, the HTTP code when it is not 200, a receive
     * buffer and the remaining retry count. setSuccess and setResponseCode return this so they can
     * be chained, as httpSendOneImage does.
     */
    public class HttpResult
    {
        private boolean             isSuccess;
        private int                 responseCode;
        private byte[]              recvBytes; 
        private int                 retryTimes;
        private int                 recvlen;
        private ArrayList<String>   retMsgs;
        
        /**
         * Starts with isSuccess true, no retries and a 1024-byte receive buffer.
         */
        HttpResult()
        {
            this.isSuccess  = true;
            this.responseCode = 0;
            this.retryTimes = 0;
            this.recvlen    = 0;
            this.retMsgs    = new ArrayList<String>();
            this.recvBytes   = new byte[1024];
            
        }
        
        /**
         * The argument only sizes the receive buffer; recvlen still starts at zero.
         */
        HttpResult(int recvlen)
        {
            this.isSuccess  = true;
            this.responseCode = 0;
            this.retryTimes = 0;
            this.recvlen    = 0;
            this.retMsgs    = new ArrayList<String>();
            this.recvBytes   = new byte[recvlen];
        }
        
        public boolean ifSuccess()
        {
            return isSuccess;
        }
        
        /**
         * Uses up one retry each time it returns true: with retryTimes at 2 it returns true, true,
         * then false.
         */
        public boolean canRetry()
        {    
            if(retryTimes>0)
            {
                retryTimes--;
                return true;
            }
            else
            {
                return false;
            }
        }
        
        public int     getResponseCode()
        {
            return responseCode;
        }
        
        public byte[]  getRecvBytes()
        {
            return recvBytes;
        }
        
        public int getRecvLen()
        {
            return recvlen;
        }
        
        public HttpResult setSuccess(boolean success)
        {
            isSuccess = success;
            
            return this;
        }
        
        public HttpResult setResponseCode(int code)
        {
            responseCode = code;
            
            return this;
        }
        
        public void  setRecvBytes(byte[] bytes)
        {
            recvBytes = bytes;
        }
        
        public void setRecvLen(int len)
        {
            recvlen = len;
        }
        
        public void setRetryTimes(int count)
        {
            retryTimes = count;
            
        }
        
    }
    
    /**
     * Holds HttpURLConnection settings; create checks them and opens a connection that is not yet
     * connected, so more headers can still be added.
     */
    public class HttpConfig
    {        
        public static final int HTTP_POST = 1;
        public static final int HTTP_GET  = 2;
        private int mConnTimeout;
        private int mReadTimeout;
        private int mMethod;
        private String mUrl;
        private int mRetryTimes;
        HashMap<String, String> mHeadMap;

        public HttpConfig() {
            // 0 matches neither HTTP_POST nor HTTP_GET, so a config that never calls setMethod
            // fails checkConfig.
            this.mMethod    = 0; // no method
            this.mUrl       = "";
            this.mConnTimeout  = 0;
            this.mReadTimeout  = 0;
            this.mRetryTimes    = 0;
            this.mHeadMap   = new HashMap<String, String>();
        }
        
        public HttpConfig setMethod(int method) {
            this.mMethod = method;
            return this;
        }

        public HttpConfig setUrl(String url) {
            this.mUrl = url;
            return this;
        }
        
        public HttpConfig setConnTimeOutSec(int timeOutSec) {
            // Stored in milliseconds: MAX_TIME_OUT of 60 becomes 60000 for setConnectTimeout.
            this.mConnTimeout = timeOutSec*1000;
            return this;
        }
        
        public HttpConfig setReadTimeOutSec(int timeOutSec) {
            this.mReadTimeout = timeOutSec*1000;
            return this;
        }
        
        public HttpConfig addHeader(final String key, final String value) {
            this.mHeadMap.put(key, value);
            return this;
        }
        
        public boolean checkConfig() {
            if(!(mUrl.startsWith("https://") || mUrl.startsWith("http://")) || (mMethod!=HTTP_POST && mMethod!=HTTP_GET))
            {
                Log.d("http", "config error.");
                
                return false;
            } else {
                return true;
            }
        }
        
        /**
         * Returns null when the check fails or when openConnection or setRequestMethod throws, so
         * callers must test for null, as httpSendOneImage does.
         */
        public HttpURLConnection create() {
            HttpURLConnection httpConn = null;
            
            if(!checkConfig()) {
                return null;
            }
            
            try {
                httpConn = (HttpURLConnection) gettUrl().openConnection();
                httpConn.setRequestMethod(getMethod());
            } catch (IOException ex) {
                Log.e("http", "openConnection failed!");
                ex.printStackTrace();
                return null;
            }
            
            httpConn.setConnectTimeout(mConnTimeout);
            httpConn.setReadTimeout(mReadTimeout);
            for(Map.Entry<String, String> entry : mHeadMap.entrySet()) {
                httpConn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            
            return httpConn;
        }
        
        public URL gettUrl() throws MalformedURLException {
            return new URL(mUrl);
        }
        
        /**
         * Unknown codes give an empty string; create only reaches this after checkConfig has
         * accepted the method.
         */
        public String getMethod() {
            String ret = "";
            switch(mMethod)
            {
                case HTTP_GET: ret = "GET";
                break;
                case HTTP_POST: ret = "POST";
                break;
            }
            
            return ret;
        }
    }
    
    /**
     * True when no recorded result has failed; with an empty list, before run records anything or
     * when there are no paths, it also returns true.
     */
    public boolean isAllSuccess()
    {
        for (HttpResult result : getHttpResult())
        {
            if(!result.ifSuccess())
            {
                return false;
            }
        }
        return true;
    }
    
    public ArrayList<HttpResult> getHttpResult()
    {
        return mResultArrs;
    }

    public static final int IMG_POST_URL = 1;
    public static final int IMG_GET_URL  = 2;
    
    /**
     * Builds one text part: a delimiter line, a Content-Disposition naming the field, content type
     * and transfer encoding headers, a blank line, then the value. Every line ends in CRLF, so
     * each part is ready to be joined straight to the next.
     */
    private String composeFormdata(String key, String value)
    {
        StringBuilder bufferStringBuilder = new StringBuilder();  
        bufferStringBuilder.append(String.format("--%s", boundary)).append("\r\n");  
        bufferStringBuilder.append(String.format("Content-Disposition: form-data; name=\"%s\"", key)).append("\r\n");  
        bufferStringBuilder.append("Content-Type: text/plain; charset=UTF-8").append("\r\n");  
        bufferStringBuilder.append("Content-Transfer-Encoding: 8bit").append("\r\n");  
        bufferStringBuilder.append("\r\n");  
        bufferStringBuilder.append(value).append("\r\n");  
        return  bufferStringBuilder.toString();
    }
    
    /**
     * The file argument is ignored; the type carries only the shared boundary.
     */
    private String getContentType(String file)
    {
        return String.format("multipart/form-data; boundary=%s", boundary);
    }
    
    /**
     * Unknown types return the empty string, which checkConfig then rejects.
     */
    private String makeUrl(int type)
    {
        String url = "";
        switch(type)
        {
            case IMG_POST_URL:
                url = "https://account.example/Customer-MainAPP-UploadImage/UploadImage.ashx";
            break;
            case IMG_GET_URL:
                url = "http://img.example/images";
            break;
        }
        
        Log.d("http", type+":"+url);
        return url;
    }

    /**
     * Stores the inputs for run and hands this Runnable to the thread pool. It returns at once, so
     * callers must use waitUntil before reading results.
     */
    public void uploadImages(ArrayList<String> pathlist, String channel, String token) {
        mPathlist = pathlist;
        this.channel = channel;
        this.token = token;
        ThreadPool.getInstance().execute(this);
    }
    
    /**
     * Blocks for up to MAX_TIME_OUT (60) seconds for run's done marker. False means a timeout or
     * an interruption, and the results may then still be incomplete.
     */
    public boolean waitUntil() {
        boolean ret = true;

        try {
            String state = mQueue.poll(MAX_TIME_OUT, TimeUnit.SECONDS);
            if(state==null)
            {
                Log.d("http", "poll time out.");
                ret = false;
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
            ret = false;
        }
        
        Log.d("http", "waitUntil return");
        return ret;
    }
    
    /**
     * Fills the result's receive buffer from offset 0 until it is full or the stream ends, then
     * records the count in recvlen. For example, with 1024 bytes and reads of 600 then 424, offset
     * ends at 1024 and len at 0. An IOException marks the result failed and leaves recvlen
     * unchanged.
     */
    private void readMaxData(InputStream stream, HttpResult result) {
        byte[] buffer = result.getRecvBytes();
        int len = buffer.length;
        int readlen   = 0;
        int offset    = 0;
        
        try {
            do
            {
                Log.d("http", "do  read.");
                Log.d("http", "stream length " + stream.available());
                readlen = stream.read(buffer, offset, len);
                Log.d("http", "read return with " + readlen +"bytes");
                if(readlen == -1)
                {
                    break;
                }
                offset += readlen;
                len    -= readlen;
            }while(len>0);
        } catch (IOException ex) {
            Log.d("http", "read recv data exception.");
            ex.printStackTrace();
            result.setSuccess(false);
            return;
        }
        
        result.setRecvLen(offset);
    }
    
    /**
     * Reads and discards the rest of a stream; a null stream, which getErrorStream can return, is
     * skipped.
     */
    private void clearStream(InputStream stream) {
        int readlen  = 0;
        byte[] buffer = new byte[1024];
        if(stream!=null) {
            try {
                while ((readlen = stream.read(buffer)) != -1); //ignore all
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A non-zero Result marks the result failed, and zero refreshes the cached URLs. It returns
     * false when parsing or reading Result throws JSONException, and the result's flag is then
     * left as it was.
     */
    private boolean convertJsonToObj(String json, HttpResult result) {
        try {
            JSONObject jsonObj = (JSONObject) new JSONTokener(json).nextValue();
            int resultint = jsonObj.getInt("Result");
            if(resultint != 0) {
                result.setSuccess(false);
            } else {
            	saveImageUrls(jsonObj);
            }
            
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.e("http", "json-parse error.");
            return false;
        }
    }
    
  //添加ImageURL等
    private void saveImageUrls(JSONObject json) {
    	// Here a missing URL key is caught inside the method: the list stays cleared or partly
    	// filled and the HttpResult is not marked failed.
    	ArrayList<BasicItemSettingModel> imageList = SessionCache.getInstance().getUserInfoViewModel().userIconList;
    	if (imageList != null) {
    		imageList.clear();
    	} else {
    		return;
    	}
    	try {
	    	String imageUrl180 = json.getString("ImageURL_180_180");
	    	BasicItemSettingModel item180 = new BasicItemSettingModel();
	    	item180.itemValue = imageUrl180;
	    	// Uses the same size-to-type codes as HeadImagesSender: 4 for 180 pixels, down to 1
	    	// for 30.
	    	item180.itemType = 4;
	    	imageList.add(item180);
	    	Log.d("http", "returned url is:" + imageUrl180);
	    	
	    	String imageUrl100 = json.getString("ImageURL_100_100");
	    	BasicItemSettingModel item100 = new BasicItemSettingModel();
	    	item100.itemValue = imageUrl100;
	    	item100.itemType = 3;
	    	imageList.add(item100);

	    	String imageUrl50 = json.getString("ImageURL_50_50");
	    	BasicItemSettingModel item50 = new BasicItemSettingModel();
	    	item50.itemValue = imageUrl50;
	    	item50.itemType = 2;
	    	imageList.add(item50);

	    	String imageUrl30 = json.getString("ImageURL_30_30");
	    	BasicItemSettingModel item30 = new BasicItemSettingModel();
	    	item30.itemValue = imageUrl30;
	    	item30.itemType = 1;
	    	imageList.add(item30);
    	} catch (JSONException ex) {
    		ex.printStackTrace();
    	}
    }

    /**
     * Posts one image and records the outcome in result. A null connection or an IOException
     * becomes a failed result rather than an exception for run.
     */
    private void httpSendOneImage(String imagePath, HttpConfig config, HttpResult result) {
        Log.d("http", "httpSendOneImage");
        String readpath  = imagePath;
        int readlen      = 0;
        byte[] buffer    = new byte[1024];
        String prefixBuffer;
        String sufixBuffer;
        String contentType = getContentType(readpath);
        HttpURLConnection httpConn = config.create();
        if(httpConn == null) {
            result.setSuccess(false);
            Log.d("http", "http conn is null"); 
            return;
        }
        
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);

        httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0; .NET CLR 1.1.4322");   
        httpConn.setRequestProperty("Accept", "*/*");
        // Because gzip is requested here, the response is decoded below by checking the
        // Content-Encoding header.
        httpConn.setRequestProperty("Accept-Encoding", "gzip");  
        httpConn.setRequestProperty("Content-type", contentType);
        httpConn.setRequestProperty("Charset", "UTF-8");
        httpConn.setRequestProperty("Connection", "keep-alive");

        
        // The body goes in this order: the AuthToken part, the ChannelType part, then the Image
        // part header, the file bytes and the closing delimiter --boundary--.
        String tokenData = composeFormdata("AuthToken", token);
        String channelData = composeFormdata("ChannelType", channel);
        
        StringBuilder bufferStringBuilder = new StringBuilder();  
        bufferStringBuilder.append(String.format("--%s", boundary)).append("\r\n");  
        // The full local path is sent as the filename.
        bufferStringBuilder.append(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", "Image", readpath)).append("\r\n");  
        bufferStringBuilder.append("Content-Type: image/jpeg").append("\r\n\r\n");
        prefixBuffer = bufferStringBuilder.toString();
        
        StringBuilder sufixStringBuilder = new StringBuilder();
        sufixStringBuilder.append("\r\n").append(String.format("--%s--", boundary)).append("\r\n");  
        sufixBuffer = sufixStringBuilder.toString();  
        
        prefixBuffer = tokenData + channelData + prefixBuffer;
        
        OutputStream out     = null;
        InputStream instream = null;
        FileInputStream fins = null;

        try {
            httpConn.connect();
            out = httpConn.getOutputStream();
            // The text parts are encoded with the platform default charset through getBytes().
            out.write(prefixBuffer.getBytes());
            // the entity carries the auth token, so only its size is logged
            Log.d("http", "entity length: " + prefixBuffer.getBytes().length);
            
            fins = new FileInputStream(readpath);

            // The file is streamed in chunks of up to 1024 bytes, so it is never held in memory
            // whole.
            while ((readlen = fins.read(buffer)) != -1)
            {
                out.write(buffer, 0, readlen);
            }
            
            out.write(sufixBuffer.getBytes());
            
            fins.close();
            // Closing the output stream ends the request body before getResponseCode reads the
            // reply.
            out.close();
            
            Log.d("http", "write success");
            // A non-200 status records the code along with the failure flag.
            if(httpConn.getResponseCode()!=HttpURLConnection.HTTP_OK)
            {
                result.setSuccess(false)
                .setResponseCode(httpConn.getResponseCode());
            }
            
            Log.d("http", "response code:" + httpConn.getResponseCode());
            Log.d("http", "recv-content length: " + httpConn.getContentLength());
            Log.d("http", "response-content-type: " + httpConn.getContentType());
            Log.d("http", "response-content-encoding: " + httpConn.getContentEncoding());
            
            // The stream is wrapped in GZIPInputStream only when Content-Encoding is gzip, in any
            // case; otherwise the bytes are read as sent.
            instream     = new BufferedInputStream("gzip".equalsIgnoreCase(httpConn.getContentEncoding())
                    ? new GZIPInputStream(httpConn.getInputStream()) : httpConn.getInputStream());
            
            BufferedReader reader;
			String line;
			reader = new BufferedReader(new InputStreamReader(
					instream , Util.UTF_8));
			StringBuffer entity = new StringBuffer();
			// readLine drops line breaks, so a reply over several lines is joined into one string
			// before JSON parsing.
			while((line = reader.readLine()) != null){
				entity.append(line);
			}
            result.setSuccess(true);
            Log.d("http", entity.toString());
            
            if(!result.ifSuccess() && !"application/json".equals(httpConn.getContentType()))
            {
                result.setSuccess(false);
            }
            else
            {
                convertJsonToObj(entity.toString(), result);
            }
            
            clearStream(instream);
            instream.close();
        } catch (IOException ex)
        {
            Log.d("http", "recv http exception:"+ex.toString());
            result.setSuccess(false);
            ex.printStackTrace();
                       
            // On an IOException the error stream is drained; it may be null, which clearStream
            // allows.
            InputStream  errstream = httpConn.getErrorStream();
            clearStream(errstream);
        }
    }

    @Override
    public void run()
    {
        // Runs on the pool thread and signals waitUntil through addQueue at the end, whether the
        // sends succeeded or not.
        HttpConfig config = null;
        HttpResult result = null;
        String url = makeUrl(IMG_POST_URL);
        config = new HttpConfig()
        .setMethod(HttpConfig.HTTP_POST)
        .setUrl(url)
        .setConnTimeOutSec(MAX_TIME_OUT)
        .setReadTimeOutSec(MAX_TIME_OUT);
        

        // A result is added before any check, so getHttpResult holds one entry per attempted path.
        for (int i = 0; i < mPathlist.size(); i++)
        {
            result = new HttpResult();
            addHttpResult(result);

            if (!config.checkConfig())
            {
                result.setSuccess(false);
                continue;
            }

            // Each pass resets the success flag and then sends. canRetry is only asked after a
            // failure, and while retryTimes stays at its default of zero the body runs once.
            do
            {
                result.setSuccess(true);
                httpSendOneImage(mPathlist.get(i), config, result);
            } while (!result.ifSuccess() && result.canRetry());          
            
            // The loop exits after the first path, so only the first image in mPathlist is posted.
            break;
        }
        
        addQueue();        
    }
    
    /**
     * The queued string only signals completion; waitUntil tests whether it is null, not what it
     * says.
     */
    private void addQueue() {
        String obj = new String("done");
        mQueue.add(obj);
    }
    
    private void addHttpResult(HttpResult result)
    {
        mResultArrs.add(result);
    }
    
    /**
     * 辅助方法，用于生成multipart里boundary.不同于原multipart的boundary，没有“--”前缀
     * @return boundary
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

}
