// Stand-in for datatransport SchedulerConfig options: the job id count it was built with.
package config;

public class Options {
    public int size;

    public Options(int i) {
        this.size = i;
    }
}
