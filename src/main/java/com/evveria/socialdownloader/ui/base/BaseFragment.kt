/*
 * Base for fragments that inflate a view binding, keep it only while the fragment has a view, run
 * work tied to the view lifecycle and show a blocking progress dialog. Subclasses pass their
 * binding's three-argument inflate method to the constructor; onCreateView stores the result, and
 * onDestroyView dismisses the dialog before clearing it, so code running after the view is gone
 * must null-check binding.
 */
package com.evveria.socialdownloader.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fragment whose view is the binding made by [inflate]; [binding] is null outside the view's life.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    var binding: VB? = null
        private set

    private var loadingDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false so the fragment manager, not the inflater, attaches the view to container.
        return inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        hideLoading()
        binding = null
        super.onDestroyView()
    }

    /** Runs [block] each time the view's lifecycle reaches [minActiveState], cancelling it below. */
    fun repeatOnViewLifecycle(
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(minActiveState, block)
        }
    }

    fun showLoading() {
        if (loadingDialog == null) {
            // Built once per fragment instance and reused; it is not cancelable, so only
            // hideLoading or onDestroyView removes it.
            loadingDialog = Dialog(requireContext()).apply {
                setCancelable(false)
                setContentView(ProgressBar(context))
            }
        }
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
