// Stand-in for kotlinx.serialization IntSerializer.
package serializers;

import serialization.ValueSerializer;

public class IntSerializer implements ValueSerializer {
    public static IntSerializer INSTANCE = new IntSerializer();
}
