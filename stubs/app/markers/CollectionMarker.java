// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (used by MapIterator).
package app.markers;

public interface CollectionMarker {
}
