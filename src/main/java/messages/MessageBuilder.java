/*
 * Collects message keys and their arguments in two parallel lists, then formats each key's
 * localized pattern with MessageFormat and joins the results with ": ". add always appends to both
 * lists together, so index i of one matches index i of the other.
 */
package messages;

import androidx.datastore.preferences.protobuf.w0_2;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class MessageBuilder implements Serializable {
    public final ArrayList keys;
    public final ArrayList arguments;

    public MessageBuilder() {
        this.keys = new ArrayList();
        this.arguments = new ArrayList();
        // the map is created but never kept
        new HashMap();
    }

    public final void add(MediaTags msgKey, Object... msgArguments) {
        this.keys.add(msgKey);
        // The varargs array goes through w0_2.a before it is stored, and format2 later casts the
        // stored value back to Object[].
        this.arguments.add(w0_2.a(msgArguments));
    }

    public final String format2(Locale locale) {
        StringBuilder resultMessage = new StringBuilder();
        ArrayList keys = this.keys;
        int numMessages = keys.size();
        ArrayList arguments = this.arguments;
        int currentMessage = 0;
        for (int i = 0; i < numMessages; i++) {
            LocalizableMessage msgKey = (LocalizableMessage) keys.get(i);
            Object[] msgArguments = (Object[]) arguments.get(i);
            // A new formatter is built per message with the same locale, so numbers and dates in
            // the arguments follow that locale.
            MessageFormat messageFormat = new MessageFormat(msgKey.localize(locale), locale);
            resultMessage.append(messageFormat.format(msgArguments));
            // The separator goes only between messages: three messages give "a: b: c" with nothing
            // trailing, and an empty builder yields an empty string.
            if (++currentMessage < numMessages) {
                resultMessage.append(": ");
            }
        }
        return resultMessage.toString();
    }
}
