// Stand-in for kotlinx.serialization Encoder/CompositeEncoder.
package encoding;

import descriptors.SerialDescriptor;

public interface StructureEncoder {
    StructureEncoder beginStructure(SerialDescriptor serialDescriptor);

    void encodeElement(SerialDescriptor serialDescriptor, int i);

    void encodeInt(int i);

    void encodeString(String str);

    void endStructure(SerialDescriptor serialDescriptor);
}
