// Stand-in for a GMS parcel-class load marker read before a Bundle.
package app.bundleparcel;

public class ServiceVersion {
    public static int value;
}
