package unnamed

import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment

/** Runs [block] on each click of the view. */
fun View.click(block: (View) -> Unit) = setOnClickListener(block)

/** [dp] density-independent pixels in this fragment's screen pixels. */
fun Fragment.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
