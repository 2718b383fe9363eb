package app.veldavia.db

import Cd.b_2
import Cd.p_2
import app.userdata.UserStatusEntity

abstract class UserStatusDao {

    abstract fun saveUserStatus(userStatus: UserStatusEntity): b_2

    abstract fun getUserStatuses(): p_2<List<UserStatusEntity>>

    abstract fun clearUserStatus(): b_2
}
