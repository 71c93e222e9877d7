package com.talvirel.MethodistHymnBookOffline.databinding

// Binding classes under the names the data-binding compiler would give them, for the callers
// that use those names; the classes themselves are in app.databinding.

/** The binding of layout fragment_blank. */
typealias FragmentBlankBinding = app.databinding.ToolbarBaseBinding
