package app.hymn.ui

import app.hymn.ui.AdListener

/**
 * Adds no overrides, so every ad event uses AdListener's behaviour.
 */
class NativeAdListener : AdListener()
