package ctrip.base.logical.component.commonview.person;

/**
 * 快速预订的旅客编辑页。The code only tells this kind apart by type (PersonEditViewBase sets its
 * sourceName from it) and nothing opens one, so it holds no behaviour of its own yet.
 */
public abstract class PersonEditViewForFastOrder extends PersonEditViewBase {
}
