/*
 * Abstract RxJava access to users: Observable lists of users, names and balances, a Maybe user
 * state, and Completable writes for saving, balance and timestamp updates, and clearing.
 */
package app.veldavia.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import app.userdata.UserEntity

abstract class UserDao {

    abstract fun getUserList(): Observable<List<UserEntity>>

    abstract fun getUserNames(): Observable<List<String>>

    /**
     * Unlike the other reads, this returns its list synchronously on the calling thread.
     */
    abstract fun getCachedUserNames(): List<String>

    abstract fun getBalances(): Observable<List<Double>>

    abstract fun getUserState(): Maybe<UserEntity>

    abstract fun saveUser(user: UserEntity): Completable

    abstract fun updateBalance(balance: Double): Completable

    abstract fun updateTimestamp(timestamp: Long): Completable

    abstract fun clearUsers(): Completable
}
