/*
 * Reads and writes a bean-typed field by walking the fields of its class model in list order and
 * handing each one to the parser that ParserConfig picks for that field's annotation and class.
 * Reading builds a new instance through the default constructor, gives it the reader's charset,
 * then fills fields one by one from the same reader. Writing reads each field reflectively and
 * emits it in that same order, so both directions rely on ClassModelCache returning a stable field
 * order. A field marked NullableClass carries a 4-wide presence flag ahead of its content.
 */
package ctrip.business.handle.serializer;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.ClassModel;
import ctrip.business.handle.ClassModelCache;
import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.FieldModel;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.utils.HandleLogUtil;
import ctrip.business.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class JavaBeanParser extends AbstractParser {

	/**
	 * Shared instance with no state of its own; ParserConfig hands it out for Class and
	 * NullableClass annotations and for direct subclasses of CtripBusinessBean.
	 */
	public static JavaBeanParser instance = new JavaBeanParser();

	@Override
	public Object deserialze(SerializeReader reader, FieldModel fieldModel) {
		Object instance = null;
		FieldAnnotationModel fieldAnnotationModel = fieldModel.getFieldAnnotation();
		//如果注解不为空且注解类型为标志类空实例标志（0[空]，1[非空]）
		if (fieldAnnotationModel != null && fieldAnnotationModel.type == SerializeType.NullableClass) {
			//读取空类标志位
			if (reader.readInt(4) == 0) {
				return instance;
			}
		}

		// 根据fieldClass类型获取ClassModel对象
		ClassModel classModel = ClassModelCache.getClassModel(fieldModel.getFieldClass());

		try {
			//获取对象实例
			instance = classModel.getDefaultConstructor().newInstance( ( (Object[]) null));
			//设置编码
			((CtripBusinessBean)instance).setCharsetName(reader.getCharsetName());
		} catch (Exception e) {
			throw new SerializeException("New Instance Fail!", e);
		}

		List<FieldModel> fieldList=classModel.getFieldList();
		LogUtil.d("fieldName ="+fieldModel.toString()+" field type ="+fieldModel.getFieldClass().getName());
		for (FieldModel beanField:fieldList){
			Class<?> fieldClass = beanField.getFieldClass();
			FieldAnnotationModel fieldAnnotation = beanField.getFieldAnnotation();
			Object value = null;
			try {
				AbstractParser doParser = ParserConfig.getGlobalInstance().getDeserializer(fieldAnnotation, fieldClass);
				value = doParser.deserialze(reader,beanField);
				// A null result leaves whatever the constructor put in the field, for example a
				// nested NullableClass bean whose flag read 0.
				if (value != null) {
					beanField.setAccessible(true);
					beanField.set(instance, value);
				}
			} catch (Exception e) {
				// The logged reader index helps locate where in the stream the failing field was
				// reached.
				HandleLogUtil.e("反序列化字段："+beanField.getName()+"出错！"+",CurrentIndex:"+reader.getCurrentIndex());
				throw new SerializeException(e);
			}

		}
		return instance;
	}


	@Override
	public void serialze(SerializeWriter writer, FieldModel fieldModel, Object fieldValue) throws UnsupportedEncodingException {
		FieldAnnotationModel fieldAnnotationModel = fieldModel.getFieldAnnotation();
		//如果注解不为空，且字段为空类标志位
		if (fieldAnnotationModel != null
				&& fieldAnnotationModel.type == SerializeType.NullableClass) {
			// A null NullableClass value writes only the "0" flag, which deserialze reads back as
			// null.
			if (fieldValue == null) {
				//为0，字段为空
				writer.writeString("0", 4);
				return;
			}
			//为1，字段非空
			else {
				writer.writeString("1", 4);
			}
		}

		// Without the NullableClass annotation there is no flag that can signal absence, so a null
		// bean cannot be encoded.
		if (fieldValue == null) {
			throw new SerializeException(fieldModel.getName() + " can't be null!");
		}
		Class<?> fieldClass = fieldModel.getFieldClass();
		// 根据fieldClass类型获取ClassModel对象
		ClassModel classModel = ClassModelCache.getClassModel(fieldClass);
		List<FieldModel> fieldList=classModel.getFieldList();
		for (FieldModel beanField:fieldList){
			Object currentFieldValue = null;
			try {
				beanField.setAccessible(true);
				currentFieldValue = beanField.get(fieldValue);
				Class<?> currentFieldClass = beanField.getFieldClass();
				// The same lookup serves both directions, so a field is written by the parser that
				// will later read it.
				AbstractParser doParser = ParserConfig.getGlobalInstance().getDeserializer(beanField.getFieldAnnotation(), currentFieldClass);
				doParser.serialze(writer,beanField, currentFieldValue);
			}catch (Exception ex){
				HandleLogUtil.e("序列化字段："+beanField.getName()+"出错！"+",value:"+currentFieldValue);
				throw new SerializeException(ex);
			}
		}
	}
}
