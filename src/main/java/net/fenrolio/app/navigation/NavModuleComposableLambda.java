/*
 * Renders the body of a navigation entry from the Koin scope, the destination, the Composer and
 * the change flags, choosing the screen from $r8$classId. Id 0 expects a Destination.About and
 * shows AboutScreen; any other id expects a Destination.Settings and shows SettingsHomeScreen.
 * NavDisplayKt builds ids 0 and 1 for its aboutScreenContent and settingsScreenContent lambdas.
 */
package net.fenrolio.app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import net.fenrolio.app.screen.about.AboutPageKt;
import net.fenrolio.app.screen.settings.SettingsHomeScreenKt;

import org.koin.core.scope.Scope;

public final /* synthetic */ class NavModuleComposableLambda implements Function4 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ NavModuleComposableLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Scope scope = (Scope) obj;
        switch (this.$r8$classId) {
            case 0:
                // The cast fixes the argument type, so handing a Settings destination to id 0
                // throws ClassCastException.
                Destination.About about = (Destination.About) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).getClass();
                // These getClass calls only reject a null scope or destination with
                // NullPointerException; neither value is used beyond that.
                scope.getClass();
                about.getClass();
                AboutPageKt.AboutScreen(null, composer, 0);
                return Unit.INSTANCE;
            default:
                // Like the About branch, this cast throws ClassCastException if the entry holds
                // any other destination type.
                Destination.Settings settings = (Destination.Settings) obj2;
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                settings.getClass();
                SettingsHomeScreenKt.SettingsHomeScreen(null, null, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
