package unnamed;

import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle.ViewModelStore: the view models of one screen, by key.
 */
public class ViewModelStore {
    /**
     * Has no clear(), unlike the androidx store.
     */
    public final HashMap<String, ViewModel> map = new HashMap<>();
}
