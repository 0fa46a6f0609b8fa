// Stand-in for WorkManager's StartStopToken (g5.j_2) under the name TaskRunner gives it.
package work;

public class WorkToken extends g5.j_2 {
}
