/*
 * Plain configuration holder for one route: its name, a type string, a URL, a flat parameter map
 * and a two-level map of named sections. Getters return the stored maps themselves, so changes
 * made through them alter this object.
 */
package ctrip.business.train6.model;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RouteConfig {
   private String url;
   private HashMap<String, String> params;
   private String name;
   private String type;
   // The outer key names a section, and the inner map holds that section's key-value pairs.
   private HashMap<String, HashMap<String, String>> sections;

   public HashMap<String, HashMap<String, String>> getSections() {
      return this.sections;
   }

   public void setType(String type) {
      this.type = type;
   }

   public void setSections(HashMap<String, HashMap<String, String>> sections) {
      this.sections = sections;
   }

   public String getType() {
      return this.type;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setParams(HashMap<String, String> params) {
      this.params = params;
   }

   public HashMap<String, String> getParams() {
      return this.params;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public String getName() {
      return this.name;
   }

   public String getUrl() {
      return this.url;
   }
}
