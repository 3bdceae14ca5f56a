// Stands in for the AndroidX data-binding runtime: the app only fills and reads this list, nothing observes it.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
