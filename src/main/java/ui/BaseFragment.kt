/*
 * onCreateView builds the binding through the overridable factories, stores it and returns its
 * root. onCreate registers result launchers before any view exists. onViewCreated runs the setup
 * hooks and then attaches three error observers, one for each of the view model's error LiveData,
 * each with a different index.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment twin of BaseActivity. The subclass supplies its binding (createViewBinding or
 * createBinding) and view model; the hooks run in onViewCreated in the order below, and the view
 * model's errors go to the activity's handleError.
 */
abstract class BaseFragment<B : ViewBinding, VM : BaseViewModel> : Fragment() {

    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException. It
     * is assigned again each time the view is recreated.
     */
    lateinit var binding: B

    abstract fun getViewModel(): VM

    /**
     * By default this delegates to createBinding, whose default throws, so a subclass that
     * overrides neither fails in onCreateView.
     */
    open fun createViewBinding(inflater: LayoutInflater): ViewBinding = createBinding(inflater)

    open fun createBinding(inflater: LayoutInflater): ViewBinding =
        throw IllegalStateException("override createViewBinding or createBinding")

    open fun registerResultLauncher() {}

    open fun setupClickListeners() {}

    open fun setupRecyclerView() {}

    open fun loadNativeAd() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, in onCreate, happens before the fragment reaches STARTED, as the
        // Activity Result API requires.
        registerResultLauncher()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast is unchecked: a factory that returns another binding type fails only when a
        // subclass uses binding as B.
        binding = createViewBinding(inflater) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecyclerView()
        loadNativeAd()
        observeData()
        observeViewModel()
        val viewModel = getViewModel()
        // Observed with viewLifecycleOwner, so these observers go away with the view and are not
        // added twice when the view is recreated.
        viewModel.httpErrorLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.exceptionLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.apiErrorLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 2))
    }
}
