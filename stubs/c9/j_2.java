// Stand-in for an obfuscated GMS holder of the task source to complete.
package c9;

public class j_2 {
    public Object b;
}
