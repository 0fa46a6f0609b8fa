// Stand-in for kotlinx.serialization KSerializer.
package serialization;

public interface ValueSerializer {
}
