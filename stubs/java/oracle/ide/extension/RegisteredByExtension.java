// Stand-in for the IDE's RegisteredByExtension, written for this project: names the extension of a class.
package oracle.ide.extension;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RegisteredByExtension {
    String value();
}
