/*
 * Sends one request over HttpURLConnection and returns the body as UTF-8 text. GET puts the params
 * into the query string. POST writes either the raw "body" param as JSON or the form-encoded
 * params. Any other method writes a multipart body with the params first and then each file.
 * Non-2xx responses raise IOException, and the connection is always disconnected after the
 * response is handled.
 */
package ctrip.sender.destination.core.http;

import ctrip.sender.destination.core.http.anno.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 目的地的普通HTTP请求：GET、POST(表单或"body"参数作为请求体)、POST_FILE/POST_IMG(multipart上传文件)
 */
public class HttpService {
	/**
	 * 作为请求体原样发送的参数名
	 */
	public static final String BODY_PARAM = "body";

	/**
	 * 15 seconds, used for both the connect timeout and the read timeout on every connection.
	 */
	private static final int TIMEOUT = 15 * 1000;

	/**
	 * Each part starts with "--" plus this value, and the body ends with "--" plus this value plus
	 * "--".
	 */
	private static final String BOUNDARY = "----DestinationFormBoundary";

	public HttpService() {
	}

	/**
	 * 地址能连上且返回200时为true
	 */
	public Boolean checkUrlIsOk(String source) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(source).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// HEAD asks only for the status, so no body is downloaded; any exception, including a
			// malformed URL, gives false.
			conn.setRequestMethod("HEAD");
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 发送请求并返回响应文本；HTTP状态不是2xx时抛IOException
	 *
	 * @param params
	 *            普通参数
	 * @param files
	 *            文件参数：参数名到本地文件路径
	 */
	public String request(HttpMethod method, String url, LinkedHashMap<String, String> params, LinkedHashMap<String, String> files) throws IOException {
		HttpURLConnection conn;
		if (method == HttpMethod.GET) {
			String query = encodeForm(params);
			// Example: url a?x=1 with params {k: v} gives a?x=1&k=v, url a gives a?k=v, and empty
			// params leave the url unchanged.
			String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
			conn = open(fullUrl);
			conn.setRequestMethod("GET");
		} else {
			conn = open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			if (method == HttpMethod.POST) {
				byte[] body;
				// When params has a "body" key, all other params are dropped and that value is
				// sent as is, with null sent as an empty body.
				if (params.containsKey(BODY_PARAM)) {
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					String raw = params.get(BODY_PARAM);
					body = (raw == null ? "" : raw).getBytes("UTF-8");
				} else {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
					body = encodeForm(params).getBytes("UTF-8");
				}
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			} else {
				// POST_FILE, POST_IMG and any other method that is neither GET nor POST go
				// multipart. Values in files are local paths, and a missing file makes
				// FileInputStream throw FileNotFoundException.
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
				DataOutputStream out = new DataOutputStream(conn.getOutputStream());
				for (Map.Entry<String, String> entry : params.entrySet()) {
					out.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
					out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
					out.write((entry.getValue() == null ? "" : entry.getValue()).getBytes("UTF-8"));
					out.write("\r\n".getBytes("UTF-8"));
				}
				for (Map.Entry<String, String> entry : files.entrySet()) {
					File file = new File(entry.getValue());
					out.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
					out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n").getBytes("UTF-8"));
					out.write("Content-Type: application/octet-stream\r\n\r\n".getBytes("UTF-8"));
					FileInputStream in = new FileInputStream(file);
					try {
						copy(in, out);
					} finally {
						in.close();
					}
					out.write("\r\n".getBytes("UTF-8"));
				}
				out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
				out.close();
			}
		}
		try {
			int code = conn.getResponseCode();
			// Example: 201 passes, while 304 or 404 throws with the code and url in the message.
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			try {
				copy(in, buffer);
			} finally {
				in.close();
			}
			return new String(buffer.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	/**
	 * Keys and values are URL-encoded in UTF-8, with null values as empty, and joined by & in map
	 * order; an empty map gives an empty string.
	 */
	private static String encodeForm(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		return sb.toString();
	}

	/**
	 * Copies in 4 KB reads until end of stream; neither stream is closed here.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
	}
}
