/*
 * Supplies an Android Context without a component reference by reflectively reading the
 * application class's static instance field, caching it after the first successful read.
 */
package ctrip.sender.destination.common;

import android.content.Context;

import java.lang.reflect.Field;

final class AppContext {
  private static Context context;

  public static final Context getContext() {
    if (context != null) {
      return context;
    }

    try {
      Class<?> appClass =
        Class.forName("ctrip.base.logical.component.CtripBaseApplication");
      Field instanceField =
        appClass.getDeclaredField("sAppInstance");

      instanceField.setAccessible(true);
      // get(null) works because the field is static; a null result is not cached, so the lookup
      // repeats on the next call.
      context = (Context) instanceField.get(null);
      return context;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
}
