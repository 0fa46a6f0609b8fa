// Stand-in for a library configuration object (used by ChildHolder).
package config;

public class NetworkConfig {
}
