/*
 * Declares an empty class with no members or state.
 */
package co.seldarel.squadr.retrofit

class SQRFlipper {
}
