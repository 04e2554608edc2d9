/*
 * Collects many unrelated bodies behind one three-argument function type: composable wrappers that
 * give a navigation entry its view model store, saved state, lifecycle or reusable movable
 * content, a measure-and-place layout step, coroutine handlers that release a mutex or semaphore
 * or forward a failure, and pieces of a settings screen. Most composable bodies read their changed
 * flags from p3. Some first mark p1 as same or changed, then ask the composer whether to execute
 * and otherwise skip to the group end. Case 6 builds case 2 instances and shares them through a
 * snapshot map. The private helpers at the end run composable calls against the composer that was
 * passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.material3

import androidx.collection.MutableScatterMap
import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.ComposeLifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.rememberLifecycleOwner
import androidx.lifecycle.viewmodel.ViewModelStoreProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.LocalEntriesToExcludeFromCurrentScene
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import net.fenrolio.app.navigation.NavDisplayLambda3
import net.fenrolio.app.navigation.NavDisplayLambda4
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import net.fenrolio.app.model.Link
import net.fenrolio.app.screen.settings.SettingsCategoryItems
import net.fenrolio.app.screen.settings.SettingsHomeScreenKt
import kotlin.coroutines.CoroutineContext
import java.util.RandomAccess
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

// Shared lambda class: classId selects which lambda body runs, `$content` holds its captured value.
class TabLambda1(@JvmField val `$content`: Any?, @JvmField val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a case 8 instance, so that invoking it unlocks the given mutex; the owner argument is
     * not stored.
     */
    internal constructor(mutex: MutexImpl, owner: Any?) : this(mutex as Any?, 8)

    /**
     * p1 is the body's first argument (scope, entry, padding or cause), p2 is the composer or
     * value, and p3 is the changed flags or a coroutine context, depending on the case.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel that rememberedValue returns when nothing has been stored in the current slot
        // yet; each case compares against it to decide whether to build its remembered object.
        val empty = Composer.Empty
        return when (classId) {
            0 -> {
                val content = `$content` as Function2<*, *, *>
                val scope = p1 as ColumnScopeInstance?
                val composer = p2 as Composer
                val flags = p3 as Int
                // The body is skipped only when bit 0 is clear and bit 4 is set; for example flags
                // 16 give 16 and 0x11 = 16, so shouldRun is false, while flags 17 or 0 give true.
                val shouldRun = (flags and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    (content as (Composer, Int) -> Unit)(composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val producer = `$content` as FloatProducer
                val scope = p1 as MeasureScope
                // p2 and p3 are the measurable and constraints of a layout modifier; the layout
                // takes exactly the measured width and height, and placement is left to the
                // NavDisplayLambda3 built from the placeable and producer.
                val placeable: Placeable = (p2 as Measurable).measure(p3 as Constraints)
                val width = placeable.width
                val height = placeable.height
                val placement = NavDisplayLambda3(placeable, producer, 21)
                scope.layout(width, height, emptyMap(), placement as Placeable.PlacementScope.() -> Unit)
            }
            2 -> {
                val content = `$content` as MovableContent<Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                // Only when the caller left bits 1 and 2 empty does this body work out for itself
                // whether p1 changed. Bit 3 chooses instance comparison over equality, and the
                // result is recorded as 4 (changed) or 2 (same).
                if ((flags and 6) == 0) {
                    val changed = if ((flags and 8) == 0) (composer as GapComposer).changed(p1)
                    else (composer as GapComposer).changedInstance(p1)
                    flags = flags or (if (!changed) 2 else 4)
                }
                // With p1 recorded as same (2) and bit 4 set but bit 0 clear, flags and 0x13
                // equals 18 and shouldRun is false; for example flags 18 skip, while flags 20 (p1
                // changed) run.
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    // Places the shared movable content with p1 as its parameter, so the same
                    // content instance keeps its state wherever it is inserted.
                    composer1.insertMovableContent(content, p1)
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
                        composer1.consume(LocalSavedStateRegistryOwner)
                    // The store owner is recreated when the provider, the entry's content key or
                    // the saved-state registry owner in scope changes; otherwise the remembered
                    // one is reused across recompositions.
                    val ownerChanged = composer1.changed(provider) or composer1.changed(contentKey) or
                        composer1.changed(registryOwner)
                    var storeOwner = composer1.rememberedValue()
                    if (ownerChanged || storeOwner === empty) {
                        // One owner per content key, kept by the provider; with no saved-state registry
                        // owner in scope it is built without registry or lifecycle.
                        storeOwner = provider.getOrCreateOwner(contentKey, registryOwner)
                        composer1.updateRememberedValue(storeOwner)
                    }
                    val viewModelStoreOwner = storeOwner as ViewModelStoreOwner
                    // The effect lambda is rebuilt only when the provider or content key instance
                    // changes, and the DisposableEffect below is keyed on the store owner, so it
                    // restarts whenever a new owner is produced.
                    val keyChanged = composer1.changedInstance(provider) or composer1.changedInstance(contentKey)
                    var disposeEffect = composer1.rememberedValue()
                    if (keyChanged || disposeEffect === empty) {
                        disposeEffect = NavDisplayLambda3(provider, contentKey, 28)
                        composer1.updateRememberedValue(disposeEffect)
                    }
                    composer1.call { DisposableEffect(viewModelStoreOwner, disposeEffect as DisposableEffectScope.() -> DisposableEffectResult) }
                    // Exposes this entry's own store owner to the entry's content, so view models
                    // requested inside resolve against it rather than an outer owner.
                    composer1.call { CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) { entry.Content() } }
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
                    // Wraps the entry's content in the holder's saveable state scope keyed by
                    // contentKey, so saved UI state follows the key rather than the entry object.
                    composer1.call { holder.SaveableStateProvider(entry.contentKey) { entry.Content() } }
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
                    // Same flag rule as the other cases, with the branches written the other way
                    // round: 4 when the entry changed, 2 when it is the same.
                    flags = flags or (if ((composer as GapComposer).changed(entry)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    val value = state.value as List<Any?>
                    // Bits 1 to 3 equal to 4 means the entry was recorded as changed, which forces
                    // the predicate built from the entry to be rebuilt; for example flags 20 give
                    // 20 and 0xe = 4.
                    val entryChanged = (flags and 0xe) == 4
                    var remembered = composer1.rememberedValue()
                    if (entryChanged || remembered === empty) {
                        remembered = NavDisplayLambda4(entry, 23)
                        composer1.updateRememberedValue(remembered)
                    }
                    val predicate = remembered as Function1<Any?, Any?>
                    // RESUMED when any item of the list matches this entry, CREATED otherwise
                    var anyMatch = false
                    // RandomAccess lists are scanned by index; other lists use an iterator, and an
                    // empty list leaves anyMatch false.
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
                    // The remembered lifecycle owner is handed the state computed on every
                    // recomposition, so the entry moves between RESUMED and CREATED as the list in
                    // the state changes.
                    val owner = composer1.compute { rememberLifecycleOwner(lifecycleState) }
                    composer1.call { CompositionLocalProvider(LocalLifecycleOwner provides owner) { entry.Content() } }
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
                    // Entries named in LocalEntriesToExcludeFromCurrentScene get no content here,
                    // only an empty group.
                    if (!(composer1.consume(LocalEntriesToExcludeFromCurrentScene))
                            .contains(contentKey)
                    ) {
                        // The two branches open replace groups with different keys, so switching
                        // an entry between shown and excluded replaces the group instead of
                        // reusing slots from the other branch.
                        composer1.startReplaceGroup(1574916499)
                        // The movable group is keyed by contentKey, so when entries are reordered
                        // the remembered slot follows its key.
                        composer1.startMovableGroup(1159182959, contentKey)
                        var remembered = composer1.rememberedValue()
                        // Only a fresh slot consults the map; once remembered, the same function
                        // object is reused, and the map lets a key that already has content reuse
                        // it instead of creating a new MovableContent.
                        if (remembered === empty) {
                            // One movable content per key, shared through the map
                            var stored = map.get(contentKey)
                            if (stored == null) {
                                val content = MovableContent<Any?> { (it as @Composable () -> Unit)() }
                                // Wraps the new movable content in a case 2 instance, which
                                // inserts it with the entry's composable as its parameter.
                                val lambda = TabLambda1(content, 2)
                                stored = ComposableLambdaImpl(1032736913, true, lambda)
                                map.put(contentKey, stored)
                            }
                            remembered = stored as Function3<*, *, *, *>
                            composer1.updateRememberedValue(remembered)
                        }
                        // A new lambda is built on every run; it is the parameter handed to the
                        // shared movable content.
                        val entryContent: @Composable () -> Unit = { entry.Content() }
                        (remembered as Function3<Any?, Any?, Any?, Any?>).invoke(entryContent, composer1, 54)
                        composer1.endMovableGroup()
                        composer1.endReplaceGroup()
                    } else {
                        composer1.startReplaceGroup(1576267665)
                        composer1.endReplaceGroup()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val callback = `$content` as (Throwable?) -> Unit
                // Handler that forwards only the failure cause to the captured callback; the value
                // and coroutine context are ignored.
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
                    // Shows the link's action text inside the row scope given as p1.
                    composer1.call { Text(link.action) }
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
                    // The padding here comes from the enclosing layout; its changed state decides
                    // whether this body can skip.
                    flags = flags or (if (!(composer as GapComposer).changed(padding)) 2 else 4)
                }
                val shouldRun = (flags and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(flags and 1, shouldRun)) {
                    // Only the top padding is applied to the list's modifier; the bottom is
                    // handled below through the navigation bar insets as content padding.
                    val modifier: Modifier = Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())
                    val navigationBars: AndroidWindowInsets = composer1.compute { WindowInsetsHolder.current() }.navigationBars
                    val contentPadding = navigationBars.asPaddingValues(composer1.consume(LocalDensity))
                    val listChanged = composer1.changedInstance(list)
                    var itemsContent = composer1.rememberedValue()
                    // The item builder is rebuilt only when a different list instance arrives or
                    // the slot is fresh, so the LazyColumn receives the same content lambda across
                    // recompositions of an unchanged list.
                    if (listChanged || itemsContent === empty) {
                        itemsContent = SettingsCategoryItems(list)
                        composer1.updateRememberedValue(itemsContent)
                    }
                    composer1.call { LazyColumn(modifier, contentPadding = contentPadding, content = itemsContent as LazyListScope.() -> Unit) }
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
                    // Shows an icon button with the shared search icon, which calls the captured
                    // function when tapped.
                    composer1.call { IconButton(onClick as () -> Unit, content = SettingsHomeScreenKt.searchIcon as @Composable () -> Unit) }
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

// The bodies name GapComposer.shouldExecute with its parameters in R8's order.
private fun GapComposer.shouldExecute(parameter: Int, shouldRun: Boolean) = shouldExecute(shouldRun, parameter)

// Runs composable content inside these hand-written bodies with the composer they were given.
internal fun Composer.call(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

/**
 * Like call, but returns the composable's result, such as the insets holder or the remembered
 * lifecycle owner.
 */
private fun <T> Composer.compute(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
