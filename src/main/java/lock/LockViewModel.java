/*
 * Gives the app list one observable string, kept in a ViewModel so it survives configuration
 * changes.
 */
package lock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The app list's state: the package whose lock changed last; it holds a value from the start. */
public class LockViewModel extends ViewModel {
    public final MutableLiveData<String> lockState = new MutableLiveData<>("");
}
