/*
 * Runs coroutines in `viewModelScope` and routes their failures to three `LiveData` fields by
 * exception type. `launch` runs the block on `Main` by default, adds `exceptionHandler` to the
 * context, and catches `Exception` inside the coroutine. Failures that escape that `try`, such as
 * `Error` subclasses or exceptions thrown by the `catch` callback, reach `ExceptionHandler`, which
 * posts them to `exceptionLiveData`.
 */
package ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val httpErrorLiveData = MutableLiveData<retrofit2.HttpException>()

    val apiErrorLiveData = MutableLiveData<ApiError>()

    val exceptionLiveData = MutableLiveData<Throwable>()

    val exceptionHandler = ExceptionHandler(this)

    @JvmOverloads
    fun launch(
        context: CoroutineContext = Dispatchers.Main,
        `catch`: (Exception) -> Unit = { },
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context + exceptionHandler) {
            try {
                block()
            } catch (e: CancellationException) {
                // A cancelled job is no error: it ends without the catch or a LiveData.
                throw e
            } catch (e: Exception) {
                // The caller's `catch` callback runs before anything is posted. `postValue` may
                // coalesce values posted in quick succession, so observers can see only the latest
                // one.
                e.printStackTrace()
                `catch`.invoke(e)
                // HttpException is tested before ApiError, so a value matching both goes to
                // httpErrorLiveData.
                when (e) {
                    is retrofit2.HttpException -> httpErrorLiveData.postValue(e)
                    is ApiError -> apiErrorLiveData.postValue(e)
                    else -> exceptionLiveData.postValue(e)
                }
            }
        }
    }

    class ExceptionHandler(
        private val viewModel: BaseViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Receives only throwables that leave the coroutine uncaught.
         */
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            viewModel.exceptionLiveData.postValue(e)
        }
    }
}
