package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Holds the expanded flag and an id hint for a view that implements ExpandableWidget, and saves
 * them to and restores them from a Bundle.
 */
public final class ExpandableStateHelper {

    /** @see #getExpandedComponentIdHint() */
    private int expandedComponentIdHint = 0;
    /** @see #isExpanded() */
    private boolean expanded = false;

    /** The {@link View} hosting this instance. It's a {@link ExpandableWidget}. */
    private final View view;

    public ExpandableStateHelper(ExpandableWidget component) {
        // The cast throws ClassCastException if the component is not a View. Every other method
        // relies on this cast.
        view = (View) component;
    }

    private void notifyParentDependents() {
        // only a CoordinatorLayout parent keeps track of dependent views
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * A missing key restores as collapsed with hint 0. Parent dependents are notified only when
     * the restored state is expanded.
     */
    public void restoreState(Bundle savedState) {
        expanded = savedState.getBoolean("expanded", false);
        expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);

        if (expanded) {
            notifyParentDependents();
        }
    }

    /**
     * The keys written here must match the keys read in restoreState.
     */
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putBoolean("expanded", expanded);
        state.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return state;
    }

    /**
     * Sets the expanded flag and notifies parent dependents when it changes.
     *
     * @return true if the state changed
     */
    public boolean setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyParentDependents();
            return true;
        }
        return false;
    }

    public void setExpandedComponentIdHint(int hintId) {
        expandedComponentIdHint = hintId;
    }
}
