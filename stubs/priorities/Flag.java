// Stand-in for datatransport SchedulerConfig.Flag.
package priorities;

public enum Flag {
    DEVICE_IDLE;
}
