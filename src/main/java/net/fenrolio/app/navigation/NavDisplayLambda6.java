package net.fenrolio.app.navigation;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

// 18: the Navigator's Koin parameters, the destination and the exit function.
public final /* synthetic */ class NavDisplayLambda6 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ NavDisplayLambda6(Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(this.f$0, this.f$1);
    }
}
