// Stand-in for media3 text (subtitle parsing) (used by MultiPurposeCallback).
package captions;

public class ParseOptions {
}
