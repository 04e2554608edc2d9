package androidx.compose.material3

import androidx.collection.MutableScatterMap
import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.InsetsPaddingValues
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.pager.`PagerMeasureKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda4`
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.ComposeLifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.`ViewModelStoreOwnerFactory$ViewModelStoreOwner$1`
import androidx.lifecycle.viewmodel.`ViewModelStoreOwnerFactory$ViewModelStoreOwner$2`
import androidx.lifecycle.viewmodel.ViewModelStoreProvider
import androidx.lifecycle.viewmodel.ViewModelStoreProvider.Entry
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.`SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`
import androidx.navigation3.scene.SceneSetupNavEntryDecoratorKt
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt
import androidx.sqlite.SQLite
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import kotlinx.coroutines.rx3.`RxAwaitKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import net.fenrolio.app.model.Link
import net.fenrolio.app.screen.settings.SettingsHomeScreenKt
import okhttp3.Cookie
import kotlin.coroutines.CoroutineContext
import java.util.RandomAccess
import java.util.WeakHashMap

// Shared lambda class: classId selects which lambda body runs, `$content` holds its captured value.
class TabLambda1(@JvmField val `$content`: Any?, @JvmField val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always builds the mutex-release body (classId 8); the owner argument is not kept.
     */
    constructor(mutex: MutexImpl, owner: CancellableContinuationWithOwner) : this(mutex, 8)

    /**
     * Composer.Empty marks a slot with nothing remembered yet. Every remembered-value read in a
     * body must happen in the same order on each composition, or slots are misread.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        return when (classId) {
            0 -> {
                val content = `$content` as Function2<*, *, *>
                val scope = p1 as ColumnScopeInstance?
                val composer = p2 as Composer
                val flags = p3 as Int
                // Skips only when the flags report the argument unchanged (16) and bit 0 is clear;
                // otherwise the baseline layout is emitted again.
                val shouldRun = (flags and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    TabKt.TabBaselineLayout(content, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val producer = `$content` as FloatProducer
                val scope = p1 as MeasureScope
                // The layout takes exactly the child's measured size, so the producer affects only
                // placement, never width or height.
                val placeable: Placeable = (p2 as Measurable).measure_BRTryo0((p3 as Constraints).value)
                val width = placeable.width
                val height = placeable.height
                val placement = `Recomposer$$ExternalSyntheticLambda4`(placeable, producer, 21)
                scope.layout(width, height, emptyMap(), placement)
            }
            2 -> {
                val content = `$content` as MovableContent<Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                // If the caller left the first argument's bits blank, they are filled in here: 2
                // when unchanged, 4 when changed. Bit 8 selects identity comparison over equals.
                if ((flags and 6) == 0) {
                    val changed = if ((flags and 8) == 0) (composer as GapComposer).changed(p1)
                    else (composer as GapComposer).changedInstance(p1)
                    flags = flags or (if (!changed) 2 else 4)
                }
                // Skip case: 18 means unchanged with bit 0 clear; any other combination runs the
                // body.
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    // The movable content is invoked with the current composition locals, so state
                    // moves with it when it is composed at another position.
                    composer1.invokeMovableContentLambda(content, composer1.currentCompositionLocalScope(), p1, false)
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val provider = `$content` as ViewModelStoreProvider
                val entry = p1 as NavEntry<*>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (!(composer as GapComposer).changed(entry)) 2 else 4)
                }
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    val contentKey = entry.contentKey
                    val registryOwner =
                        composer1.consume(LocalSavedStateRegistryOwnerKt.LocalSavedStateRegistryOwner) as SavedStateRegistryOwner?
                    val ownerChanged = composer1.changed(provider) or composer1.changed(contentKey) or
                        composer1.changed(registryOwner)
                    var storeOwner = composer1.rememberedValue()
                    if (ownerChanged || storeOwner === empty) {
                        val defaultArgs = provider.defaultArgs
                        val defaultCreationExtras = provider.defaultCreationExtras
                        val defaultFactory = provider.defaultFactory
                        val entries = provider.stateHolder.entries as MutableScatterMap<Any?, Any?>
                        // An Entry is created once per content key and kept in the map; later
                        // lookups for that key reuse it.
                        var storeEntry = entries.get(contentKey)
                        if (storeEntry == null) {
                            storeEntry = Entry(contentKey)
                            entries.set(contentKey, storeEntry)
                        }
                        val store = (storeEntry as Entry).store
                        // With no saved-state registry owner in scope, the owner is built without
                        // registry or lifecycle.
                        storeOwner = if (registryOwner == null) {
                            `ViewModelStoreOwnerFactory$ViewModelStoreOwner$1`(
                                store, defaultFactory, defaultCreationExtras, defaultArgs
                            )
                        } else {
                            val savedStateRegistry = registryOwner.savedStateRegistry
                            val lifecycle = registryOwner.lifecycle
                            `ViewModelStoreOwnerFactory$ViewModelStoreOwner$2`(
                                savedStateRegistry, store, lifecycle, defaultFactory, defaultCreationExtras, defaultArgs
                            )
                        }
                        composer1.updateRememberedValue(storeOwner)
                    }
                    val viewModelStoreOwner = storeOwner as ViewModelStoreOwner
                    // The disposal lambda is rebuilt only when the provider or key instance
                    // changes. It is keyed on the store owner, so a new owner disposes the old
                    // effect first.
                    val keyChanged = composer1.changedInstance(provider) or composer1.changedInstance(contentKey)
                    var disposeEffect = composer1.rememberedValue()
                    if (keyChanged || disposeEffect === empty) {
                        disposeEffect = `Recomposer$$ExternalSyntheticLambda4`(provider, contentKey, 28)
                        composer1.updateRememberedValue(disposeEffect)
                    }
                    Updater.DisposableEffect(viewModelStoreOwner, disposeEffect as Function1<*, *>, composer1)
                    // Entry content sees this owner as LocalViewModelStoreOwner; it is scoped to
                    // this entry only.
                    Updater.CompositionLocalProvider(
                        LocalViewModelStoreOwner.LocalViewModelStoreOwner.`defaultProvidedValue$runtime`(viewModelStoreOwner),
                        Expect_jvmKt.rememberComposableLambda(
                            1108866301, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`(entry, 1), composer1
                        ),
                        composer1, 56
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val holder = `$content` as SaveableStateHolder
                val entry = p1 as NavEntry<*>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (!(composer as GapComposer).changed(entry)) 2 else 4)
                }
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    // Saved state for this entry is stored under its content key, so entries
                    // sharing a key share saved state.
                    holder.SaveableStateProvider(
                        entry.contentKey,
                        Expect_jvmKt.rememberComposableLambda(
                            121262920, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`(entry, 2), composer1
                        ),
                        composer1, 48
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val state = `$content` as MutableState<*>
                val entry = p1 as NavEntry<*>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as GapComposer).changed(entry)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    val value = state.value as List<Any?>
                    // True only when the entry's flag bits equal 4 (changed). The match predicate
                    // is then rebuilt so it never compares against a stale entry.
                    val entryChanged = (flags and 0xe) == 4
                    var remembered = composer1.rememberedValue()
                    if (entryChanged || remembered === empty) {
                        remembered = `DiskLruCache$$ExternalSyntheticLambda0`(entry, 23)
                        composer1.updateRememberedValue(remembered)
                    }
                    val predicate = remembered as Function1<Any?, Any?>
                    // RESUMED when any item of the list matches this entry, CREATED otherwise
                    var anyMatch = false
                    // Index loop for random-access lists; other lists use an iterator. An empty
                    // list leaves anyMatch false, giving CREATED.
                    if (value is RandomAccess) {
                        val size = value.size
                        var index = 0
                        while (index < size) {
                            if (predicate.invoke(value[index]) as Boolean) {
                                anyMatch = true
                                break
                            }
                            index++
                        }
                    } else if (!value.isEmpty()) {
                        val iterator = value.iterator()
                        while (iterator.hasNext()) {
                            if (predicate.invoke(iterator.next()) as Boolean) {
                                anyMatch = true
                                break
                            }
                        }
                    }
                    val lifecycleState = if (anyMatch) LifecycleState.RESUMED else LifecycleState.CREATED
                    // The lifecycle owner passed down changes state as the list contents change,
                    // without recreating the entry's content.
                    val owner: ComposeLifecycleOwner = Cookie.Companion.rememberLifecycleOwner(lifecycleState, composer1)
                    Updater.CompositionLocalProvider(
                        LocalLifecycleOwnerKt.LocalLifecycleOwner.`defaultProvidedValue$runtime`(owner),
                        Expect_jvmKt.rememberComposableLambda(
                            -1713684244, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`(entry, 3), composer1
                        ),
                        composer1, 56
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val map = `$content` as SnapshotStateMap<Any?, Any?>
                val entry = p1 as NavEntry<*>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (!(composer as GapComposer).changed(entry)) 2 else 4)
                }
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    val contentKey = entry.contentKey
                    // Excluded entries still open and close a replace group with a different key.
                    // The group structure then stays the same whether or not the entry is shown.
                    if (!(composer1.consume(SceneSetupNavEntryDecoratorKt.LocalEntriesToExcludeFromCurrentScene) as Set<*>)
                            .contains(contentKey)
                    ) {
                        composer1.startReplaceGroup(1574916499)
                        // The movable group keyed by contentKey lets composer state follow the
                        // entry when its position among siblings changes.
                        composer1.startMovableGroup(1159182959, contentKey)
                        var remembered = composer1.rememberedValue()
                        // The map is read only on first composition. A later change to the map for
                        // this key is not picked up while this slot holds a value.
                        if (remembered === empty) {
                            // One movable content per key, shared through the map
                            var stored = map.get(contentKey)
                            if (stored == null) {
                                val content = MovableContent<Any?>()
                                // Wraps the movable content in body 2 of this class.
                                val lambda = TabLambda1(content, 2)
                                stored = ComposableLambdaImpl(1032736913, true, lambda)
                                // The instance is kept in the map, not only in this slot. A call
                                // site with the same key elsewhere therefore gets the same movable
                                // content and its state.
                                map.put(contentKey, stored)
                            }
                            remembered = stored as Function3<*, *, *, *>
                            composer1.updateRememberedValue(remembered)
                        }
                        (remembered as Function3<Any?, Any?, Any?, Any?>).invoke(
                            Expect_jvmKt.rememberComposableLambda(
                                -804085656, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`(entry, 0), composer1
                            ),
                            composer1, 54
                        )
                        // Two ends match the replace group and the movable group opened above;
                        // removing either unbalances the composer's groups.
                        composer1.end(false)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(1576267665)
                        composer1.end(false)
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val callback = `$content` as `RxAwaitKt$$ExternalSyntheticLambda0`
                val cause = p1 as Throwable?
                val context = p3 as CoroutineContext?
                callback.invoke(cause)
                Unit
            }
            8 -> {
                val mutex = `$content` as MutexImpl
                val cause = p1 as Throwable?
                val value = p2 as Unit?
                val context = p3 as CoroutineContext?
                MutexImpl.`owner$volatile$FU`.set(mutex, null)
                mutex.unlock(null)
                Unit
            }
            9 -> {
                val semaphore = `$content` as SemaphoreAndMutexImpl
                val cause = p1 as Throwable?
                val value = p2 as Unit?
                val context = p3 as CoroutineContext?
                semaphore.release()
                Unit
            }
            10 -> {
                val link = `$content` as Link
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                val shouldRun = (flags and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    // Shows link.action with default text styling.
                    TextKt.Text_Nvy7gAk(
                        link.action, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 262142
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val list = `$content` as ArrayList<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (!(composer as GapComposer).changed(padding)) 2 else 4)
                }
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    // Only the top value of padding is applied to the full-size modifier; the
                    // other sides are passed as zero.
                    val modifier: Modifier = SpacerKt.`padding_qDBjuR0$default`(
                        SizeKt.FillWholeMaxSize, 0.0f, padding.calculateTopPadding_D9Ej5fM(), 0.0f, 13
                    )
                    val viewMap: WeakHashMap<*, *> = WindowInsetsHolder.viewMap
                    val navigationBars: AndroidWindowInsets = FlowRowOverflow.current(composer1).navigationBars
                    // The list's content padding follows the navigation-bar insets, converted with
                    // the current density.
                    val contentPadding = InsetsPaddingValues(
                        navigationBars, composer1.consume(CompositionLocalsKt.LocalDensity) as Density
                    )
                    // Identity comparison: a different list instance rebuilds the items lambda
                    // even if its elements are equal.
                    val listChanged = composer1.changedInstance(list)
                    var itemsContent = composer1.rememberedValue()
                    if (listChanged || itemsContent === empty) {
                        itemsContent = `PagerMeasureKt$$ExternalSyntheticLambda1`(1, list)
                        composer1.updateRememberedValue(itemsContent)
                    }
                    SQLite.LazyColumn(
                        0, 506, null, null, null, contentPadding, null, composer1, null, modifier,
                        itemsContent as Function1<*, *>, false
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val onClick = `$content` as Function0<*>
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                val shouldRun = (flags and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    // The button calls onClick directly; the icon content is a fixed composable.
                    BadgeKt.IconButton(
                        1572864, null, composer1, SettingsHomeScreenKt.`_lambda$_1607639693`, null, null, onClick, false
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
