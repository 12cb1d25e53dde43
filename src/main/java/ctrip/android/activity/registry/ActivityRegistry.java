/*
 * Maps page classes to string tags and back. Every tag, key, id, url and model accessor returns
 * the class's fully qualified name, and the lookup helpers return the class they are given, so any
 * two names for one class agree. toClass can turn such a tag back into the class by reflection.
 * Routes for link page codes come from the jump model table.
 */
package ctrip.android.activity.registry;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.jump.JumpModel;
import ctrip.android.activity.jump.JumpModelManager;
import ctrip.android.activity.model.FragmentInfo;

/**
 * Names the pages a business request can lead to. A page is named by its class name (the
 * "footer", key, tag or id the screens put in a send model); {@link #getTarget} and its other
 * names give a {@link PageTarget}, which can also be added to a request as its callback: on
 * success the framework opens that page.
 */
public class ActivityRegistry {
  /**
   * Built lazily under the class lock; it only ever holds a plain ActivityRegistry, even when
   * reached through the ServiceLocator subclass.
   */
  private static ActivityRegistry instance;

  public static synchronized ActivityRegistry getInstance() {
    if (instance == null) {
      instance = new ActivityRegistry();
    }
    return instance;
  }

  public static ActivityRegistry sharedInstance() {
    return getInstance();
  }

  /** A page to open, by class. */
  public static class PageTarget implements ActivityEntry {
    public final Class<?> targetClass;

    public PageTarget(Class<?> targetClass) {
      this.targetClass = targetClass;
    }

    public String getTag() {
      return targetClass.getName();
    }
  }

  public String getActivityTag(Class<?> cls) {
    return cls.getName();
  }

  public String getActivityId(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getActivityName(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getActivityKey(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getKey(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getSerialId(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getTag(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getUrl(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getModel(Class<?> cls) {
    return getActivityTag(cls);
  }

  public String getActivityCodeByTag(String tag) {
    // Returns the tag unchanged, since every tag here is already a class name.
    return tag;
  }

  public Class<?> getActivityClass(Class<?> cls) {
    return cls;
  }

  public Class<?> lookup(Class<?> cls) {
    return cls;
  }

  public PageTarget getTarget(Class<?> cls) {
    return new PageTarget(cls);
  }

  public PageTarget getEntry(Class<?> cls) {
    return getTarget(cls);
  }

  public PageTarget getActivityEntry(Class<?> cls) {
    return getTarget(cls);
  }

  public PageTarget resolve(Class<?> cls) {
    return getTarget(cls);
  }

  /** The route of a link's page code, or null when the app has no page under it. */
  public ctrip.android.activity.registry.ActivityEntry getEntryByPath(String path) {
    JumpModel jumpModel = JumpModelManager.getInstance().getJumpModel(path);
    // Builds a fresh route on each call, so callers may change it freely.
    return jumpModel == null ? null : ctrip.android.activity.registry.ActivityEntry.fromJumpModel(jumpModel);
  }

  /** The fragment named by a tag from {@link #getTag}, or null when the tag names no class. */
  public FragmentInfo getFragmentInfo(String tag) {
    // The tag must be a loadable class name: a tag from getTag(SomeFragment.class) resolves, while
    // an empty or misspelled name gives null.
    if (toClass(tag) == null) {
      return null;
    }
    FragmentInfo info = new FragmentInfo();
    // Class name and tag are the same string, since tags here are class names.
    info.className = tag;
    info.tag = tag;
    return info;
  }

  /**
   * The page class a target stands for: a Class, a PageTarget, or a class name.
   */
  public static Class<?> toClass(Object target) {
    if (target instanceof Class) {
      return (Class<?>) target;
    }
    if (target instanceof PageTarget) {
      return ((PageTarget) target).targetClass;
    }
    // An empty string is rejected before reflection; Class.forName also initialises the class it
    // loads.
    if (target instanceof String && ((String) target).length() > 0) {
      try {
        return Class.forName((String) target);
      } catch (ClassNotFoundException e) {
        return null;
      }
    }
    // Null, or any other type, has no class.
    return null;
  }
}
