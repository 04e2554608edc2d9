package net.fenrolio.app.navigation;

/**
 * The throw that the screens' code calls when a composition local it needs is missing.
 */
public final class MissingCompositionLocal {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
