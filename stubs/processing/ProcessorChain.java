// Stand-in for media3 DefaultAudioProcessorChain: the audio processors a sink runs, in order.
package processing;

public class ProcessorChain {
    public final ProcessingStep[] steps;

    public ProcessorChain(ProcessingStep[] steps) {
        this.steps = steps;
    }
}
