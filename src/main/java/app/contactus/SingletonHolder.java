/*
 * Declares a volatile static instance slot, whose writes are visible across threads, and a
 * companion that has no members.
 */
package app.contactus;

public final class SingletonHolder {
   public static volatile SingletonHolder instance;
   public static final Companion companion = new Companion(null);

   public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }
   }
}
