// Stand-in for Play services' Api.Client: a client of one Play services API.
package gmsclient;

public interface ApiServiceClient {
}
