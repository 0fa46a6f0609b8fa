// Stand-in for the desugared-library AutoCloseable type the close-quietly helper takes: something with close().
package resource;

public interface Closeable {
    void close() throws Exception;
}
