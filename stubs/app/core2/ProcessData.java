// Stand-in for Firebase Sessions' ProcessData: process id and uuid.
package app.core2;

public class ProcessData {
    public int pid;
    public String uuid;

    public ProcessData(int i, int i2, String str) {
        this.pid = i2;
        this.uuid = str;
    }
}
