package unnamed;

/**
 * Stand-in for the Play billing library's SKU details query timeout.
 */
public class gj implements Runnable {
    private final ti listener;

    public gj(ti listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(bj.k, null);
    }
}
