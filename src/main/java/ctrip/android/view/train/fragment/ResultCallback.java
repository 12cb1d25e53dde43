/*
 * Single-method callback interface that hands an untyped result object to its implementer.
 */
package ctrip.android.view.train.fragment;

public interface ResultCallback
{

    public abstract void onResult(Object result);
}
