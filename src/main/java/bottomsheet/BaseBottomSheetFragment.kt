package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view is the binding made by [inflate]; [binding] is null outside the view's
 * life.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    var binding: VB? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog adds the returned root itself.
        return inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the sheet from holding destroyed views while the
        // fragment lives on.
        binding = null
        super.onDestroyView()
    }
}
