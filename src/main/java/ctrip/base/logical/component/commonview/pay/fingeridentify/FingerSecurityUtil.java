/*
 * Stores and reads the values that fingerprint payment needs, and encrypts the pay token.
 * saveFingerSecurityInfo Base64-encodes a public key, a key GUID and a device GUID and serializes
 * each as a String into files under FileStore.rootPath; the matching getters deserialize and
 * decode them, returning "" when StringUtil.isEmpty reports nothing stored. encryptToken passes
 * the token through the native fingerSecurityEncode, keyed with the cached user id, then
 * RSA-encrypts the result with the stored key and Base64-encodes it. The static block loads the
 * native library; a load failure is only printed and does not stop class initialisation.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Base64;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * 
 * finger security util.
 * 
 */
public class FingerSecurityUtil {
	static {
		try {
			System.loadLibrary("wltenc");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
	 * Base for all stored paths, joined by plain string concatenation, e.g. rootPath + ".ylg" for
	 * the key file.
	 */
	private static final String rootPath = FileStore.rootPath;

	/**
	 * A null or missing file counts as deleted; only a failed delete of an existing file throws.
	 */
	private static void deleteFile(File file) throws IOException {
		if (file == null || !file.exists()) {
			return;
		}
		if (!file.delete()) {
			throw (new IOException());
		}
	}

	/**
	 * save object to file.
	 */
	private static <U> void writeObjectToFile(File file, U o)
			throws IOException {
		ObjectOutputStream out = null;
		try {
			// When external storage is not mounted nothing is written and the method still returns
			// normally, so callers cannot tell the write was skipped.
			final String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				final File dir = new File(rootPath);
				if (!dir.exists()) {
					// mkdir creates only the last path element; if its parent is missing, the
					// IOException is thrown.
					if (!dir.mkdir()) {
						throw (new IOException());
					}
				}
				out = new ObjectOutputStream(new FileOutputStream(file));
				out.writeObject(o);
			}
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * read object from <code>path</code> in file system.
	 */
	@SuppressWarnings("unchecked")
	private static <U> U readObjectFromFile(String path) throws IOException,
			ClassNotFoundException {
		ObjectInputStream in = null;
		try {
			final String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				File file = new File(path);
				if (file.exists()) {
					in = new ObjectInputStream(new FileInputStream(file)) {
						@Override
						protected Class<?> resolveClass(ObjectStreamClass desc)
								throws IOException, ClassNotFoundException {
							// Any class descriptor in the stream other than String is refused with
							// InvalidClassException; the stored values are plain Strings.
							if (!String.class.getName().equals(desc.getName())) {
								throw new InvalidClassException(desc.getName(),
										"Unexpected serialized class");
							}
							return super.resolveClass(desc);
						}

						@Override
						protected Class<?> resolveProxyClass(String[] interfaces)
								throws IOException, ClassNotFoundException {
							// Dynamic proxy classes are refused outright.
							throw new InvalidClassException("Unexpected proxy class");
						}
					};
					// The cast to U is unchecked; every caller assigns the result to a String.
					return (U) in.readObject();
				}
			}
		} finally {
			if (in != null) {
				in.close();
			}
		}
		// Reached when storage is unmounted or the file is absent, so callers get null rather than
		// an exception.
		return null;
	}

	/**
	 * get keyGuid.
	 */
	public static String getKeyGuid() throws IOException, ClassNotFoundException {
		String keyGuid = readObjectFromFile(rootPath + ".qkoz/.tsax");
		// The stored text is Base64 of the original value, so decoding reverses
		// saveFingerSecurityInfo; e.g. stored "YWJj" gives "abc".
		return !StringUtil.isEmpty(keyGuid) ? new String(
				Base64.decode(keyGuid.getBytes(), Base64.DEFAULT)) : "";
	}

	/**
	 * get publicKey.
	 */
	public static String getPublicKey() throws IOException,
			ClassNotFoundException {
		String publicKey = readObjectFromFile(rootPath + ".ylg");
		return !StringUtil.isEmpty(publicKey) ? new String(
				Base64.decode(publicKey.getBytes(), Base64.DEFAULT)) : "";
	}

	/**
	 * get IMEI.
	 */
	public static String getImei(Context context) {
		if (context == null) {
			return "";
		}
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * get macAddress.
	 */
	public static String getWifiMacAddress(Context context) {
		if (context == null) {
			return "";
		}
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = (wifi == null) ? null : wifi.getConnectionInfo();
		// Returns null, not "", when Wi-Fi info is unavailable; only a null Context gives "".
		return (info == null) ? null : info.getMacAddress();
	}

	/**
	 * get device model.
	 */
	public static String getDeviceModel() {
		// E.g. brand "samsung" and model "SM-G900F" give "samsung/SM-G900F".
		return Build.BRAND + "/" + Build.MODEL;
	}

	/**
	 * get device guid.
	 */
	public static String getDeviceGuid() throws IOException, ClassNotFoundException {
		String deviceGuid = readObjectFromFile(rootPath + ".ozjhgh/.asdst");
		return !StringUtil.isEmpty(deviceGuid) ? new String(
				Base64.decode(deviceGuid.getBytes(), Base64.DEFAULT)) : "";
	}

	/**
	 * encrypt the token natively with the user id, then with the stored RSA public key.
	 */
	public static String encryptToken(String token) {
		if (token == null) {
			return "";
		}
		byte[] srcBuf = token.getBytes();
		String userId;
		String publicKey;
		byte[] keyBuf;
		try {
			// The user id from the business cache keys the native step; the public key comes from
			// the stored file.
			userId = BusinessController.getAttribute(CacheKeyEnum.user_id);
			publicKey = getPublicKey();
			keyBuf = userId.getBytes("utf-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return "";
		}

		// An empty user id yields "" and skips encryption, as do a null native result and any RSA
		// failure below.
		if (StringUtil.isEmpty(userId)) return "";
		// Both buffers go in with their byte lengths; e.g. token "abc" and user id "u1" pass
		// lengths 3 and 2.
		byte[] encryptBuf = fingerSecurityEncode(srcBuf, keyBuf, srcBuf.length,
				keyBuf.length);
		if (encryptBuf == null) return "";
		try {
			// NO_WRAP keeps the ciphertext on one line, unlike the DEFAULT flag used for the
			// stored files.
			return Base64.encodeToString(
					RsaCipher.encryptWithPublicKey(encryptBuf, publicKey),
					Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Implemented in the library loaded by the static block; encryptToken treats a null return as
	 * failure.
	 */
	private native static byte[] fingerSecurityEncode(byte[] srcBuf,
			byte[] keyBuf, int srcBufLen, int keyLen);

	/**
	 * Empty inputs are stored as "", so the getters later return ""; each existing file is deleted
	 * and rewritten with the new value.
	 */
	public static void saveFingerSecurityInfo(String publicKey, String keyGuid,
			String deviceGuid) throws IOException {
		String pk = "";
		String keyG = "";
		String deviceG = "";
		if (!StringUtil.isEmpty(publicKey)) {
			pk = Base64.encodeToString(publicKey.getBytes(), Base64.DEFAULT);
		}

		if (!StringUtil.isEmpty(keyGuid)) {
			keyG = Base64.encodeToString(keyGuid.getBytes(), Base64.DEFAULT);
		}

		if (!StringUtil.isEmpty(deviceGuid)) {
			deviceG = Base64.encodeToString(deviceGuid.getBytes(),
					Base64.DEFAULT);
		}
		// add pk file
		File keyFile = new File(rootPath + ".ylg");
		// Files are written in the order key, key GUID, device GUID, so an IOException partway
		// leaves the earlier files already updated.
		if (!keyFile.exists()) {
			writeObjectToFile(keyFile, pk);
		} else {
			deleteFile(keyFile);
			writeObjectToFile(keyFile, pk);
		}
		// add keyGUid
		File keyGuidDir = new File(rootPath + ".qkoz");
		File keyGuidFile;
		if (!keyGuidDir.exists()) {
			// mkdirs creates the subdirectory and any missing parents, even when storage is
			// unmounted, in which case writeObjectToFile then skips the write.
			if (!keyGuidDir.mkdirs()) {
				throw (new IOException());
			}
		}

		keyGuidFile = new File(keyGuidDir.getAbsolutePath(), ".tsax");
		if (!keyGuidFile.exists()) {
			writeObjectToFile(keyGuidFile, keyG);
		} else {
			deleteFile(keyGuidFile);
			writeObjectToFile(keyGuidFile, keyG);
		}

		// add deviceGUID
		File deviceGuidDir = new File(rootPath + ".ozjhgh");
		File deviceGuidFile;
		if (!deviceGuidDir.exists()) {
			if (!deviceGuidDir.mkdirs()) {
				throw (new IOException());
			}
		}

		deviceGuidFile = new File(deviceGuidDir.getAbsolutePath(), ".asdst");
		if (!deviceGuidFile.exists()) {
			writeObjectToFile(deviceGuidFile, deviceG);
		} else {
			deleteFile(deviceGuidFile);
			writeObjectToFile(deviceGuidFile, deviceG);
		}
	}
}
