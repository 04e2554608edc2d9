/*
 * Builds the app's navigation host on top of the navigation3 NavDisplay. NavDisplay first settles
 * a Navigator: either the one passed in, or one resolved from the current Koin scope with the
 * destination and callback as parameters. It then keeps a back stack that survives saved-state
 * restores by serializing it with the Destination serializer, seeded from the navigator's
 * backstack. Each entry is wrapped in a saveable-state decorator and a view-model-store decorator,
 * and screens are registered by running every Function1 found in the Koin scope against one
 * EntryProviderScope. The two static fields hold the About and Settings screen bodies as
 * composable lambdas.
 */
package net.fenrolio.app.navigation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.ViewModelStoreProvider;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.navigation3.runtime.EntryProviderScope;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecorator;
import androidx.savedstate.serialization.SavedStateConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import androidx.savedstate.compose.serialization.serializers.SnapshotStateListSerializer;

import org.koin.compose.ComposeContextWrapper;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public abstract class NavDisplayKt {
    /**
     * Wraps NavModuleComposableLambda id 0, which shows the About screen for a Destination.About
     * entry.
     */
    public static final ComposableLambdaImpl aboutScreenContent;
    /**
     * Wraps NavModuleComposableLambda id 1, which shows the Settings home screen for a
     * Destination.Settings entry.
     */
    public static final ComposableLambdaImpl settingsScreenContent;

    static {
        NavModuleComposableLambda navModuleComposableLambda = new NavModuleComposableLambda(0);
        aboutScreenContent = new ComposableLambdaImpl(-1159499601, false, navModuleComposableLambda);
        NavModuleComposableLambda navModuleComposableLambda2 = new NavModuleComposableLambda(1);
        settingsScreenContent = new ComposableLambdaImpl(-1962361402, false, navModuleComposableLambda2);
    }

    /**
     * Renders the navigation host for a start destination. i carries the caller's change flags,
     * and bit 0 of i decides whether navigator is taken as given or resolved as a default.
     */
    public static final void NavDisplay(Destination destination, Function0 function0, Navigator navigator, Composer composer, int i) {
        Navigator navigator2;
        // Throws NullPointerException when destination or function0 is null, before any
        // composition work starts.
        destination.getClass();
        function0.getClass();
        GapComposer startRestartGroup = (GapComposer) composer;
        startRestartGroup.startRestartGroup(-1803108841);
        // Bits 4 or 2 record whether destination changed, bits 32 or 16 whether function0 changed,
        // and 128 is always set. With i = 0 and nothing changed this gives 2 | 16 | 128 = 146, and
        // 146 & 147 = 146, so the body is allowed to skip.
        int changed = i | (startRestartGroup.changed(destination) ? 4 : 2) | (startRestartGroup.changedInstance(function0) ? 32 : 16) | 128;
        if (!startRestartGroup.shouldExecute((changed & 147) != 146, changed & 1)) {
            startRestartGroup.skipToGroupEnd();
            navigator2 = navigator;
        } else {
            startRestartGroup.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // Computes the default navigator on first composition or when the defaults group is
            // invalid. Otherwise the group is skipped and the navigator passed in is kept.
            if ((i & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                int i2 = changed & 14;
                // True when function0 changed (its bits read 32) or destination changed (its bits
                // read 4); either case forces a new parameters factory.
                boolean z = ((changed & 112) == 32) | (i2 == 4);
                Object rememberedValue = startRestartGroup.rememberedValue();
                Object obj = rememberedValue;
                if (z || rememberedValue == empty) {
                    Object parameters = new NavigatorParameters(destination, function0);
                    startRestartGroup.updateRememberedValue(parameters);
                    obj = parameters;
                }
                Function0 function02 = (Function0) obj;
                Scope currentKoinScope = KoinApplicationKt.currentKoinScope(startRestartGroup, 0);
                // The parameters are produced on every pass and serve as a remember key together
                // with the Koin scope, so a new Navigator is fetched from Koin only when either
                // one differs. The factory itself is also handed to Koin, so the Navigator is
                // built from the same destination and callback.
                ParametersHolder parametersHolder = (ParametersHolder) function02.invoke();
                boolean changed2 = startRestartGroup.changed(null) | startRestartGroup.changed(currentKoinScope) | startRestartGroup.changed(parametersHolder);
                Object rememberedValue2 = startRestartGroup.rememberedValue();
                Object obj2 = rememberedValue2;
                if (changed2 || rememberedValue2 == empty) {
                    obj2 = currentKoinScope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, function02);
                    startRestartGroup.updateRememberedValue(obj2);
                }
                navigator2 = (Navigator) obj2;
            } else {
                startRestartGroup.skipToGroupEnd();
                navigator2 = navigator;
            }
            startRestartGroup.endDefaults();
            // With an empty key array, a changed navigator does not rebuild the saved back stack;
            // the stack lives as long as this saveable slot.
            Object[] objArr = new Object[0];
            KSerializer serializer = Destination.Companion.serializer();
            // Serializes the whole list of destinations with the Destination serializer, so the
            // stack can be written to saved state and read back.
            SnapshotStateListSerializer backStackSerializer = new SnapshotStateListSerializer(serializer);
            boolean changedInstance = startRestartGroup.changedInstance(navigator2);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            Object obj3 = rememberedValue3;
            if (changedInstance || rememberedValue3 == empty) {
                // Initializer for rememberSaveable: it is used only when nothing was restored, and
                // it returns the navigator's backstack.
                obj3 = new NavDisplayLambda(navigator2, 0);
                startRestartGroup.updateRememberedValue(obj3);
            }
            Function0 function03 = (Function0) obj3;
            SavedStateConfiguration savedStateConfiguration = SavedStateConfiguration.DEFAULT;
            NavDisplayLambda2 saveBackStack = new NavDisplayLambda2(backStackSerializer, savedStateConfiguration, 14);
            NavDisplayLambda3 restoreBackStack = new NavDisplayLambda3(backStackSerializer, savedStateConfiguration, 26);
            SnapshotStateList snapshotStateList = RememberSaveableKt.rememberSaveable(Arrays.copyOf(objArr, 0), (Saver<SnapshotStateList, Object>) (Saver) SaverKt.Saver(saveBackStack, restoreBackStack), (Function0<SnapshotStateList>) function03, startRestartGroup, 384);
            boolean changedInstance2 = startRestartGroup.changedInstance(navigator2);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            Object obj4 = rememberedValue4;
            if (changedInstance2 || rememberedValue4 == empty) {
                // Calls navigateUp on the navigator. It is rebuilt whenever the navigator instance
                // changes, so it follows the current navigator.
                obj4 = new NavDisplayLambda(navigator2, 1);
                startRestartGroup.updateRememberedValue(obj4);
            }
            Function0 function04 = (Function0) obj4;
            SaveableStateHolder rememberSaveableStateHolder = SaveableStateHolderKt.rememberSaveableStateHolder(startRestartGroup, 0);
            boolean changed3 = startRestartGroup.changed(rememberSaveableStateHolder);
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            Object obj5 = rememberedValue5;
            if (changed3 || rememberedValue5 == empty) {
                // Gives each entry its own saved UI state, bound to the holder remembered above,
                // and is recreated if that holder changes.
                obj5 = new SaveableStateHolderNavEntryDecorator(rememberSaveableStateHolder);
                startRestartGroup.updateRememberedValue(obj5);
            }
            SaveableStateHolderNavEntryDecorator saveableStateHolderNavEntryDecorator = (SaveableStateHolderNavEntryDecorator) obj5;
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 0);
            // Without a ViewModelStoreOwner in composition, view models cannot be scoped per
            // entry, so fail is called and the method returns without drawing the host.
            if (current == null) {
                MissingCompositionLocal.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            Bundle bundleOf = BundleKt.bundleOf(new Pair[0]);
            // Owners that expose defaults supply their creation extras and factory; other owners
            // fall back to Empty extras and a null factory.
            CreationExtras viewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
            ViewModelProvider.Factory viewModelProviderFactory = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelProviderFactory() : null;
            // The composite key hash ties the store provider to this position in the composition,
            // so a different owner or a different position yields a new provider.
            Long obj6 = startRestartGroup.getCompositeKeyHashCode();
            boolean changed4 = startRestartGroup.changed(current) | startRestartGroup.changed(obj6);
            Object rememberedValue6 = startRestartGroup.rememberedValue();
            Object obj7 = rememberedValue6;
            if (changed4 || rememberedValue6 == empty) {
                ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(current, obj6, bundleOf, viewModelCreationExtras, viewModelProviderFactory);
                startRestartGroup.updateRememberedValue(storeProvider);
                obj7 = storeProvider;
            }
            ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) obj7;
            // Read from LocalLifecycleOwner so that the effect below follows the enclosing
            // lifecycle.
            Lifecycle lifecycle = ((LifecycleOwner) startRestartGroup.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            boolean changedInstance3 = startRestartGroup.changedInstance(viewModelStoreProvider) | startRestartGroup.changedInstance(lifecycle);
            Object rememberedValue7 = startRestartGroup.rememberedValue();
            if (changedInstance3 || rememberedValue7 == empty) {
                rememberedValue7 = new NavDisplayLambda3(viewModelStoreProvider, lifecycle, 29);
                startRestartGroup.updateRememberedValue(rememberedValue7);
            }
            // Keyed on both the provider and the lifecycle: when either one changes, the previous
            // effect is disposed before the new one runs.
            EffectsKt.DisposableEffect(viewModelStoreProvider, lifecycle, (Function1) rememberedValue7, startRestartGroup, 0);
            boolean changed5 = startRestartGroup.changed(viewModelStoreProvider);
            Object rememberedValue8 = startRestartGroup.rememberedValue();
            Object obj8 = rememberedValue8;
            if (changed5 || rememberedValue8 == empty) {
                obj8 = new ViewModelStoreNavEntryDecorator(viewModelStoreProvider);
                startRestartGroup.updateRememberedValue(obj8);
            }
            // The decorators are passed in this order: saveable state first, then the view-model
            // store.
            List listOf = CollectionsKt.listOf(new NavEntryDecorator[]{saveableStateHolderNavEntryDecorator, (ViewModelStoreNavEntryDecorator) obj8});
            ComposeContextWrapper contextWrapper = (ComposeContextWrapper) startRestartGroup.consume(KoinApplicationKt.getLocalKoinScopeContext());
            // The wrapper computes the Koin scope once and caches it.
            Object contextValue = contextWrapper.getValue();
            // A missing Koin context stops here via fail, in the same way as the missing owner
            // above.
            if (contextValue == null) {
                MissingCompositionLocal.fail("Can't retrieve Koin context value. Ensure Koin is properly initialized with startKoin() or KoinApplication.");
                return;
            }
            // Every Function1 bound in the Koin scope is treated as a screen registration and
            // given the shared EntryProviderScope.
            List all = ((Scope) contextValue).getAll(Reflection.getOrCreateKotlinClass(Function1.class));
            // Fallback for keys that no registration claimed: a destination without an entry
            // throws IllegalStateException with the message Unknown screen followed by the key.
            EntryProviderScope entryProviderScope = new EntryProviderScope(key -> { throw new IllegalStateException("Unknown screen " + key); });
            Iterator it = all.iterator();
            // Runs every registration against the same scope, so all entries accumulate before
            // NavDisplay reads them. An empty Koin list leaves only the fallback.
            while (it.hasNext()) {
                ((Function1) it.next()).invoke(entryProviderScope);
            }
            // Passes in the saveable back stack, the navigateUp lambda, the decorator list, and an
            // entry provider built on the filled scope.
            androidx.navigation3.ui.NavDisplayKt.NavDisplay(snapshotStateList, null, null, function04, listOf, null, null, null, null, null, null, null, (Function1) new NavDisplayLambda4(entryProviderScope, 21), startRestartGroup, 0, 0, 4070);
        }
        // Registers a restart lambda that captures the arguments and the resolved navigator, so
        // recomposing this scope on its own calls NavDisplay again with them.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NavDisplayLambda5(destination, function0, navigator2, i, 6));
        }
    }
}
