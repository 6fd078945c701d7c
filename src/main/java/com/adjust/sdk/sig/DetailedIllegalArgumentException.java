/*
 * An IllegalArgumentException whose message is the summary, followed on a new line by the details
 * when the details contain at least one visible character. The constructor builds the text once
 * and keeps it in a field, and getMessage returns that field.
 */
package com.adjust.sdk.sig;

import unnamed.Messages;

public final class DetailedIllegalArgumentException extends IllegalArgumentException {
    public final String message;

    public DetailedIllegalArgumentException(String summary, String details) {
        super(buildMessage(summary, details));
        // Copies the text that the super constructor received, so getMessage can read a final
        // field directly.
        this.message = super.getMessage();
    }

    @Override
    public final String getMessage() {
        return message;
    }

    // appends the details on a new line unless they are null or blank
    private static String buildMessage(String summary, String details) {
        StringBuilder builder = Messages.createBuilder(summary);
        CharSequence suffix;
        if (details != null) {
            int i = 0;

            while (true) {
                if (i >= details.length()) {
                    suffix = "";
                    break;
                }

                char c = details.charAt(i);
                if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                    suffix = "\n" + details;
                    break;
                }

                ++i;
            }
        } else {
            suffix = "";
        }

        return builder.append(suffix).toString();
    }
}
