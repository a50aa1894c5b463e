// Stand-in for androidx.databinding.ViewDataBinding (no served runtime): holds the root view and
// the lifecycle owner; a binding observes its view model's LiveData in executeBindings.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;
    protected LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Bindings run at once here; the real class schedules them for later.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        executeBindings();
    }

    protected abstract void executeBindings();
}
