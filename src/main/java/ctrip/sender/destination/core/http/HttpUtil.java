/*
 * Downloads a URL with HttpURLConnection, either into a file written by DestFileUtil or into a
 * single string. Each method opens its own connection and closes its stream in finally, whether or
 * not the download succeeded.
 */
package ctrip.sender.destination.core.http;

import ctrip.sender.destination.help.DestFileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class HttpUtil {
	
	/**
	 * 下载文件
	 * 
	 * @return 0 成功或其他错误, -1 文件未写入, -2 连接失败或超时
	 */
	public int downFile(String strUrl, String strPath, String strName) {
		// A null name is replaced by one DestFileUtil derives from the URL; an empty string is
		// kept as given.
		if (strName == null) {
			strName = DestFileUtil.getFileName(strUrl);
		}
		int status = 0;
		DestFileUtil fileUtil = new DestFileUtil();
		InputStream stream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Connecting and reading each wait at most 5000 ms; a timeout is caught below and
			// turns into -2.
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			stream = conn.getInputStream();
			File file = fileUtil.inputToFile(strPath, strName, stream);
			
			if (file == null) {
				status = -1;
			} else {
				status = 0;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (HttpHostConnectException ex) {
			status = -2;
		} catch (ConnectTimeoutException ex) {
			status = -2;
		} catch (SocketTimeoutException ex) {
			status = -2;
		} catch (ConnectException ex) {
			status = -2;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return status;
	}
	
	/**
	 * 下载字符串
	 * 
	 * @param strUrl
	 * @return str
	 */
	public String downStr(final String strUrl) {
		// Lines are appended without separators, so line breaks are dropped; on any failure the
		// text read so far, possibly empty, is returned.
		StringBuffer sb = new StringBuffer();
		String line = null;
		BufferedReader buffer = null;
		try {
			URL url = new URL(strUrl);
			// No timeouts are set here, unlike in downFile.
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			buffer = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			while ((line = buffer.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (buffer != null) {
				try {
					buffer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}
}
