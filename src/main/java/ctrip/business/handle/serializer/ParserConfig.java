/*
 * Chooses which parser handles a field from the field's class and its serialization annotation;
 * JavaBeanParser calls the two-argument lookup for every field when reading and when writing, so
 * one choice governs both directions. A PriceType class is checked first. Next, the fixed-length,
 * variable-length and nullable-class annotation types defer to a class-based lookup, and every
 * other annotation type maps straight to a parser. The class-based lookup checks a registry filled
 * in the constructor before falling back to bean, enum and enum-array rules.
 */
package ctrip.business.handle.serializer;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.FieldAnnotationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.annotation.SerializeType;
import java.util.IdentityHashMap;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ParserConfig {
	/**
	 * Keyed by Class identity, which works because each Class object is unique per loader;
	 * getDerializers returns this map itself, so entries added through it change later lookups.
	 */
	private final IdentityHashMap<Type, AbstractParser> derializers = new IdentityHashMap<Type, AbstractParser>();

	private static ParserConfig global = new ParserConfig();

	/**
	 * Any reflection failure, such as an absent field name, surfaces as SerializeException.
	 */
	public static Field getField(Class<?> clazz, String fieldName) {
		try {
			return clazz.getDeclaredField(fieldName);
		} catch (Exception e) {
			throw new SerializeException("getField Exception:", e);
		}
	}

	public ParserConfig() {
		derializers.put(ArrayList.class, ArrayListParser.instance);
		derializers.put(String.class, StringParser.instance);
		derializers.put(byte[].class, ByteArrParser.instance);
		derializers.put(int.class, IntParser.instance);
		derializers.put(Integer.class, IntParser.instance);
		derializers.put(boolean.class, BooleanParser.instance);
		derializers.put(Boolean.class, BooleanParser.instance);
	}

	public static ParserConfig getGlobalInstance() {
		return global;
	}

	public IdentityHashMap<Type, AbstractParser> getDerializers() {
		return derializers;
	}

	public AbstractParser getDeserializer(FieldAnnotationModel fieldAnnotation, Class<?> fieldClass) {
		AbstractParser parser = null;
		// This is checked before the annotation is read, so a PriceType field gets PriceParser
		// whatever its annotation says; every other field needs a non-null annotation.
		if(fieldClass == PriceType.class){
			parser = PriceParser.instance;
		}else if (fieldAnnotation.type == SerializeType.FixedLength
				|| fieldAnnotation.type == SerializeType.VariableLength
				|| fieldAnnotation.type == SerializeType.NullableClass) {
			// For these types the class decides; for example, a String field marked FixedLength
			// gets StringParser from the registry.
			parser=getDeserializer(fieldClass);
		}else {
			switch (fieldAnnotation.type) {
				case Date:
				case Time:
				case DateTime:
					parser = TimeParser.instance;
					break;
				case Price:
					parser = PriceParser.instance;
					break;
				case EnumB:
					parser = EnumArrParser.instance;
					break;
				case Enum:
					parser = EnumParser.instance;
					break;
				case Class:
				case NullableClass:
					parser = JavaBeanParser.instance;
					break;
				case Code2:
				case Code3:
				case Code4:
				case Code8:
				case Dynamic:
				case Dynamic10:
					parser = StringParser.instance;
					break;
				case Int4:
				case Int10:
					parser = IntParser.instance;
					break;
				case Boolean:
					parser = BooleanParser.instance;
					break;
				case Int20:
					parser = LongParser.instance;
					break;
				case Decimal:
				case Decimal1:
				case Decimal2:
				case Decimal6:
					parser = DecimalParser.instance;
					break;
				case Default:
					// Default falls back to serverType: "Int32" and "Boolean" pick the int and
					// boolean parsers, and any other value, null included, gets StringParser.
					if("Int32".equals(fieldAnnotation.serverType)){
						parser = IntParser.instance;
					}else if("Boolean".equals(fieldAnnotation.serverType)){
						parser = BooleanParser.instance;
					}else {
						parser = StringParser.instance;
					}
					break;
				case List:
					parser =ArrayListParser.instance;
					break;
				case ByteArray:
					parser =ByteArrParser.instance;
					break;
				default:
					throw new SerializeException("nonsupport Deserializer for type:" + fieldAnnotation.type);
			}
		}

		return parser;
	}


	public AbstractParser getDeserializer(Class<?> clazz) {
		AbstractParser derializer = derializers.get(clazz);
		if (derializer != null) {
			return derializer;
		}
		// Only direct subclasses of CtripBusinessBean match; a class two levels below it falls
		// through to the enum and array checks.
		if (clazz.getSuperclass() == CtripBusinessBean.class) {
			return JavaBeanParser.instance;
		}
		else if (clazz.isEnum()) {
			return EnumParser.instance;
		}else if(clazz.isArray() && clazz.getComponentType().isEnum()) {
			return EnumArrParser.instance;
		}else {
			// Unregistered classes such as long.class end here, so a long field must use the Int20
			// annotation rather than a type that defers to the class.
			throw new SerializeException("nonsupport Deserializer for class:" + clazz);
		}
	}
}
