/*
 * Converts a long or Long field to and from decimal text 20 positions wide, and accepts only the
 * Int20 annotation type; any other type throws SerializeException in both directions.
 */
package ctrip.business.handle.serializer;

import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;

import java.io.UnsupportedEncodingException;

public class LongParser extends AbstractParser {
	public static LongParser instance = new LongParser();

	@Override
	public Long deserialze(SerializeReader reader, FieldModel fieldModel) {
		Long value = null;
		int length=20;
		FieldAnnotationModel fieldAnnotationModel = fieldModel.getFieldAnnotation();
		// The annotation must be non-null here; ParserConfig sends fields to this parser only for
		// the Int20 annotation type.
		switch (fieldAnnotationModel.type) {
			case Int20:
				length=20;
				String longText=reader.readString(length);
				// An empty read maps to 0 for both long and Long.
				if ("".equals(longText)){
					value=0l;
				}else {
					System.out.println("fieldName ="+fieldModel.getName()+" field type ="+fieldModel.getFieldClass().getName()+" field length ="+length+" value ="+longText);
					// Text that is not a valid long raises NumberFormatException, which
					// JavaBeanParser wraps in a SerializeException.
					value = Long.parseLong(longText);
				}
				break;
			default:
				throw new SerializeException("Error SerializeType:" + fieldAnnotationModel.type);
		}
		return value;
	}

	@Override
	public void serialze(SerializeWriter writer, FieldModel fieldModel, Object value) throws UnsupportedEncodingException {
		FieldAnnotationModel fieldAnnotationModel = fieldModel.getFieldAnnotation();
		// A null Long is written as 0: null becomes the text "0" sent at width 20, matching how an
		// empty read yields 0.
		long longValue=value!=null?(Long)value:0;
		String longText=longValue+"";
		switch (fieldAnnotationModel.type) {
			case Int20:
				switch (fieldAnnotationModel.type) {
					case Int20:
						writer.writeString(longText,20);
						break;
					default:
						throw new SerializeException("Field："+fieldModel.getName()+" Error SerializeType:" + fieldAnnotationModel.type);
				}
				break;
			default:
				throw new SerializeException("Field："+fieldModel.getName()+" Error SerializeType:" + fieldAnnotationModel.type);
		}

	}
}
