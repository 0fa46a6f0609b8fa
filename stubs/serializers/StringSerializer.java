// Stand-in for kotlinx.serialization StringSerializer.
package serializers;

import serialization.ValueSerializer;

public class StringSerializer implements ValueSerializer {
    public static StringSerializer INSTANCE = new StringSerializer();
}
