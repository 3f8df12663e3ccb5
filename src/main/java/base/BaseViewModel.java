/*
 * Adds no state or behaviour to ViewModel; its constructor only calls the default super
 * constructor.
 */
package base;

import androidx.lifecycle.ViewModel;

/**
 * Common parent of the app's view models. Subclasses use viewModelScope and liveData builders.
 */
public abstract class BaseViewModel extends ViewModel {
    public BaseViewModel() {
    }
}
