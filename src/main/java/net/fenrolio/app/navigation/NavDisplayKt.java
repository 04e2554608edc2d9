package net.fenrolio.app.navigation;

import android.os.Bundle;

import androidx.cardview.widget.CardView$1;
import androidx.compose.material3.TabKt$$ExternalSyntheticLambda1;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Recomposer$$ExternalSyntheticLambda4;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider$Factory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelStoreProvider;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.navigation3.runtime.EntryProviderScope;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecorator;
import androidx.savedstate.serialization.SavedStateConfiguration;

import coil3.ComponentRegistry$Builder$$ExternalSyntheticLambda0;
import coil3.disk.DiskLruCache$$ExternalSyntheticLambda0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import org.jsoup.Jsoup;
import org.jsoup.parser.CharacterReader$$ExternalSyntheticLambda2;
import org.koin.compose.ComposeContextWrapper;
import org.koin.compose.KoinApplicationKt;
import org.koin.compose.KoinApplicationKt$$ExternalSyntheticLambda2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public abstract class NavDisplayKt {
    public static final ComposableLambdaImpl aboutScreenContent;
    public static final ComposableLambdaImpl settingsScreenContent;

    static {
        NavModuleComposableLambda navModuleComposableLambda = new NavModuleComposableLambda(0);
        aboutScreenContent = new ComposableLambdaImpl(-1159499601, false, navModuleComposableLambda);
        NavModuleComposableLambda navModuleComposableLambda2 = new NavModuleComposableLambda(1);
        settingsScreenContent = new ComposableLambdaImpl(-1962361402, false, navModuleComposableLambda2);
    }

    public static final void NavDisplay(Destination destination, Function0 function0, Navigator navigator, Composer composer, int i) {
        Navigator navigator2;
        destination.getClass();
        function0.getClass();
        GapComposer startRestartGroup = (GapComposer) composer;
        startRestartGroup.startRestartGroup(-1803108841);
        // Each argument gets a three-bit slot: 2 means unchanged and 4 means changed. The
        // navigator slot is always set to 128, as if unchanged. Example: unchanged destination and
        // function0 give 2|16|128 = 146, and 146 & 147 = 146 permits skipping. A changed
        // destination gives 148 & 147 = 144, so the body runs.
        int changed = i | (startRestartGroup.changed(destination) ? 4 : 2) | (startRestartGroup.changedInstance(function0) ? 32 : 16) | 128;
        if (!startRestartGroup.shouldExecute(changed & 1, (changed & 147) != 146)) {
            startRestartGroup.skipToGroupEnd();
            navigator2 = navigator;
        } else {
            startRestartGroup.startDefaults();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // The navigator is recomputed when bit 0 of the caller's flags is clear or defaults
            // were invalidated. Otherwise the navigator argument is kept.
            if ((i & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                int i2 = changed & 14;
                // The parameter lambda is rebuilt when destination (slot value 4) or function0
                // (slot value 32) is reported as changed.
                boolean z = ((changed & 112) == 32) | (i2 == 4);
                Object rememberedValue = startRestartGroup.rememberedValue();
                Object obj = rememberedValue;
                if (z || rememberedValue == empty) {
                    Object componentRegistry$Builder$$ExternalSyntheticLambda0 = new ComponentRegistry$Builder$$ExternalSyntheticLambda0(destination, function0, 18);
                    startRestartGroup.updateRememberedValue(componentRegistry$Builder$$ExternalSyntheticLambda0);
                    obj = componentRegistry$Builder$$ExternalSyntheticLambda0;
                }
                Function0 function02 = (Function0) obj;
                Scope currentKoinScope = KoinApplicationKt.currentKoinScope(startRestartGroup);
                // Parameters are produced on every pass. A new Navigator is resolved from Koin
                // only when the scope or the parameters differ from the remembered keys.
                ParametersHolder parametersHolder = (ParametersHolder) function02.invoke();
                boolean changed2 = startRestartGroup.changed(null) | startRestartGroup.changed(currentKoinScope) | startRestartGroup.changed(parametersHolder);
                Object rememberedValue2 = startRestartGroup.rememberedValue();
                Object obj2 = rememberedValue2;
                if (changed2 || rememberedValue2 == empty) {
                    obj2 = currentKoinScope.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), parametersHolder);
                    startRestartGroup.updateRememberedValue(obj2);
                }
                navigator2 = (Navigator) obj2;
            } else {
                startRestartGroup.skipToGroupEnd();
                navigator2 = navigator;
            }
            startRestartGroup.endDefaults();
            Object[] objArr = new Object[0];
            KSerializer serializer = Destination.Companion_2.serializer();
            ObjectSerializer objectSerializer = new ObjectSerializer(serializer);
            boolean changedInstance = startRestartGroup.changedInstance(navigator2);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            Object obj3 = rememberedValue3;
            if (changedInstance || rememberedValue3 == empty) {
                obj3 = new NavDisplayLambda(navigator2, 0);
                startRestartGroup.updateRememberedValue(obj3);
            }
            Function0 function03 = (Function0) obj3;
            SavedStateConfiguration savedStateConfiguration = SavedStateConfiguration.DEFAULT;
            TextKt$$ExternalSyntheticLambda2 textKt$$ExternalSyntheticLambda2 = new TextKt$$ExternalSyntheticLambda2(objectSerializer, savedStateConfiguration, 14);
            Recomposer$$ExternalSyntheticLambda4 recomposer$$ExternalSyntheticLambda4 = new Recomposer$$ExternalSyntheticLambda4(objectSerializer, savedStateConfiguration, 26);
            // The back stack is saved with a serializer for Destination and has no keys.
            // navigator.backstack supplies the initial list only when no saved state is restored.
            SnapshotStateList snapshotStateList = (SnapshotStateList) SaverKt.rememberSaveable(Arrays.copyOf(objArr, 0), new CardView$1(13, textKt$$ExternalSyntheticLambda2, recomposer$$ExternalSyntheticLambda4, false), function03, startRestartGroup, 384);
            boolean changedInstance2 = startRestartGroup.changedInstance(navigator2);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            Object obj4 = rememberedValue4;
            if (changedInstance2 || rememberedValue4 == empty) {
                // The back handler passed to the display always calls navigateUp on the current
                // navigator.
                obj4 = new NavDisplayLambda(navigator2, 1);
                startRestartGroup.updateRememberedValue(obj4);
            }
            Function0 function04 = (Function0) obj4;
            SaveableStateHolderImpl rememberSaveableStateHolder = SaverKt.rememberSaveableStateHolder(startRestartGroup);
            boolean changed3 = startRestartGroup.changed(rememberSaveableStateHolder);
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            Object obj5 = rememberedValue5;
            if (changed3 || rememberedValue5 == empty) {
                DiskLruCache$$ExternalSyntheticLambda0 diskLruCache$$ExternalSyntheticLambda0 = new DiskLruCache$$ExternalSyntheticLambda0(rememberSaveableStateHolder, 22);
                TabKt$$ExternalSyntheticLambda1 tabKt$$ExternalSyntheticLambda1 = new TabKt$$ExternalSyntheticLambda1(rememberSaveableStateHolder, 4);
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-1320822745, true, tabKt$$ExternalSyntheticLambda1);
                obj5 = new SaveableStateHolderNavEntryDecorator(diskLruCache$$ExternalSyntheticLambda0, composableLambda);
                startRestartGroup.updateRememberedValue(obj5);
            }
            SaveableStateHolderNavEntryDecorator saveableStateHolderNavEntryDecorator = (SaveableStateHolderNavEntryDecorator) obj5;
            ViewModelStoreOwner current = (ViewModelStoreOwner) startRestartGroup.consume(LocalViewModelStoreOwner.LocalViewModelStoreOwner);
            // Without an owner no view models can be scoped, so nothing is displayed.
            if (current == null) {
                CharacterReader$$ExternalSyntheticLambda2.m$1("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            Bundle bundleOf = BundleKt.bundleOf(new Pair[0]);
            CreationExtras viewModelCreationExtras = ViewModelKt.getViewModelCreationExtras(current);
            ViewModelProvider$Factory viewModelProviderFactory = ViewModelKt.getViewModelProviderFactory(current);
            Long obj6 = startRestartGroup.compositeKeyHashCode;
            // The provider is keyed by the owner and this call site's composite key, so each
            // position in the composition gets its own provider.
            boolean changed4 = startRestartGroup.changed(current) | startRestartGroup.changed(obj6);
            Object rememberedValue6 = startRestartGroup.rememberedValue();
            Object obj7 = rememberedValue6;
            if (changed4 || rememberedValue6 == empty) {
                ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(current, obj6, bundleOf, viewModelCreationExtras, viewModelProviderFactory);
                startRestartGroup.updateRememberedValue(storeProvider);
                obj7 = storeProvider;
            }
            ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) obj7;
            Lifecycle lifecycle = ((LifecycleOwner) startRestartGroup.consume(LocalLifecycleOwnerKt.LocalLifecycleOwner)).getLifecycle();
            boolean changedInstance3 = startRestartGroup.changedInstance(viewModelStoreProvider) | startRestartGroup.changedInstance(lifecycle);
            Object rememberedValue7 = startRestartGroup.rememberedValue();
            if (changedInstance3 || rememberedValue7 == empty) {
                rememberedValue7 = new Recomposer$$ExternalSyntheticLambda4(viewModelStoreProvider, lifecycle, 29);
                startRestartGroup.updateRememberedValue(rememberedValue7);
            }
            // Keyed on the provider and lifecycle; a change in either disposes the old effect and
            // starts a new one.
            Updater.DisposableEffect(viewModelStoreProvider, lifecycle, (Function1) rememberedValue7, startRestartGroup);
            boolean changed5 = startRestartGroup.changed(viewModelStoreProvider);
            Object rememberedValue8 = startRestartGroup.rememberedValue();
            Object obj8 = rememberedValue8;
            if (changed5 || rememberedValue8 == empty) {
                DiskLruCache$$ExternalSyntheticLambda0 diskLruCache$$ExternalSyntheticLambda02 = new DiskLruCache$$ExternalSyntheticLambda0(viewModelStoreProvider, 20);
                TabKt$$ExternalSyntheticLambda1 tabKt$$ExternalSyntheticLambda12 = new TabKt$$ExternalSyntheticLambda1(viewModelStoreProvider, 3);
                ComposableLambdaImpl composableLambda2 = new ComposableLambdaImpl(-1481256515, true, tabKt$$ExternalSyntheticLambda12);
                obj8 = new ViewModelStoreNavEntryDecorator(diskLruCache$$ExternalSyntheticLambda02, composableLambda2);
                startRestartGroup.updateRememberedValue(obj8);
            }
            // Decorators are applied in this order: saveable state first, then the view model
            // store.
            List listOf = Jsoup.listOf(new NavEntryDecorator[]{saveableStateHolderNavEntryDecorator, (ViewModelStoreNavEntryDecorator) obj8});
            ComposeContextWrapper contextWrapper = (ComposeContextWrapper) startRestartGroup.consume(KoinApplicationKt.LocalKoinScopeContext);
            // Lazily resolve the Koin scope held by the composition local
            if (contextWrapper._value == null) {
                Function0 setValue = contextWrapper.setValue;
                // The value is computed once and cached in the wrapper. With no setValue it stays
                // null, and the next check stops rendering.
                contextWrapper._value = setValue != null ? setValue.invoke() : null;
            }
            Object contextValue = contextWrapper._value;
            if (contextValue == null) {
                CharacterReader$$ExternalSyntheticLambda2.m$1("Can't retrieve Koin context value. Ensure Koin is properly initialized with startKoin() or KoinApplication.");
                return;
            }
            // Every Function1 bound in the Koin scope registers entries into one shared scope, in
            // the order getAll returns them. If none are bound, no destinations are registered.
            ArrayList all = ((Scope) contextValue).getAll(Reflection.getOrCreateKotlinClass(Function1.class));
            EntryProviderScope entryProviderScope = new EntryProviderScope();
            Iterator it = all.iterator();
            while (it.hasNext()) {
                ((Function1) it.next()).invoke(entryProviderScope);
            }
            // The saved back stack, navigateUp back handling and both decorators are passed to the
            // display; entries are looked up in the filled provider scope.
            Jsoup.NavDisplay(snapshotStateList, null, null, function04, listOf, null, null, null, null, null, new DiskLruCache$$ExternalSyntheticLambda0(entryProviderScope, 21), startRestartGroup, 0);
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the block captures the same destination, function0 and flags, plus the
            // navigator used in this pass.
            endRestartGroup.block = new KoinApplicationKt$$ExternalSyntheticLambda2(destination, function0, navigator2, i, 6);
        }
    }
}
