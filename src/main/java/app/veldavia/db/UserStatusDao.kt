/*
 * Abstract RxJava access to user status records: a Completable save and clear, and an Observable
 * list of statuses.
 */
package app.veldavia.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.userdata.UserStatusEntity

abstract class UserStatusDao {

    abstract fun saveUserStatus(userStatus: UserStatusEntity): Completable

    abstract fun getUserStatuses(): Observable<List<UserStatusEntity>>

    abstract fun clearUserStatus(): Completable
}
