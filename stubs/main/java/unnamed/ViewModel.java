package unnamed;

/**
 * Stand-in for androidx.lifecycle.ViewModel, as OrderActivity inlines its lookup: a screen's data
 * that lives in the screen's ViewModelStore.
 */
public abstract class ViewModel {
    /** Called when the store drops this model. */
    public void onCleared() {
    }
}
