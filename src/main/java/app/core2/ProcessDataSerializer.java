/*
 * Serializer for a two-field record: pid as an int and uuid as a string. The static block creates
 * the single INSTANCE and a descriptor that declares pid at index 0 and uuid at index 1. The index
 * checks in deserialize and the encodeElement calls in serialize must match that order. serialize
 * writes pid and then uuid. deserialize reads element indices until -1 and records each field seen
 * in a bitmask passed to ProcessData.
 */
package app.core2;

import com.google.android.gms.internal.ads.wh1;

import descriptors.SerialDescriptor;
import encoding.StructureEncoder;
import serialization.UnknownIndexException;
import serialization.ValueSerializer;
import serializers.GeneratedSerializer;
import serializers.IntSerializer;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.StringSerializer;

public final class ProcessDataSerializer implements GeneratedSerializer {
    public static final ProcessDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ProcessDataSerializer processDataSerializer = new ProcessDataSerializer();
        INSTANCE = processDataSerializer;
        // The last argument is the element count and must equal the two addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.ProcessData", processDataSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("pid", false);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(wh1 decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        wh1 structure = decoder.c(serialDescriptor);
        int pid = 0;
        String uuid = null;
        boolean reading = true;
        // Bit 1 marks pid and bit 2 marks uuid, so reading both gives 3 and reading only uuid
        // gives 2.
        int seenFields = 0;
        while (reading) {
            // Index -1 ends the loop, 0 and 1 select a field, and any other index throws
            // UnknownIndexException.
            int index = structure.d(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownIndexException(index);
                    }
                    uuid = structure.n(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    pid = structure.f(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }
        structure.o(serialDescriptor);
        return new ProcessData(seenFields, pid, uuid);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Order matches the element indices: the Int serializer for pid, the String serializer for
        // uuid.
        return new ValueSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object value) {
        ProcessData processData = (ProcessData) value;
        processData.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder structure = encoder.beginStructure(serialDescriptor);
        int pid = processData.pid;
        structure.encodeElement(serialDescriptor, 0);
        structure.encodeInt(pid);
        String uuid = processData.uuid;
        // A null uuid throws here, after pid has already been written.
        uuid.getClass();
        structure.encodeElement(serialDescriptor, 1);
        structure.encodeString(uuid);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
