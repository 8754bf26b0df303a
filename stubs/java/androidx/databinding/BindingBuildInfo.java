// Stands in for androidx.databinding (databinding-common), which no registry here serves.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks the class that made the data binding compiler run. */
@Target(ElementType.TYPE)
public @interface BindingBuildInfo {
}
