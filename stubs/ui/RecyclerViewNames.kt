// Adapter: the obfuscated RecyclerView member names GridSpacingDecoration calls (a = viewLayoutPosition, b = itemCount).
package ui

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.LayoutParams.a(): Int = viewLayoutPosition

fun RecyclerView.State.b(): Int = itemCount
