// Stand-in for kotlinx.serialization SerialDescriptor.
package descriptors;

public interface SerialDescriptor {
}
