/*
 * Single-method interface matching BaseActivity's handleClick; it receives the clicked view's id.
 */
package unnamed;

/**
 * Clicks on the order screen, by view id.
 */
public interface OrderClickListener {
    void handleClick(int viewId);
}
