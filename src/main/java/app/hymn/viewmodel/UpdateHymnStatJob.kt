/*
 * Sends one hymn-view record, made of number, type and date, to HymnStatService two seconds after
 * run is called.
 */
package app.hymn.viewmodel

import app.tellezo.HymnStatApiHolder
import app.tellezo.HymnStatApiProvider
import app.tellezo.HymnStatService

import com.talvirel.methodisthymnbook.retrofit.tellezo.HymnStatModel

import kotlinx.coroutines.delay

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateHymnStatJob(
    private val viewModel: HymnViewModel,
    private val hymnNumber: String,
    private val hymnType: String,
    private val updateDate: String
) {
    suspend fun run() {
        // After the delay, serviceLazy's value is cast to HymnStatService, and enqueue returns at
        // once while the request completes in the background and reports to a new
        // HymnStatCallback.
        delay(2000)
        (HymnStatApiProvider.serviceLazy.value as HymnStatService).postTelleZo(hymnNumber, hymnType, updateDate).enqueue(HymnStatCallback())
    }

    class HymnStatCallback : Callback<HymnStatModel> {
        override fun onResponse(call: Call<HymnStatModel>, response: Response<HymnStatModel>) {
        }

        override fun onFailure(call: Call<HymnStatModel>, t: Throwable) {
        }

    }

}
