package ctrip.android.activity.registry;

/**
 * Another name the screens use for {@link ActivityRegistry}.
 */
public class ServiceLocator extends ActivityRegistry {
}
