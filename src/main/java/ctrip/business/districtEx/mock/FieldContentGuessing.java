/*
 * Classifies a reflected field by its declared type plus its lowercased name, so the mock value
 * generator can pick a fitting value. Each test is independent, and one field may pass several, as
 * every image URL field also passes isUrl.
 */
package ctrip.business.districtEx.mock;

import java.lang.reflect.Field;

public class FieldContentGuessing {

    /**
     * 获取小写的字段名
     */
    private String getFormatedName(Field field) {
        String name = field.getName();
        // Lowercasing makes every match case-insensitive, e.g. coverImg becomes coverimg.
        return name.toLowerCase();
    }

    /**
     * 判断是否推广
     */
    public boolean isExtension(Field field) {
        String name = getFormatedName(field);
        return field.getType().equals(String.class) && name.equals("extension");
    }

    public boolean isFlag(Field field) {
        String name = getFormatedName(field);
        return (field.getType().equals(Integer.class) || field.getType().equals(int.class))
                && name.equals("flag");
    }

    /**
     * 判断图片地址
     */
    public boolean isImageUrl(Field field) {
        String name = getFormatedName(field);
        // Requires isUrl first, so imageUrl matches but coverImg does not, because coverimg lacks
        // the url ending.
        return isUrl(field) && (name.contains("image") || name.contains("img")
                || name.contains("cover") || name.contains("pic"));
    }

    /**
     * 判断是标题
     */
    public boolean isTitle(Field field) {
        String name = getFormatedName(field);
        return field.getType().equals(String.class) && name.endsWith("title");
    }

    public boolean isTotalCount(Field field) {
        String name = getFormatedName(field);
        // Matches total anywhere in the name, such as totalCount.
        return (field.getType().equals(Integer.class) || field.getType().equals(int.class))
                && name.contains("total");
    }

    /**
     * 判断是否url
     */
    public boolean isUrl(Field field) {
        String name = getFormatedName(field);
        return field.getType().equals(String.class) && name.endsWith("url");
    }
}
