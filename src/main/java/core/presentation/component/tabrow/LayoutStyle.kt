package core.presentation.component.tabrow

/** How [TabRow] lays out its tabs: equal widths across the row, or a row that scrolls. */
enum class LayoutStyle {
    FIXED,
    SCROLLABLE
}
