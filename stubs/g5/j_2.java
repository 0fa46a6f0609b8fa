// Stand-in for WorkManager's StartStopToken under its obfuscated name (j_2): the token of one started work.
package g5;

public class j_2 {
}
