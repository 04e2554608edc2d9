package net.fenrolio.app.navigation;

/**
 * The outlined throw that the screens' code calls by this synthetic name when a composition local it
 * needs is missing.
 */
public final /* synthetic */ class CharacterReader$$ExternalSyntheticLambda2 {
    public static void m$1(String message) {
        throw new IllegalStateException(message);
    }
}
