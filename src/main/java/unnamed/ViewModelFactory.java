/*
 * A ViewModelProvider.Factory that creates only AppViewModel, built from the stored application
 * and string argument. The extras-taking overloads end in the class-based create, either directly
 * or through PathUtil.createViewModel.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public final class ViewModelFactory
        implements ViewModelProvider.Factory {
    public final Application application;
    public final String argument;

    public ViewModelFactory(Application application, String string) {
        this.application = application;
        this.argument = string;
    }

    @Override
    public final ViewModel create(ModelClassRef modelClass, MutableCreationExtras mutableCreationExtras) {
        return PathUtil.createViewModel(this, modelClass, mutableCreationExtras);
    }

    @Override
    public final ViewModel create(Class clazz, MutableCreationExtras extras) {
        return this.create(clazz);
    }

    @Override
    public final ViewModel create(Class clazz) {
        // isAssignableFrom is true when clazz is AppViewModel or one of its supertypes, such as
        // ViewModel itself.
        if (clazz.isAssignableFrom(AppViewModel.class)) {
            return new AppViewModel(this.application, this.argument);
        }
        // Any other class makes Logger.fail run, and null is returned if that call returns.
        Logger.fail("Unknown ViewModel class");
        return null;
    }
}
