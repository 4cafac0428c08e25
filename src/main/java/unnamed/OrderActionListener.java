/*
 * Callbacks that OrderCallback invokes: sign-in for a rejected token, or success or error with the
 * server's message.
 */
package unnamed;

/**
 * What the order screen does with the server's answers.
 */
public interface OrderActionListener {
    void navigateToSignIn();

    void onOrderSuccess(String message);

    void onOrderError(String message);
}
