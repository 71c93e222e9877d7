/*
 * Exposes the tab screen's coordinator and constraint layouts, its TabLayout and its ViewPager2,
 * each set once in the constructor. Subclasses must supply setTabCallback, which takes a
 * FavViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.favorites.FavViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout rootLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setTabCallback(FavViewModel tabCallback);
}
