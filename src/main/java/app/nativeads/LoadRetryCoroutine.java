/*
 * Coroutine body that NativeAdsManager.start launches on the manager's Default-dispatcher scope.
 * It makes the first retryLoad call, so the load chain begins off the caller's thread.
 */
package app.nativeads;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeAdsManager owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the new continuation and runs it once with
        // Unit.
        return ((LoadRetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result handed in by the coroutine machinery before any work is done.
        ResultKt.throwOnFailure(obj);
        this.owner.retryLoad();
        return Unit.INSTANCE;
    }

    public LoadRetryCoroutine(NativeAdsManager nativeAdsManager, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke takes.
        super(2, continuation);
        this.owner = nativeAdsManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRetryCoroutine(this.owner, continuation);
    }
}
