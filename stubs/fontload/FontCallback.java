// Stand-in for FontsContractCompat's font callback (used by ReviewManager).
package fontload;

public class FontCallback {
}
