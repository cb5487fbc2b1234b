// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, which no registry here
// serves): only the member that the generated binding classes use.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout, with the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
