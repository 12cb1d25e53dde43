/*
 * Turns objects into strings and back for storage. Detail responses and location items go through
 * ItineraryHelper's JSON pairs; anything else, or either of those when the JSON step throws, is
 * Java-serialized and Base64-encoded with no line breaks. string2Object must be given the class
 * the object had when written, so it picks the matching decoder. Failures are printed and yield ""
 * or null instead of throwing.
 */
package ctrip.sender.destination.help;

import android.util.Base64;

import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.LocationItemModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象转换工具类
 *
 */
public class ObjectUtil {

	/**
	 * Any exception from the JSON path is swallowed and the same object is then serialized
	 * instead; an object that cannot be serialized ends as "".
	 */
	public static String object2String(Object object) {
        try {
			if (object instanceof DistrictJournalDetailSearchResponse) {
				return ItineraryHelper.districtResponse2String((DistrictJournalDetailSearchResponse) object);
			} else if (object instanceof LocationItemModel) {
				return ItineraryHelper.locationItemModel2String((LocationItemModel) object);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String objectString = "";
		try {
			// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// 然后将得到的字符数据装载到ObjectOutputStream
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
			oos.writeObject(object);
			// 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
			objectString = new String(Base64.encodeToString(baos.toByteArray(),Base64.NO_WRAP));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return objectString;
		
	}

	@SuppressWarnings("unchecked")
	public static <T> T string2Object(String string, Class<T> clazz) {
		
		try {
			// clazz.newInstance() is used only for the type test, so clazz needs an accessible
			// no-argument constructor; if instantiation throws, the Base64 path runs instead.
			if (clazz.newInstance() instanceof DistrictJournalDetailSearchResponse) {
				return (T) ItineraryHelper.string2DistrictResponse(string);
			} else if (clazz.newInstance() instanceof LocationItemModel) {
				return (T) ItineraryHelper.string2LocationItemModel(string);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Object myObject = null;
		
		try {
			// 首先，用Base64.decode解码该字符串
			byte[] objectBytes = Base64.decode(string, Base64.NO_WRAP);
			// 然后装载到字节数组输入流中
			ByteArrayInputStream bais = new ByteArrayInputStream(objectBytes);
			// 最后还原对象。然后转换
			ObjectInputStream ois = new ObjectInputStream(bais);
			// readObject 负责读取特定类的对象的状态
			myObject = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This cast is unchecked at runtime, so a stored object of another type surfaces as
		// ClassCastException where the caller uses the result.
		return (T) myObject;
	}

}
