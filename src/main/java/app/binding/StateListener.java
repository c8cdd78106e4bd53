/*
 * A callback contract that exposes a count and receives flag-and-value updates.
 */
package app.binding;

public interface StateListener {
    int getCount();

    void onUpdate(boolean state, int value);
}
