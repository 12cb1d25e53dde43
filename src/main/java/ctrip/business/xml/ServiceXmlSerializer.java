/*
 * Builds an XML description of a service's request and response bean classes by reflection.
 * serializeService resets a shared builder and looks up both classes, then appendBean walks each
 * class's annotated public fields in index order and recurses into nested beans. getXml returns
 * whatever the last call built, and because the builder is shared state, calls on one instance
 * must not overlap.
 */
package ctrip.business.xml;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.util.ServiceCodeJavabeanUtil;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Describes the request and response beans of one service code as XML (each serialized field in
 * index order with its type, length and whether it is required; nested beans follow), for upload
 * to the baffle server.
 */
public class ServiceXmlSerializer {

    private final StringBuilder xml = new StringBuilder();

    /** False when the service code names no known request or response bean. */
    public boolean serializeService(String serviceCode) {
        // Clearing first means a false return leaves getXml empty rather than holding the previous
        // service.
        xml.setLength(0);
        // A null code is looked up as the empty string, and trimming lets padded codes still
        // match.
        String code = serviceCode == null ? "" : serviceCode.trim();
        Class<?> requestClass = ServiceCodeJavabeanUtil.getRequestClassByServiceCode(code);
        Class<?> responseClass = ServiceCodeJavabeanUtil.getResponseClassByServiceCode(code);
        if (requestClass == null || responseClass == null) {
            return false;
        }
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xml.append("<service code=\"").append(escape(code)).append("\">\n");
        // Each top-level bean starts with its own empty path, so request classes never cut off
        // response classes.
        appendBean("request", requestClass, new HashSet<Class<?>>(), "  ");
        appendBean("response", responseClass, new HashSet<Class<?>>(), "  ");
        xml.append("</service>\n");
        return true;
    }

    public String getXml() {
        return xml.toString();
    }

    private void appendBean(String tag, Class<?> beanClass, Set<Class<?>> path, String indent) {
        xml.append(indent).append('<').append(tag).append(" class=\"").append(beanClass.getSimpleName()).append('"');
        // The path holds only the classes on the current nesting chain. A class already on it is
        // written as a self-closed element with just its class attribute, so a bean containing
        // itself stops instead of recursing forever.
        if (!path.add(beanClass)) {
            xml.append("/>\n");
            return;
        }
        xml.append(">\n");
        for (Field field : serializedFields(beanClass)) {
            SerializeField annotation = field.getAnnotation(SerializeField.class);
            xml.append(indent).append("  <field name=\"").append(field.getName())
                    .append("\" index=\"").append(annotation.index())
                    .append("\" type=\"").append(annotation.type().name())
                    .append("\" length=\"").append(annotation.length())
                    .append("\" require=\"").append(annotation.require()).append('"');
            // The format attribute is written only when the annotation gives a non-empty format.
            if (annotation.format().length() > 0) {
                xml.append(" format=\"").append(escape(annotation.format())).append('"');
            }
            Class<?> nested = nestedBeanClass(field);
            if (nested == null) {
                xml.append("/>\n");
            } else {
                xml.append(">\n");
                appendBean("bean", nested, path, indent + "    ");
                xml.append(indent).append("  </field>\n");
            }
        }
        // Removing the class on the way out cuts only cycles, so the same class may still appear
        // in sibling fields.
        path.remove(beanClass);
        xml.append(indent).append("</").append(tag).append(">\n");
    }

    private static List<Field> serializedFields(Class<?> beanClass) {
        List<Field> fields = new ArrayList<Field>();
        // getFields returns public fields only, inherited ones included, so non-public annotated
        // fields are left out.
        for (Field field : beanClass.getFields()) {
            if (field.getAnnotation(SerializeField.class) != null) {
                fields.add(field);
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field first, Field second) {
                // Sorts ascending by annotation index; equal indexes keep their getFields order
                // because Collections.sort is stable.
                return first.getAnnotation(SerializeField.class).index() - second.getAnnotation(SerializeField.class).index();
            }
        });
        return fields;
    }

    /** The bean a field holds itself or as list items, or null for a plain value. */
    private static Class<?> nestedBeanClass(Field field) {
        if (CtripBusinessBean.class.isAssignableFrom(field.getType())) {
            return field.getType();
        }
        Type type = field.getGenericType();
        // Only a single type argument that is a concrete class counts, as in an ArrayList of a
        // bean. Wildcards, type variables and two-argument maps give null.
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length == 1 && arguments[0] instanceof Class
                    && CtripBusinessBean.class.isAssignableFrom((Class<?>) arguments[0])) {
                return (Class<?>) arguments[0];
            }
        }
        return null;
    }

    private static String escape(String value) {
        // The ampersand is replaced first so the entities produced by the later replacements are
        // not escaped again; a"b becomes a&quot;b.
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
