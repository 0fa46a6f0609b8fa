/*
 * Adds writing a Property's value on a receiver to ValueReader.
 */
package app.delegate;

import reflect.Property;

public interface ValueWriter extends ValueReader {
    void setValue(Object receiver, Property property, Object value);
}
