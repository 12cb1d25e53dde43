/*
 * Holds one page's routing template and turns it into an internal h5 URL by joining each param's
 * name and current default value; UriRouter.fillTemplate swaps URI values into those defaults
 * before calling buildUrl.
 */
package ctrip.android.view.urihandle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class UrlTemplate {
    public String pageName = "";
    public String pageCode = "";
    public HashMap<String, UriRouteParam> params = new HashMap();

    /**
     * Joins params as "name=value&" in HashMap iteration order, so their order in the URL is not
     * fixed, and trims the last character. With no params the trim removes the "?", leaving the
     * bare h5 URL.
     */
    public String buildUrl() {
        String url = "";
        if(!"ticket_inquire".equals(this.pageCode) && !"ticket_list".equals(this.pageCode) && !"ticket_detail".equals(this.pageCode)) {
            StringBuffer query = new StringBuffer("");
            if(this.params != null) {
                Iterator iterator = this.params.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry entry = (Entry)iterator.next();
                    UriRouteParam param = (UriRouteParam)entry.getValue();
                    query.append(param.paramName).append("=").append(param.defaultValue).append("&");
                }
            }

            url = "ctrip://wireless/h5?" + query.toString();
            url = url.substring(0, url.length() - 1);
        } else {
            // ticket pages put the "c1" value into the %1$s placeholder instead of the query
            String c1Code = "";
            StringBuffer query = new StringBuffer("");
            if(this.params != null) {
                Iterator iterator = this.params.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry entry1 = (Entry)iterator.next();
                    UriRouteParam param1 = (UriRouteParam)entry1.getValue();
                    // The "c1" param is matched on key rather than paramName, ignoring case, and
                    // is left out of the query.
                    if(!"c1".equalsIgnoreCase(param1.key)) {
                        query.append(param1.paramName).append("=").append(param1.defaultValue).append("&");
                    }

                    c1Code = "c1".equalsIgnoreCase(param1.key)?param1.defaultValue:c1Code;
                }
            }

            url = "ctrip://wireless/h5?" + query.toString();
            // The placeholder can only appear inside another param's value; for example
            // "path=list/%1$s&" with c1 set to "2" becomes "path=list/2&".
            if(url.indexOf("%1$s") != -1) {
                url = url.replace("%1$s", String.valueOf(c1Code));
            }

            url = url.substring(0, url.length() - 1);
        }

        return url;
    }
}
