/*
 * Runtime-retained annotation that carries one double value, which code can read through
 * reflection while the app runs.
 */
package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Score {

    double value();
}
