/*
 * Adapts a Kotlin Function1 to the androidx.arch Function interface by forwarding apply to invoke,
 * so a Kotlin lambda can go where that Java interface is required, such as a LiveData
 * transformation.
 */
package app.bible;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements Function {
    public final Function1 function;

    public FunctionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return this.function.invoke(input);
    }
}
