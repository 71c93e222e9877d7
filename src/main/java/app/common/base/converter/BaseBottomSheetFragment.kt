package app.common.base.converter

/** The bottom-sheet base under the name this caller uses. */
typealias BaseBottomSheetFragment = app.converter.BaseFragment
