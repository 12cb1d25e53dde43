/*
 * Supplies mock field values: name-based guesses from FieldContentGuessing come first, and a fixed
 * per-type default applies only when none matches.
 */
package ctrip.business.districtEx.mock;

import java.lang.reflect.Field;

public class GenStrategyImpl implements GenStrategy {

    FieldContentGuessing guesser = new FieldContentGuessing();

    /**
     * 得到默认值
     */
    private Object getDefaultValue(Field field) {
        // Boxed and primitive forms map to the same default, e.g. both int and Integer get 10; any
        // unlisted type, including lists and beans, gets null.
        Class<?> clazz = field.getType();
        if (clazz.equals(Boolean.class) || clazz.equals(boolean.class)) {
            return false;
        } else if (clazz.equals(Character.class) || clazz.equals(char.class)) {
            return Character.valueOf('1');
        } else if (clazz.equals(Byte.class) || clazz.equals(byte.class)) {
            return (byte) 50;
        } else if (clazz.equals(Short.class) || clazz.equals(short.class)) {
            return (short) 1;
        } else if (clazz.equals(Integer.class) || clazz.equals(int.class)) {
            return 10;
        } else if (clazz.equals(Long.class) || clazz.equals(long.class)) {
            return 1000L;
        } else if (clazz.equals(Float.class) || clazz.equals(float.class)) {
            return 15.0f;
        } else if (clazz.equals(Double.class) || clazz.equals(double.class)) {
            return 203.323;
        } else if (clazz.equals(String.class)) {
            return "1";
        } else if (clazz.equals(byte[].class)) {
            return new byte[]{'1', '2', '3'};
        }
        return null;
    }

    @Override
    public Object create(Field field, Object obj) {
        // Order matters: the image URL check runs before the plain URL check because every image
        // URL field also passes isUrl, and a String named imageUrl must get the image link.
        if (guesser.isImageUrl(field)) {
            return "http://pic27.nipic.com/20130131/10689674_110627219116_2.jpg";
        } else if (guesser.isUrl(field)) {
            return "http://fans-do.taobao.com";
        } else if (guesser.isTitle(field)) {
            return "Mock title";
        } else if (guesser.isTotalCount(field)) {
            // An int field named totalCount gets 25 here instead of the default 10.
            return 25;
        } else if (guesser.isFlag(field)) {
            return 0;
        } else if (guesser.isExtension(field)) {
            return "";
        }
        return getDefaultValue(field);
    }
}
