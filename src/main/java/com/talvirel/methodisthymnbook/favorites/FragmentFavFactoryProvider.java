/*
 * Returns, when invoked, the default ViewModelProvider.Factory of the activity hosting the
 * fragment held as owner.
 */
package com.talvirel.methodisthymnbook.favorites;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFavFactoryProvider extends Lambda implements Function0 {
   public final int index;
   public final Object owner;

   public FragmentFavFactoryProvider(int index, Object owner) {
      super(0);
      this.index = index;
      this.owner = owner;
   }

   // Supplies the hosting activity's default view model factory
   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory;
      ComponentActivity activity;
      // Indexes 0, 1 and 2 do the same thing, and any other index throws a NullPointerException
      // through throw null. requireActivity throws while the fragment is detached, so invoke must
      // run after attach. The owner must be a Fragment, or the cast fails.
      switch(this.index) {
      case 0:
         activity = ((Fragment)this.owner).requireActivity();
         factory = activity.getDefaultViewModelProviderFactory();
         return factory;
      case 1:
         activity = ((Fragment)this.owner).requireActivity();
         factory = activity.getDefaultViewModelProviderFactory();
         return factory;
      case 2:
         activity = ((Fragment)this.owner).requireActivity();
         factory = activity.getDefaultViewModelProviderFactory();
         return factory;
      default:
         throw null;
      }
   }
}
