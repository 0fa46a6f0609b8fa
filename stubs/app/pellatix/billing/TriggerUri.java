// Stand-in for measurement trigger-URI storage.
package app.pellatix.billing;

public class TriggerUri {
    public int source;
    public long timestamp;
}
