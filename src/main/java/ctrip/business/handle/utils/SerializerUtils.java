/*
 * Static, stateless helpers shared by serializers. They size fixed-length string fields, pad
 * strings with '0', encode strings to bytes with a KitKat GBK workaround, map integer codes and
 * bit flags to IEnum constants, and convert between an int of hundredths and a decimal string.
 */
package ctrip.business.handle.utils;

import android.os.Build;

import ctrip.business.enumclass.IEnum;
import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.ListUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SerializerUtils {

	/**
	 * 对定长字段需要的长度进行调整
	 * UTF-8编码下，String类型的默认定长字段长度放大为1.5倍（向上取整）
	 */
	public static int adjustFixedLength(FieldAnnotationModel fieldAnnot, String charsetTemp) {
		// Example: a Default String field of length 10 in UTF-8 gets ceil(15.0) = 15, and one of
		// length 7 gets ceil(10.5) = 11. Any other server type, field type or charset keeps the
		// annotated length.
		int length = fieldAnnot.length;
		//对定长字段进行适当调整
		if ("String".equals(fieldAnnot.serverType)
				&& ((SerializeType.Default == fieldAnnot.type) || "Default".equals(fieldAnnot.metadata))
				&& "UTF-8".equals(charsetTemp)) {
			length = (int) Math.ceil(fieldAnnot.length * 1.5);
		}
		return length;
	}

	/**
	 * 字符填0补足
	 * @throws java.io.UnsupportedEncodingException
	 */
	public static String fillUpZero(String originStr, String charsetName, int realLength) throws UnsupportedEncodingException {
		//将字符串按指定编码转换成字节数组
		byte[] tempByte = originStr.getBytes(charsetName);
		// Padding is counted in encoded bytes, not characters, and each pad byte is ASCII '0'. For
		// example, "ab" with realLength 5 becomes "ab000". A string already at or over realLength
		// is returned unchanged, not truncated.
		int realLen = tempByte.length;
		if(realLen<realLength )  { //需要补0
			byte[]  fillZeroByte = new byte[realLength ]; //最终字节数组
			System.arraycopy(tempByte, 0, fillZeroByte, 0, tempByte.length); //带有编码对应的字节
			for (int i = realLen; i<realLength; i++)   { //补0
				fillZeroByte[i] = 48;//数字0的ASCII码
			}
			originStr = new String(fillZeroByte, charsetName);
		}
		return originStr;
	}


	/**
	 * 内部字符串统一转成字节数组
	 */
	public static byte[] getByteArrByStr(String dataStr, String charsetName) throws UnsupportedEncodingException {
		// Null is encoded as if it were the empty string.
		if(dataStr==null){
			dataStr = "";
		}
		byte[] result= null;
		//在KITKAT下，GBK编码且字符少于3个时，追加一个字符后编码，再截去末尾的字节
		if (!(( android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) && (dataStr.length() < 3)) || !"GBK".equals(charsetName)) {
			result = dataStr.getBytes(charsetName);
		} else {
			// This works because "a" encodes to a single byte in GBK, so dropping the last byte
			// leaves exactly the bytes of the original string.
			byte[] temp =(dataStr + "a").getBytes(charsetName);
			result = ListUtil.subByteArr(temp, 0, temp.length - 1);
		}
		return result;

	}


	/**
	 * 根据枚举值获得具体的枚举
	 */
	public static IEnum getEnumByValue(int iValue, Class<?> iEnumClass) {
		// Returns null when the class is not an enum or when no constant's getValue matches. The
		// first match in declaration order wins. Reflection failures are rethrown as
		// SerializeException.
		IEnum eAttr = null;
		if(iEnumClass.isEnum()){
			Method method;
			try {
				method = iEnumClass.getMethod("values");
				IEnum[] em = (IEnum[]) method.invoke(iEnumClass);
				for (IEnum _enum : em){
					if (_enum.getValue() == iValue) {
						eAttr = _enum;
						break;
					}
				}
			} catch (Exception e) {
				throw new SerializeException(e);
			}
		}

		return eAttr;
	}

	/**
	 * Splits a flag value into its set powers of two and maps each one to a constant, skipping
	 * bits with no constant; 5 yields the constants for 1 and 4. Array.newInstance gives the array
	 * the enum's own component type. The result is null for a non-enum class.
	 */
	public static IEnum[] getEnumArrByValue(int iVlue, Class<?> iEnumClass) {

		IEnum[] eArr = null;
		if(iEnumClass.isEnum()){
			List<Integer> arrList = to2nValueList(iVlue);
			List<IEnum> eList = new ArrayList<IEnum>();
			for(int i = 0 ; i < arrList.size(); i++){
				IEnum enumeAttribute = SerializerUtils.getEnumByValue(arrList.get(i), iEnumClass);
				if(enumeAttribute != null) eList.add(enumeAttribute);
			}
			eArr = (IEnum[]) Array.newInstance(iEnumClass, eList.size());
			for(int i = 0 ; i < eArr.length; i++) eArr[i] = eList.get(i);
		}

		return eArr;
	}

	/**
	 * 将带1,2,4...int值转成数组
	 */
	public static List<Integer> to2nValueList(int iVlue) {

		// Reversing the binary string puts bit 0 first, so index i maps to 2^i. For 6, "110"
		// reversed is "011", giving [2, 4]. Zero yields an empty list.
		String flag_S = Integer.toBinaryString(iVlue);
		/** 颠倒字符串*/
		StringBuffer sb = new StringBuffer(flag_S);
		flag_S = sb.reverse().toString();

		List<Integer> arrList = new ArrayList<Integer>(10);
		int flag = 0;
		for(int i = 0,len = flag_S.length(); i < len; i++) {
			flag = Integer.parseInt(flag_S.charAt(i) + "");
			if(flag == 1) {
				arrList.add((int)Math.pow(2, i));
			}
		}
		return arrList;

	}


	/**
	 * The int is read as hundredths: 1234 becomes "12.34", 50 becomes "0.5" and 100 becomes "1".
	 */
	public static String toDecimalString(int contrast) {
		return new BigDecimal(contrast).divide(new BigDecimal(100)).toString();
	}


	/**
	 * This is the inverse of toDecimalString: "12.34" becomes 1234. intValue drops any fraction
	 * left after scaling, so "1.239" gives 123. Text that does not parse as a number throws
	 * NumberFormatException.
	 */
	public static int toDecimalInt(String contrastStr) {
		return new BigDecimal(contrastStr).multiply(new BigDecimal(100)).intValue();
	}

}
