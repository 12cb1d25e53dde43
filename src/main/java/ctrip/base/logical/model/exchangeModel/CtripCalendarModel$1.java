package ctrip.base.logical.model.exchangeModel;

/**
 * Empty class with no members.
 */
class CtripCalendarModel$1 {

}
