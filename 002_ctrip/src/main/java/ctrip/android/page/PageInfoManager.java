package ctrip.android.page;

import android.content.Context;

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
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawId);
            Properties prop = new Properties();
            prop.load(in);
            synchronized (pageInfo) {
                for (String pageCode : prop.stringPropertyNames()) {
                    pageInfo.put(pageCode, prop.getProperty(pageCode).trim());
                }
            }
        } catch (Exception e) {
            LogUtil.e("PageInfoManager: page info " + rawId + " not read: " + e);
        } finally {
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
