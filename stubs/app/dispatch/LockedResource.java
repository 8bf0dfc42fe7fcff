// Stand-in for the object Glide's engine pool factory creates (LockedResource, package-private in the
// library); TypeDispatcher only makes new ones.
package app.dispatch;

/**
 * Implements no Resource, unlike Glide's LockedResource.
 */
public final class LockedResource {
    public LockedResource() {
    }
}
