// Stand-in for the lifecycle library's ViewModelStore under its obfuscated name (w0_2); the served ViewModelStore does the work.
package androidx.lifecycle;

public class w0_2 extends ViewModelStore {
}
