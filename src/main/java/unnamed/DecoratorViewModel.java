/*
 * Holds one untyped MutableLiveData field, null until assigned.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class DecoratorViewModel {
    public MutableLiveData optionsLiveData;
}
