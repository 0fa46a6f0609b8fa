// Stand-in for DynamiteModule.VersionPolicy.SelectionResult: the local and remote versions and which one is picked.
package result;

public class CheckResult {
    public int localVersion;
    public int remoteVersion;
    /** -1 picks the local module, 1 the remote one, 0 neither. */
    public int selection;
}
