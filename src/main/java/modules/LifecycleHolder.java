package modules;

/**
 * The fragment component's module. Its provider methods (the layout managers and the billing
 * client) are expanded in app.di.SwitchingProvider; the component only holds the instance.
 */
public final class LifecycleHolder {
}
