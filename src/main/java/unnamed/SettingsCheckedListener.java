/*
 * Writes a switch's new checked state to the settings of a DFragmentSettings: action 0 sets lyrics
 * search, action 1 sets title search, and any other code throws.
 */
package unnamed;

import android.widget.CompoundButton;

import com.talvirel.methodisthymnbook.settings.DFragmentSettings;

final public class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final int action;
	/**
	 * Cast to DFragmentSettings on every change.
	 */
	public final Object owner;
	
	public SettingsCheckedListener(int action, Object owner) {
		this.action = action;
		this.owner = owner;
		
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		switch (action) {
			case 0:
				(((DFragmentSettings) owner).getSettings()).setLyricsSearch(b);
				break;
			case 1:
				(((DFragmentSettings) owner).getSettings()).setTitleSearch(b);
				break;
			default:
				throw null;
		}
		
	}
	
}
