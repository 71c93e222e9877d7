package app.converter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom-sheet dialog screens (donate, bottom hymn list); each sets its own
 * sheet style in onCreate.
 */
open class BaseFragment : BottomSheetDialogFragment()
