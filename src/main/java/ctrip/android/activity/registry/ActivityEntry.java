/*
 * Route record for a page code, built from a jump model by copying its class name, cache bean
 * field mapping and sender parameter types.
 */
package ctrip.android.activity.registry;

import ctrip.android.activity.jump.JumpModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The route of a link's page code (ctrip://wireless/<path>), read from the jump model table: which
 * link parameter fills which field of the page's cache bean (paramMap, field name to link
 * parameter), the cache bean class and the types of the parameters of the sender that loads the
 * page. Not the request callback of the same name (ctrip.android.activity.callback.ActivityEntry).
 */
public class ActivityEntry {
  public String path = "";
  public String className = "";
  public HashMap<String, String> paramMap = new HashMap<String, String>();
  /**
   * Never null, so readers can use pageConfig without a check even when the model had no cache
   * config.
   */
  public PageConfig pageConfig = new PageConfig();

  public static class PageConfig {
    /** The cache bean class of the page. */
    public String beanClassName = "";
    /** The sender's parameter types in order ("cachebean" for the page's cache bean). */
    public ArrayList<String> paramList = new ArrayList<String>();
  }

  static ActivityEntry fromJumpModel(JumpModel jumpModel) {
    ActivityEntry entry = new ActivityEntry();
    entry.path = jumpModel.jumpCode;
    entry.className = jumpModel.className;
    if (jumpModel.cacheConfig != null) {
      // Copies the mapping instead of sharing it, so changes to the entry leave the loaded model
      // untouched.
      entry.paramMap.putAll(jumpModel.cacheConfig.paramMap);
      entry.pageConfig.beanClassName = jumpModel.cacheConfig.className;
    }
    // Without senderInfo the parameter list stays empty.
    if (jumpModel.senderInfo != null) {
      entry.pageConfig.paramList.addAll(jumpModel.senderInfo.params);
    }
    return entry;
  }
}
