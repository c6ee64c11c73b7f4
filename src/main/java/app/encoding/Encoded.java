/*
 * Annotation kept at runtime so reflection can read its boolean flag.
 */
package app.encoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    /**
     * Defaults to false when omitted at the use site.
     */
    boolean encoded() default false;
}
