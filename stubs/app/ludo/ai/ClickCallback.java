// Stand-in for firebase-iid Metadata's snapshot type: a fixed copy of the version values.
package app.ludo.ai;

public class ClickCallback {
}
