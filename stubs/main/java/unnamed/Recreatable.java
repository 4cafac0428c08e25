package unnamed;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider.OnRequeryFactory: a factory told when a stored
 * model is handed out again.
 */
public interface Recreatable {
    void onRequery(ViewModel model);
}
