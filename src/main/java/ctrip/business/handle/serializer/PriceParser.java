/*
 * Converts PriceType fields between their int priceValue and decimal text whose width comes from
 * the annotation type. Both directions share one width table, except Dynamic, where the text is
 * preceded by a 4-wide length prefix. SerializerUtils turns the text into the int and back, and an
 * empty read counts as 0.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.utils.SerializerUtils;

import java.io.UnsupportedEncodingException;

public class PriceParser extends AbstractParser {
	public static PriceParser instance = new PriceParser();

	@Override
	public PriceType deserialze(SerializeReader reader, FieldModel fieldModel) {
		// Every case that does not throw overwrites this starting width.
		int length=10;
		FieldAnnotationModel fieldAnnotationModel = fieldModel.getFieldAnnotation();
		switch (fieldAnnotationModel.type) {
			case Decimal:
				length=fieldAnnotationModel.length;
				break;
			case Decimal6:
				length=12;
				break;
			case Decimal2:
				length=10;
				break;
			case Decimal1:
				length=6;
				break;
			case Dynamic:
				//动态长度先读到4字节
				length=reader.readInt(4);
				break;
			case Default:
				length=fieldAnnotationModel.length;
				break;
			case Int10:
				length=10;
				break;
			case Int4:
				length=4;
				break;
			case Price:
				length=10;
				break;
			default:
				throw new SerializeException("Error SerializeType:" + fieldAnnotationModel.type);
		}
		String priceText=reader.readString(length);
		// An empty field decodes as price 0, mirroring how serialze writes a null value.
		if ("".equals(priceText)){
			priceText="0";
		}
		int price=SerializerUtils.toDecimalInt(priceText);
		System.out.println("[fieldName ="+fieldModel.getName()+" field type ="+fieldModel.getFieldClass().getName()+" field length ="+length+" value ="+priceText+"]");
		return new PriceType(price);
	}

	@Override
	public void serialze(SerializeWriter writer, FieldModel fieldModel, Object value) throws UnsupportedEncodingException {
		FieldAnnotationModel fieldAnnotationModel = fieldModel.getFieldAnnotation();
		PriceType priceType = null;
		if(value != null){
			priceType = (PriceType)value;
		}

		int length=4;
		switch (fieldAnnotationModel.type) {
			case Decimal:
				length=fieldAnnotationModel.length;
				break;
			case Decimal6:
				length=12;
				break;
			case Decimal2:
				length=10;
				break;
			case Decimal1:
				length=6;
				break;
			case Dynamic:
				//动态长度占4字节
				length=4;
				break;
			case Default:
				length=fieldAnnotationModel.length;
				break;
			case Int10:
				length=10;
				break;
			case Int4:
				length=4;
				break;
			case Price:
				length=10;
				break;
			default:
				throw new SerializeException("Field："+fieldModel.getName()+" Error SerializeType:" + fieldAnnotationModel.type);
		}

		// A null value leaves priceType null, so it is written as price 0.
		String priceText= SerializerUtils.toDecimalString(priceType == null ? 0 : priceType.priceValue);
		if (fieldAnnotationModel.type == SerializeType.Dynamic){
			// The prefix counts encoded bytes in the writer's charset; for example, text that
			// encodes to 5 bytes writes 5 at width 4, then those 5 bytes.
			byte[] valueBytes=SerializerUtils.getByteArrByStr(priceText,writer.getCharsetName());
			//先写四位动态长度
			writer.writeInt(valueBytes.length, length);
			//然后写字节
			writer.write(valueBytes);
		}else {
			writer.writeString(priceText,length);
		}
	}
}
