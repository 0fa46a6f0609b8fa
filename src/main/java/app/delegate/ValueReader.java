/*
 * Contract for reading the value of a Property on a given receiver object.
 */
package app.delegate;

import reflect.Property;

public interface ValueReader {
    Object getValue(Object receiver, Property property);
}
