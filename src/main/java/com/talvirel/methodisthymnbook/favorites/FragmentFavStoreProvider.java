package com.talvirel.methodisthymnbook.favorites;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.s0;

import e0.r.b.a;
import e0.r.c.k;

/**
 * Supplies the store for FragmentFav's three view models. Indices 0 to 2 give the same store. Any
 * other index throws a NullPointerException from the throw null.
 */
public final class FragmentFavStoreProvider extends k implements a {
   public final int index;
   public final Object owner;

   public FragmentFavStoreProvider(int index, Object owner) {
      super(0);
      this.index = index;
      this.owner = owner;
   }

   // Supplies the hosting activity's view model store
   @Override
   public final Object c() {
      s0 store;
      ComponentActivity activity;
      switch(this.index) {
      case 0:
         activity = ((Fragment)this.owner).J0();
         store = activity.u();
         return store;
      case 1:
         activity = ((Fragment)this.owner).J0();
         store = activity.u();
         return store;
      case 2:
         activity = ((Fragment)this.owner).J0();
         store = activity.u();
         return store;
      default:
         throw null;
      }
   }
}
