/*
 * A marker interface with no methods; implementing it only tags a class with this type.
 */
package ctrip.base.logical.component.widget;

public interface ImageViewerHost {
}
