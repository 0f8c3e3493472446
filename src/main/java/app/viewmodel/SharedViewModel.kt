/*
 * Holds one MutableLiveData that MainActivity sets on each submit. It has no value until the first
 * search.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by MainActivity and its fragments: the term last submitted in the action bar's search.
 */
class SharedViewModel : ViewModel() {
    @JvmField
    val searchTerm = MutableLiveData<String>()
}
