/*
 * Documented annotation kept at runtime for reflection, placed on methods, with one optional
 * string element named value.
 */
package j0.h0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface g {
    String value() default "";
}
