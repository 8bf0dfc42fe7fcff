package app.nativeads;

import continuations.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import lang.Unit;

import runtime.CoroutineSupport;

import suspending.SuspendLambda;

/**
 * Runs one retryLoad call on the scope it is launched in.
 */
public final class LoadRetryCoroutine extends SuspendLambda implements Function2 {
    public final NativeAdsManager owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before the manager is touched.
        CoroutineSupport.throwOnFailure(obj);
        this.owner.retryLoad();
        return Unit.INSTANCE;
    }

    public LoadRetryCoroutine(NativeAdsManager nativeAdsManager, Continuation continuation) {
        // Arity 2 matches invoke's (scope, continuation) pair.
        super(2, continuation);
        this.owner = nativeAdsManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRetryCoroutine(this.owner, continuation);
    }
}
