// Stand-in for kotlinx.serialization PluginGeneratedSerialDescriptor: a name and its element names.
package serializers;

import descriptors.SerialDescriptor;
import java.util.List;

public class PluginGeneratedSerialDescriptor implements SerialDescriptor {
    public List elementNames = new java.util.ArrayList();
    public String serialName;

    public PluginGeneratedSerialDescriptor(String str, GeneratedSerializer generatedSerializer, int i) {
        this.serialName = str;
    }

    /**
     * The optional flag is dropped here.
     */
    public void addElement(String str, boolean z) {
        elementNames.add(str);
    }
}
