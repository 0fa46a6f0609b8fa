// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: a continuation that resumes through invokeSuspend.
package coroutines;

public abstract class ContinuationBase {
    public ContinuationBase completion;

    public ContinuationBase(ContinuationBase continuationBase) {
        this.completion = continuationBase;
    }

    public abstract Object invokeSuspend(Object obj);
}
