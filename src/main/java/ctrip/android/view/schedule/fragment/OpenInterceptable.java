/*
 * Contract by which an implementer answers with a boolean when an open is attempted.
 */
package ctrip.android.view.schedule.fragment;

public interface OpenInterceptable
{

    public abstract boolean tryInterceptOpen();
}
