// Stands in for androidx.databinding (databinding-common), which no registry here serves.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a static method that sets a layout attribute; the binding classes call it directly. */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    /**
     * Lacks the library's requireAll element.
     */
    String[] value();
}
