/*
 * Declares an open, empty ViewModel subclass that presentation view models can extend as a common
 * parent.
 */
package co.seldarel.squadr.presentation

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
