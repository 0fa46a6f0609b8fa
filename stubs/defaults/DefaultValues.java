// Stand-in for DataStore's default values for a corrupt file (used by ReviewManager).
package defaults;

public class DefaultValues {
    public DefaultValues(int i) {
    }
}
