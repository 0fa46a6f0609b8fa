// Stand-in for the library interface AiPlayer's metadata half is used through; it declares nothing itself.
package app.ludo.ai;

public interface DialogCallback {
}
