// Stand-in for GMS Feature: name, version and whether it is required.
package features;

public class ApiFeature {
    public int minVersion;
    public String name;
    public boolean required;
    public long version;

    public ApiFeature(long j, int i, String str, boolean z) {
        this.version = j;
        this.minVersion = i;
        this.name = str;
        this.required = z;
    }
}
