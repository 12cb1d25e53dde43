/*
 * Gives ArrayAdapter an addAll that also works below Honeycomb. There, items are added one by one
 * with change notices paused, followed by a single notice. The adapter's notify-on-change flag is
 * mirrored in a field so addAll can restore it afterwards.
 */
package ctrip.android.view.destination.common;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Collection;
import java.util.List;

/**
 * version compatible for api 11 ArrayAdapter
 *
 * @param <T>
 */
public class CompatArrayAdapter<T> extends ArrayAdapter<T> {

    public CompatArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public CompatArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    /**
     * Tracks the last value passed to setNotifyOnChange. notifyDataSetChanged resets it to true,
     * matching ArrayAdapter, which turns notify-on-change back on after every notify.
     */
    private boolean notifyEnabled = true;

    @Override
    public void addAll(Collection<? extends T> collection) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            super.addAll(collection);
        } else {
            boolean wasEnabled = notifyEnabled;
            setNotifyOnChange(false);
            for (T value : collection) {
                add(value);
            }
            setNotifyOnChange(wasEnabled);
            if (wasEnabled) {
                notifyDataSetChanged();
            }
        }
    }


      @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyEnabled = true;
    }


    @Override public void setNotifyOnChange(boolean notifyOnChange) {
        notifyEnabled = notifyOnChange;
        super.setNotifyOnChange(notifyOnChange);
    }


}
