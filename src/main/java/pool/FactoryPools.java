/*
 * Builds object pools on androidx Pools.Pool. Each pool hands out a recycled instance or makes a
 * new one through a Factory, and runs a Resetter on every release. For Poolable objects the pool
 * also sets the in-use mark on their StateBinding on acquire and clears it on release. createPool
 * serves Poolable objects with no reset step; the list pools make ArrayLists and clear them when
 * returned.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;
import androidx.core.util.i_2;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    public interface Poolable {
        StateBinding getStateHolder();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * Decorator that adds creation, reset and in-use marking around an inner pool, which stores
     * the idle instances.
     */
    private static final class ResettingPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // Marked not in use before the reset. The inner pool's boolean result is passed
            // straight back to the caller.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateHolder().setInUse(false);
            }
            resetter.reset(instance);
            return this.pool.release(instance);
        }

        @Override
        public T acquire() {
            // An empty inner pool yields null, so a fresh instance is built; 2 is Log.VERBOSE, so
            // creation is logged only at verbose level.
            Object instance = pool.acquire();
            if (instance == null) {
                instance = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + ((Object) instance.getClass()));
                }
            }
            // Runs for recycled and fresh instances alike, so every Poolable handed out is marked
            // in use.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateHolder().setInUse(true);
            }
            return (T) instance;
        }
    }

    private static <T extends Poolable> Pools.Pool<T> wrapWithNoOpResetter(
            Pools.Pool<T> pool,
            Factory<T> factory
    ) {
        return wrapWithResetter(pool, factory, noOpResetter());
    }

    private static <T> Pools.Pool<T> wrapWithResetter(
            Pools.Pool<T> pool,
            Factory<T> factory,
            Resetter<T> resetter
    ) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> noOpResetter() {
        // One shared resetter serves every type; the unchecked cast works because reset never
        // touches its argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static <T extends Poolable> Pools.Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        // maxPoolSize goes to the inner pool's constructor, and no reset happens on release.
        return wrapWithNoOpResetter(new i_2<>(maxPoolSize), factory);
    }

    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // Uses DEFAULT_LIST_POOL_SIZE, so the capacity is 20 lists.
        return createListPool(DEFAULT_LIST_POOL_SIZE);
    }

    public static <T> Pools.Pool<List<T>> createListPool(int maxPoolSize) {
        return wrapWithResetter(
                new i_2<>(maxPoolSize),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> list) {
                        // Cleared on release so the next acquire gets an empty list;
                        // ArrayList.clear keeps the backing array for reuse.
                        list.clear();
                    }
                });
    }

    private static final int DEFAULT_LIST_POOL_SIZE = 20;
    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // do nothing.
                }
            };
}
