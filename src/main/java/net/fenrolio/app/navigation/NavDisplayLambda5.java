/*
 * Re-invokes NavDisplay or SettingsHomeScreenContent with the arguments held in f$0 to f$2 and the
 * flags in f$3, taking the Composer as the first argument.
 */
package net.fenrolio.app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.fenrolio.app.screen.settings.SettingsHomeScreenKt;

// Restart blocks: 6 re-runs NavDisplay, 7 SettingsHomeScreenContent, with the captured arguments.
public final /* synthetic */ class NavDisplayLambda5 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ NavDisplayLambda5(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked: the cast to Integer and getClass throw if it is
        // null or not an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches get the same flags; f$3 = 6 becomes 7 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
        switch (this.$r8$classId) {
            case 6:
                NavDisplayKt.NavDisplay((Destination) this.f$0, (Function0) this.f$1, (Navigator) this.f$2, composer, changed);
                return Unit.INSTANCE;
            // Every classId other than 6 lands here and casts f$0 to ArrayList.
            default:
                SettingsHomeScreenKt.SettingsHomeScreenContent((ArrayList) this.f$0, (Function0) this.f$1, (Function0) this.f$2, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
