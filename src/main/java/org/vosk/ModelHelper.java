/*
 * Raises IOException failures for model code: one method throws it without a throws clause, the
 * other declares it and appends a detail to the message.
 */
package org.vosk;

import java.io.IOException;

public final class ModelHelper {

    // Throws a checked IOException without declaring it.
    public static void throwUnchecked(final String message) {
        try {
            throw new IOException(message);
        } catch (IOException exception) {
            // T is inferred as RuntimeException here, so the checked exception passes the
            // compiler; this outer throw is never reached.
            throw ModelHelper.sneakyThrow(exception);
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static void throwWithDetail(final Object detail, final String message) throws IOException {
        final StringBuilder builder = new StringBuilder(message);
        builder.append(detail);
        throw new IOException(builder.toString());
    }

}
