/*
 * Holds a Navigator and, depending on $r8$classId, either supplies its backstack or moves it back
 * one step. NavDisplay uses id 0 as the back-stack initializer and id 1 as the up action. Every id
 * other than 0 calls navigateUp and returns Unit.
 */
package net.fenrolio.app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NavDisplayLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Navigator f$0;

    public /* synthetic */ NavDisplayLambda(Navigator navigator, int i) {
        this.$r8$classId = i;
        this.f$0 = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Navigator navigator = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                return navigator.backstack;
            case 1:
                navigator.navigateUp();
                return Unit.INSTANCE;
            case 2:
                navigator.navigateUp();
                return Unit.INSTANCE;
            default:
                navigator.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
