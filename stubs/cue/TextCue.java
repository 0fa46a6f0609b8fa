// Stand-in for media3 Cue and Cue.Builder (used by MultiPurposeCallback).
package cue;

public class TextCue {
}
