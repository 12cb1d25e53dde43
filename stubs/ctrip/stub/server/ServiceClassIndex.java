/*
 * Part of the business server STAND-IN (see BusinessServerStandIn): finds the app's request and
 * response beans of a service code. The app's beans set their code in their constructor
 * (realServiceCode), so the index is built once by loading the XxxRequest beans under
 * ctrip.business and asking each for its code. The response is found as the app's
 * ReflectiveServiceDispatcher does: XxxRequest -> XxxResponse of the same code, else the response
 * bean that has the code (the XxxResponse beans are indexed only when that is needed).
 */
package ctrip.stub.server;

import ctrip.business.CtripBusinessBean;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ServiceClassIndex {

    private static final String ROOT_PACKAGE = "ctrip/business";
    private static Map<String, List<Class<?>>> requestClasses;
    private static Map<String, List<Class<?>>> responseClasses;
    private static final TreeSet<String> responseNames = new TreeSet<String>();

    /** The request beans of a service code in name order: several old and new beans may share one code. */
    public static synchronized List<Class<?>> getRequestClasses(String serviceCode) {
        build();
        List<Class<?>> classes = requestClasses.get(serviceCode);
        return classes == null ? new ArrayList<Class<?>>() : classes;
    }

    public static synchronized Class<?> getResponseClass(Class<?> requestClass, String serviceCode) {
        build();
        String requestName = requestClass.getName();
        int pos = requestName.lastIndexOf("Request");
        if (pos != -1) {
            Class<?> byName = load(requestName.substring(0, pos) + "Response");
            if (byName != null && serviceCode.equalsIgnoreCase(codeOf(byName))) {
                return byName;
            }
        }
        if (responseClasses == null) {
            responseClasses = index(responseNames);
        }
        List<Class<?>> classes = responseClasses.get(serviceCode);
        return classes == null ? null : classes.get(0);
    }

    private static void build() {
        if (requestClasses != null) {
            return;
        }
        TreeSet<String> names = new TreeSet<String>();
        try {
            Enumeration<URL> roots = loader().getResources(ROOT_PACKAGE);
            while (roots.hasMoreElements()) {
                collect(roots.nextElement(), names);
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't list " + ROOT_PACKAGE, e);
        }
        for (String name : names) {
            if (name.endsWith("Response")) {
                responseNames.add(name);
            }
        }
        names.removeAll(responseNames);
        requestClasses = index(names);
    }

    /** Loads the beans of these names and maps each service code to its beans. */
    private static Map<String, List<Class<?>>> index(TreeSet<String> names) {
        Map<String, List<Class<?>>> index = new HashMap<String, List<Class<?>>>();
        for (String name : names) {
            Class<?> beanClass = load(name);
            String code = beanClass == null ? null : codeOf(beanClass);
            if (code != null && code.length() > 0) {
                if (!index.containsKey(code)) {
                    index.put(code, new ArrayList<Class<?>>());
                }
                index.get(code).add(beanClass);
            }
        }
        return index;
    }

    private static void collect(URL root, TreeSet<String> names) throws IOException {
        if ("file".equals(root.getProtocol())) {
            collectDirectory(new File(URLDecoder.decode(root.getPath(), "UTF-8")), ROOT_PACKAGE, names);
        } else if ("jar".equals(root.getProtocol())) {
            JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement().getName();
                if (entry.startsWith(ROOT_PACKAGE + "/")) {
                    addIfBean(entry, names);
                }
            }
        }
    }

    private static void collectDirectory(File directory, String path, TreeSet<String> names) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectDirectory(file, path + "/" + file.getName(), names);
            } else {
                addIfBean(path + "/" + file.getName(), names);
            }
        }
    }

    private static void addIfBean(String entry, TreeSet<String> names) {
        if (entry.endsWith(".class") && entry.indexOf('$') == -1) {
            String name = entry.substring(0, entry.length() - ".class".length()).replace('/', '.');
            if (name.endsWith("Request") || name.endsWith("Response")) {
                names.add(name);
            }
        }
    }

    private static Class<?> load(String name) {
        try {
            Class<?> beanClass = Class.forName(name, false, loader());
            return CtripBusinessBean.class.isAssignableFrom(beanClass) ? beanClass : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static String codeOf(Class<?> beanClass) {
        try {
            return ((CtripBusinessBean) beanClass.newInstance()).getRealServiceCode();
        } catch (Throwable e) {
            return null;
        }
    }

    private static ClassLoader loader() {
        return ServiceClassIndex.class.getClassLoader();
    }
}
