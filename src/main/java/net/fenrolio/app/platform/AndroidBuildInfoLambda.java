package net.fenrolio.app.platform;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class AndroidBuildInfoLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ AndroidBuildInfoLambda(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 2:
                // A release APK is a build that is not debuggable.
                return !((AndroidBuildInfo) this.f$0).isDebug;
            default:
                throw new IllegalStateException("no lambda " + this.$r8$classId);
        }
    }
}
