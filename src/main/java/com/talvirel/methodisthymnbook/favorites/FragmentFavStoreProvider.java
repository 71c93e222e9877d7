/*
 * Returns, when invoked, the ViewModelStore of the activity hosting the owner fragment. View
 * models kept in that store are shared with other users of the activity and outlive both this
 * fragment's view and the fragment itself.
 */
package com.talvirel.methodisthymnbook.favorites;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFavStoreProvider extends Lambda implements Function0 {
   public final int index;
   public final Object owner;

   public FragmentFavStoreProvider(int index, Object owner) {
      super(0);
      this.index = index;
      this.owner = owner;
   }

   // Supplies the hosting activity's view model store
   @Override
   public final Object invoke() {
      ViewModelStore store;
      ComponentActivity activity;
      // Every index from 0 to 2 gives the same store. Other indexes throw a NullPointerException
      // through throw null, and requireActivity throws while the fragment is detached.
      switch(this.index) {
      case 0:
         activity = ((Fragment)this.owner).requireActivity();
         store = activity.getViewModelStore();
         return store;
      case 1:
         activity = ((Fragment)this.owner).requireActivity();
         store = activity.getViewModelStore();
         return store;
      case 2:
         activity = ((Fragment)this.owner).requireActivity();
         store = activity.getViewModelStore();
         return store;
      default:
         throw null;
      }
   }
}
