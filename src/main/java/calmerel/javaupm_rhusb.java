/*
 * Declares an empty public class in the calmerel package.
 */
package calmerel;

public class javaupm_rhusb {
}
