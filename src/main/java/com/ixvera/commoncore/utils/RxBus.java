/*
 * Uses one process-wide subject. post pushes any object, and each toObservable stream receives
 * only events of its type that are posted after it subscribes.
 */
package com.ixvera.commoncore.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** 事件总线：post 的事件按类型发给 toObservable 的订阅者。 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized allows post to be called from several threads at once.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
