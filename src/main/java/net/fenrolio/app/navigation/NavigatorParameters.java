/*
 * Holds a destination and an exit function and turns them into Koin parameters each time it is
 * invoked.
 */
package net.fenrolio.app.navigation;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

// The Navigator's Koin parameters: the destination and the exit function.
public final class NavigatorParameters implements Function0 {
    public final Object destination;
    public final Object exit;

    public NavigatorParameters(Object destination, Object exit) {
        this.destination = destination;
        this.exit = exit;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Order matters: destination first and exit second, as Navigator(start, onExit) takes
        // them.
        return ParametersHolderKt.parametersOf(this.destination, this.exit);
    }
}
