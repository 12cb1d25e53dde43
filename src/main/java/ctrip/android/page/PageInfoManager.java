/*
 * Keeps one process-wide map from page code to screen class, filled from raw property files and
 * read back as XML. getInstance builds the single instance from the first context passed and
 * ignores later ones, and every load uses that context's resources. The map is locked on itself
 * both while it is filled and while the XML is built, so a load and a dump never interleave.
 */
package ctrip.android.page;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import ctrip.business.util.LogUtil;

/**
 * Holds the app's page information: each page code with the screen class that shows it, read at
 * start from the raw files pageinfo_* (lines "page code=screen class").
 */
public class PageInfoManager {

    private static PageInfoManager instance;

    /**
     * Only the first getInstance caller's context is kept; contexts passed later are not stored.
     */
    private final Context context;

    private final Map<String, String> pageInfo = new HashMap<String, String>();

    private PageInfoManager(Context context) {
        this.context = context;
    }

    public static synchronized PageInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new PageInfoManager(context);
        }
        return instance;
    }

    /**
     * The pages read so far as XML, one element per page code with its screen class.
     */
    public String getPageInfoXml() {
        StringBuilder xml = new StringBuilder("<pageinfo>\n");
        synchronized (pageInfo) {
            // Pages come out in HashMap iteration order, not in file order, and that order may
            // differ between runs.
            for (Map.Entry<String, String> page : pageInfo.entrySet()) {
                xml.append("  <page code=\"").append(page.getKey()).append("\" class=\"")
                        .append(page.getValue()).append("\"/>\n");
            }
        }
        return xml.append("</pageinfo>").toString();
    }

    /**
     * Adds the pages of one raw file; a page code read again takes the later screen class.
     */
    public void loadPageInfo(int rawId) {
        loadRawProperties(context.getResources(), rawId, pageInfo);
    }

    /**
     * Puts the lines "key=value" of one raw file into the map; a key read again takes the later value.
     */
    public static void loadRawProperties(Resources resources, int rawId, Map<String, String> into) {
        InputStream in = null;
        try {
            in = resources.openRawResource(rawId);
            Properties prop = new Properties();
            // Properties parsing applies its own rules: # and ! comment lines, = or : separators,
            // backslash escapes and ISO-8859-1 for the stream.
            prop.load(in);
            // Locks the target map, the same lock getPageInfoXml takes on pageInfo.
            synchronized (into) {
                for (String key : prop.stringPropertyNames()) {
                    // Properties drops leading spaces of a value but keeps trailing ones, which
                    // this trim removes.
                    into.put(key, prop.getProperty(key).trim());
                }
            }
        } catch (Exception e) {
            // Nothing is added when reading fails, because parsing finishes before the first put;
            // a missing resource is caught here as well.
            LogUtil.e("raw file " + rawId + " not read: " + e);
        } finally {
            // Runs whether or not reading worked; an error on close is only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
