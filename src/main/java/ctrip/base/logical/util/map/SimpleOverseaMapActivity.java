package ctrip.base.logical.util.map;

/**
 * The simple map for places abroad: the same markers, the camera fitted to them.
 */
public class SimpleOverseaMapActivity extends SimpleMapActivity {
}
