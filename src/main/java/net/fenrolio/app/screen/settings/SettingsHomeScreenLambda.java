package net.fenrolio.app.screen.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 6: a click that does nothing yet (the categories' rows and the default back handler).
public final /* synthetic */ class SettingsHomeScreenLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SettingsHomeScreenLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
