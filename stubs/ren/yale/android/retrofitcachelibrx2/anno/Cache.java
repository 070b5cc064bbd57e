// Stand-in for the yale retrofit cache library's @Cache (not served): marks a service call whose
// answer may be kept for the given time.
package ren.yale.android.retrofitcachelibrx2.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cache {
    long time() default 0;

    TimeUnit timeUnit() default TimeUnit.SECONDS;
}
