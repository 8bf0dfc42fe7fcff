// Stand-in for the object Glide's engine pool factory creates (LockedResource, package-private in the
// library); TypeDispatcher only makes new ones.
package b3;

public final class d0_2 {
    public d0_2() {
    }
}
