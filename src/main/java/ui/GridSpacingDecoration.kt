package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val spacingPx: Int,
    columnCount: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Integer halving: spacingPx 16 gives 8, so two neighbours' halves make a 16 gap; 15 gives 7,
     * leaving inner gaps of 14.
     */
    val halfSpacing = spacingPx / 2

    // 间距固定按3列网格计算
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Positions 0 to 2 form the first row and get full top spacing.
        outRect.top = if (layoutParams.a() in 0..<3) spacingPx else halfSpacing
        // Full bottom spacing for positions from state.b() - 3 through state.b().
        outRect.bottom =
            if (state.b() - 3 <= layoutParams.a() && layoutParams.a() <= state.b()) spacingPx else halfSpacing
        // Column is position % 3: column 0 gets full left, column 2 full right, the middle half on
        // both sides.
        if (layoutParams.a() % 3 == 0) {
            outRect.left = spacingPx
            outRect.right = halfSpacing
        } else if (layoutParams.a() % 3 == 2) {
            outRect.right = spacingPx
            outRect.left = halfSpacing
        } else {
            outRect.left = halfSpacing
            outRect.right = halfSpacing
        }
    }

}
