package unnamed;

/**
 * Stand-in for the Play billing library's consume timeout.
 */
public class ij implements Runnable {
    private final ri listener;
    private final qi params;

    public ij(ri listener, qi params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(bj.k, params.a);
    }
}
