// Stand-in for media3 AudioProcessor (used by ServiceHelper).
package processing;

public class ProcessingStep {
}
