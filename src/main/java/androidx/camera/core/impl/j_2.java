/*
 * Adapts one of four static predicates of UseCaseAttachState to the AttachStateFilter interface.
 * The selector given at construction picks the predicate, and filter() passes each attach info
 * straight through and returns its answer.
 */
package androidx.camera.core.impl;

public final class j_2 implements UseCaseAttachState.AttachStateFilter {
    // Selects which filter of UseCaseAttachState is applied.
    public final int a;

    public j_2(int i) {
        this.a = i;
    }

    @Override // androidx.camera.core.impl.UseCaseAttachState.AttachStateFilter
    public final boolean filter(UseCaseAttachState.UseCaseAttachInfo useCaseAttachInfo) {
        switch (this.a) {
            case 0:
                return UseCaseAttachState.b(useCaseAttachInfo);
            case 1:
                return UseCaseAttachState.c(useCaseAttachInfo);
            case 2:
                return UseCaseAttachState.d(useCaseAttachInfo);
            // Every selector other than 0, 1 or 2, including negative ones, uses predicate a.
            default:
                return UseCaseAttachState.a(useCaseAttachInfo);
        }
    }
}
