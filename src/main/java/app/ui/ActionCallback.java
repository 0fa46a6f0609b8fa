/*
 * Single-method callback interface whose onAction takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionCallback {
    void onAction();
}
