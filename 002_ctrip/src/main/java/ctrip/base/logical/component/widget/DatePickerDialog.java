package ctrip.base.logical.component.widget;

public class DatePickerDialog {
}
