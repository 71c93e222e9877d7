package com.talvirel.methodisthymnbook.favorites;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.r.o0;

import e0.r.b.a;
import e0.r.c.k;

/**
 * Supplies the factory for FragmentFav's three view models. Indices 0 to 2 give the same factory.
 * Any other index throws a NullPointerException from the throw null.
 */
public final class FragmentFavFactoryProvider extends k implements a {
   public final int index;
   public final Object owner;

   public FragmentFavFactoryProvider(int index, Object owner) {
      super(0);
      this.index = index;
      this.owner = owner;
   }

   // Supplies the hosting activity's default view model factory
   @Override
   public final Object c() {
      o0 factory;
      ComponentActivity activity;
      switch(this.index) {
      case 0:
         activity = ((Fragment)this.owner).J0();
         factory = activity.o();
         return factory;
      case 1:
         activity = ((Fragment)this.owner).J0();
         factory = activity.o();
         return factory;
      case 2:
         activity = ((Fragment)this.owner).J0();
         factory = activity.o();
         return factory;
      default:
         throw null;
      }
   }
}
