/*
 * Holds the couplet list for the couplet pages as a state flow that fragments collect.
 * getDataByPage reads and parses the bundled JSON on the IO dispatcher inside viewModelScope, then
 * sets the flow's value back on the main thread. The load is cancelled if the view model is
 * cleared first.
 */
package com.drabedex.master.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.drabedex.master.model.CoupletDataModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts empty, so collectors first see an empty list. A state flow does not re-emit a value
     * equal to its current one.
     */
    private val couplets = MutableStateFlow<List<CoupletDataModel>>(emptyList())

    /** The couplets of the page last asked for through [getDataByPage]. */
    val coupletDataFlow: Flow<List<CoupletDataModel>> = couplets

    /**
     * Publishes the couplets of the page [title]. The couplets carry no page, so every couplet
     * page gets the one bundled list ([COUPLETS_ASSET]).
     */
    fun getDataByPage(title: String) {
        // Each call starts its own load, and each load sets the value when it finishes.
        viewModelScope.launch {
            couplets.value = withContext(Dispatchers.IO) {
                getApplication<Application>().assets.open(COUPLETS_ASSET).bufferedReader().use {
                    Gson().fromJson(it, Array<CoupletDataModel>::class.java).toList()
                }
            }
        }
    }

    companion object {
        const val COUPLETS_ASSET = "couplets.json"
    }
}
