// Stand-in for protobuf Internal.EnumLite: an enum with a wire number.
package protocol;

public interface EnumNumber {
    int getNumber();
}
