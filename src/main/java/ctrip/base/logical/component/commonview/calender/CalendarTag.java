/*
 * Declares no methods; implementing it only adds a type.
 */
package ctrip.base.logical.component.commonview.calender;

public interface CalendarTag {
}
