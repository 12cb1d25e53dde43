package ctrip.base.logical.component.commonview.calender;

/**
 * Empty marker interface; it declares no methods.
 */
public interface CalendarMarker {
}
