// Stand-in for a library configuration object (used by ServiceHelper).
package config;

public class ListenerHolder {
}
