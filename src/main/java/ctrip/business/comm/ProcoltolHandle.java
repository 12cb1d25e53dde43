/*
 * Builds and parses the binary frames of the keep-alive protocol. buileRequest writes a
 * fixed-width ASCII header, may gzip and then encrypt header and body together, and prepends a
 * 14-byte prefix of length, handling type and version. buileResponse reverses this: it reads the
 * handling type and version from the first 6 bytes, undoes encryption and compression, splits a
 * 73-byte header from the body and, when the response code is 1, reads error details from the
 * body. Header values come from global app config and caches.
 */
package ctrip.business.comm;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.util.EncodeUtil;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.GzipUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * <p>
 * Title:ProcoltolHandle
 * </p>
 * 协议操作类
 */

public class ProcoltolHandle {

    /**
     * 构建请求 [SeriLen][DataHandlerType][Version][Head][Body]
     * 
     * @param body 报文体
     * @param serviceCode
     * @return RequestDataBean
     * @throws IOException
     */
	public static RequestDataBean buileRequest(byte[] body,
			String serviceCode) throws IOException {

		RequestDataBean requestDataBean = new RequestDataBean();// 存放发送数据
		// The current time in milliseconds serves as the serial number and is also written into
		// the header.
		requestDataBean.serialNumber = System.currentTimeMillis();// 序列号

		byte[] head = buileRequestHead(serviceCode,
				requestDataBean.serialNumber);// 构建head

		// charsetName changes only for services configured for UTF-8; otherwise the bean keeps its
		// default.
		if (KeepAliveConfig.isNeedUtf8Encode(serviceCode))
			requestDataBean.charsetName = "UTF-8";

		byte[] headAndBody = null;
		byte[] headPrefix = null;
		int dataHandleType;

		// Decided from the unprocessed sizes before any compression; see getDataHandleType.
		dataHandleType = getDataHandleType(head, body,
				serviceCode);

		// 2 = 压缩并加密, 1 = 压缩, 0 = 不处理
		if (dataHandleType == 2) {
			// Compression runs first and encryption is applied to the gzip output, so
			// buileResponse must decode before it decompresses.
			headAndBody = EncodeUtil.Encode(GzipUtil.compress(head, body));
		} else if (dataHandleType == 1) {
			headAndBody = GzipUtil.compress(head, body);
		} else {
			headAndBody = ListUtil.combineByteArr(head, body);
		}

		// The declared length counts the bytes after the 8-byte length field: 4 for handling type,
		// 2 for version, then the payload; for example, a 200-byte payload declares 206 and the
		// whole frame is 214 bytes.
		headPrefix = buileRequestHeadOfPrefix(headAndBody.length
				+ 6, dataHandleType,
				serviceCode);// 构建声明 dataLength handlerType

		requestDataBean.head = head;
		requestDataBean.body = body;
		requestDataBean.dataHandleType = dataHandleType;
		requestDataBean.headPrefix = headPrefix;
		requestDataBean.headAndBody = headAndBody;
		requestDataBean.totelData = ListUtil.combineByteArr(headPrefix,
				headAndBody);
		return requestDataBean;
	}

    /**
     * 构建报文头
     * 
     * @throws UnsupportedEncodingException
     */
	public static byte[] buileRequestHead(String serviceName, long serilizeNumber)
			throws UnsupportedEncodingException {
		// The fields and their widths must stay in this order, because the header has no
		// separators or tags and each field is located only by its position.
		SerializeWriter writer = new SerializeWriter(118, "ASCII");
		
		// 1 encoding
		if (KeepAliveConfig.isNeedUtf8Encode(serviceName))
			writer.writeString("1", 2);
		else
			writer.writeString("0", 2);

		// 2 protocol version
		writer.writeString(AppConfig.protocolVersion, 2);
		// 3
		writer.writeString("01", 2);
		// 4 user id
		writer.writeString(BusinessController
				.getAttribute(CacheKeyEnum.user_id),
				20);
		// 5 clientid
		writer.writeString(BusinessController
				.getAttribute(CacheKeyEnum.client_id),
				20);
		// 6 client id created by client
		writer.writeString(BusinessController
				.getAttribute(CacheKeyEnum.client_id_createByClient),
				20);
		// 7 client version
		writer.writeString(AppConfig.clientVersion,
				8);
		// 8 sourceId
		writer.writeString(AppConfig.sourceId, 8);
		// 9 ext source
		writer.writeString(ApplicationCache.getInstance()
				.getValidExtSourceStr(), 8);
		// 10 serviceName
		writer.writeString(serviceName, 8);
		// 11 serilizeNumber
		writer.writeString(serilizeNumber + "",
				20);
		// 12 login ticket
		writer.writeString( ApplicationCache.getInstance().getLoginTikcet() + "",
				64);

		return writer.toByteArr();
	}

    /**
     * 构建前缀 [SeriLen][DataHandlerType][Version]
     * 
     * @throws UnsupportedEncodingException
     */
	public static byte[] buileRequestHeadOfPrefix(int dataLength,
			int dataHandlerType, String serviceName)
			throws UnsupportedEncodingException {

		// Widths 8, 4 and 2 make up the 14 bytes that getDataHandleType adds to its size estimate;
		// the version is always written as 5.
		SerializeWriter writer = new SerializeWriter(14, "ASCII");

		// 声明发送虚拟数据总长度 PrefixLen
		writer.writeInt(dataLength, 8);
		// 声明handlerType
		writer.writeInt(dataHandlerType, 4);
		// 声明版本号
		writer.writeInt(5, 2);

		return writer.toByteArr();
	}

