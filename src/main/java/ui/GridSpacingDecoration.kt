package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val spacingPx: Int,
    val columnCount: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Integer halving: spacingPx 16 gives 8, so two neighbours' halves make a 16 gap; 15 gives 7,
     * leaving inner gaps of 14.
     */
    val halfSpacing = spacingPx / 2

    // 间距按columnCount列网格计算
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Positions 0 to columnCount - 1 form the first row and get full top spacing.
        outRect.top = if (layoutParams.viewLayoutPosition in 0..<columnCount) spacingPx else halfSpacing
        // Full bottom spacing for the last row, which starts at the last position rounded down to
        // a multiple of columnCount.
        outRect.bottom =
            if (layoutParams.viewLayoutPosition >= (state.itemCount - 1) / columnCount * columnCount) spacingPx else halfSpacing
        // Column is position % columnCount: column 0 gets full left, the last column full right,
        // the ones between half on both sides.
        if (layoutParams.viewLayoutPosition % columnCount == 0) {
            outRect.left = spacingPx
            outRect.right = halfSpacing
        } else if (layoutParams.viewLayoutPosition % columnCount == columnCount - 1) {
            outRect.right = spacingPx
            outRect.left = halfSpacing
        } else {
            outRect.left = halfSpacing
            outRect.right = halfSpacing
        }
    }

}
