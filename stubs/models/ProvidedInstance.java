// Stand-in for a library provided instance (used by DispatchHolder).
package models;

public class ProvidedInstance {
}
