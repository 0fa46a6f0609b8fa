// Stand-in for AppMeasurementSdk.OnEventListener.
package db;

public interface b_2 {
}
