/*
 * Declares an empty public class with no fields or methods.
 */
package co.seldarel.squadr.common;

public class BR {
}
