// Stand-in for AppSet parcel helper constants.
package appsetclient;

public class ServiceConstants {
    public static int parcelMarker;
}
