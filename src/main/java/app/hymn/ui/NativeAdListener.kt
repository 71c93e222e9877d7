/*
 * An AdListener that overrides nothing and keeps every callback's default behaviour.
 */
package app.hymn.ui

import com.google.android.gms.ads.AdListener

class NativeAdListener : AdListener()
