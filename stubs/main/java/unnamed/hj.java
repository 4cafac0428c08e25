package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play billing library's consume call, run off the main thread.
 */
public class hj implements Callable<Void> {
    private final mi client;
    private final qi params;
    private final ri listener;

    public hj(mi client, qi params, ri listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // An exception from consume reaches no listener here; the library answers
        // SERVICE_DISCONNECTED.
        pi result = new pi(client.f.consume(params.a));
        client.post(() -> listener.a(result, params.a));
        return null;
    }
}
