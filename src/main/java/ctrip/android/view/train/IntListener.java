package ctrip.android.view.train;

/**
 * Listener reporting an index chosen by the user rather than the value itself.
 */
public interface IntListener {
    /**
     * @param selectedValue
     *            the index of the selected value
     */
    public void onSelected(int selectedValue);
}
