// Stand-in for kotlin.Function, the marker interface of function types.
package functions;

public interface FunctionMarker {
}
