package unnamed;

/**
 * Stand-in for the Play billing library's BillingClientStateListener: the setup result.
 */
public interface si {
    void z(pi result);
}
