/*
 * Contact entry: an integer type plus name, phone and email, defaulting to empty.
 */
package ctrip.android.view.flight.d;

public class PassengerContact
{
    public int type;
    public String name = "";
    public String phone = "";
    public String email = "";
}
