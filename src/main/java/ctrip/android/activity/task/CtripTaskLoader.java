/*
 * AsyncTaskLoader base that passes the loader's id to onLoad on the background thread, so one
 * subclass can do different work for each id.
 */
package ctrip.android.activity.task;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * A loader that runs the screen's work off the main thread: {@link #onLoad} gets the loader's id
 * and its result goes to the screen's onLoadFinished.
 */
public abstract class CtripTaskLoader<T> extends AsyncTaskLoader<T> {

  public CtripTaskLoader(Context context) {
    super(context);
  }

  @Override
  public T loadInBackground() {
    return onLoad(getId());
  }

  public abstract T onLoad(int id);
}