	/**
	 * 构建响应
	 * 
	 * @param descData
	 * @return
	 * @throws IOException
	 */
	public static ResponseDataBean buileResponse(byte[] descData)
			throws IOException {

		ResponseDataBean reponseDataBean = new ResponseDataBean();

		byte[] responseHeadPrefix;

		byte[] responseHeadAndBody;

		// The input starts at the handling type, not at a length field: bytes 0 to 3 hold the type
		// and bytes 4 to 5 the version, read by buileResponseHeadOfPrefix.
		responseHeadPrefix = ListUtil.subByteArr(descData, 0, 6);

		responseHeadAndBody = ListUtil.subByteArr(descData, 6);

		buileResponseHeadOfPrefix(responseHeadPrefix, reponseDataBean);

		// Undoes the request-side processing in reverse: type 2 is decoded then decompressed, type
		// 1 only decompressed, and any other type is used as is.
		if (reponseDataBean.dataHandleType == 2) {
			responseHeadAndBody = GzipUtil
					.decompress(EncodeUtil.Decode(responseHeadAndBody));
		} else if (reponseDataBean.dataHandleType == 1) {
			responseHeadAndBody = GzipUtil.decompress(responseHeadAndBody);
		}

		byte[] responseHead;
		byte[] responseBody;

		// 设置head
		responseHead = ListUtil.subByteArr(responseHeadAndBody, 0, 73);
		// 设置body
		responseBody = ListUtil.subByteArr(responseHeadAndBody, 73);

		reponseDataBean.headPrefixDate = responseHeadPrefix;
		reponseDataBean.headDate = responseHead;
		reponseDataBean.bodyDate = responseBody;

		// Must run before buileResponseErrorInfo, since it sets the encoding code that chooses the
		// charset for the error strings.
		buileResponseHead(responseHead, reponseDataBean);

		// 1=失败
		if (reponseDataBean.getResponseCode() == 1) {
			buileResponseErrorInfo(reponseDataBean, responseBody);
		}
		return reponseDataBean;
	}

    /**
     * 构建错误信息
     * 
     * @param reponseDataBean
     * @param responseBody
     */
	public static void buileResponseErrorInfo(ResponseDataBean reponseDataBean,
			byte[] responseBody) {

		String charsetName = reponseDataBean.getCharsetName();

		SerializeReader responseBodyReadader = new SerializeReader(responseBody,
				charsetName);

		// On failure the body holds a 10-wide error code, a 4-wide length and that many characters
		// of debug text, then another 4-wide length and the error text.
		int errorCode = responseBodyReadader
				.readInt(10);// 错误编码
		int debugInforLen = responseBodyReadader
				.readInt(4);

		String debugInfor = responseBodyReadader.readString(debugInforLen);

		int errorInforLen = responseBodyReadader
				.readInt(4);

		String errorInfor = responseBodyReadader.readString(errorInforLen);

		reponseDataBean.errorCode = errorCode;
		reponseDataBean.debugInfor = debugInfor;
		reponseDataBean.setErrorInfor(errorInfor);
	}

	private static void buileResponseHead(byte[] serializeSourceData,
			ResponseDataBean reponseDataBean) {

		SerializeReader sr = new SerializeReader(serializeSourceData, "ASCII");

		int encodingCode = sr.readInt(2);
		int responseCode = sr.readInt(2);
		String token = sr.readString(20);
		String serviceCode = sr.readString(8);
		String messageNo = sr.readString(20);
		String clientId = sr.readString(20);
		int hasmore = sr.readInt(1);

		reponseDataBean.setEncodingCode(encodingCode);
		reponseDataBean.setResponseCode(responseCode);
		reponseDataBean.setToken(token);
		reponseDataBean.setServiceCode(serviceCode);
		reponseDataBean.messageNumber = messageNo;
		reponseDataBean.clientId = clientId;
		
		// isLast is true only when the flag reads exactly 1.
		reponseDataBean.isLast = hasmore == 1;
	}

	private static void buileResponseHeadOfPrefix(byte[] serializeSourceData,
			ResponseDataBean reponseDataBean) {

		SerializeReader sr = new SerializeReader(serializeSourceData, "ASCII");

		int dataHandlerType = sr.readInt(4);
		int version = sr.readInt(2);

		reponseDataBean.dataHandleType = dataHandlerType;
		reponseDataBean.setVersion(version);
	}

	public static int getDataHandleType(byte[] head, byte[] body,String serviceCode){
		int dataHandleType;
		// The size checked is header plus the 14-byte prefix plus body, all unprocessed; a
		// 100-byte header and a 500-byte body are checked as 614.
		boolean isNeedGzip = KeepAliveConfig.isNeedCompress(serviceCode,head.length + 14 + body.length);
		boolean isNeedEnc = KeepAliveConfig.isNeedCtripEnc(serviceCode);
		
		// Encryption takes precedence: a service that needs it gets type 2, which also compresses
		// whatever the size check says.
		if (isNeedEnc)
			dataHandleType = 2;
		else if (isNeedGzip)
			dataHandleType = 1;
		else
			dataHandleType = 0;
		return dataHandleType;
		
	}
}
