// Stand-in for a media3 pass-through component (used by ServiceHelper).
package passthrough;

public class PassthroughComponent {
}
