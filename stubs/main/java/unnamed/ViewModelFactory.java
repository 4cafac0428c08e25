package unnamed;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider.Factory: makes a view model of a class.
 */
public interface ViewModelFactory {
    <T extends ViewModel> T create(Class<T> modelClass);
}
