/*
 * Single-method interface: fetch takes a forceFetch flag and returns a Flow3.
 */
package unnamed;

public interface ResultSource {

    Flow3 fetch(boolean forceFetch);
}
