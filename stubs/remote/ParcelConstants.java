// Stand-in for a GMS remote-service binding type (used by ServiceHelper).
package remote;

public class ParcelConstants {
    public static int VERSION;
}
