package unnamed;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider.KeyedFactory: a factory that is told the
 * store key of the model it makes.
 */
public interface KeyedViewModelFactory extends ViewModelFactory {
    <T extends ViewModel> T create(String key, Class<T> modelClass);
}
