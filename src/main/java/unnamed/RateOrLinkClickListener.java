/*
 * Handles clicks in a rating or link dialog. Action 0 opens the app's store page when url is
 * "Playstore" and otherwise dismisses the dialog. Action 1 opens url with ACTION_VIEW, or
 * dismisses the dialog when url is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final public class RateOrLinkClickListener implements View.OnClickListener {
	public final int action;
	public final Object owner;
	/**
	 * Cast to String; compared by value, not by reference.
	 */
	public final Object url;
	public final Object dialog;
	
	public RateOrLinkClickListener(int action, Object owner, Object url, Object dialog) {
		this.action = action;
		this.owner = owner;
		this.url = url;
		this.dialog = dialog;
		
	}
	
	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				Uri uri;
				Intent intent;
				if (Intrinsics.areEqual((String) url, "Playstore")) {
					try {
						// The owning activity's package name identifies the app on the store, and
						// the dialog stays open after the page is launched.
						uri = Uri.parse("market://details?id=" + (((Activity) owner).getPackageName()));
						intent = new Intent("android.intent.action.VIEW", uri);
						((Activity) owner).startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// no store app installed, open the store page in a browser
						uri =
								Uri.parse("https://play.google.com/store/apps/details?id=" + (((Activity) owner).getPackageName()));
						
						intent = new Intent("android.intent.action.VIEW", uri);
						((Activity) owner).startActivity(intent);
						return;
					}
				} else {
					((androidx.appcompat.app.AlertDialog) dialog).dismiss();
				}
				
				break;
			}
			case 1:
				Uri uri;
				Intent intent;
				if (Intrinsics.areEqual((String) url, "")) {
					((androidx.appcompat.app.AlertDialog) dialog).dismiss();
				} else {
					// Any non-empty url is parsed and opened exactly as given.
					uri = Uri.parse((String) url);
					intent = new Intent("android.intent.action.VIEW", uri);
					((Activity) this.owner).startActivity(intent);
				}
				
				break;
			default:
				// Any action code other than 0 or 1 throws on click.
				throw null;
		}
		
	}
	
}
