/*
 * Exposes the views of a settings sheet: three radio buttons, a radio group, a close icon and a
 * root layout. The concrete binding passes them in and they are stored unchanged. The class binds
 * no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioSettingsBindingBase extends ViewDataBinding {
  public static final int NONE;

  public final MaterialRadioButton alphaCheck;

  public final ImageView closeIcon;

  public final ConstraintLayout rootLayout;

  public final MaterialRadioButton numberCheck;

  public final RadioGroup radioGroup;

  public final MaterialRadioButton stanzasCheck;

  static {
    NONE = 0;
  }

  /**
   * The subclass fills these from mapBindings slots: alphaCheck 5, closeIcon 1, rootLayout 0,
   * numberCheck 3, radioGroup 2, stanzasCheck 4.
   */
  public RadioSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton alphaCheck, ImageView closeIcon, ConstraintLayout rootLayout,
      MaterialRadioButton numberCheck, RadioGroup radioGroup, MaterialRadioButton stanzasCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaCheck = alphaCheck;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.numberCheck = numberCheck;
    this.radioGroup = radioGroup;
    this.stanzasCheck = stanzasCheck;
  }
}
