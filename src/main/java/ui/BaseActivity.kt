/*
 * Gives activities a view binding built from their first generic argument and a fixed startup
 * order: `initViews`, then `initData`, then `initObservers`. `handleError` turns an error code and
 * message into either a login dialog or a toast.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.jalrator.inssaver.R
import java.lang.reflect.ParameterizedType
import util.showToast
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<B : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: B

    companion object {
        const val defaultErrorCode = 0
    }

    /**
     * Code 401 shows a non-cancelable dialog and returns. Otherwise the message is toasted unless
     * it is null or the code is 999. Example: code 500 with "x" toasts "x", while code 999 with
     * "x" toasts the generic network-error string.
     */
    open fun handleError(code: Int, msg: String?) {
        if (code == 401) {
            //打开登录弹窗
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Login")
                .setPositiveButton("longin", common.LoginClickListener(this))
                .setNegativeButton("cancel", CancelAction(this))
                .setCancelable(false)
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
            return
        }
        if (msg != null && code != 999) {
            this.showToast(msg)
        } else {
            this.showToast(getString(R.string.toast_net_error))
        }
    }

    abstract fun initViews()

    abstract fun initData()

    abstract fun initObservers()

    //反射调用泛型B的静态inflate方法创建binding
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val genericSuperclass = this.javaClass.genericSuperclass
        // Only the runtime class's direct superclass is checked. If that superclass is not
        // parameterized, `binding` stays uninitialized and reading it throws.
        if (genericSuperclass is ParameterizedType) {
            val classType = genericSuperclass.actualTypeArguments[0] as Class<B>
            // `inflate(LayoutInflater)` must be public and static, which is why `invoke` gets a
            // null receiver.
            val method = classType.getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as B
            setContentView(binding.root)
        }
        // These calls come after `setContentView`, so the bound views already exist.
        initViews()
        initData()
        initObservers()
    }

}
