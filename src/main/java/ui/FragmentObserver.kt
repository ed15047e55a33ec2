package ui

import androidx.lifecycle.Observer

class FragmentObserver(
    val fragment: BaseFragment<*, *>,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // type picks the expected value: 0 for HttpException, 1 for Throwable, anything else for
        // ApiError; a mismatched value throws ClassCastException.
        when(type){
            0->{
                val throwable = t as retrofit2.HttpException
                (fragment.activity as BaseActivity<*, *>).handleError(BaseActivity.defaultErrorCode, null)
            }
            1->{
                val throwable = t as Throwable?
                (fragment.activity as BaseActivity<*, *>).handleError(999, null)
            }
            else -> {
                val apiError = t as ApiError
                (fragment.activity as BaseActivity<*, *>).handleError(apiError.code, apiError.message)
            }
        }
    }
}
