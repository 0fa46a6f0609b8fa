// Stand-in for a library configuration object (used by ServiceHelper).
package config;

import clientsettings.ClientSettings;

public class ClientConfig {
    public ClientConfig(ClientSettings clientSettings) {
    }
}
