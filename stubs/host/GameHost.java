// Stand-in for the library object that answers the version when a metadata view has none of its own.
package host;

public interface GameHost {
    int getHostVersion();
}
