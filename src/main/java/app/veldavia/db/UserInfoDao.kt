/*
 * Abstract RxJava access to user info records: a Completable save and an Observable list of
 * records.
 */
package app.veldavia.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.userdata.UserInfoEntity

abstract class UserInfoDao {

    abstract fun saveUserInfo(userInfo: UserInfoEntity): Completable

    abstract fun getUserInfos(): Observable<List<UserInfoEntity>>
}
