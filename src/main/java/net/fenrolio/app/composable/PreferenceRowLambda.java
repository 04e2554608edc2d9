/*
 * Packs four composable call sites into one two-argument function object and picks which one to
 * run from $r8$classId, which each constructor fixes to 0, 1, 2 or 3. The four Object slots hold
 * different types depending on the constructor, so invoke casts them back in the layout that its
 * own constructor used; a mismatched layout would throw ClassCastException. Cases 0, 1 and 3
 * forward directly to PreferenceRow, AboutScreenContent and LicenseDialog with the Composer they
 * are given. Case 2 lays out one tab per page and keeps each tab's click handler in composition
 * memory.
 */
package net.fenrolio.app.composable;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TabLambda2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import net.fenrolio.app.model.License;
import net.fenrolio.app.screen.about.AboutPageKt;
import net.fenrolio.app.screen.about.navigation.Page;

import net.fenrolio.app.navigation.NavDisplayLambda2;

public final /* synthetic */ class PreferenceRowLambda implements Function2 {
    /**
     * Selects the branch in invoke. Only the constructors set it, so it cannot change after
     * construction.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    /**
     * Despite its name this is the fourth slot, and its type depends on the constructor: a
     * Function0 callback for ids 0, 1 and 3, and the ColorScheme for id 2.
     */
    public final /* synthetic */ Object f$4;

    /**
     * The trailing int is not stored; like the other constructors, this one keeps only id 0 and
     * its four objects.
     */
    public /* synthetic */ PreferenceRowLambda(String str, Modifier modifier, Painter painter, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = modifier;
        this.f$2 = painter;
        this.f$4 = function0;
    }

    public /* synthetic */ PreferenceRowLambda(List list, Function0 function0, ColorScheme colorScheme, Function3 function3, int i) {
        this.$r8$classId = 1;
        this.f$0 = list;
        this.f$4 = function0;
        this.f$1 = colorScheme;
        this.f$2 = function3;
    }

    /**
     * Tab-row variant. Unlike the others it has no trailing int, and it keeps the pager state and
     * coroutine scope that each tab's click handler needs.
     */
    public /* synthetic */ PreferenceRowLambda(List list, PagerState defaultPagerState, CoroutineScope coroutineScope, ColorScheme colorScheme) {
        this.$r8$classId = 2;
        this.f$0 = list;
        this.f$1 = defaultPagerState;
        this.f$2 = coroutineScope;
        this.f$4 = colorScheme;
    }

    public /* synthetic */ PreferenceRowLambda(Modifier modifier, License license, Function1 function1, Function0 function0, int i) {
        this.$r8$classId = 3;
        this.f$1 = modifier;
        this.f$0 = license;
        this.f$2 = function1;
        this.f$4 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TopAppBarKt.PreferenceRow((String) this.f$0, (Modifier) this.f$1, (Painter) this.f$2, (Function0) this.f$4, composer, RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AboutPageKt.AboutScreenContent((List) this.f$0, (Function0) this.f$4, (ColorScheme) this.f$1, (Function3) this.f$2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // z asks for execution unless the low two bits equal 2. For example, intValue 2
                // gives 2 & 3 = 2, so z is false and bit 0 is clear, and shouldExecute may skip
                // the body; intValue 3 gives z true.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                GapComposer gapComposer = (GapComposer) composer3;
                if (gapComposer.shouldExecute(z, i)) {
                    List list = (List) this.f$0;
                    int size = list.size();
                    // Pages are visited by index, so i2 is both the tab's position and the pager
                    // page that the tab selects.
                    for (int i2 = 0; i2 < size; i2++) {
                        Page page = (Page) list.get(i2);
                        PagerState defaultPagerState = (PagerState) this.f$1;
                        // A tab is selected when the pager's current page equals its index; for
                        // example, current page 1 marks only the second tab.
                        boolean z2 = defaultPagerState.getCurrentPage() == i2;
                        // The non-short-circuit | makes all three change checks run, so the
                        // composer records every key on every pass. The handler is rebuilt when
                        // the scope instance, the pager state or the index changes.
                        boolean changedInstance = gapComposer.changedInstance((CoroutineScope) this.f$2) | gapComposer.changed(defaultPagerState) | gapComposer.changed(i2);
                        Object rememberedValue = gapComposer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new TabClick(i2, defaultPagerState, (CoroutineScope) this.f$2);
                            gapComposer.updateRememberedValue(rememberedValue);
                        }
                        // Builds the tab and invokes it at once, passing the selection flag, the
                        // remembered click handler and a remembered lambda that renders the page
                        // with the stored ColorScheme.
                        new TabLambda2(z2, (Function0) rememberedValue, Modifier.Companion, true, ComposableLambdaKt.rememberComposableLambda(-44471865, true, new NavDisplayLambda2(page, (ColorScheme) this.f$4, 17), gapComposer, 54), 0L, 0L, 24576).invoke(composer3, 0);
                    }
                } else {
                    // Nothing changed, so the composer reuses the previous output for the whole
                    // row.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For this id the slots are swapped: f$1 holds the Modifier and f$0 holds the
                // License.
                AboutPageKt.LicenseDialog((Modifier) this.f$1, (License) this.f$0, (Function1) this.f$2, (Function0) this.f$4, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
