/*
 * Builds the settings home screen with Compose. SettingsHomeScreen resolves a Navigator from the
 * current Koin scope and a SettingsViewModel from the nearest ViewModelStoreOwner. It collects the
 * view model's category types and turns each type into a SettingsCategory with its title, icon and
 * a remembered click handler. It passes that list, and an action built around the navigator, to
 * SettingsHomeScreenContent, which hands both to SettingsScaffold as two remembered composable
 * lambdas. Each function registers itself to restart with its current arguments.
 */
package net.fenrolio.app.screen.settings;

import androidx.compose.material3.TabLambda1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.lifecycle.compose.FlowExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import net.fenrolio.app.navigation.MissingCompositionLocal;
import net.fenrolio.app.navigation.NavDisplayLambda;
import net.fenrolio.app.navigation.NavDisplayLambda2;
import net.fenrolio.app.navigation.NavDisplayLambda5;
import net.fenrolio.app.navigation.NavModuleDefinitions;
import net.fenrolio.app.navigation.Navigator;
import net.fenrolio.app.screen.settings.model.SettingsCategory;
import net.fenrolio.app.screen.settings.model.SettingsCategoryType;
import net.fenrolio.app.viewmodel.settings.SettingsViewModel;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import org.koin.compose.KoinApplicationKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

@SuppressWarnings("unchecked")
public abstract class SettingsHomeScreenKt {
    public static final void SettingsHomeScreen(Navigator navigator, SettingsViewModel viewModel, Composer composer, int changed) {
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(-246139261);
        // both parameters are always taken from their defaults
        int dirty = changed | 0x12;
        // dirty always holds 0x12, so its 0x13 bits come out as 18 or 19, and only bit 0 of
        // changed can force a run. For example, changed 0 gives 18 and lets the composer skip,
        // while changed 1 gives 19.
        if (composer2.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer2.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // If bit 0 is set and the defaults are still valid, the default block is skipped and
            // the navigator and view model passed in by the restart lambda stay in use.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else {
                // the navigator comes from the current Koin scope
                Scope currentKoinScope = KoinApplicationKt.currentKoinScope(composer2, 0);
                // changed(null) compares a fixed null key, so the Navigator is looked up again
                // only when the Koin scope instance differs or nothing is stored yet.
                boolean invalid = composer2.changed(null) | composer2.changed(currentKoinScope);
                Object rememberedNavigator = composer2.rememberedValue();
                if (invalid || rememberedNavigator == empty) {
                    rememberedNavigator = currentKoinScope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
                    composer2.updateRememberedValue(rememberedNavigator);
                }
                navigator = (Navigator) rememberedNavigator;

                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 0);
                if (owner == null) {
                    // Without an owner there is no ViewModelStore to resolve the view model from.
                    MissingCompositionLocal.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras defaultExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : Empty.INSTANCE;
                Scope currentKoinScope2 = KoinApplicationKt.currentKoinScope(composer2, 0);
                // This is not kept in a slot, so the view model is resolved from the owner's store
                // through the Koin scope each time the default block runs.
                viewModel = (SettingsViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                        owner.getViewModelStore(), null, defaultExtras, null, currentKoinScope2, null);
            }
            composer2.endDefaults();
            // The trailing 7 marks the three null arguments as defaulted. Reading the State makes
            // this function recompose whenever the categories flow emits a new list.
            State categoryTypes = FlowExtKt.collectAsStateWithLifecycle(viewModel.categories, (androidx.lifecycle.LifecycleOwner) null, null, null, composer2, 0, 7);
            // The replace group lets the number of remembered slots in the loop change with the
            // list size from one composition to the next.
            composer2.startReplaceGroup(-316620069);
            Iterable types = (List) categoryTypes.getValue();
            ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            for (SettingsCategoryType type : (Iterable<SettingsCategoryType>) types) {
                StringResource title = type.getTitle();
                DrawableResource icon = type.getIcon();
                // Each pass reads the next slot, so n categories use n slots. A handler is made
                // once per slot and never replaced, and every handler uses lambda variant 6, the
                // same one as the default back handler below.
                Object rememberedOnClick = composer2.rememberedValue();
                if (rememberedOnClick == empty) {
                    rememberedOnClick = new SettingsHomeScreenLambda(6);
                    composer2.updateRememberedValue(rememberedOnClick);
                }
                Function0 onClick = (Function0) rememberedOnClick;
                categories.add(new SettingsCategory(title, icon, onClick));
            }
            composer2.endReplaceGroup();
            // changedInstance compares by identity, so the action is rebuilt only when a different
            // Navigator object arrives.
            boolean navigatorChanged = composer2.changedInstance(navigator);
            Object rememberedOnAction = composer2.rememberedValue();
            if (navigatorChanged || rememberedOnAction == empty) {
                rememberedOnAction = new NavDisplayLambda(navigator, 3);
                composer2.updateRememberedValue(rememberedOnAction);
            }
            // Passing null with changed 0 leaves bit 0 clear, so SettingsHomeScreenContent runs
            // its defaults and supplies its own back handler.
            SettingsHomeScreenContent(categories, (Function0) rememberedOnAction, null, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-runs this function with the same changed bits and with the
            // navigator and view model resolved above.
            endRestartGroup.updateScope((Function2) new NavDisplayLambda2(changed, navigator, viewModel, 20));
        }
    }

    public static final void SettingsHomeScreenContent(ArrayList categories, Function0 onAction, Function0 onNavigateBack, Composer composer, int changed) {
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(-535364444);
        // categories adds 4 if it changed and 2 if not, onAction adds 32 for a new instance and 16
        // if not, and 0x180 covers the back handler. With nothing changed, the 0x93 bits equal
        // 0x92, which is 146, so the body may be skipped.
        int dirty = changed | (composer2.changed(categories) ? 4 : 2) | (composer2.changedInstance(onAction) ? 32 : 16) | 0x180;
        Function0 navigateBack;
        if (composer2.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                navigateBack = onNavigateBack;
            } else {
                Object rememberedNavigateBack = composer2.rememberedValue();
                if (rememberedNavigateBack == Composer.Companion.getEmpty()) {
                    rememberedNavigateBack = new SettingsHomeScreenLambda(6);
                    composer2.updateRememberedValue(rememberedNavigateBack);
                }
                navigateBack = (Function0) rememberedNavigateBack;
            }
            composer2.endDefaults();
            // Both scaffold lambdas are remembered under fixed keys. The first captures onAction
            // and the back handler, and the second captures the category list.
            SettingsScaffoldKt.SettingsScaffold((Function2)
                    ComposableLambdaKt.rememberComposableLambda(841268320, true,
                    new NavDisplayLambda2(onAction, navigateBack, 21), composer2, 54), (Function3)
                    ComposableLambdaKt.rememberComposableLambda(149953525, true, new TabLambda1(categories, 11),
                    composer2, 54), composer2, 54);
        } else {
            composer2.skipToGroupEnd();
            // This keeps the passed handler, so the restart lambda gets the same value back.
            navigateBack = onNavigateBack;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NavDisplayLambda5(categories, onAction, navigateBack, changed, 7));
        }
    }

    /**
     * The lambda is not tracked and is shared as one static instance. Each call builds a
     * NavModuleDefinitions with argument 7 and draws its NavIcon.
     */
    public static final ComposableLambdaImpl searchIcon = new ComposableLambdaImpl(-1607639693, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        new NavModuleDefinitions(7).NavIcon(composer, 0);
        return Unit.INSTANCE;
    });
}
