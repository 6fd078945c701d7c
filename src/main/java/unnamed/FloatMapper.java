/*
 * Two-way float transform: map converts a value and inverse converts it back.
 */
package unnamed;

public interface FloatMapper {
    float inverse(float f);

    float map(float f);
}
