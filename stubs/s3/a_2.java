// Stand-in for Glide's FactoryPools.Factory as R8 renamed it (create renamed f): makes a new pooled
// object.
package s3;

public interface a_2 {
    Object f();
}
