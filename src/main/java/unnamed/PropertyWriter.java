/*
 * Adds writing to PropertyReader: stores value for property on thisRef.
 */
package unnamed;

public interface PropertyWriter extends PropertyReader {
   void setValue(Object thisRef, KProperty property, Object value);
}
