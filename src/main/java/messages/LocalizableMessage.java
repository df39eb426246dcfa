/*
 * Serializable message key that renders its text pattern for a given locale.
 */
package messages;

import java.io.Serializable;
import java.util.Locale;

public interface LocalizableMessage extends Serializable {
    String localize(Locale locale);
}
