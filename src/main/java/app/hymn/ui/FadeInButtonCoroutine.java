/*
 * Coroutine body that runs ConnectionUtils.fadeIn on one captured view and finishes with Unit
 * without ever suspending. SortDialogClickListener.onClick launches it with the clicked view.
 * create makes a fresh copy for each start, and invoke or invokeSuspend run the fade.
 */
package app.hymn.ui;

import android.view.View;

import app.history.ConnectionUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.talvirel.methodisthymnbook.brinetix.FragmentBrinetix$subscriber$5$1",
   f = "FragmentBrinetix.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FadeInButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // The view is captured at construction and copied into every instance that create builds.
   public final View view;

   public FadeInButtonCoroutine(View view, Continuation completion) {
      super(2, completion);
      this.view = view;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new FadeInButtonCoroutine(this.view, completion));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The direct path runs the same fade as invokeSuspend. The result it checks is always Unit,
      // so throwOnFailure never throws here.
      Continuation completion = (Continuation)continuation;
      View view = this.view;
      completion.getContext();
      Unit result = Unit.INSTANCE;
      ResultKt.throwOnFailure(result);
      ConnectionUtils.fadeIn(view, 0L, 1);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure, this rethrows it before the view is touched.
      ResultKt.throwOnFailure(result);
      View view = this.view;
      ConnectionUtils.fadeIn(view, 0L, 1);
      return Unit.INSTANCE;
   }
}
