package ctrip.base.logical.component.widget.loadinglayout;

/** The loading layout's callback under the name some screens use; see LoadingCallback. */
public interface LoadingLayoutCallback extends LoadingCallback {
}
