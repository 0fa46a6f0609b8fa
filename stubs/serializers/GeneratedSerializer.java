// Stand-in for kotlinx.serialization GeneratedSerializer, as ProcessDataSerializer implements it.
package serializers;

import com.google.android.gms.internal.ads.wh1;
import descriptors.SerialDescriptor;
import encoding.StructureEncoder;
import serialization.ValueSerializer;

public interface GeneratedSerializer extends ValueSerializer {
    Object deserialize(wh1 wh1);

    ValueSerializer[] childSerializers();

    void serialize(StructureEncoder structureEncoder, Object obj);

    SerialDescriptor getDescriptor();
}
