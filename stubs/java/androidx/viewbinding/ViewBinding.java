// Stands in for the AndroidX data-binding runtime (androidx.viewbinding.ViewBinding).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
