// Stand-in for a media3 source type (used by DispatchHolder).
package source;

public class DataSource {
}
