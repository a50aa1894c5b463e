// Stand-in for androidx.viewbinding.ViewBinding (no registry serves it here): the root view only.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
